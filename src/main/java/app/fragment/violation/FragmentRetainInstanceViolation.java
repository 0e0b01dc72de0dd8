/*
 * Defines a retain-instance violation whose message names the fragment whose retain-instance state
 * was requested.
 */
package app.fragment.violation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.RetainInstanceUsageViolation;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentRetainInstanceViolation extends RetainInstanceUsageViolation {
    public FragmentRetainInstanceViolation(Fragment fragment) {
        super(fragment, Intrinsics.stringPlus("Attempting to get retain instance for fragment ", fragment));
        // The check follows the super call, which a Java constructor must make first, so the
        // message is built before a null fragment is rejected.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }
}
