/*
 * Click listener shared by several screens: kind picks the action, and target is cast to the type
 * that action expects. Most kinds advance the boarding pager, finish boarding, navigate up or open
 * a link through a chooser. Kind 5 validates the random-pick form and, only when both the level
 * and the count are valid, starts the pick in the view model's scope.
 */
package app.ui.startup;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import androidx.navigation.fragment.FragmentKt;

import app.ui.binding.InputListBinding;
import app.picker.RandomPickAdapter;
import randomtasks.RandomPickLaunch;
import app.ui.UiExtensionsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.databinding.BoardingBinding;
import xyz.valnelix.zakowatt.presentation.activity.Boarding;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.About;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.PaymentAssistant;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.QuestionSearch;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomPick;
import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomResult;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomPickViewModel;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 select the cases below; any other value navigates up from a RandomResult.
     */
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
                ViewPager2 pager = boardingBinding.pager;
                // Moves one page forward with smooth scrolling, for example from page 0 to page 1.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                break;
            case 1:
                Boarding boarding = (Boarding) target;
                boarding.completeBoarding();
                break;
            case 2:
                About about = (About) target;
                FragmentKt.findNavController(about).navigateUp();
                break;
            case 3:
                PaymentAssistant paymentAssistant = (PaymentAssistant) target;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://t.me/+INVITE_CODE"));
                paymentAssistant.startActivity(Intent.createChooser(intent, paymentAssistant.getString(R.string.choose)));
                break;
            case 4:
                QuestionSearch questionSearch = (QuestionSearch) target;
                FragmentKt.findNavController(questionSearch).navigateUp();
                break;
            case 5:
                RandomPick randomPick = (RandomPick) target;
                InputListBinding binding = randomPick.binding;

                // Disabled first so repeated taps cannot start a second pick. Each failed check
                // turns the button back on, and a successful launch leaves it off.
                binding.actionButton.setEnabled(false);

                // Clears the messages from the previous attempt before the checks run again.
                UiExtensionsKt.hide(binding.errorText);

                binding.inputLayout.setError(null);
                binding.inputLayout.clearFocus();
                RandomPickAdapter adapter = randomPick.adapter;

                int selectedPosition = adapter.selectedPosition;
                // A position of -1 means nothing is selected and gives id -1; otherwise the
                // selected item's id is read, so position 2 yields the id of items[2].
                int selectedId = selectedPosition == -1 ? -1 : adapter.items.get(selectedPosition).getId();
                String countValue = UiExtensionsKt.getText(binding.inputLayout);
                if (selectedId == -1) {
                    binding.errorText.setText(randomPick.getString(R.string.please_pick_level));
                    binding.errorText.setVisibility(View.VISIBLE);

                    binding.actionButton.setEnabled(true);
                } else if (countValue.length() == 0) {
                    UiExtensionsKt.showEmptyError(binding.inputLayout);

                    binding.actionButton.setEnabled(true);
                } else if (Integer.parseInt(countValue) < 1) {
                    binding.inputLayout.setError(randomPick.getString(R.string.type_higher_than_zero));
                    binding.inputLayout.requestFocus();

                    binding.actionButton.setEnabled(true);
                } else {
                    // Every check passed: for example, a chosen level with count "3" launches with
                    // that level's id and amount 3.
                    RandomPickViewModel viewModel = (RandomPickViewModel) randomPick.viewModelLazy.getValue();
                    int parsedAmount = Integer.parseInt(countValue);
                    BuildersKt.launch(UiExtensionsKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RandomPickLaunch(selectedId, viewModel, parsedAmount, null));
                }
                break;
            default:
                RandomResult randomResult = (RandomResult) target;
                FragmentKt.findNavController(randomResult).navigateUp();
                break;
        }
    }
}
