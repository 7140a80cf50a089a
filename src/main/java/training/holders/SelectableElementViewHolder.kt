/*
 * Binds one toggleable activity or sport row, showing its name and image and setting the switch
 * from the shared ElementsSelectedToAddOrReplace. In mode 1, only the first entry of the matching
 * selected list is compared, and a covering frameView blocks rows that do not match it. In other
 * modes, the switch reflects whether exercisesSelected contains the row's id. Switch taps go to a
 * listener built around this holder and the bound item.
 */
package training.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ViewSelectableElementBinding as MultiViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.Sport
import com.zalnerix.common.entities.uimodel.training.ElementsSelectedToAddOrReplace

import app.center.listeners.MultiClickListener
import app.ui.clicks.ActionClickListener
import training.ExerciseDialogHelper
import delegates.AddOrReplaceDelegate

/**
 * ViewHolder for a selectable activity or sport
 *
 * @property binding View
 * @property mode Mode which changes certain behaviours
 * @property delegate Interface on cliking an activity or sport
 * @property elementsSelected Data to determine if its already selected or gray out.
 */
class SelectableElementViewHolder(
    @JvmField val binding: MultiViewBinding,
    val mode: Int,
    @JvmField val delegate: AddOrReplaceDelegate,
    @JvmField val elementsSelected: ElementsSelectedToAddOrReplace
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Used as a list index: mode 1 checks only the first entry of activitiesSelected or
         * sportsSelected.
         */
        const val DEFAULT_VALUE = 0
    }

    fun bindActivity(activity: Activity) {
        binding.titleView.text = activity.name
        val url = activity.photo

        Glide.with(binding.ivAddOrReplaceElement)
            .load(url)
            .thumbnail(
                Glide.with(binding.ivAddOrReplaceElement)
                    .load(null as String?)
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivAddOrReplaceElement)

        // In this mode only the already selected element stays available
        if (mode == 1) {
            // The when has three outcomes. If the first selected activity has this id, the switch
            // is on and the overlay is hidden. If a different activity is selected, the switch is
            // off and the overlay is shown. If nothing is selected, the switch is off and the
            // overlay is hidden. For example, with activitiesSelected holding id 7, activity 7
            // takes the first case and activity 9 the second.
            when {
                elementsSelected.activitiesSelected.isNotEmpty() &&
                        elementsSelected.activitiesSelected[DEFAULT_VALUE].id == activity.id -> {

                    binding.switchView.isChecked = true

                    binding.frameView.visibility = View.GONE
                    // Removing the overlay's listener matters on recycled rows, where an earlier
                    // bind may have set one.
                    binding.frameView.setOnClickListener(null)
                }
                elementsSelected.activitiesSelected.isNotEmpty() &&
                        elementsSelected.activitiesSelected[DEFAULT_VALUE].id != activity.id -> {

                    binding.switchView.isChecked = false

                    binding.frameView.visibility = View.VISIBLE
                    // The shown overlay takes its clicks through ExerciseDialogHelper.logger.
                    binding.frameView.setOnClickListener(ExerciseDialogHelper.logger)
                }
                else -> {
                    binding.switchView.isChecked = false

                    binding.frameView.visibility = View.GONE
                    binding.frameView.setOnClickListener(null)
                }
            }
        } else {
            // Outside mode 1, frameView is not touched, so its visibility and listener stay as the
            // layout or an earlier bind left them.
            binding.switchView.isChecked = elementsSelected.exercisesSelected.any {
                it.id == activity.id
            }
        }

        // The listener gets this holder and the activity, so a tap refers back to this row and the
        // activity bound last.
        binding.switchView.setOnClickListener(
            MultiClickListener(
                this,
                activity,
                16
            )
        )

    }

    fun bindSport(sport: Sport) {
        binding.titleView.text = sport.name
        // Unlike activities, which use photo, a sport's image comes from the url of its image
        // object.
        val url = sport.image.url

        Glide.with(binding.ivAddOrReplaceElement)
            .load(url)
            .thumbnail(
                Glide.with(binding.ivAddOrReplaceElement)
                    .load(null as String?)
            )
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.ivAddOrReplaceElement)

        // In this mode only the already selected element stays available
        if (mode == 1) {
            // This follows the same three cases as bindActivity, but with sportsSelected; an empty
            // list leaves every sport off and uncovered.
            when {
                elementsSelected.sportsSelected.isNotEmpty() &&
                        elementsSelected.sportsSelected[DEFAULT_VALUE].id == sport.id -> {

                    binding.switchView.isChecked = true

                    binding.frameView.visibility = View.GONE
                    binding.frameView.setOnClickListener(null)
                }
                elementsSelected.sportsSelected.isNotEmpty() &&
                        elementsSelected.sportsSelected[DEFAULT_VALUE].id != sport.id -> {

                    binding.switchView.isChecked = false

                    binding.frameView.visibility = View.VISIBLE
                    binding.frameView.setOnClickListener(ExerciseDialogHelper.logger)
                }
                else -> {
                    binding.switchView.isChecked = false

                    binding.frameView.visibility = View.GONE
                    binding.frameView.setOnClickListener(null)
                }
            }
        } else {
            // This compares against exercisesSelected, as bindActivity does, not against
            // sportsSelected.
            binding.switchView.isChecked = elementsSelected.exercisesSelected.any {
                it.id == sport.id
            }
        }

        // Sports use ActionClickListener with 14, while activities use MultiClickListener with 16;
        // both get this holder and the bound item.
        binding.switchView.setOnClickListener(
            ActionClickListener(
                this,
                sport,
                14
            )
        )

    }

}
