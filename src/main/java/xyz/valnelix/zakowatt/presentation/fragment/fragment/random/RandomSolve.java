/*
 * Fragment built on HiltRandomSolveFragment that binds a screen of question, answer, timer and
 * playback controls to a lazily created RandomSolveViewModel. onCreateView checks 22 child views,
 * keeps 16 of them plus the root in binding, and throws if any is absent. onViewCreated wires
 * seven click listeners and launches six observer coroutines on the view lifecycle scope.
 * onDestroyView clears binding. The ExoPlayer is not created here: it must be assigned before
 * onDestroy, which releases it, so the player outlives any view that is torn down and rebuilt
 * while the fragment itself survives.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.random;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import app.random.navigation.HiltRandomSolveFragment;
import app.random.navigation.RandomSolveActionClickListener;
import app.random.navigation.RandomSolveTimerClickListener;
import app.random.navigation.RandomSolveObserver;
import app.random.navigation.ResultNavigationObserver;
import app.random.navigation.ProgressObserver;
import app.random.navigation.MaxObserver;
import app.random.navigation.PlayStateObserver;
import app.random.navigation.EventObserver;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Reflection;

import com.google.android.exoplayer2.ExoPlayer;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.FragmentRandomSolveBinding;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomSolveViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RandomSolve extends HiltRandomSolveFragment {

    /**
     * Built in the constructor and resolved only on the first getViewModel call; the ViewModel is
     * not created while the fragment is merely being instantiated.
     */
    public final ViewModelLazy viewModelLazy;
    /**
     * Non-null only between onCreateView and onDestroyView; listeners and observers set up in
     * onViewCreated depend on it being filled first.
     */
    public FragmentRandomSolveBinding binding;
    /**
     * Never assigned in the shown code; it must be set from outside before onDestroy, because
     * getExoplayer throws while it is unset.
     */
    public ExoPlayer exoplayer;
    public SimpleDateFormat dateFormat;
    public static final int DEFAULT_VALUE = 0;

    public final RandomSolveViewModel getViewModel() {
        // The first call builds the ViewModel from the store and factory producers; ViewModelLazy
        // caches it, so later calls, including those made by the observers, get the same instance.
        return (RandomSolveViewModel) this.viewModelLazy.getValue();
    }

    public final ExoPlayer getExoplayer() {
        // Read once into a local so the null check and the returned value come from the same read
        // of the field.
        ExoPlayer exoplayer = this.exoplayer;
        if (exoplayer == null) {
            // Throws UninitializedPropertyAccessException naming the field; the throw null after
            // it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("exoplayer");
            throw null;
        }
        return exoplayer;
    }

    public RandomSolve() {
        RandomSolveFragmentProducer fragmentProducer = new RandomSolveFragmentProducer(this);
        // Both the store producer and the factory producer wrap one fragment producer built from
        // this fragment, and the fragment's default creation extras are passed by method
        // reference; nothing is created until the lazy value is read.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RandomSolveViewModel.class), new RandomSolveStoreProducer(fragmentProducer),
                this::getDefaultViewModelCreationExtras, new RandomSolveFactoryProducer(fragmentProducer, this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_random_solve, container, false);
        // Look up each required view; the id of the first missing one is reported below
        int id = R.id.answer_card;
        MaterialCardView answerCard = ViewBindings.findChildViewById(view, R.id.answer_card);
        if (answerCard != null) {
            id = R.id.answer_image_i;
            ImageView answerImage = ViewBindings.findChildViewById(view, R.id.answer_image_i);
            if (answerImage != null) {
                id = R.id.answer_t;
                TextView answerTextView = ViewBindings.findChildViewById(view, R.id.answer_t);
                if (answerTextView != null) {
                    id = R.id.answer_text;
                    // answer_text, header_text, scroll_view, both barriers and toolbar are only
                    // checked for presence; the other sixteen views go into the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.answer_text) != null) {
                        id = R.id.answer_visibility_i;
                        ImageView answerVisibility = ViewBindings.findChildViewById(view, R.id.answer_visibility_i);
                        if (answerVisibility != null) {
                            id = R.id.answers_layout;
                            LinearLayout answersLayout = ViewBindings.findChildViewById(view, R.id.answers_layout);
                            if (answersLayout != null) {
                                id = R.id.back_b;
                                ImageButton backButton = ViewBindings.findChildViewById(view, R.id.back_b);
                                if (backButton != null) {
                                    id = R.id.first_timer_b;
                                    MaterialButton firstTimerButton = ViewBindings.findChildViewById(view, R.id.first_timer_b);
                                    if (firstTimerButton != null) {
                                        id = R.id.header_text;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.header_text) != null) {
                                            id = R.id.next_question_card;
                                            MaterialCardView nextQuestionCard = ViewBindings.findChildViewById(view,
                                                    R.id.next_question_card);
                                            if (nextQuestionCard != null) {
                                                id = R.id.play_pause_b;
                                                ImageView playPauseButton = ViewBindings.findChildViewById(view, R.id.play_pause_b);
                                                if (playPauseButton != null) {
                                                    id = R.id.previous_question_card;
                                                    MaterialCardView previousQuestionCard = ViewBindings.findChildViewById(view,
                                                            R.id.previous_question_card);
                                                    if (previousQuestionCard != null) {
                                                        id = R.id.question_image_i;
                                                        ImageView questionImage = ViewBindings.findChildViewById(view,
                                                                R.id.question_image_i);
                                                        if (questionImage != null) {
                                                            id = R.id.question_ordinance_t;
                                                            TextView questionOrdinance = ViewBindings.findChildViewById(view,
                                                                    R.id.question_ordinance_t);
                                                            if (questionOrdinance != null) {
                                                                id = R.id.questions_t;
                                                                TextView questionsText = ViewBindings.findChildViewById(view,
                                                                        R.id.questions_t);
                                                                if (questionsText != null) {
                                                                    id = R.id.scroll_view;
                                                                    if ((ScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view)
                                                                            != null) {
                                                                        id = R.id.second_timer_b;
                                                                        MaterialButton secondTimerButton = ViewBindings.findChildViewById(view,
                                                                                R.id.second_timer_b);
                                                                        if (secondTimerButton != null) {
                                                                            id = R.id.timer_bottom_barrier;
                                                                            if ((Barrier) ViewBindings.findChildViewById(view,
                                                                                    R.id.timer_bottom_barrier) != null) {
                                                                                id = R.id.timer_progress;
                                                                                RoundedHorizontalProgressBar timerProgress = ViewBindings.findChildViewById(view,
                                                                                        R.id.timer_progress);
                                                                                if (timerProgress != null) {
                                                                                    id = R.id.timer_t;
                                                                                    TextView timerText = ViewBindings.findChildViewById(view,
                                                                                            R.id.timer_t);
                                                                                    if (timerText != null) {
                                                                                        id = R.id.timer_top_barrier;
                                                                                        if ((Barrier) ViewBindings.findChildViewById(view,
                                                                                                R.id.timer_top_barrier) != null) {
                                                                                            id = R.id.toolbar;
                                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                    R.id.toolbar) != null) {
                                                                                                // The layout root must be a ConstraintLayout, or
                                                                                                // this cast throws ClassCastException.
                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                // Arguments must follow the binding constructor's
                                                                                                // parameter order. Several share a type (three
                                                                                                // MaterialCardViews, three ImageViews, three
                                                                                                // TextViews, two MaterialButtons), so swapping two
                                                                                                // of them still compiles but wires views to the
                                                                                                // wrong fields.
                                                                                                this.binding = new FragmentRandomSolveBinding(root,
                                                                                                        answerCard, answerImage, answerTextView, answerVisibility, answersLayout,
                                                                                                        backButton, firstTimerButton, nextQuestionCard, playPauseButton, previousQuestionCard,
                                                                                                        questionImage, questionOrdinance, questionsText, secondTimerButton, timerProgress,
                                                                                                        timerText);
                                                                                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                                return root;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through timer_progress exists but timer_t does not, id holds
        // R.id.timer_t here. The message ends with that view's full resource name, and
        // timer_top_barrier and toolbar are never checked.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentRandomSolveBinding binding = this.binding;
        // Relies on onCreateView having just filled binding; if it is null, checkNotNull throws
        // NullPointerException before any listener is set.
        Intrinsics.checkNotNull(binding);
        // Two listener classes each serve several views, every instance built with this fragment
        // and its own integer. The integers are distinct within each class (2, 0, 1 for the action
        // listener; 3, 1, 2, 0 for the timer listener), and which behaviour each integer selects
        // is decided inside those classes.
        binding.backButton.setOnClickListener(new RandomSolveActionClickListener(this, 2));
        binding.answerCard.setOnClickListener(new RandomSolveActionClickListener(this, 0));
        binding.playPauseB.setOnClickListener(new RandomSolveActionClickListener(this, 1));
        binding.firstTimerButton.setOnClickListener(new RandomSolveTimerClickListener(this, 3));
        binding.secondTimerButton.setOnClickListener(new RandomSolveTimerClickListener(this, 1));
        binding.previousQuestionCard.setOnClickListener(new RandomSolveTimerClickListener(this, 2));
        binding.nextQuestionCard.setOnClickListener(new RandomSolveTimerClickListener(this, 0));
        // The owner is taken from the view lifecycle, not the fragment, so all six coroutines
        // below are cancelled in onDestroyView and never outlive the binding they were started
        // with.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Each observer gets this fragment and runs in its own coroutine with default start; the
        // six run concurrently with no ordering among them, and since the listeners are set first,
        // clicks are already handled while they start.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RandomSolveObserver(this).observe(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResultNavigationObserver(this).observe(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProgressObserver(this).observe(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MaxObserver(this).observe(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PlayStateObserver(this).observe(continuation));
        // None of these launches adds a STARTED gate of its own, unlike the launchWhenStarted
        // block in RandomPick; they run from view creation until view destruction.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EventObserver(this).observe(continuation));
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs before the release. If exoplayer was never assigned, getExoplayer
        // throws here and onDestroy fails.
        super.onDestroy();
        // Released only when the fragment is destroyed, not with its view, so one player serves
        // every view instance this fragment creates; a released player cannot be used again.
        getExoplayer().release();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view hierarchy reference once the view lifecycle scope, and with it every
        // observer coroutine, has been cancelled.
        this.binding = null;
    }
}
