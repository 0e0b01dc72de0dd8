// Stands in for ExoPlayer's DrmSessionEventListener (obfuscated name); a_2 is its EventDispatcher's
// listener hook that BundleDecoder calls.
package o2;

public interface i_2 {
    interface a_2 {
        void a();
    }
}
