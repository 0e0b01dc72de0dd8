// Stands in for ExoPlayer's util.ListenerSet and its listener holder, named only as a type by DispatchRunnable op 7.
package listeners;

public final class ListenerSet {
    public static final class Entry {
    }
}
