// Stands in for ExoPlayer's DrmSessionManager (obfuscated name) and its DrmSessionReference, which releases a session.
package o2;

public interface j_2 {
    interface b_2 {
        void a();
    }
}
