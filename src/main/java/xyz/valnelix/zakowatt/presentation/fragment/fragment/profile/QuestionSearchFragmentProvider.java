/*
 * Hands back the very fragment given to the constructor on every invoke, as a Kotlin Function0
 * whose arity super(0) sets to zero.
 */
package xyz.valnelix.zakowatt.presentation.fragment.fragment.profile;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies this fragment as the ViewModel owner, so the ViewModel is scoped to the fragment and
 * not to its activity.
 */
public final class QuestionSearchFragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public QuestionSearchFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // A null fragment from the constructor is returned as null.
        return this.fragment;
    }
}
