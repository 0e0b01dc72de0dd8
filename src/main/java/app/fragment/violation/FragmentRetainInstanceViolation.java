package app.fragment.violation;

import androidx.fragment.app.Fragment;

import checks.NullChecks;

public final class FragmentRetainInstanceViolation extends FragmentCodeViolation {
    public FragmentRetainInstanceViolation(Fragment fragment) {
        // The message is built in the super call, before the fragment is null-checked.
        super(fragment, NullChecks.concat("Attempting to get retain instance for fragment ", fragment), 0);
        NullChecks.checkParameter(fragment, "fragment");
    }
}
