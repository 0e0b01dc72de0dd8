/*
 * Defines a fragment strict-mode violation with two messages: adding a fragment to a container
 * that is not a FragmentContainerView, or reusing a fragment under a previous ID.
 */
package app.fragment.violation;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentContainerViolation extends Violation {
    /**
     * Unlike the other constructor, this one runs no null checks on its arguments.
     */
    public FragmentContainerViolation(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView");
    }

    public FragmentContainerViolation(Fragment fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        // The checks follow the super call, so the message is already built, with any null shown
        // as text, when a check throws.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(previousFragmentId, "previousFragmentId");
    }
}
