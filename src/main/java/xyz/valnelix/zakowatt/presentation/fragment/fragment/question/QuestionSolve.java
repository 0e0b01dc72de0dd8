/*
 * Shows a question screen: it inflates the layout, checks that every required child view is
 * present, keeps the found views in a binding, then fills the header, attaches click listeners and
 * starts six coroutine observers. Navigation arguments and the view model are both reached lazily
 * through the provider objects built in the constructor, so neither is read until first use. The
 * binding field is the shared state: onCreateView sets it, onViewCreated reads it, and
 * onDestroyView clears it. The player is held apart from the view and released only when the
 * fragment itself is destroyed.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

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
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;

import app.ui.binding.ProgressCardBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import com.google.android.exoplayer2.ExoPlayer;

import java.text.SimpleDateFormat;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.question.observer.BaseQuestionSolveFragment;
import app.question.observer.EventCollector;
import app.question.observer.MaxCollector;
import app.question.observer.PlaybackStateCollector;
import app.question.observer.ProgressCollector;
import app.question.observer.QuestionSolveArgs;
import app.question.observer.QuestionSolveButtonListener;
import app.question.observer.QuestionSolveNavigationObserver;
import app.question.observer.QuestionSolveObserver;
import app.question.observer.QuestionSolveTimerListener;

import androidx.viewbinding.ViewBindings;

import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.presentation.viewmodel.question.QuestionSolveViewModel;

/**
 * Listeners and observers are each given this fragment, and getViewModel and getExoplayer expose
 * its view model and player.
 */
public final class QuestionSolve extends BaseQuestionSolveFragment {
    public static final int STABLE = 0;

    public SimpleDateFormat dateFormat;
    /**
     * Released in onDestroy rather than onDestroyView, so it survives a view being torn down and
     * rebuilt and goes away only with the fragment.
     */
    public ExoPlayer exoplayer;

    /**
     * Holds the views found in onCreateView; non-null only from onCreateView until onDestroyView,
     * so code that uses it must run while the view exists.
     */
    public ProgressCardBinding binding;
    /**
     * Reads QuestionSolveArgs from the fragment's arguments on the first getValue call;
     * ArgumentsProvider throws IllegalStateException if the fragment was created without
     * arguments.
     */
    public final NavArgsLazy<QuestionSolveArgs> navArgs;
    /**
     * Creates or reuses the QuestionSolveViewModel on the first getValue call, using the store and
     * factory of the owner that FragmentProvider returns, which is this fragment.
     */
    public final ViewModelLazy viewModelLazy;

    /**
     * Only builds the two lazies; neither touches arguments nor the view-model store here, because
     * the fragment is not yet attached while it is being constructed.
     */
    public QuestionSolve() {
        super();
        this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(QuestionSolveArgs.class), new ArgumentsProvider(this));

