/*
 * Suspend block that clears the error shown on a fragment's input layout. Each invoke builds a new
 * instance through create, bound to the same fragment, and then runs invokeSuspend with Unit. The
 * first argument is ignored.
 */
package app.random.navigation;

import com.google.android.material.textfield.TextInputLayout;

import app.ui.binding.InputListBinding;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.extension.UiExtensionsKt;

import kotlin.jvm.functions.Function2;

import xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomPick;

@DebugMetadata(c = "xyz.valnelix.zakowatt.presentation.fragment.fragment.random.RandomPick$clearError$1", f = "RandomPick.kt", l = {}, m = "invokeSuspend")
public final class ClearErrorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RandomPick fragment;

    public ClearErrorLambda(RandomPick randomPick, Continuation<? super ClearErrorLambda> continuation) {
        // Arity 2 matches invoke's two arguments, the second of which is the continuation.
        super(2, (Continuation) continuation);
        this.fragment = randomPick;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearErrorLambda(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearErrorLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so a failed resumption never reaches the
        // UI code below.
        ResultKt.throwOnFailure(result);
        InputListBinding inputListBinding = this.fragment.binding;
        // The fragment's binding must be set, meaning its view must exist when this runs;
        // otherwise this check throws.
        Intrinsics.checkNotNull(inputListBinding);
        TextInputLayout textInputLayout = inputListBinding.inputLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.questionCountField");
        UiExtensionsKt.clearError(textInputLayout);
        return Unit.INSTANCE;
    }
}
