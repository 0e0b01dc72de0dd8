// Stands in for ExoPlayer's AudioRendererEventListener (the player's hook for audio renderer events) and
// its EventDispatcher, which holds the listener the events go to.
package audio;

import com.google.android.exoplayer2.decoder.DecoderCounters;

public interface AudioRendererListener {
    void handleCounters(DecoderCounters counters);

    void handleError(Exception error);

    /**
     * Has no Handler and no event methods, unlike ExoPlayer's EventDispatcher.
     */
    final class Dispatcher {
        public final AudioRendererListener listener;

        public Dispatcher(AudioRendererListener listener) {
            this.listener = listener;
        }
    }
}
