// Stands in for androidx.core.content.ContextCompat under its obfuscated name y.a_2: b = getColor.
package y;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
