// Stands in for ExoPlayer's Rating: CREATOR rebuilds a rating by its type under key "0": a star rating
// or a thumb rating. The constants are Rating's own (package-private there).
package player;

import app.bundle.BundleDecoder;

public abstract class RatingValue implements Bundled {
    public static final float RATING_UNSET = -1f;
    public static final int RATING_TYPE_UNSET = -1;
    public static final int RATING_TYPE_STAR = 2;
    public static final int RATING_TYPE_THUMB = 3;
    public static final Bundled.Creator CREATOR = bundle -> {
        int ratingType = bundle.getInt(Integer.toString(0, 36), RATING_TYPE_UNSET);
        if (ratingType == RATING_TYPE_STAR) {
            return BundleDecoder.DECODER_18.fromBundle(bundle);
        }
        if (ratingType == RATING_TYPE_THUMB) {
            return BundleDecoder.DECODER_19.fromBundle(bundle);
        }
        // Heart and percentage ratings throw here too, unlike ExoPlayer's Rating, which rebuilds
        // them.
        throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
    };
}
