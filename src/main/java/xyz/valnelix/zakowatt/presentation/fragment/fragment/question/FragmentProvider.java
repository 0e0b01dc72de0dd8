/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call, used
 * as the owner producer for view-model store and factory lookups.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.question;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
