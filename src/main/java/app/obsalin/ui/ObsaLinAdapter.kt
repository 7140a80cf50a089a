/*
 * Feeds a RecyclerView whose first row is a search-and-filter header. When filtered is off, the
 * other rows are objective groups, each with its own nested template list. When filtered is on,
 * they are single template rows read from filterList. getItemViewType picks the row kind from
 * position and filtered, and onCreateViewHolder inflates the matching binding. onBindViewHolder
 * wires the header's listeners and fills body rows, using position minus one to skip the header.
 * Nothing here calls a notify method, so callers that change filtered or filterList must refresh
 * the adapter themselves.
 */
package app.obsalin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import booking.dialogs.AddExerciseClickListener
import com.proyecto.sportcentinela.R
import com.proyecto.sportcentinela.databinding.ContentSelfTrainingHeaderBinding
import com.proyecto.sportcentinela.databinding.ItemSelfTrainingByObjectiveBinding
import app.databinding.ContainerBinding as ItemSelfTrainingTemplateBinding
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import com.zalnerix.common.entities.uimodel.obsalin.ObsaLinModel
import extensions.loadUrl as load

/**
 * Position 0 is always the header. Other rows come from obsaLinModel.rows, or from filterList
 * when filtered is true.
 */
class ObsaLinAdapter(
    val context: Context,
    val obsaLinModel: ObsaLinModel,
    val fragmentManager: FragmentManager,
    val delegate: ObsaLinDelegate
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Drives both the row count and the row type, so flipping it without refreshing the adapter
     * leaves the two out of step.
     */
    @JvmField var filtered = false
    /**
     * Each pair is a template and its objective; this class only reads the list and never fills
     * it.
     */
    var filterList = arrayListOf<Pair<Template, Objective>>()

    /** The filtered rows, under the name the filter's observer reads. */
    @JvmField val items = filterList

    override fun getItemCount(): Int {
        // One extra row is counted for the header. For example, 3 objective rows unfiltered give 4
        // items, and an empty filterList gives just the header.
        return if (filtered) filterList.size.plus(1) else obsaLinModel.rows.size.plus(1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            FilterHeaderViewHolder.HEADER_TYPE -> {
                FilterHeaderViewHolder(
                    delegate = delegate,
                    binding = ContentSelfTrainingHeaderBinding.inflate(inflater, parent, false),
                    objectiveNames = obsaLinModel.rows.filter { (_, templates) -> templates.isNotEmpty() }
                        .associateTo(HashMap()) { (objective, _) -> objective.idObjective to objective.objective },
                    childFragmentManager = fragmentManager
                )
            }

            ObjectiveViewHolder.OBJECTIVE_VIEW_TYPE -> {
                ObjectiveViewHolder(
                    binding = ItemSelfTrainingByObjectiveBinding.inflate(inflater, parent, false),
                    delegate = delegate
                )
            }

            else -> {
                // View type 1, the single template row shown while filtered.
                TrainingBindingViewHolder(binding = ItemSelfTrainingTemplateBinding.inflate(inflater, parent, false))

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterHeaderViewHolder -> {
                holder.binding.toolbarComponent.toolbarBinding.backButton.setOnClickListener(AddSerieSimpleClickListener(holder, 0))

                with(holder.binding.btnFilterTrainingPlan) {
                    cardView.setOnClickListener(AddExerciseClickListener(holder, 1))
                    nameText.text = holder.itemView.context.getString(R.string.btn_txt_filter_by)
                    iconView.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_filter))
                }
                holder.etSearch.addTextChangedListener(SearchTextWatcher(holder))
            }

            is ObjectiveViewHolder -> {
                val context = context
                // Subtracting one skips the header, so adapter position 1 reads rows[0].
                val item = if (filtered) obsaLinModel.rows[position.minus(1)] else obsaLinModel.rows[position.minus(1)]
                // An objective with no templates still takes a row, but its title and nested list
                // are collapsed to GONE.
                if (item.second.isNotEmpty()) {
                    holder.binding.tvObjectiveTitle.text = item.first.objective
                    with(holder.binding) {
                        tvObjectiveTitle.visibility = View.VISIBLE
                        // setHasFixedSize tells the nested list that its size does not depend on
                        // its contents, so item changes skip a relayout.
                        rvTemplatesByObjective.setHasFixedSize(true)
                        rvTemplatesByObjective.adapter =
                            TemplateListAdapter(context, holder.delegate, item)
                        rvTemplatesByObjective.visibility = View.VISIBLE
                    }
                } else with(holder.binding) {
                    tvObjectiveTitle.visibility = View.GONE
                    rvTemplatesByObjective.visibility = View.GONE
                }
            }

            is TrainingBindingViewHolder -> {
                holder.itemView.setOnClickListener(TemplateClickListener(this, position, holder))
                val context = context
                val item = filterList[position.minus(1)]
                // Falls back to the no-title string when the description is null or empty.
                holder.binding.tvObsaLinTemplate.text = with(item.first.description) {
                    if (!this.isNullOrEmpty()) this else context.getString(R.string.txt_no_title)
                }
                // The picture is taken from the pair's second element, the Objective.
                val pictureUrl = item.second.pictureUrl
                holder.binding.ivObsaLinTemplate.load(pictureUrl)
            }
        }
    }

    // Filtered rows are single templates (type 1), otherwise rows are grouped by objective
    override fun getItemViewType(position: Int) = if (position == 0) FilterHeaderViewHolder.HEADER_TYPE else if (filtered) 1 else ObjectiveViewHolder.OBJECTIVE_VIEW_TYPE

}
