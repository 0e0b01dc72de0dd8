// Stands in for datatransport's SQLiteEventStore, as far as BundleDecoder uses it: its Function,
// tryWithCursor and the lambda that reads the rows of transport_contexts (_id, backend_name, priority,
// extras) into TransportContexts.
package eventstore;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;
import java.util.List;

public final class SqlEventStore {
    public static final Function<List<TransportContext>> CONTEXT_READER = input -> {
        Cursor cursor = (Cursor) input;
        List<TransportContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            String extras = cursor.getString(3);
            contexts.add(TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)))
                    .setExtras(extras == null ? null : Base64.decode(extras, Base64.DEFAULT))
                    .build());
        }
        return contexts;
    };

    // Runs function on cursor and closes the cursor whatever happens.
    public static <T> T tryWithCursor(Cursor cursor, Function<T> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Function<T> {
        T apply(Object input);
    }
}
