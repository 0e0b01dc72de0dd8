/*
 * Checks the question repository against its Room database through the same Hilt singleton graph
 * the app builds, taken from the Robolectric application. Suspend repository calls are made from
 * Java through run, which blocks in runBlocking and casts the result to the caller's type. Writes
 * come first, then reads, counts and paging over the two stored questions, then a live search flow
 * collected on the IO dispatcher while a third question is inserted.
 */
package repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.component.SingletonComponentImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import xyz.valnelix.zakowatt.data.model.question.PackageModel;
import xyz.valnelix.zakowatt.data.model.question.QuestionModel;

/** The local question store as the app builds it: Room database, DAO and repository. */
@RunWith(RobolectricTestRunner.class)
public class QuestionRepositoryTest {

    @SuppressWarnings("unchecked")
    private static <T> T run(Function2<Object, Object, Object> block) throws InterruptedException {
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> block.invoke(scope, c));
    }

    @Test
    public void storesCountsPicksAndSearchesLive() throws InterruptedException {
        QuestionRepository repository = ((SingletonComponentImpl) ((GeneratedComponentManager<?>) RuntimeEnvironment.getApplication())
                .generatedComponent()).repositoryProvider.get();
        PackageModel pack = new PackageModel("p", "Cats", "About cats", 3, false, new Date(1000L));
        run((s, c) -> repository.insertPackage(pack, (Continuation) c));
        run((s, c) -> repository.insertQuestions(Arrays.asList(new QuestionModel("q2", "p", "Do cats swim?", "", "Rarely", "", 2, 2),
                new QuestionModel("q1", "p", "How many legs?", "", "Four, like a cat", "", 1, 1)), (Continuation) c));

        PackageModel stored = run((s, c) -> repository.getPackage("p", (Continuation) c));
        assertEquals("Cats", stored.getName());
        assertEquals(new Date(1000L), stored.getTimestamp());
        List<QuestionModel> ordered = run((s, c) -> repository.getQuestions("p", (Continuation) c));
        // q1 was inserted second yet comes first, so getQuestions orders by stored data rather
        // than insertion order.
        assertEquals("q1", ordered.get(0).getId());
        assertEquals(2L, (long) (Long) run((s, c) -> repository.countQuestions((Continuation) c)));
        assertEquals(1L, (long) (Long) run((s, c) -> repository.countQuestionsByLevel(2, (Continuation) c)));
        assertEquals("q2", ((List<QuestionModel>) run((s, c) -> repository.loadQuestions(2, 5, (Continuation) c))).get(0).getId());
        // Asking for 5 random questions when only 2 exist returns both.
        assertEquals(2, ((List<?>) run((s, c) -> repository.loadRandomQuestions(5, (Continuation) c))).size());

        List<Integer> sizes = new CopyOnWriteArrayList<>();
        // The search runs in its own coroutine because the flow keeps emitting until it is
        // cancelled.
        Job search = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> repository.searchQuestions("cat").collect((list, c2) -> {
                    sizes.add(((List<?>) list).size());
                    return Unit.INSTANCE;
                }, (Continuation) c));
        // Polls up to 100 times, 20 ms apart, for the flow's first emission.
        for (int i = 0; i < 100 && sizes.isEmpty(); i++) Thread.sleep(20);
        // Both match cat: q2 through its question text and q1 only through its answer text, so the
        // search covers that answer field too.
        assertEquals(Arrays.asList(2), sizes);
        // A new matching question makes the live flow emit again, now with 3 results.
        run((s, c) -> repository.insertQuestions(Arrays.asList(new QuestionModel("q3", "p", "A cat?", "", "Yes", "", 1, 3)), (Continuation) c));
        for (int i = 0; i < 100 && sizes.size() < 2; i++) Thread.sleep(20);
        assertTrue(sizes.contains(3));
        search.cancel(null);
    }
}
