/*
 * Tests the package list and the question-solving screens against shared Firestore data and the
 * app's local repository. serve writes a package and its two questions to the server, and user
 * signs in a test account with a balance and sets the price document. openList builds a fresh Main
 * and waits until a given package is listed and its card is bound. The tests then cover ordering,
 * back-stack refresh, offline and stored packages, paid downloads and a low balance, a missing
 * user, the timer and navigation inside QuestionSolve, an empty package, and the result screen.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import nl.dionsegijn.konfetti.KonfettiView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.component.SingletonComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import repository.QuestionRepository;
import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.misc.SettingsModel;
import xyz.valnelix.zakowatt.data.model.question.PackageModel;
import xyz.valnelix.zakowatt.data.model.question.QuestionModel;
import xyz.valnelix.zakowatt.data.model.user.UserModel;
import xyz.valnelix.zakowatt.presentation.activity.Main;
import xyz.valnelix.zakowatt.presentation.adapter.question.PackageAdapter;
import xyz.valnelix.zakowatt.presentation.activity.Splash;
import xyz.valnelix.zakowatt.presentation.activity.TestAccounts;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {
    private static final String MAIL = "ann@example.com";
    private Main main;

    @Before
    public void signOut() {
        // FirebaseAuth keeps its user across tests, so each one starts signed out and signs in
        // only when it needs to.
        FirebaseAuth.getInstance().signOut();
    }

    private static FirebaseFirestore server() {
        return FirebaseFirestore.getInstance();
    }

    private static QuestionRepository repository() {
        return ((SingletonComponentImpl) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication())
                .generatedComponent()).repositoryProvider.get();
    }

    @SuppressWarnings("unchecked")
    private static <T> T run(kotlin.jvm.functions.Function2<Object, Object, Object> block) throws InterruptedException {
        // runBlocking runs a suspend repository call from Java, and the block receives the scope
        // and the continuation to pass on. The result is cast unchecked to whatever the caller
        // assigns.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> block.invoke(scope, c));
    }

    private static List<QuestionModel> questions(String packageId) {
        // Question IDs are the package ID plus -1 and -2, so packages with different IDs never
        // share questions.
        return Arrays.asList(new QuestionModel(packageId + "-1", packageId, "First question", "", "First answer", "", 1, 1),
                new QuestionModel(packageId + "-2", packageId, "Second question", "", "Second answer", "", 1, 2));
    }

    /** A package on the server with its questions; a paid one needs the user's document and the price. */
    private static PackageModel serve(String id, int ordinance, boolean free) {
        // Writes go to the Package and questions collections, and the model is returned so that
        // tests can also store it locally.
        PackageModel model = new PackageModel(id, "Package " + id, "About " + id, ordinance, free, new Date());
        server().collection("Package").document(id).set(model);
        for (QuestionModel question : questions(id)) server().collection("questions").document(question.getId()).set(question);
        return model;
    }

    private static void user(long balance) throws Exception {
        TestAccounts.signIn(MAIL, "Ann");
        server().collection("users").document(MAIL).set(new UserModel(null, "uid", MAIL, "Ann", "", balance));
        // The settings document sets the price to 990, against which the balances below are
        // compared.
        server().collection("settings").document("settings").set(new SettingsModel(null, 990L));
    }

    private static long balance() throws Exception {
        return server().collection("users").document(MAIL).get().getResult().toObject(UserModel.class).getBalance();
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds; each moves the main-looper clock by 10 ms, so delayed tasks also run,
        // and then sleeps 5 ms for background threads.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    private NavController nav() {
        return NavHostFragment.findNavController(main.getSupportFragmentManager().findFragmentById(R.id.nav_host));
    }

    private Fragment current() {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the app on the package list and waits until the package is listed (the server keeps earlier tests' packages). */
    private int openList(String id) throws InterruptedException {
        // Every call builds a new Main, so calling tapPackage twice opens the list twice.
        main = Robolectric.buildActivity(Main.class).setup().get();
        waitUntil(() -> current() instanceof PackageList && current().getView() != null);
        RecyclerView list = current().requireView().findViewById(R.id.recyclerview);
        // A one-element array lets the lambda store the position it finds.
        int[] position = {-1};
        waitUntil(() -> {
            // The whole adapter is scanned again each round, since pages can arrive while the test
            // waits.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (((PackageAdapter) list.getAdapter()).snapshotAt(i).getId().equals(id)) position[0] = i;
            }
            return position[0] >= 0;
        });
        // Scrolling makes the list bind a card at that position, and the next wait ensures it
        // exists before card reads it.
        list.scrollToPosition(position[0]);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position[0]) != null);
        return position[0];
    }

    private View card(int position) {
        return ((RecyclerView) current().requireView().findViewById(R.id.recyclerview)).findViewHolderForAdapterPosition(position).itemView;
    }

    private void tapPackage(String id) throws InterruptedException {
        card(openList(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) current().requireView().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        current().requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int icon(int id) {
        // Compares the drawable by the resource it was created from, which is how the play and
        // pause icons are told apart.
        return shadowOf(((ImageView) current().requireView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listShowsTheServersPackagesInOrder() throws InterruptedException {
        // The negative ordinances put these packages ahead of those with ordinance 1 from other
        // tests. list1 at -2 comes before list2 at -1, as the next asserts check.
        serve("list2", -1, true);
        serve("list1", -2, true);
        int first = openList("list1");
        assertEquals("Package list1", ((TextView) card(first).findViewById(R.id.name_t)).getText());
        assertEquals("About list2", ((TextView) card(first + 1).findViewById(R.id.description_t)).getText());
        assertEquals(View.GONE, current().requireView().findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void listBackFromTheBackStackStillTakesNewPages() throws InterruptedException {
        // openList takes the ID from the returned model.
        openList(serve("back1", -3, true).getId());
        PackageList packages = (PackageList) current();
        nav().navigate(R.id.action_packageList_to_paymentAssistant);
        // Leaving for the payment assistant destroys the list's view, but the same fragment comes
        // back from the back stack.
        waitUntil(() -> packages.getView() == null);
        nav().navigateUp();
        waitUntil(() -> packages.getView() != null);
        // With -4 below every other ordinance the tests serve, back2 must become the first item
        // once the list refreshes.
        serve("back2", -4, true);
        PackageAdapter adapter = (PackageAdapter) ((RecyclerView) packages.requireView().findViewById(R.id.recyclerview)).getAdapter();
        // refresh reloads the pages, which shows that the restored list still takes in new data.
        adapter.refresh();
        waitUntil(() -> adapter.getItemCount() > 0 && adapter.snapshotAt(0).getId().equals("back2"));
    }

    @Test
    public void storedPackageOpensWithoutTheServer() throws Exception {
        // The package is paid, but it is also stored locally, so opening it needs neither the
        // server nor a charge.
        PackageModel model = serve("stored", 1, false);
        run((s, c) -> repository().insertPackage(model, (kotlin.coroutines.Continuation) c));
        run((s, c) -> repository().insertQuestions(questions("stored"), (kotlin.coroutines.Continuation) c));
        // Without a network the tap can only succeed through the stored copy.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapPackage("stored");
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.questionSolve);
        // The opened package reaches QuestionSolve as the parcelable argument named parent.
        assertEquals("stored", ((PackageModel) nav().getCurrentBackStackEntry().getArguments().getParcelable("parent")).getId());
    }

    @Test
    public void freePackageIsDownloadedStoredAndOpened() throws Exception {
        serve("free", 1, true);
        tapPackage("free");
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.questionSolve);
        // Both of the package's questions have been stored in the local repository after opening
        // it.
        assertEquals(2, ((List<?>) run((s, c) -> repository().getQuestions("free", (kotlin.coroutines.Continuation) c))).size());
    }

    @Test
    public void paidPackageChargesThePriceOnce() throws Exception {
        user(2000L);
        serve("paid", 1, false);
        tapPackage("paid");
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.questionSolve);
        // 2000 minus the price of 990 leaves 1010.
        assertEquals(1010L, balance());
        nav().navigateUp();
        // The second tap finds the package already stored, so the balance stays 1010 and is not
        // charged again.
        tapPackage("paid");
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.questionSolve);
        assertEquals(1010L, balance());
    }

    @Test
    public void tooLowBalanceShowsTheDialogAndChargesNothing() throws Exception {
        // 500 is below the price of 990, so the purchase must be refused.
        user(500L);
        serve("low", 1, false);
        tapPackage("low");
        PackageList list = (PackageList) current();
        waitUntil(() -> list.balanceDialog.isAdded() && list.balanceDialog.getView() != null);
        // The dialog text is built from the price, here 990.
        assertEquals(list.getString(R.string.not_enough_balance, "990"),
                ((TextView) list.balanceDialog.requireView().findViewById(R.id.dialog_body_t)).getText().toString());
        assertEquals(500L, balance());
        // Nothing is stored locally when the purchase is refused.
        assertNull(run((s, c) -> repository().getPackage("low", (kotlin.coroutines.Continuation) c)));
        // The dialog's positive button leads on to the payment assistant.
        list.balanceDialog.requireView().findViewById(R.id.dialog_positive_b).performClick();
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.paymentAssistant);
    }

    @Test
    public void paidPackageWithNoSignedInUserRestartsSplash() throws InterruptedException {
        // No user is signed in, because the @Before method signed out and this test never signs
        // in.
        serve("nouser", 1, false);
        tapPackage("nouser");
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(Splash.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noConnectionShowsTheMessage() throws InterruptedException {
        serve("offline", 1, true);
        int position = openList("offline");
        // The network is dropped only after the list has loaded, so the card exists but the tap
        // cannot download the package.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        card(position).performClick();
        waitUntil(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        assertEquals(main.getString(R.string.connect_to_internet),
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void solveShowsTogglesAndTimesTheQuestions() throws Exception {
        serve("solve", 1, true);
        tapPackage("solve");
        // Also waits for the first question's text, which fills in after the questions load.
        waitUntil(() -> current() instanceof QuestionSolve && current().getView() != null && text(R.id.questions_t).length() > 0);
        QuestionSolve solve = (QuestionSolve) current();
        assertEquals("Package solve", text(R.id.header_t));
        assertEquals("First question", text(R.id.questions_t));
        assertEquals(View.GONE, solve.requireView().findViewById(R.id.answers_layout).getVisibility());
        // The answer card shows the answers layout, which starts hidden.
        click(R.id.answer_card);
        assertEquals(View.VISIBLE, solve.requireView().findViewById(R.id.answers_layout).getVisibility());
        assertEquals("First answer", text(R.id.answer_t));

        ProgressBar bar = solve.requireView().findViewById(R.id.timer_progress);
        click(R.id.first_timer_b);
        // The first timer sets the bar's maximum to 20000 and switches the button to the pause
        // icon.
        waitUntil(() -> bar.getMax() == 20000 && icon(R.id.play_pause_b) == R.drawable.ic_pause);
        waitUntil(() -> solve.getExoplayer().getCurrentMediaItem() != null);
        // The player is loaded with the timer sound from the raw resources.
        assertEquals(RawResourceDataSource.buildRawResourceUri(R.raw.timer_sound), solve.getExoplayer().getCurrentMediaItem().localConfiguration.uri);
        click(R.id.play_pause_b);
        waitUntil(() -> icon(R.id.play_pause_b) == R.drawable.ic_play);
        click(R.id.play_pause_b);
        waitUntil(() -> icon(R.id.play_pause_b) == R.drawable.ic_pause);
        click(R.id.second_timer_b);
        // The second timer replaces the first and sets the maximum to 60000.
        waitUntil(() -> bar.getMax() == 60000);

        click(R.id.next_question_card);
        waitUntil(() -> text(R.id.questions_t).equals("Second question"));
        // Moving to another question hides the answers again.
        assertEquals(View.GONE, solve.requireView().findViewById(R.id.answers_layout).getVisibility());
        click(R.id.previous_question_card);
        waitUntil(() -> text(R.id.questions_t).equals("First question"));
    }

    @Test
    public void packageWithNoStoredQuestionsOpensEmpty() throws InterruptedException {
        // This test skips the list and navigates straight to QuestionSolve with a package that has
        // no stored questions.
        main = Robolectric.buildActivity(Main.class).setup().get();
        waitUntil(() -> current() instanceof PackageList);
        Bundle arguments = new Bundle();
        arguments.putParcelable("parent", new PackageModel("empty", "Package empty", "", 1, true, new Date()));
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions that escape on this thread are collected instead of ending the test, so a
        // crash shows up in the assert below.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            nav().navigate(R.id.questionSolve, arguments);
            waitUntil(() -> current() instanceof QuestionSolve && current().getView() != null);
            // The extra sleep and idle give the empty load time to finish while the handler is
            // still in place.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // The previous handler is restored even if the waits fail.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(Arrays.asList(), crashes);
        // With no questions the question text stays empty.
        assertEquals("", text(R.id.questions_t));
    }

    @Test
    public void nextOnTheLastQuestionShowsTheResultWithConfetti() throws Exception {
        serve("last", 1, true);
        tapPackage("last");
        waitUntil(() -> current() instanceof QuestionSolve && current().getView() != null && text(R.id.questions_t).length() > 0);
        click(R.id.next_question_card);
        waitUntil(() -> text(R.id.questions_t).equals("Second question"));
        // Next on the last question opens the result screen instead of another question.
        click(R.id.next_question_card);
        waitUntil(() -> current() instanceof QuestionResult && current().getView() != null);
        // Confetti is running when at least one particle system is active.
        assertFalse(((KonfettiView) current().requireView().findViewById(R.id.konfetti)).getActiveSystems().isEmpty());
        // The result screen's back button returns to QuestionSolve.
        click(R.id.back_b);
        waitUntil(() -> nav().getCurrentDestination().getId() == R.id.questionSolve);
    }
}
