/*
 * Holds one participant row's binding together with the participant last bound to it, so the
 * adapter can find the track to detach on recycling.
 */
package chat.ui

import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.databinding.LayoutVideoViewParticipantBinding
import com.twilio.video.RemoteParticipant

class ParticipantViewHolder(private val binding: LayoutVideoViewParticipantBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the adapter first binds this row.
     */
    private var participant: RemoteParticipant? = null

    fun setParticipant(participant: RemoteParticipant?) {
        this.participant = participant
    }

    fun getParticipant(): RemoteParticipant? = this.participant

    fun getBinding(): LayoutVideoViewParticipantBinding = this.binding

}
