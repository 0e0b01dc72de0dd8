/*
 * Runs the Welcome screen's entrance animation: after a 250 ms pause it attaches a loaded
 * animation to the text layout, the picture and the auth button, in that order, and calls show on
 * each. It can be passed as a suspend (CoroutineScope) -> Unit block, and the scope is unused.
 */
package app.ui.startup

import android.view.animation.AnimationUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.ui.util.show
import xyz.valnelix.zakowatt.R
import xyz.valnelix.zakowatt.databinding.WelcomeBinding

class WelcomeAnimator(private val binding: WelcomeBinding) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = animate()

    suspend fun animate() {
        delay(250)

        binding.textLayout.setAnimation(AnimationUtils.loadAnimation(binding.textLayout.context, R.anim.slide_in_right_slow))
        binding.textLayout.show()

        binding.welcomePic.setAnimation(AnimationUtils.loadAnimation(binding.welcomePic.context, R.anim.fade_in_slow))
        binding.welcomePic.show()

        binding.authB.setAnimation(AnimationUtils.loadAnimation(binding.authB.context, R.anim.slide_up_slow))
        binding.authB.show()
    }
}
