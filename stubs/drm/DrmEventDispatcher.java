// Stands in for ExoPlayer's DrmSessionEventListener.EventDispatcher: sendEvent() sends one of its DRM
// events to the listeners (which one is not in the code).
package drm;

public interface DrmEventDispatcher {
    void sendEvent();
}
