// Stands in for androidx.fragment.app.strictmode's violation bases under an invented name; hands on to
// the real Violation (fragment and message).
package app.fragment.violation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.Violation;

public class FragmentViolation extends Violation {
    public FragmentViolation(Fragment fragment, String message) {
        super(fragment, message);
    }
}
