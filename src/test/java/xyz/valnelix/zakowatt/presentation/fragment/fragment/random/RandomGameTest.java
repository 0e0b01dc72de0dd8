/*
 * Drives the random game end to end under Robolectric: questions go straight into the
 * Hilt-provided QuestionRepository, the Main activity starts with the randomPick tab selected, and
 * then level cards, the count field and buttons are clicked as a user would. Each test starts a
 * fresh activity through openPick, and store must run before it so the pick screen sees the rows.
 * Most checks poll with waitUntil, which idles the main looper between short sleeps, because
 * loading and navigation finish asynchronously. Screen state is read through current(), the nav
 * host's primary fragment, so text, click and icon always act on the destination shown at that
 * moment.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import nl.dionsegijn.konfetti.KonfettiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.component.SingletonComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import repository.QuestionRepository;
import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.question.QuestionModel;
import xyz.valnelix.zakowatt.presentation.activity.Main;

@RunWith(RobolectricTestRunner.class)
public class RandomGameTest {
    /**
     * Set by openPick; nav, current and the view helpers all read through it, so openPick must run
     * before any of them.
     */
    private Main main;

    /** Stores one question per given level, as a downloaded package would. */
    private void store(int... levels) throws InterruptedException {
        List<QuestionModel> questions = new ArrayList<>();
        for (int i = 0; i < levels.length; i++) {
            // Each question takes levels[i] as its level and i as its last argument; store(1, 1,
            // 1) gives three questions, all of level 1.
            questions.add(new QuestionModel("q" + i, "p", "Question text " + i, "", "Answer text " + i, "", levels[i], i));
        }
        // The repository comes from the application's generated Hilt singleton component rather
        // than being built here.
        QuestionRepository repository = ((SingletonComponentImpl) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication())
                .generatedComponent()).repositoryProvider.get();
        // runBlocking waits for the insert to finish, so the rows exist before the activity is
        // opened.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.insertQuestions(questions, c));
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 200 rounds of idling the main looper and sleeping 10 ms, about two seconds;
        // the sleep gives work off the main thread time to progress between idles.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The condition is checked again after the loop, so one still false at the end fails the
        // test instead of passing silently.
        assertTrue(condition.getAsBoolean());
    }

    private NavController nav() {
        return NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host));
    }

    private Fragment current() {
        // The primary navigation fragment of the nav host's child manager is the destination on
        // screen, so this follows every navigation.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private RandomPick openPick() throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible, so the nav host
        // exists before the tab is selected.
        main = Robolectric.buildActivity(Main.class).setup().get();
        main.binding.bottomNavigation.setSelectedItemId(R.id.randomPick);
        waitUntil(() -> current() instanceof RandomPick && current().getView() != null);
        return (RandomPick) current();
    }

    /** Taps the level card (-1: none), types the count and taps the start button. */
    private void start(RandomPick pick, int position, String count) throws InterruptedException {
        RecyclerView list = pick.requireView().findViewById(R.id.recyclerview);
        if (position >= 0) {
            // Scrolling first makes the RecyclerView bind the row, because a card off screen has
            // no view holder to click.
            list.scrollToPosition(position);
            waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        ((TextInputLayout) pick.requireView().findViewById(R.id.question_count_field)).getEditText().setText(count);
        pick.requireView().findViewById(R.id.work_b).performClick();
        // Idling runs what the click queued on the main looper; work that finishes off it is
        // covered by the later waits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RandomSolve solve(int position, String count) throws InterruptedException {
        start(openPick(), position, count);
        waitUntil(() -> current() instanceof RandomSolve && current().getView() != null);
        // The question title is awaited as well, since the fragment's view appears before its
        // first question is shown.
        waitUntil(() -> text(R.id.question_ordinance_t).length() > 0);
        return (RandomSolve) current();
    }

    private String text(int id) {
        return ((TextView) current().requireView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        current().requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int icon(int id) {
        // Robolectric's shadow records the resource id the drawable was built from, so icons are
        // compared by that id.
        return shadowOf(((ImageView) current().requireView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pickingALevelAndCountStartsTheRandomGame() throws InterruptedException {
        store(1, 1, 1);
        RandomPick pick = openPick();
        RecyclerView list = pick.requireView().findViewById(R.id.recyclerview);
        // All five level cards show even though only level 1 has questions.
        assertEquals(5, list.getAdapter().getItemCount());
        start(pick, 1, "2");
        // The tapped position is kept as the adapter's selection and passed on as the level
        // argument, 1 here.
        assertEquals(1, pick.adapter.selectedPosition);
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.randomSolve);
        assertEquals(1, nav().getCurrentBackStackEntry().getArguments().getInt("level"));
        assertEquals(2, nav().getCurrentBackStackEntry().getArguments().getInt("count"));
    }

    @Test
    public void solveTogglesTheAnswerAndRunsThePausableTimerWithSound() throws InterruptedException {
        store(0, 0);
        RandomSolve solve = solve(0, "2");
        // Titles count from 1, and the text is one of the two stored questions without fixing
        // which one.
        assertEquals("Question 1", text(R.id.question_ordinance_t));
        assertTrue(text(R.id.questions_t).startsWith("Question text "));
        View answers = solve.requireView().findViewById(R.id.answers_layout);
        assertEquals(View.GONE, answers.getVisibility());
        click(R.id.answer_card);
        assertEquals(View.VISIBLE, answers.getVisibility());
        // Opening the answer swaps its visibility icon to ic_remove.
        assertEquals(R.drawable.ic_remove, icon(R.id.answer_visibility_i));

        ProgressBar bar = solve.requireView().findViewById(R.id.timer_progress);
        click(R.id.first_timer_b);
        // The first timer button sets the bar's max to 20000 and starts the timer, which the pause
        // icon shows; the second timer button below sets 60000.
        waitUntil(() -> bar.getMax() == 20000 && icon(R.id.play_pause_b) == R.drawable.ic_pause);
        // The sound is set on the player asynchronously, so its media item is awaited before its
        // URI is compared with R.raw.timer_sound.
        waitUntil(() -> solve.getExoplayer().getCurrentMediaItem() != null);
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.timer_sound),
                solve.getExoplayer().getCurrentMediaItem().localConfiguration.uri);
        assertFalse(text(R.id.timer_t).isEmpty());
        // Tapping play_pause while the timer runs pauses it and turns the icon to ic_play.
        click(R.id.play_pause_b);
        waitUntil(() -> icon(R.id.play_pause_b) == R.drawable.ic_play);
        click(R.id.second_timer_b);
        waitUntil(() -> bar.getMax() == 60000);
    }

    @Test
    public void resultShowsConfettiAndGoesBack() throws InterruptedException {
        // A single level-2 question with count 1 makes the first question also the last, so next
        // opens the result.
        store(2);
        solve(2, "1");
        click(R.id.next_question_card);
        waitUntil(() -> current() instanceof RandomResult && current().getView() != null);
        KonfettiView konfetti = current().requireView().findViewById(R.id.konfetti);
        // Confetti counts as started once at least one particle system is active.
        assertFalse(konfetti.getActiveSystems().isEmpty());
        click(R.id.back_b);
        // Back returns to the solve screen, not to the pick screen.
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.randomSolve);
    }

    @Test
    public void startButtonReportsEachValidationError() throws InterruptedException {
        // No questions are stored, so each error here comes from the input alone, checked in this
        // order: level, then an empty count, then zero.
        RandomPick pick = openPick();
        TextInputLayout field = pick.requireView().findViewById(R.id.question_count_field);
        TextView error = pick.requireView().findViewById(R.id.error_t);
        start(pick, -1, "3");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(pick.getString(R.string.please_pick_level), error.getText().toString());
        start(pick, 0, "");
        // Once a level is picked, error_t hides and the count problem shows as the field's own
        // error.
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(pick.getString(R.string.field_empty_error), field.getError().toString());
        start(pick, 0, "0");
        assertEquals(pick.getString(R.string.type_higher_than_zero), field.getError().toString());
        // After a rejected start the button stays enabled and the screen stays on randomPick.
        assertTrue(pick.requireView().findViewById(R.id.work_b).isEnabled());
        assertEquals(R.id.randomPick, nav().getCurrentDestination().getId());
    }

    @Test
    public void tooFewQuestionsOfTheLevelShowTheNumberStored() throws InterruptedException {
        // Level 3 holds one question, so asking for 2 of it must fail with the stored number, 1,
        // in the message.
        store(3, 0, 0);
        RandomPick pick = openPick();
        TextInputLayout field = pick.requireView().findViewById(R.id.question_count_field);
        start(pick, 3, "2");
        // Unlike the input checks, this error depends on the stored count, which arrives
        // asynchronously.
        waitUntil(() -> field.getError() != null);
        assertEquals(pick.getString(R.string.not_enough_level, "1"), field.getError().toString());
        assertTrue(pick.requireView().findViewById(R.id.work_b).isEnabled());
        assertEquals(R.id.randomPick, nav().getCurrentDestination().getId());
    }

    @Test
    public void miscCountsTheQuestionsOfEveryLevel() throws InterruptedException {
        // Levels 0 to 3 hold one question each, so only a count taken over all levels reaches 4;
        // reaching randomSolve shows that card 4 adds them up.
        store(0, 1, 2, 3);
        start(openPick(), 4, "4");
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.randomSolve);
    }

    @Test
    public void levelWithNoStoredQuestionsOpensEmpty() throws InterruptedException {
        openPick();
        // Navigates straight to randomSolve with level 1 and count 1 while nothing is stored,
        // bypassing the pick screen's count check.
        Bundle arguments = new Bundle();
        arguments.putInt("level", 1);
        arguments.putInt("count", 1);
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions raised on the test thread are collected so the test can assert that none
        // happened, and the previous handler is restored in finally.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            nav().navigate(R.id.randomSolve, arguments);
            waitUntil(() -> current() instanceof RandomSolve && current().getView() != null);
            // The pause and the final idle give any late load or crash time to surface before the
            // asserts.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(new ArrayList<>(), crashes);
        // With no question loaded, the title stays empty.
        assertEquals("", text(R.id.question_ordinance_t));
    }

    @Test
    public void previousOnTheFirstStaysAndNextOnTheLastEndsTheGame() throws InterruptedException {
        store(1, 1);
        solve(1, "2");
        // Previous on the first question keeps Question 1; next moves to Question 2, and only the
        // next tap after the last question opens the result.
        click(R.id.previous_question_card);
        assertEquals("Question 1", text(R.id.question_ordinance_t));
        click(R.id.next_question_card);
        waitUntil(() -> text(R.id.question_ordinance_t).equals("Question 2"));
        assertEquals(R.id.randomSolve, nav().getCurrentDestination().getId());
        click(R.id.next_question_card);
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.randomResult);
    }
}
