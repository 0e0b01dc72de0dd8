// Stands in for ExoPlayer's Rating (obfuscated name); u rebuilds a rating by its type under key "0":
// 2 a star rating, 3 a thumb rating.
package k2;

public abstract class a1_2 implements g_2 {
    public static final g_2.a_2 u = bundle -> {
        int ratingType = bundle.getInt(Integer.toString(0, 36), -1);
        if (ratingType == 2) {
            return selvera.BundleDecoder.DECODER_18.h(bundle);
        }
        if (ratingType == 3) {
            return selvera.BundleDecoder.DECODER_19.h(bundle);
        }
        throw new IllegalArgumentException("Unknown RatingType: " + ratingType);
    };
}
