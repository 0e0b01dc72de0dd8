/*
 * A Kotlin Function0 whose arity super(0) fixes at zero. The fragment is kept as given with no
 * null check, so a null one is returned as null.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.random;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Owner producer for the ViewModel lookup. It always returns the fragment given at construction.
 */
public final class RandomPickFragmentProducer extends Lambda implements Function0 {

    public final Fragment fragment;

    public RandomPickFragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }

}
