/*
 * Runs a group video call over a view binding. It connects through GroupCallViewModel with the
 * room token from the activity's intent, then routes video tracks into sink views. Every
 * track-to-sink link goes through attachSink, which records the link so onDestroyView can remove
 * all of them before the views go away. State and track events are handed to adapter objects built
 * with this fragment. showMainParticipant, showParticipants and onNoParticipants are public for
 * callers outside the view. A true left value finishes the activity.
 */
package com.zalnerix.chat.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgsLazy
import app.callback.CallbackAdapter
import app.dispatch.EventDispatcher
import chat.ui.ParticipantVideoAdapter
import com.proyecto.sportcentinela.R
import com.twilio.video.RemoteParticipant
import com.twilio.video.VideoTrack
import com.zalnerix.chat.databinding.FragmentVideoCallGroupBinding
import navigation.VideoCallFragmentArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import tvi.webrtc.VideoSink
import ui.listeners.AddElementClickListener
import ui.listeners.SwitchClickListener
import videocall.GroupCallViewModel

/**
 * A group video call: the main participant, up to two more beside the member's own video (or a
 * scrolling row of them when there are more), the member's camera and microphone, and leaving.
 */
class VideoCallGroupFragment : Fragment() {
    val viewModel: GroupCallViewModel by viewModel()
    lateinit var binding: FragmentVideoCallGroupBinding
    var participantsAdapter: ParticipantVideoAdapter? = null
    private val args = NavArgsLazy(VideoCallFragmentArgs::class) { requireActivity().intent.extras ?: Bundle() }
    /**
     * Every track added to a sink here, in order. Each attach adds one pair, so attaching the same
     * pair twice records it twice.
     */
    private val attachedSinks = mutableListOf<Pair<VideoTrack, VideoSink>>()

    private fun attachSink(track: VideoTrack?, sink: VideoSink) {
        // A participant without video, or a missing local track, is skipped and nothing is
        // recorded.
        track ?: return
        track.addSink(sink)
        attachedSinks.add(track to sink)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoCallGroupBinding.bind(inflater.inflate(R.layout.fragment_video_call_group, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnGroupCallLeave.setOnClickListener(AddElementClickListener(this, 4))
        binding.btnGroupCallClose.setOnClickListener(SwitchClickListener(this, 4))
        binding.cameraUnavailableTextview.setOnClickListener { viewModel.toggleCamera() }
        binding.microphoneUnavailableTextview.setOnClickListener { viewModel.toggleAudio() }
        viewModel.state.observe(viewLifecycleOwner, CallbackAdapter(this, 9))
        viewModel.trackEvent.observe(viewLifecycleOwner, EventDispatcher(this, 7))
        viewModel.left.observe(viewLifecycleOwner) { if (it) activity?.finish() }
        // Connects on every view creation, before the local track is read. The local video is
        // attached only if the view model already has a track at this point.
        viewModel.connect(requireContext(), args.value.roomToken)
        attachSink(viewModel.localVideoTrack, binding.localVideoView)
    }

    override fun onDestroyView() {
        // Sinks are removed before super so the tracks stop drawing into the binding's views while
        // those views still exist.
        attachedSinks.forEach { (track, sink) -> track.removeSink(sink) }
        attachedSinks.clear()
        super.onDestroyView()
    }

    fun showMainParticipant(participant: RemoteParticipant?) {
        // Only the first remote video track is shown. A null participant or a participant with no
        // track leaves the main view unchanged.
        attachSink(participant?.remoteVideoTracks?.firstOrNull()?.remoteVideoTrack, binding.videoViewMain)
    }

    fun showParticipants(participants: List<RemoteParticipant>) {
        binding.tvNoParticipants.visibility = View.GONE
        // The first participant in the list is skipped and the next two fill the second and third
        // views. zip stops at the shorter list, so with four participants the fourth is not
        // attached here, and with one none is.
        participants.drop(1).zip(listOf(binding.videoViewSecond, binding.videoViewThird)).forEach { (participant, view) ->
            attachSink(participant.remoteVideoTracks.firstOrNull()?.remoteVideoTrack, view)
        }
    }

    fun onNoParticipants() {
        binding.convocadoImageView.visibility = View.VISIBLE
        binding.tvNoParticipants.visibility = View.VISIBLE
    }

    companion object {
        const val STABLE = 0
    }
}
