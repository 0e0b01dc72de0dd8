/*
 * Checks the question search screen against the app's local question store. Before each test it
 * signs in, inserts two questions through the same repository the app uses, and opens the search
 * screen from the menu. The tests search by the keyboard's search key or by the field's end icon,
 * read the adapter's list, and check that a blank query leaves the running search job in place.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static xyz.valnelix.zakowatt.presentation.fragment.fragment.profile.Screens.waitUntil;

import android.view.inputmethod.EditorInfo;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.component.SingletonComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import repository.QuestionRepository;
import xyz.valnelix.zakowatt.R;
import xyz.valnelix.zakowatt.data.model.question.QuestionModel;
import xyz.valnelix.zakowatt.presentation.activity.TestAccounts;
import xyz.valnelix.zakowatt.presentation.viewmodel.profile.QuestionSearchViewModel;

@RunWith(RobolectricTestRunner.class)
public class QuestionSearchTest {
    private QuestionSearch search;
    private TextInputLayout field;

    @Before
    public void openSearch() throws Exception {
        TestAccounts.signIn("ann@example.com", "Ann");
        // The repository comes from Hilt's singleton component, so it is the instance the screen's
        // view model also reads.
        QuestionRepository repository = ((SingletonComponentImpl) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication())
                .generatedComponent()).repositoryProvider.get();
        // runBlocking calls the suspend insert from Java, with c as the continuation. "planet"
        // matches only the first question, and "Paris" matches only the second one's answer.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repository.insertQuestions(Arrays.asList(
                new QuestionModel("q1", "p", "Which planet is the largest?", "", "Jupiter", "", 0, 1),
                new QuestionModel("q2", "p", "What is the capital of France?", "", "Paris", "", 0, 2)), c));
        search = new Screens().open(R.id.action_menu_to_questionSearch, QuestionSearch.class);
        field = (TextInputLayout) search.binding.searchField;
    }

    /** Types the query and presses the keyboard's search key. */
    private void searchFor(String query) {
        field.getEditText().setText(query);
        field.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private String firstQuestion() {
        return search.adapter.getCurrentList().get(0).getQuestion();
    }

    @Test
    public void searchShowsMatchesAndANewSearchReplacesTheLast() throws Exception {
        searchFor("planet");
        waitUntil(() -> search.adapter.getItemCount() == 1);
        assertEquals("Which planet is the largest?", firstQuestion());

        field.getEditText().setText("capital");
        // The end icon starts a search as well, and the new result replaces the previous one.
        field.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        waitUntil(() -> search.adapter.getItemCount() == 1 && firstQuestion().contains("France"));

        // viewModel is a lazy holder, so getValue yields the instance the screen uses.
        QuestionSearchViewModel model = (QuestionSearchViewModel) search.viewModel.getValue();
        Job running = model.searchJob;
        searchFor("   ");
        // A query of only spaces starts no new search, so searchJob is still the same object.
        assertSame(running, model.searchJob);
    }

    @Test
    public void searchMatchesTheAnswerText() throws Exception {
        searchFor("Paris");
        waitUntil(() -> search.adapter.getItemCount() == 1);
        assertEquals("What is the capital of France?", firstQuestion());
    }
}
