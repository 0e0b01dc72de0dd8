// Stands in for datatransport's SQLiteEventStore (obfuscated name), as far as BundleDecoder uses it:
// its Function and tryWithCursor.
package g2;

import android.database.Cursor;

public final class p_2 {
    // Runs function on cursor and closes the cursor whatever happens.
    public static <T> T y(Cursor cursor, a_2<T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface a_2<T> {
        T apply(Object input);
    }
}
