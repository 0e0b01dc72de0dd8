/*
 * Wraps the collector in the coroutines library's internal SafeCollector, which the suppressed
 * visibility checks let this file reach; onSubscription and emit both end by throwing
 * NullPointerException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

class SubscribedFlowCollector<T> : FlowCollector<T> {

    suspend fun onSubscription() {
        val safeCollector = SafeCollector(this, currentCoroutineContext())
        try {
            // No subscription action is attached, so this always fails.
            throw NullPointerException()
        } finally {
            // Runs even though the try block throws.
            safeCollector.releaseIntercepted()
        }
    }

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
