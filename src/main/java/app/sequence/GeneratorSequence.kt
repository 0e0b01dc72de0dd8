/*
 * Lazily yields a seed value, then repeatedly applies the step function to the last value,
 * stopping at the first null.
 */
package app.sequence

class GeneratorSequence<T: Any>(private val seed: () -> T?, private val getNextValue: (T) -> T?) : Sequence<T> {
  override fun iterator(): Iterator<T> = iterator<T> {
    // A null seed gives an empty sequence.
    var last = seed() ?: return@iterator
    yield(last)
    while (true) {
      last = getNextValue(last) ?: break
      yield(last)
    }
  }
}
