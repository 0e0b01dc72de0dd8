// Stands in for ExoPlayer's DecoderCounters: counts of a decoder's work, updated under this object's lock.
package decoder;

public final class DecoderStats {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
}
