// Stands in for ExoPlayer's AdPlaybackState (obfuscated name): A is NONE (no ads); C rebuilds one from a
// Bundle, content duration under key "3".
package n3;

public final class a_2 implements k2.g_2 {
    public static final n3.a_2 A = new n3.a_2(-9223372036854775807L);
    public static final k2.g_2.a_2 C = bundle -> new n3.a_2(bundle.getLong(Integer.toString(3, 36), -9223372036854775807L));
    public final long contentDurationUs;

    public a_2(long contentDurationUs) {
        this.contentDurationUs = contentDurationUs;
    }
}
