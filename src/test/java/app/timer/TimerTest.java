/*
 * Exercises the coroutine-based Timer from Java by passing each test's Continuation into its
 * suspend functions and flows. A collector on the default dispatcher records every action together
 * with the remaining value at that moment, while the test thread drives start, pause and resume
 * and polls with waitUntil, because the countdown runs asynchronously.
 */
package app.timer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.TimeoutKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

public class TimerTest {

    /**
     * Polls up to 100 times, 50 ms apart, about 5 seconds in all, then asserts, so a condition
     * that never holds fails the test instead of hanging it.
     */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void countsDownPausesTicksAtThreeSecondsAndFinishes() throws InterruptedException {
        Timer timer = new Timer();
        List<Object> actions = new CopyOnWriteArrayList<>();
        List<Integer> remaining = new CopyOnWriteArrayList<>();
        // The collector is launched before start is called so it can see the Started action.
        Job collector = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, c) -> timer.getActionsView().collect((action, c2) -> {
                    remaining.add(timer.getRemainingView().getValue());
                    actions.add(action);
                    return Unit.INSTANCE;
                }, (Continuation) c));
        assertEquals(Timer.TimerState.Idle.INSTANCE, timer.stateView.getValue());

        timer.start(3600);
        waitUntil(() -> actions.contains(Timer.TimerAction.Started.INSTANCE));
        assertEquals(Timer.TimerState.Running.INSTANCE, timer.stateView.getValue());
        assertEquals(3600, (int) timer.getTotalView().getValue());

        // pause and resume are suspend functions, so runBlocking supplies the Continuation and
        // waits for them to return.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> timer.pause((Continuation) c));
        assertEquals(Timer.TimerState.Paused.INSTANCE, timer.stateView.getValue());
        // Remaining is sampled after 300 ms and again 500 ms later; equal values show the
        // countdown stopped while paused.
        Thread.sleep(300);
        int paused = timer.getRemainingView().getValue();
        Thread.sleep(500);
        assertEquals(paused, (int) timer.getRemainingView().getValue());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> timer.resume((Continuation) c));
        assertEquals(Timer.TimerState.Running.INSTANCE, timer.stateView.getValue());

        waitUntil(() -> actions.contains(Timer.TimerAction.Expired.INSTANCE));
        assertEquals(Arrays.asList(Timer.TimerAction.Started.INSTANCE, Timer.TimerAction.FirstTick.INSTANCE, Timer.TimerAction.Expired.INSTANCE), actions);
        // Index 1 is the sample taken when FirstTick was collected: 3000 remaining out of 3600.
        assertEquals(3000, (int) remaining.get(1));
        assertEquals(Timer.TimerState.Finished.INSTANCE, timer.stateView.getValue());
        // Cancelling ends the collector coroutine, which would otherwise keep collecting after the
        // test.
        collector.cancel(null);
    }

    @Test
    public void expiryWaitsForACollector() throws InterruptedException {
        Timer timer = new Timer();
        // Starting at 0 with no collector attached; the first collector still sees Started.
        timer.start(0);
        assertEquals(Timer.TimerAction.Started.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(timer.getActionsView(), (Continuation) c)));
        waitUntil(() -> timer.stateView.getValue() == Timer.TimerState.Finished.INSTANCE);
        // Once the state is Finished nobody is collecting, and the extra 200 ms wait shows Expired
        // is held for the next collector; withTimeoutOrNull turns a missing action into null and a
        // failed assertion instead of a hang.
        Thread.sleep(200);
        assertEquals(Timer.TimerAction.Expired.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> TimeoutKt.withTimeoutOrNull(2000L, (scope2, c2) -> FlowKt.first(timer.getActionsView(), (Continuation) c2), (Continuation) c)));
    }
}
