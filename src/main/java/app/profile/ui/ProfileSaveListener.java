package app.profile.ui;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;
import java.util.Map;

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
        // Kind 0 opens the payment assistant; any other value validates and saves the name.
        switch (kind) {
            case 0:
                UiExtensionsKt.navigateSafely(NavHostFragment.findNavController(owner), new ActionOnlyNavDirections(R.id.action_profile_to_paymentAssistant));
                return;
            default: {
                final FormViewBinding binding = owner.binding;
                final TextInputLayout nameField = binding.nameField;
                // Errors and focus are cleared first, so no error from an earlier attempt stays
                // visible.
                nameField.setError(null);
                nameField.clearFocus();
                final TextInputLayout surnameField = binding.surnameField;
                surnameField.setError(null);
                surnameField.clearFocus();
                final String name = UiExtensionsKt.getText(binding.nameField);
                final String surname = UiExtensionsKt.getText(binding.surnameField);
                // Name is checked before surname, so only the first empty field shows an error;
                // only a zero-length value counts as empty.
                if (name.length() == 0) {
                    UiExtensionsKt.showEmptyError(binding.nameField);
                } else if (surname.length() == 0) {
                    UiExtensionsKt.showEmptyError(binding.surnameField);
                } else {
                    final ProfileViewModel model = (ProfileViewModel) owner.viewModel.getValue();
                    final ya.e_2[] pairs = {new ya.e_2<>("name", name), new ya.e_2<>("surname", surname)};
                    // LinkedHashMap keeps the keys in the order name, then surname.
                    final Map map = new LinkedHashMap<>(qb.h_2.E(2));
                    for (int index = 0; index < 2; index++) {
                        final ya.e_2 pair = pairs[index];
                        map.put(pair.u, pair.v);
                    }
                    // The update runs in the view model's scope, so the click returns at once.
                    qb.h_2.C(UiExtensionsKt.getViewModelScope(model), null, 0, new UpdateUserAction(model, map, null), 3);
                }
            }
        }
    }

    public ProfileSaveListener(final Profile owner, final int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
