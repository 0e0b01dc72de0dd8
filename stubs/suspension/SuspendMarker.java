// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons: the marker a call returns when it suspends.
package suspension;

public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
