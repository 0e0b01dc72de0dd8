// Stands in for okhttp3.MediaType as app.source.ClosableSource names it: the content type of a source.
package app.source;

public final class Metadata {
    public final String mediaType;

    public Metadata(String mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String toString() {
        return mediaType;
    }
}
