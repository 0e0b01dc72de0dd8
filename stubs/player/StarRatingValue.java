// Stands in for ExoPlayer's StarRating: a rating of up to maxStars stars (RATING_UNSET: unrated).
package player;

public final class StarRatingValue extends RatingValue {
    public final int maxStars;
    public final float starRating;

    public StarRatingValue(int maxStars) {
        this(maxStars, RATING_UNSET);
    }

    public StarRatingValue(int maxStars, float starRating) {
        // Unlike StarRating, nothing is checked, so a nonpositive maxStars never throws.
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    // The Bundle key of field n.
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