        // The same owner producer feeds both the store provider and the factory provider, so the
        // view model is kept in this fragment's own store.
        FragmentProvider ownerProvider = new FragmentProvider(this);
        // Creation extras come from this fragment's getDefaultViewModelCreationExtras, passed as a
        // method reference so they are read only when the view model is first built.
        this.viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(QuestionSolveViewModel.class),
                new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras,
                new ViewModelFactoryProvider(ownerProvider, this));
    }

    /**
     * Looks up each required child in a fixed order and stops at the first missing one; the views
     * checked only for presence (answer_text, scroll_view, both barriers, toolbar) are not kept in
     * the binding.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to container to the fragment manager, which adds
        // the returned root itself.
        final View view = inflater.inflate(R.layout.fragment_question_solve, container, false);

        // id of the view currently looked up, reported if it is missing
        int id = R.id.answer_card;
        MaterialCardView answerCard = ViewBindings.findChildViewById(view, R.id.answer_card);
        if (answerCard != null) {
            // Each step assigns id before its lookup, so if this lookup fails the message below
            // names answer_image_i rather than answer_card.
            id = R.id.answer_image_i;
            ImageView answerImage = ViewBindings.findChildViewById(view, R.id.answer_image_i);
            if (answerImage != null) {
                id = R.id.answer_t;
                TextView answerText = ViewBindings.findChildViewById(view, R.id.answer_t);
                if (answerText != null) {
                    id = R.id.answer_text;
                    // Only presence is checked here; this text view is not passed on to the
                    // binding.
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
                                        id = R.id.header_t;
                                        TextView headerText = ViewBindings.findChildViewById(view, R.id.header_t);
                                        if (headerText != null) {
                                            id = R.id.next_question_card;
                                            MaterialCardView nextQuestionCard = ViewBindings.findChildViewById(view,
                                                    R.id.next_question_card);
                                            // Each nested check runs only if all earlier lookups
                                            // succeeded, so a layout missing two views reports
                                            // only the first in this order.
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
                                                                    // The scroll view is required in the layout but,
                                                                    // like the barriers, is not kept.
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
                                                                                            // The toolbar is the last check; only when it passes
                                                                                            // is the root cast and the binding built.
                                                                                            if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                                                    R.id.toolbar) != null) {
                                                                                                // The inflated root must be a ConstraintLayout; if
                                                                                                // the layout's root is another type, this cast
                                                                                                // throws ClassCastException.
                                                                                                final ConstraintLayout root = (ConstraintLayout) view;
                                                                                                // The argument order must match the
                                                                                                // ProgressCardBinding constructor exactly; several
                                                                                                // arguments share a type (TextView, ImageView,
                                                                                                // MaterialCardView), so swapping two of them would
                                                                                                // still compile but bind the wrong views.
                                                                                                this.binding = new ProgressCardBinding(root,
                                                                                                        answerCard, answerImage, answerText, answerVisibility, answersLayout,
                                                                                                        backButton, firstTimerButton, headerText, nextQuestionCard, playPauseButton,
                                                                                                        previousQuestionCard, questionImage, questionOrdinance, questionsText, secondTimerButton,
                                                                                                        timerProgress, timerText);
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
        // Reached only when a lookup returned null. The name has the form package:type/entry, e.g.
        // "xyz.valnelix.zakowatt:id/answer_card" when the first lookup fails.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here means onCreateView either returns a fully checked root or nothing, so the
        // binding is never left half-filled.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after onDestroyView, once the view and its coroutines are already gone, and releases
     * the player after the superclass teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.getExoplayer().release();
    }

    /**
     * Clearing binding stops the fragment from holding a destroyed view hierarchy while it stays
     * alive, for example on the back stack; the next onCreateView builds a new one.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Runs after onCreateView returned its root, so binding is normally set; requireNonNull turns
     * a cleared binding into an immediate NullPointerException.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ProgressCardBinding binding = Objects.requireNonNull(this.binding);

        // Reading navArgs here throws IllegalStateException, through ArgumentsProvider, if the
        // fragment has no arguments.
        binding.headerText.setText(this.navArgs.getValue().parent.getName());

        // click listeners
        binding.backButton.setOnClickListener(new QuestionSolveButtonListener(this, 0));
        binding.answerCard.setOnClickListener(new QuestionSolveButtonListener(this, 1));
        binding.playPauseB.setOnClickListener(new QuestionSolveButtonListener(this, 2));

        binding.firstTimerButton.setOnClickListener(new QuestionSolveTimerListener(this, 0));
        binding.secondTimerButton.setOnClickListener(new QuestionSolveTimerListener(this, 1));

        binding.previousQuestionCard.setOnClickListener(new QuestionSolveButtonListener(this, 3));
        // The next-question card uses the timer listener with index 2, while the previous-question
        // card uses the button listener with index 3.
        binding.nextQuestionCard.setOnClickListener(new QuestionSolveTimerListener(this, 2));

        // coroutines tied to the view lifecycle
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new QuestionSolveObserver(this).observe(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new QuestionSolveNavigationObserver(this).observe(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ProgressCollector(this).observe(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MaxCollector(this).observe(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PlaybackStateCollector(this).observe(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EventCollector(this).observe(continuation));
    }

    /**
     * Returns the field directly without creating a player; onDestroy uses it to release the
     * player.
     */
    public final ExoPlayer getExoplayer() {
        return this.exoplayer;
    }

    /**
     * The first call creates or fetches the view model through the store and factory providers;
     * later calls return the instance the lazy has kept.
     */
    public final QuestionSolveViewModel getViewModel() {
        return (QuestionSolveViewModel) this.viewModelLazy.getValue();
    }
}
