// Stands in for ExoPlayer's StarRating (obfuscated name): a rating of up to maxStars stars (-1: unrated).
package k2;

public final class g1_2 extends a1_2 {
    public final int maxStars;
    public final float starRating;

    public g1_2(int maxStars) {
        this(maxStars, -1f);
    }

    public g1_2(int maxStars, float starRating) {
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    public static String b(int field) {
        return Integer.toString(field, 36);
    }
}
