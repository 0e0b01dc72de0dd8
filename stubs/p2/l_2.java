// Stands in for ExoPlayer's extractor.ExtractorsFactory (obfuscated name).
package p2;

import android.net.Uri;

import java.util.Map;

public interface l_2 {
    h_2[] d();

    h_2[] i(Uri uri, Map responseHeaders);
}
