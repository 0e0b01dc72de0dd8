// Stands in for ExoPlayer's SphericalGLSurfaceView: its current texture and surface, and who hears of a new surface.
package spherical;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SphericalSurfaceView {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    public final List<SurfaceListener> listeners = new CopyOnWriteArrayList<>();

    // SphericalGLSurfaceView.VideoSurfaceListener: the video output's hook for the view's surface.
    public interface SurfaceListener {
        void onSurfaceCreated(Surface surface);
    }
}
