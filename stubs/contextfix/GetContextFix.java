// Stands in for dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled under the invented name contextfix.GetContextFix.
package contextfix;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class GetContextFix {
    public static boolean isDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
