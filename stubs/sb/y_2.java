// Stands in for an R8-merged helper class: androidx.viewbinding.ViewBindings.findChildViewById (u; that artifact is not
// served, so its few lines are written here), dagger.hilt.internal.Preconditions.checkState (g) and
// androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope (A).
package sb;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import dagger.hilt.internal.Preconditions;

public final class y_2 {
    public static <T extends View> T u(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static void g(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    public static LifecycleCoroutineScope A(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
