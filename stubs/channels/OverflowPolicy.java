// Stands in for kotlinx.coroutines.channels.BufferOverflow.
package channels;

public enum OverflowPolicy {
    SUSPEND
}
