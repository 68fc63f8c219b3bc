/*
 * Wraps an ExoPlayer in a player view that stays hidden until playback is ready. loadUrl builds
 * the player on first use, binds it to the view and registers the view as its listener, then
 * prepares the given URL. Playback-state callbacks are turned into PlayerEvent values and
 * forwarded to the single PlayerListener, and reaching READY makes the view visible and starts
 * playing. Detaching from the window releases the player, so the next loadUrl call builds a new
 * one.
 */
package jp.soldario.userapp.view.common.video

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.StyledPlayerView
import jp.soldario.userapp.R

class SoldarioPlayerView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int = 0
) : StyledPlayerView(
        context,
        attributeSet,
        defStyleAttr
), Player.Listener {

    /**
     * The view starts hidden and is only made visible on reaching STATE_READY.
     */
    init {
        visibility = View.GONE
        setBackgroundColor(ContextCompat.getColor(context, R.color.playerBackground))
    }


    /**
     * Each playback state and each error is sent to the listener as one of these values.
     */
    sealed interface PlayerEvent {
        object Idle : PlayerEvent
        object Buffering : PlayerEvent
        object Ended : PlayerEvent
        object Ready : PlayerEvent
        data class Error(val exception: PlaybackException) : PlayerEvent
    }

    interface PlayerListener {
        fun onEvent(event: PlayerEvent)
    }

    private var player: ExoPlayer? = null
    private var playerListener: PlayerListener? = null

    override fun onPlayerError(error: PlaybackException) {
        playerListener?.onEvent(PlayerEvent.Error(error))
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                playerListener?.onEvent(PlayerEvent.Idle)
            }

            Player.STATE_BUFFERING -> {
                playerListener?.onEvent(PlayerEvent.Buffering)
            }

            // Every entry into READY, including after rebuffering, shows the view and calls play
            // again.
            Player.STATE_READY -> {
                visibility = View.VISIBLE
                playerListener?.onEvent(PlayerEvent.Ready)
                player?.play()
            }

            Player.STATE_ENDED -> {
                playerListener?.onEvent(PlayerEvent.Ended)
            }
        }
    }

    fun loadUrl(url: String) {
        // An existing player is reused, so repeated calls only swap the media item.
        if (player == null) {
            this.player = ExoPlayer.Builder(context)
                    .build()
                    .apply {
                        addListener(this@SoldarioPlayerView)

                        // Passing true lets the player handle audio focus itself.
                        setAudioAttributes(
                                AudioAttributes.DEFAULT,
                                true
                        )
                    }

            setPlayer(player)
        }

        player?.let { player ->
            val mediaSource = MediaItem.fromUri(Uri.parse(url))

            // Setting a new item replaces any current one, and prepare starts loading it, which
            // leads to buffering and then READY.
            player.setMediaItem(mediaSource)
            player.prepare()
        }
    }

    fun pause() {
        player?.pause()
    }

    /**
     * The view is unbound and the listener removed before release, and the field is cleared so
     * loadUrl builds a fresh player later.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setPlayer(null)
        player?.removeListener(this)
        player?.release()
        player = null
    }

    /**
     * Does nothing when there is no player or it is not in READY.
     */
    fun playIfReady() {
        if (player?.playbackState == Player.STATE_READY) {
            player?.play()
        }
    }

    fun setPlayerListener(listener: PlayerListener) {
        playerListener = listener
    }
}
