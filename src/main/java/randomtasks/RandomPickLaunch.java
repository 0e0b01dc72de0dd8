/*
 * Hand-written form of a Kotlin suspend lambda: invoke builds a fresh copy through create and runs
 * invokeSuspend, which calls the view model's pick once with the stored level and count. label
 * records whether pick has been started, so a resumption after suspension only finishes with Unit.
 */
package randomtasks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import xyz.valnelix.zakowatt.presentation.viewmodel.random.RandomPickViewModel;

/**
 * Suspend lambda launched by the RandomPick start button: asks the view model whether count
 * questions of the level are stored.
 */
public final class RandomPickLaunch extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final int level;
    public final RandomPickViewModel viewModel;
    public final int count;
    /**
     * It is 0 before pick is called and 1 after; it is the only state kept across a suspension.
     */
    public int label;

    public RandomPickLaunch(int level, RandomPickViewModel viewModel, int count, Continuation<? super RandomPickLaunch> continuation) {
        super(2, (Continuation) continuation);
        this.level = level;
        this.viewModel = viewModel;
        this.count = count;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Every launch gets its own instance, so each one starts at label 0.
        return (Continuation) new RandomPickLaunch(this.level, this.viewModel, this.count, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((RandomPickLaunch) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // On resumption, this rethrows any failure that pick finished with, before the label is
        // checked.
        ResultKt.throwOnFailure(result);
        if (this.label == 0) {
            this.label = 1;
            // Passing this as the continuation makes pick resume this object when it completes;
            // the suspended marker is passed up unchanged.
            if (this.viewModel.pick(this.level, this.count, this) == suspended) {
                return suspended;
            }
        }
        return Unit.INSTANCE;
    }
}
