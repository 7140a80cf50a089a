/*
 * Shows remote video-call participants in a RecyclerView, one row per participant, and uses only
 * each participant's first video track. Binding a row stores the participant on its holder. It
 * then either adds the row's video view as a sink of a subscribed track or shows the placeholder
 * frame instead. Recycling reads the stored participant back to remove that sink, so binding must
 * record the participant before any sink is added.
 */
package chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.databinding.LayoutVideoViewParticipantBinding
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrackPublication

class ParticipantVideoAdapter(listParticipantsInit: List<RemoteParticipant>) :
    RecyclerView.Adapter<ParticipantViewHolder>() {

    /**
     * A copy of the initial list; binding and getItemCount read rows from it by position.
     */
    val participants: ArrayList<RemoteParticipant> = arrayListOf<RemoteParticipant>()

    init {
        participants.addAll(listParticipantsInit)
    }

    // Inflates the row views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParticipantViewHolder {
        val binding: LayoutVideoViewParticipantBinding =
            LayoutVideoViewParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ParticipantViewHolder(binding)
    }

    // Binds each participant to a row
    override fun onBindViewHolder(holder: ParticipantViewHolder, position: Int) {
        val participant = participants[position]
        holder.setParticipant(participant)
        val remoteVideoTrackPublication: RemoteVideoTrackPublication? =
            participant.remoteVideoTracks.firstOrNull()
        // With no video track, neither view's visibility is set, so the row keeps whatever the
        // layout or a previous bind left.
        if (remoteVideoTrackPublication != null) {
            if (remoteVideoTrackPublication.isTrackSubscribed) {
                holder.getBinding().frameInitialParticipant.visibility = View.GONE
                remoteVideoTrackPublication?.remoteVideoTrack?.addSink((holder.getBinding().videoViewParticipant))
                holder.getBinding().videoViewParticipant.visibility = View.VISIBLE
            } else {
                holder.getBinding().videoViewParticipant.visibility = View.GONE
                holder.getBinding().frameInitialParticipant.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount(): Int = participants.size

    // Detaches the participant's video from a recycled row
    override fun onViewRecycled(holder: ParticipantViewHolder) {
        // The track is looked up again from the stored participant rather than remembered from
        // binding.
        holder.getParticipant()?.remoteVideoTracks?.firstOrNull()?.remoteVideoTrack?.removeSink(holder.getBinding().videoViewParticipant)
    }

}
