/*
 * Small extensions used across screens: visibility toggles, navigation that skips actions the
 * current destination lacks, locale number formatting, Glide image loading, and short raw-resource
 * sounds on an ExoPlayer.
 */
package app.extension

import android.view.View
import android.widget.ImageView
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import java.text.NumberFormat
import xyz.valnelix.zakowatt.R

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE, unlike INVISIBLE, also frees the view's space in the layout.
    visibility = View.GONE
}

/** Navigates only when the current destination has the action, so a double tap does not crash. */
fun NavController.navigateSafely(directions: NavDirections) {
    // A null current destination also skips navigation.
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}

/** The number as the user's locale writes it. */
fun Int.format(): String = NumberFormat.getIntegerInstance().format(this)

fun RequestManager.loadImage(url: String?, view: ImageView) {
    load(url).into(view)
}

/** The timer's start and end sound. */
fun ExoPlayer.playSound() = playRaw(R.raw.timer_sound)

/** The tick played when three seconds are left. */
fun ExoPlayer.playTick() = playRaw(R.raw.timer_tick)

private fun ExoPlayer.playRaw(id: Int) {
    // setMediaItem replaces whatever the player held, so the next sound cuts off one that is still
    // playing; prepare must come before play so the new item loads.
    setMediaItem(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(id)))
    prepare()
    play()
}
