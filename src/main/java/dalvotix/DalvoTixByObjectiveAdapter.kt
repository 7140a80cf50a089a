/*
 * Binds a list of Video items to rows, one row per video. Each row shows the video's image loaded
 * through Glide, its title, and premium markers for videos that are not free. Taps and long
 * presses are forwarded to an optional VirtualClassListener along with the Video at that position.
 * Every row uses VirtualClassViewHolder, which is created in onCreateViewHolder and cast back in
 * onBindViewHolder.
 */
package dalvotix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalnerix.common.entities.api.Video
import com.bumptech.glide.load.engine.DiskCacheStrategy
import pj.ItemDalvoTixByObjectiveBinding
import java.util.ArrayList

class DalvoTixByObjectiveAdapter(
    private val listVirtualClass: ArrayList<Video>,
    private val listener: VirtualClassListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each position is its own view type, so RecyclerView only hands a recycled holder back for
     * the position it was created for.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = listVirtualClass.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderVirtualClass = holder as VirtualClassViewHolder
        val video = listVirtualClass[position]
        with(holderVirtualClass.binding) {
            Glide.with(holderVirtualClass.binding.ivDalvoTixPhotoOptions)
                .load(video.image.url)
                .thumbnail(Glide.with(holderVirtualClass.binding.ivDalvoTixPhotoOptions).load(null as String?))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holderVirtualClass.binding.ivDalvoTixPhotoOptions)
            holderVirtualClass.binding.tvDalvoTixTitleOptions.text = video.title
            if(!video.isFree) {
                holderVirtualClass.binding.iconVirtualPremium.visibility = View.VISIBLE
                // Premium video without a playable url is shown behind the gradient
                if(video.url.isNullOrEmpty()) holderVirtualClass.binding.frameGradientPremium.visibility = View.VISIBLE
            }
        }
        // The lambda captures the bound position and reads the list only when the tap happens; a
        // null listener makes the tap do nothing.
        holder.itemView.setOnClickListener { listener?.onItemClick(listVirtualClass[position]) }
        holder.itemView.setOnLongClickListener(ObjectiveLongClickListener(position))
    }

    /**
     * Keeps the position from bind time and always returns true, so a long press counts as handled
     * even when no listener is set.
     */
    private inner class ObjectiveLongClickListener(private val videoPos: Int) : View.OnLongClickListener {
        override fun onLongClick(view: View?): Boolean {
            listener?.onItemLongClick(listVirtualClass[videoPos])
            return true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemDalvoTixByObjectiveBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return VirtualClassViewHolder(binding)
    }
}
