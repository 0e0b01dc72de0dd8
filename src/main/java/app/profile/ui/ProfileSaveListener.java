/*
 * Click handler for the profile form. Kind 0 opens the payment assistant; any other kind validates
 * the name and surname fields and, if both are filled, starts a user update through the profile
 * view model. The values travel from the form binding, through a small map, into an
 * UpdateUserAction coroutine launched in the model's scope.
 */
package app.profile.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.coroutines.UpdateUserAction;
import app.ui.UiExtensionsKt;
import app.ui.binding.FormViewBinding;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Profile;
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.ProfileViewModel;

public final class ProfileSaveListener implements View.OnClickListener {

    public final Profile owner;
    public final int kind;

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                UiExtensionsKt.navigateSafely(NavHostFragment.findNavController(owner), new ActionOnlyNavDirections(R.id.action_profile_to_paymentAssistant));
                return;
            default: {
                final FormViewBinding binding = owner.binding;
                final TextInputLayout nameField = binding.nameField;
                // Old errors and focus are cleared first, so a stale message never stays next to a
                // field that is now valid.
                nameField.setError(null);
                nameField.clearFocus();
                final TextInputLayout surnameField = binding.surnameField;
                surnameField.setError(null);
                surnameField.clearFocus();
                final String name = UiExtensionsKt.getText(binding.nameField);
                final String surname = UiExtensionsKt.getText(binding.surnameField);
                // Only one error shows per click: an empty name stops the check, so an empty
                // surname is flagged only once the name has text.
                if (name.length() == 0) {
                    UiExtensionsKt.showEmptyError(binding.nameField);
                } else if (surname.length() == 0) {
                    UiExtensionsKt.showEmptyError(binding.surnameField);
                } else {
                    final ProfileViewModel model = (ProfileViewModel) owner.viewModel.getValue();
                    final Pair[] pairs = {new Pair<>("name", name), new Pair<>("surname", surname)};
                    // LinkedHashMap keeps name before surname, and mapCapacity(2) sizes it so both
                    // entries fit without rehashing.
                    final Map map = new LinkedHashMap<>(MapsKt.mapCapacity(2));
                    for (int index = 0; index < 2; index++) {
                        final Pair pair = pairs[index];
                        map.put(pair.getFirst(), pair.getSecond());
                    }
                    // The launch is scheduled at once with the default start mode, and the click
                    // returns without waiting for the update.
                    BuildersKt.launch(UiExtensionsKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateUserAction(model, map, null));
                }
            }
        }
    }

    public ProfileSaveListener(final Profile owner, final int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
