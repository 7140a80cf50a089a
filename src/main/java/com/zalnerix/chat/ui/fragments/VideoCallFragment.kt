/*
 * Runs a one-to-one video call. When the activity's view model says the call is not one-to-one, it
 * hands over at once to the group fragment. A CallController built over the remote and local video
 * views is stored in the view model as its controls and cleared again in onDestroyView. The
 * controller first starts audio and connects with the room token. The connected LiveData then
 * either starts video or ends the call. The camera and microphone buttons toggle through the
 * controller, and their icons follow the view model's enabled states.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.center.listeners.DispatchingClickListener
import app.click.ClickDispatcher
import app.dispatch.EventDispatcher
import app.video.call.CallController
import com.proyecto.sportcentinela.R
import com.twilio.video.VideoView
import com.zalnerix.chat.ui.activities.VideoCallActivity
import navigation.VideoCallFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.listeners.SwitchClickListener
import viewmodel.VideoCallViewModel

/**
 * A 1:1 video call in the room of the activity's arguments: the professional's video, the member's
 * camera and microphone (each can be turned off), and the hang-up. A group call goes on in
 * VideoCallGroupFragment.
 */
class VideoCallFragment : Fragment() {
    val viewModel: VideoCallViewModel by viewModel()

    /** The room, from the activity's arguments. */
    @JvmField
    val args = NavArgsLazy(VideoCallFragmentArgs::class) { requireActivity().intent.extras ?: Bundle() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_call, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!(requireActivity() as VideoCallActivity).getViewModel().isOneToOne) {
            findNavController().navigate(R.id.action_video_call_fragment_to_video_call_group_fragment)
            // The return keeps the one-to-one setup, and the connection it starts, out of the
            // group case.
            return
        }
        val camera = ViewCompat.requireViewById<ImageView>(view, R.id.btn_video_call_camera)
        val microphone = ViewCompat.requireViewById<ImageView>(view, R.id.btn_video_call_microphone)
        val controls = ViewCompat.requireViewById<View>(view, R.id.layout_video_call_controls)
        val progress = ViewCompat.requireViewById<View>(view, R.id.progress_video_call)
        val controller = CallController(
            requireContext(),
            ViewCompat.requireViewById<VideoView>(view, R.id.video_view_remote),
            ViewCompat.requireViewById<VideoView>(view, R.id.video_view_local),
            viewModel
        )
        // The view model holds the controller only while this view exists. onDestroyView sets it
        // back to null so the destroyed views are not held.
        viewModel.controls = controller
        view.setOnClickListener(DispatchingClickListener(this, 4))
        ViewCompat.requireViewById<View>(view, R.id.btn_video_call_hang_up).setOnClickListener(ClickDispatcher(this, 4))
        ViewCompat.requireViewById<View>(view, R.id.btn_video_call_close).setOnClickListener(SwitchClickListener(this, 3))
        camera.setOnClickListener { controller.toggleVideo() }
        microphone.setOnClickListener { controller.toggleAudio() }

        viewModel.endCall.observe(viewLifecycleOwner, EventDispatcher(this, 6))
        viewModel.controlsVisible.observe(viewLifecycleOwner) { controls.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.videoEnabled.observe(viewLifecycleOwner) {
            camera.setImageResource(if (it) R.drawable.ic_video_camera else R.drawable.ic_video_camera_content)
        }
        viewModel.audioEnabled.observe(viewLifecycleOwner) {
            microphone.setImageResource(if (it) R.drawable.ic_audio else R.drawable.ic_audio_content)
        }
        viewModel.connected.observe(viewLifecycleOwner) { connected ->
            progress.visibility = View.GONE
            if (connected) controller.startVideo(requireContext()) else viewModel.endCall()
        }
        // connected stays null until a first connect result. A view recreated with the same view
        // model after that does not connect again. It still builds a new controller, whose video
        // starts when LiveData replays the last connected value to the new observer.
        if (viewModel.connected.value == null) {
            controller.startAudio()
            controller.connect(args.value.roomToken, requireContext())
        }
    }

    override fun onDestroyView() {
        viewModel.controls = null
        super.onDestroyView()
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
