// Stands in for dagger.hilt.android.flags.FragmentGetContextFix under its obfuscated name ha.a_2.
package ha;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class a_2 {
    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
