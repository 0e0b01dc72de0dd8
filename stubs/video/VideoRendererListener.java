// Stands in for ExoPlayer's VideoRendererEventListener (the player's hook for video renderer events) and
// its EventDispatcher, which holds the listener the events go to.
package video;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface VideoRendererListener {
    void handleCounters(DecoderCounters counters);

    void handleDecoderName(String decoderName);

    void handleError(Exception error);

    final class Dispatcher {
        public final VideoRendererListener listener;

        public Dispatcher(VideoRendererListener listener) {
            // This keeps no Handler, unlike EventDispatcher, which keeps one to post events.
            this.listener = listener;
        }
    }
}
