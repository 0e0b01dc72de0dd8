// Stands in for ExoPlayer's util.ListenerSet (obfuscated name) and its Event, run on one listener.
package j4;

public final class m {
    public interface a_2 {
        void invoke(Object listener);
    }
}
