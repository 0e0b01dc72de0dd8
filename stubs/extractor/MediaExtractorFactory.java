// Stands in for ExoPlayer's extractor.ExtractorsFactory.
package extractor;

import android.net.Uri;

import java.util.Map;

public interface MediaExtractorFactory {
    MediaExtractor[] createExtractors();

    /**
     * Abstract here, whereas ExoPlayer's default ignores both arguments and calls
     * createExtractors().
     */
    MediaExtractor[] createExtractors(Uri uri, Map responseHeaders);
}
