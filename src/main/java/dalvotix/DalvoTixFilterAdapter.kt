/*
 * Shows either a vertical list of categories, each holding a horizontal list of that category's
 * videos, or a flat list of filtered videos. The list is grouped while dalvoTixFilters is empty
 * and filtersVisible is false, and flat otherwise. getItemViewType, getItemCount and
 * onBindViewHolder each test that same condition on every call, so a change to either public field
 * applies the next time RecyclerView queries the adapter. The single VirtualClassListener receives
 * clicks and long presses from flat rows. It is also passed to every nested
 * DalvoTixByObjectiveAdapter, so grouped rows report through it too.
 */
package dalvotix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.databinding.ItemGroupOptionsBinding
import app.databinding.ItemDalvoTixFilterBinding
import java.util.ArrayList

class DalvoTixFilterAdapter(
    private val listGroupDalvoTix: ArrayList<Category>,
    private val listener: VirtualClassListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dalvoTixFilters = arrayListOf<Video>()
    var filtersVisible: Boolean = false

    // Grouped categories are shown until there are filtered videos or filters are visible
    override fun getItemViewType(position: Int): Int =
        if (dalvoTixFilters.isNullOrEmpty() && !filtersVisible) VIEW_TYPE_GROUP
        else 1


    /**
     * With three categories, no filtered videos and filtersVisible false, this gives 3 rows. With
     * filtersVisible true and no filtered videos, it gives dalvoTixFilters.size, which is 0, an
     * empty list rather than the categories.
     */
    override fun getItemCount(): Int =
        if (dalvoTixFilters.isNullOrEmpty() && !filtersVisible) listGroupDalvoTix.size
        else dalvoTixFilters.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (dalvoTixFilters.isNullOrEmpty() && !filtersVisible) {
            val binding = (holder as GroupOptionsViewHolder).binding
            val category = listGroupDalvoTix[position]
            with(binding) {
                tvGroupOptions.text = category.title
                // A new nested adapter is built on every bind, so the horizontal list always shows
                // the category now at this position.
                val adapterRv = DalvoTixByObjectiveAdapter(category.videos, listener)
                rvGroupOptions.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = adapterRv
                }
            }
        } else {
            val holderFilter = (holder as VirtualClassFilterViewHolder)
            val video = dalvoTixFilters[position]
            with(holderFilter.binding) {
                Glide.with(ivDalvoTixPhoto)
                    .load(video.image.url)
                    .thumbnail(Glide.with(ivDalvoTixPhoto).load(null as String?))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivDalvoTixPhoto)
                tvVirtualClassessTitle.text = video.title
                if (!video.isFree) {
                    iconVirtualPremium.visibility = View.VISIBLE
                    // Premium video without a playable url is shown behind the gradient
                    if (video.url.isNullOrEmpty()) {
                        frameGradientPremium.visibility = View.VISIBLE
                    }
                }
                // Both handlers capture the Video object itself rather than its position.
                root.setOnClickListener { listener.onItemClick(video) }
                root.setOnLongClickListener {
                    listener.onItemLongClick(video)
                    true
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_GROUP, which getItemViewType only ever gives as 1,
        // gets the filter row holder.
        return if (viewType == VIEW_TYPE_GROUP) {
            val binding = ItemGroupOptionsBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            GroupOptionsViewHolder(binding)
        } else {
            val binding = ItemDalvoTixFilterBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            VirtualClassFilterViewHolder(binding)
        }
    }

    companion object {
        const val VIEW_TYPE_GROUP = 0
    }
}
