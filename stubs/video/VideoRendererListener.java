// Stands in for ExoPlayer's VideoRendererEventListener (the player's hook for video renderer events) and
// its EventDispatcher, which holds the listener the events go to.
package video;

import decoder.DecoderStats;

public interface VideoRendererListener {
    void handleCounters(DecoderStats counters);

    void handleDecoderName(String decoderName);

    void handleError(Exception error);

    final class Dispatcher {
        public final VideoRendererListener listener;

        public Dispatcher(VideoRendererListener listener) {
            this.listener = listener;
        }
    }
}
