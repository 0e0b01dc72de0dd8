package app.ui.startup;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.InputListBinding;
import extensions.BundleExtensionsKt;
import helpers.FlowExtensionsKt;
import app.picker.RandomPickAdapter;
import randomtasks.RandomPickLaunch;
import app.ui.UiExtensionsKt;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.databinding.BoardingBinding;
import xyz.valnelix.zakowatt.presentation.activity.Boarding;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.About;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.PaymentAssistant;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.QuestionSearch;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomPick;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomResult;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomPickViewModel;

/**
 * One listener for several screens. kind picks the action, and target must be the type that case
 * casts to, or the click throws ClassCastException. Any kind above 5 is handled as RandomResult.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BoardingBinding boardingBinding = (BoardingBinding) target;
                int i0 = Boarding.DEFAULT_VALUE;
                ViewPager2 pager = (ViewPager2) boardingBinding.pager;
                // Moves one page forward with smooth scrolling; ViewPager2 clamps an index past
                // the last page.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                break;
            case 1:
                Boarding boarding = (Boarding) target;
                int i1 = Boarding.DEFAULT_VALUE;
                boarding.completeBoarding();
                break;
            case 2:
                About about = (About) target;
                int i = About.DEFAULT_VALUE;
                BundleExtensionsKt.navController(about).navigateUp();
                break;
            case 3:
                PaymentAssistant paymentAssistant = (PaymentAssistant) target;
                int i2 = PaymentAssistant.DEFAULT_VALUE;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://t.me/+INVITE_CODE"));
                // A chooser is shown on every click rather than going straight to a default app.
                paymentAssistant.startActivity(Intent.createChooser(intent, paymentAssistant.getString(R.string.choose)));
                break;
            case 4:
                QuestionSearch questionSearch = (QuestionSearch) target;
                int i3 = QuestionSearch.DEFAULT_VALUE;
                BundleExtensionsKt.navController(questionSearch).navigateUp();
                break;
            case 5:
                RandomPick randomPick = (RandomPick) target;
                int i5 = RandomPick.DEFAULT_VALUE;
                InputListBinding binding = randomPick.binding;

                View actionButton = binding.actionButton;
                // Disabled first so repeated taps cannot launch twice. Every failed check below
                // turns it back on, and only the launch path leaves it off.
                actionButton.setEnabled(false);

                TextView titleText = binding.titleText;
                UiExtensionsKt.hide(titleText);

                TextInputLayout inputLayout = binding.inputLayout;
                // Clears the previous error and focus before the new round of checks.
                inputLayout.setError(null);
                inputLayout.clearFocus();
                RandomPickAdapter adapter = randomPick.adapter;

                int selectedPosition = adapter.selectedPosition;
                // -1 means no level is selected; otherwise the id of the selected item is used.
                int selectedId = selectedPosition == -1 ? -1 : adapter.items.get(selectedPosition).getId();
                TextInputLayout countField = binding.inputLayout;
                String answerValue = UiExtensionsKt.getText(countField);
                // Checks run in order: a level must be picked, then the count must be non-empty,
                // then at least 1.
                if (selectedId == -1) {
                    binding.titleText.setText(randomPick.getString(R.string.please_pick_level));
                    View titleText2 = binding.titleText;
                    // 0 is View.VISIBLE.
                    titleText2.setVisibility(0);

                    View actionButton2 = binding.actionButton;
                    actionButton2.setEnabled(true);
                } else if (answerValue.length() == 0) {
                    TextInputLayout countLayout = binding.inputLayout;
                    UiExtensionsKt.showEmptyError(countLayout);

                    View actionButton3 = binding.actionButton;
                    actionButton3.setEnabled(true);
                } else if (Integer.parseInt(answerValue) < 1) {
                    TextInputLayout countLayout2 = binding.inputLayout;

                    String lowerAmountError = randomPick.getString(R.string.type_higher_than_zero);

                    countLayout2.setError(lowerAmountError);
                    countLayout2.requestFocus();

                    View actionButton4 = binding.actionButton;
                    actionButton4.setEnabled(true);
                } else {
                    RandomPickViewModel viewModel = (RandomPickViewModel) randomPick.viewModelLazy.getValue();
                    // Parsed again. The value is the same one that passed the check above.
                    int parsedAmount = Integer.parseInt(answerValue);
                    // The button stays disabled here; the launched task runs in the view model's
                    // scope.
                    FlowExtensionsKt.launch(UiExtensionsKt.getViewModelScope(viewModel), null, 0, new RandomPickLaunch(selectedId, viewModel, parsedAmount, null), 3);
                }
                break;
            default:
                RandomResult randomResult = (RandomResult) target;
                int i6 = RandomResult.DEFAULT_VALUE;
                BundleExtensionsKt.navController(randomResult).navigateUp();
                break;
        }
    }
}
