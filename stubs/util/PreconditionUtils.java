// Stands in for ViewBindings.findChildViewById and androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope under the invented name util.PreconditionUtils.
package util;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;

public final class PreconditionUtils {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return sb.y_2.u(rootView, id);
    }

    public static LifecycleCoroutineScope getLifecycleScope(LifecycleOwner owner) {
        return sb.y_2.A(owner);
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return sb.y_2.A(owner);
    }
}
