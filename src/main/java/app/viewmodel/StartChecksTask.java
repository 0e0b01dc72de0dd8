/*
 * Coroutine body for the splash screen's start checks: it reads the firstTime preference and
 * either publishes the FirstLaunch state, or hands the model's listener to the store's check,
 * whose callbacks then carry the outcome.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import xyz.valnelix.zakowatt.presentation.viewmodel.misc.SplashViewModel;

/**
 * One run of the start checks, launched in the model's scope: the first launch goes to Boarding,
 * any other launch checks the connection and the signed-in user through the store.
 */
public final class StartChecksTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SplashViewModel model;

    public StartChecksTask(SplashViewModel model, Continuation<?> continuation) {
        this.model = model;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Boarding.completeBoarding is the only writer of "firstTime".
        if (model.getStore().preferences.getBoolean("firstTime", true)) {
            model.getMutableState().setValue(SplashViewModel.SplashState.FirstLaunch.INSTANCE);
        } else {
            model.getStore().check(model.getListener());
        }
        // The block never suspends, so it always returns Unit directly.
        return Unit.INSTANCE;
    }
}
