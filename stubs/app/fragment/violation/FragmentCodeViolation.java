// Stands in for androidx.fragment.app.strictmode.RetainInstanceUsageViolation as R8 merged it: the int
// is the class-merge mark and carries no data.
package app.fragment.violation;

import androidx.fragment.app.Fragment;

public class FragmentCodeViolation extends FragmentViolation {
    public FragmentCodeViolation(Fragment fragment, String message, int kind) {
        super(fragment, message);
    }
}
