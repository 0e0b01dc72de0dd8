// Stands in for com.google.android.exoplayer2.util.Util under an invented name; hands on to Util.SDK_INT.
package platform;

public final class Platform {
    public static final int sdkInt = com.google.android.exoplayer2.util.Util.SDK_INT;
}
