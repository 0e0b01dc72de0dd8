// Stands in for ExoPlayer's ThumbRating (obfuscated name): unrated, thumbs up or thumbs down.
package k2;

public final class i1_2 extends a1_2 {
    public final boolean rated;
    public final boolean isThumbsUp;

    public i1_2() {
        rated = false;
        isThumbsUp = false;
    }

    public i1_2(boolean isThumbsUp) {
        rated = true;
        this.isThumbsUp = isThumbsUp;
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }
}
