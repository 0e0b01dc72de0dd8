// Stands in for dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled under the invented name hiltcontext.ContextUtils.
package hiltcontext;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class ContextUtils {
    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
