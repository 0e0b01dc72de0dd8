// Stands in for ExoPlayer's ThumbRating: unrated, thumbs up or thumbs down.
package player;

public final class ThumbRatingValue extends RatingValue {
    public final boolean rated;
    public final boolean isThumbsUp;

    public ThumbRatingValue() {
        rated = false;
        isThumbsUp = false;
    }

    public ThumbRatingValue(boolean isThumbsUp) {
        rated = true;
        this.isThumbsUp = isThumbsUp;
    }

    // The Bundle key of field n.
    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }
}
