/*
 * Hosts an ExoPlayer inside a card, with one icon that prepares an idle player, replays an ended
 * one from the start, or toggles between play and pause. The view listens to the player's playing
 * state to swap the icon and to show or hide a stopped overlay. It releases the player when the
 * observed lifecycle is destroyed. No media item is set here; the public player property is where
 * media can be supplied.
 */
package com.ixrimex.ixrimex_sdk.features.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixrimex.ixrimex_sdk.R
import com.ixrimex.ixrimex_sdk.core.common.extension.implementSpringAnimationTrait
import com.ixrimex.ixrimex_sdk.databinding.MediaPlayerBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

class MediaPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), Player.Listener, DefaultLifecycleObserver {

    /**
     * This is null until setupPlayer runs, and every control method uses safe calls, so they do
     * nothing before setup.
     */
    var player: ExoPlayer? = null
    private val binding = MediaPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The player is built on the first attach and kept, with its media, when the view is
        // attached again.
        if (player == null) setupPlayer()

        binding.mediaPlayerIcon.implementSpringAnimationTrait()
        // The order of the checks matters. An idle player is only prepared, not started; an ended
        // one is rewound and played again; otherwise the icon toggles between pause and play.
        binding.mediaPlayerIcon.setOnClickListener {
            val exo = player ?: return@setOnClickListener
            val ended = exo.playbackState == Player.STATE_ENDED
            when {
                exo.playbackState == Player.STATE_IDLE -> exo.prepare()
                ended -> {
                    stopVideo()
                    playVideo()
                }
                exo.isPlaying -> pauseVideo()
                else -> playVideo()
            }
        }
    }

    fun setupPlayer() {
        player = ExoPlayer.Builder(context).build().also { exo ->
            binding.playerView.also { view ->
                view.player = exo
                view.hideController()
                // With the built-in controller disabled, the icon is the only playback control.
                view.useController = false
            }
            exo.addListener(this)
        }
    }

    fun playVideo() {
        player?.play()
    }

    fun pauseVideo() {
        player?.pause()
    }

    fun stopVideo() {
        // Seeking to zero and then pausing leaves the player at the start, so a following
        // playVideo begins from the beginning.
        player?.seekTo(0)
        player?.pause()
    }

    fun destroy() {
        // After release, the field still holds the released instance, so onAttachedToWindow will
        // not build a new player.
        player?.release()
    }

    fun hide() {
        binding.playerView.visibility = GONE
    }

    fun show() {
        binding.playerView.visibility = VISIBLE
    }

    /**
     * ExoPlayer calls this because setupPlayer registered the view as a listener. The icon shows
     * the action the next tap performs, and the overlay is visible whenever playback is not
     * running.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            binding.mediaPlayerIcon.setImageResource(R.drawable.ic_round_pause_circle_filled_24)
            binding.mediaPlayerStoppedOverlay.visibility = GONE
        } else {
            binding.mediaPlayerIcon.setImageResource(R.drawable.ic_round_play_circle_filled_24)
            binding.mediaPlayerStoppedOverlay.visibility = VISIBLE
        }
        super.onIsPlayingChanged(isPlaying)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        destroy()
        super.onDestroy(owner)
    }
}
