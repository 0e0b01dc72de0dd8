// Stands in for ViewBindings.findChildViewById under the invented name views.PreconditionUtils.
package views;

import android.view.View;

public final class PreconditionUtils {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return sb.y_2.u(rootView, id);
    }
}
