// Stands in for ExoPlayer's metadata.id3.Id3Decoder (obfuscated name) and its FramePredicate.
package h3;

public final class g_2 {
    public interface a_2 {
        boolean c(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
