/*
 * Configures and starts a confetti stream on the given view in one builder chain.
 */
package app.ui

import android.graphics.Color
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

/** Streams confetti down from the top edge for five seconds. */
fun setupKonfetti(view: KonfettiView) {
    view.build()
        .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA, Color.CYAN)
        .setDirection(0.0, 359.0)
        .setSpeed(1f, 5f)
        .setFadeOutEnabled(true)
        .setTimeToLive(2000L)
        .addShapes(Shape.Square, Shape.Circle)
        .addSizes(Size(12, 5f))
        .setPosition(-50f, view.resources.displayMetrics.widthPixels + 50f, -50f, -50f)
        .streamFor(300, 5000L)
}
