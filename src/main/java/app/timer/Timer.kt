package app.timer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Timer {
  var job: Job? = null
  val scope = CoroutineScope(Dispatchers.Default)
  var firstTick = true

  private val remaining = MutableStateFlow(0)
  val remainingView = remaining.asStateFlow()

  private val total = MutableStateFlow(0)
  val totalView = total.asStateFlow()

  private val state = MutableStateFlow<TimerState>(TimerState.Idle)
  @JvmField val stateView = state.asStateFlow()

  /**
   * Rendezvous channel: every send suspends the countdown until a collector of actionsView
   * receives it.
   */
  private val actions = Channel<TimerAction>(onUndeliveredElement = {})
  val actionsView = actions.receiveAsFlow()

  fun start(durationMillis: Int) {
    // Set again so each new start can send FirstTick again.
    firstTick = true
    // Only one countdown loop may change the remaining time at once.
    job?.cancel()
    job = scope.launch {
      remaining.emit(durationMillis)
      total.emit(durationMillis)
      state.emit(TimerState.Running)
      actions.send(TimerAction.Started)

      while (true) {
        // Checked before the delay, so a zero or negative start finishes at once.
        if (remaining.value <= 0) {
          finish()
          break
        }
        // Time is taken only while Running; 1000 ms takes five 200 ms ticks.
        delay(200L)
        if (state.value == TimerState.Running) {
          remaining.emit(remaining.value - 200)
          // Sent once, when 3 seconds or less remain
          if (remaining.value <= 3000) {
            if (firstTick) {
              firstTick = false
              actions.send(TimerAction.FirstTick)
            }
          }
        }
      }
    }
  }

  private suspend fun finish() {
    // Finished is set after stop(), replacing its Stopped state. stop() cancels this job, so the
    // send waits for a collector outside the cancellation.
    stop()

    state.emit(TimerState.Finished)
    withContext(NonCancellable) { actions.send(TimerAction.Expired) }
  }

  suspend fun stop() {
    remaining.emit(0)
    total.emit(0)
    state.emit(TimerState.Stopped)

    job?.cancel()
    job = null
  }

  // The countdown loop takes time only while Running, so these two just switch the state.
  suspend fun pause() {
    if (state.value == TimerState.Running) state.emit(TimerState.Paused)
  }

  suspend fun resume() {
    if (state.value == TimerState.Paused) state.emit(TimerState.Running)
  }

  suspend fun reset() {
    stop()
    state.emit(TimerState.Idle)
  }

  sealed class TimerState {
    object Idle: TimerState()
    object Running: TimerState()
    object Paused: TimerState()
    object Finished: TimerState()
    object Stopped: TimerState()
  }

  sealed class TimerAction {
    object Started: TimerAction()
    object FirstTick: TimerAction()
    object Expired: TimerAction()
  }
}
