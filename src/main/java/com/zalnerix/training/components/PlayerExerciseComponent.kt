/*
 * Inflates its own layout and builds one ExoPlayer for its lifetime, bound to the player view.
 * setVideo loads the preview with Glide. When there is a video, it builds a progressive media
 * source and hands it, together with this view, to the play button's listener. Player events go to
 * PlayerExerciseListener and controller visibility changes to PlayerControlsVisibilityListener,
 * both holding this view.
 */
package com.zalnerix.training.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import app.center.listeners.ActionClickListener
import app.training.ui.PlayerControlsVisibilityListener
import app.training.ui.PlayerExerciseListener
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.proyecto.sportcentinela.R

/**
 * The exercise's video: its preview image with a play button; the button swaps the image for the
 * player and plays the video in a loop.
 */
class PlayerExerciseComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface PlaybackListener {
        fun onPlaybackReady()
    }

    @JvmField
    val previewView: ImageView

    @JvmField
    val playerView: PlayerView

    @JvmField
    val player: SimpleExoPlayer

    /** The preview, under the name the web-video click branch reads (SecondaryActionClickListener 16). */
    @JvmField
    val placeholderView: View

    /** Plays a video given as a web page, in place of the preview. */
    @JvmField
    val webView: WebView

    private val playButton: View

    /** Told when the video starts playing; by default it hides the play button. */
    var playbackListener: PlaybackListener = PlaybackListener { playButton.visibility = View.GONE }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_player_exercise, this, true)
        // Every view is required: a layout missing one of these ids fails here with a
        // NullPointerException.
        previewView = findViewById<ImageView>(R.id.iv_preview_exercise)!!
        playerView = findViewById<PlayerView>(R.id.player_view_exercise)!!
        playButton = findViewById<View>(R.id.btn_play_exercise)!!
        // This is the same ImageView as previewView, not a separate view.
        placeholderView = previewView
        webView = findViewById<WebView>(R.id.web_view_exercise)!!
        // There is one player per component, created together with the view.
        player = SimpleExoPlayer.Builder(context).build()
        // Plays as soon as the play button has prepared the video (the screen pauses it when left).
        player.playWhenReady = true
        player.addListener(PlayerExerciseListener(this))
        playerView.player = player
        playerView.setControllerVisibilityListener(PlayerControlsVisibilityListener(this))
    }

    /** Shows the preview; with a video, the play button plays it. */
    fun setVideo(urlVideo: String?, urlPreview: String?) {
        Glide.with(previewView).load(urlPreview).into(previewView)
        // A null video URL leaves only the preview showing: the play button is hidden and no media
        // source is built.
        if (urlVideo == null) {
            playButton.visibility = View.GONE
            return
        }
        playButton.visibility = View.VISIBLE
        // The source is only built here; nothing is fetched until the play button's listener uses
        // it.
        val mediaSource = ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItem.fromUri(urlVideo))
        playButton.setOnClickListener(ActionClickListener(this, mediaSource, 12))
    }

    companion object {
        const val STABLE = 0
        const val defaultValue = 0
        const val REQUEST_CODE = 0
    }
}
