/*
 * Shows the series of one exercise for editing: a header row at position 0, one row per
 * serieData.memberWorkoutDetails entry, an add-series row, and an observations row at the end. The
 * add-series row is left out when ExerciseTypes.isOtherWorkout(exercise) is true. getItemCount,
 * getItemViewType and the position arithmetic in onBindViewHolder all assume this order and must
 * change together. The header and observation holders are kept in public fields after creation.
 * observationWatchers remembers the text watcher attached to each observation holder, so a rebind
 * can detach the old one before adding a new one.
 */
package app.training.selector

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.calendar.navigation.SerieTypeClickListener
import app.clicks2.ClickDispatcher
import app.databinding.AddNewElementBinding
import app.databinding.MultiViewBinding
import app.obsalin.ui.AddSerieSimpleClickListener
import app.series.ObservationBinding
import app.series.SerieHeaderBinding
import app.training.AddSerieClickListener
import app.training.ui.SerieCheckListener
import app.utils.applyText
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.historical.HistoricalSession
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.workout.Execution
import training.actions.SerieActions
import training.series.AddSerieViewHolder
import training.series.ObservationClickHandlers
import training.series.ObservationTabListener
import training.series.ObservationTextWatcher
import training.series.ObservationViewHolder
import training.series.SerieClickListener
import training.series.SerieHeaderViewHolder
import training.series.SerieViewHolder
import training.ExerciseDialogHelper as ExerciseTypes

class SerieEditAdapter(
        val editable: Boolean,
        val title: String,
        val exercise: Exercise,
        val executions: Array<Execution>,
        val historicalSessions: Array<HistoricalSession>,
        @JvmField val serieData: EditSerieData?,
        val actions: SerieActions,
        val regionalConfig: RegionalConfigurationDataSettings,
        val timeZoneData: TimeZoneData,
        val childFragmentManager: FragmentManager,
        val readOnly: Boolean,
        val isEditing: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created at most once; every later request for a header view gets this same instance back.
     */
    var headerHolder: SerieHeaderViewHolder? = null
    var observationHolder: ObservationViewHolder? = null
    private val observationWatchers = mutableMapOf<ObservationViewHolder, ObservationTextWatcher>()

    /**
     * Example: 3 series on a normal exercise gives los = 4 and 2 extra rows, so 6 items: header 0,
     * series 1-3, add row 4, observations 5. For an other-workout exercise the count is 5, with no
     * add row. When serieData or its list is null, only 2 or 1 rows are counted, and
     * getItemViewType then resolves them to the header and the observations row.
     */
    override fun getItemCount(): Int {
        // Observations row, plus the add-series row except for other workouts
        val listsItemsToInflate =
            (if (ExerciseTypes.isOtherWorkout(exercise)) 0 else 1) + 1
        // Header row plus one row per serie
        val los = if (serieData?.memberWorkoutDetails != null)
            serieData.memberWorkoutDetails.size + 1 else 0
        return los + listsItemsToInflate
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return ITEM_HEADER
        }
        if (position == itemCount - 1) {
            return ITEM_OBSERVATION
        }
        // For other workouts the position is compared with -1, which no position equals, so
        // ITEM_ADD_NEW is never returned. The header and last-row checks run first and win at
        // positions 0 and itemCount - 1.
        return if (position == if (ExerciseTypes.isOtherWorkout(exercise)) -1 else itemCount - 2) {
            ITEM_ADD_NEW
        } else ITEM_SERIE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ITEM_HEADER) {
            if (headerHolder == null) {
                headerHolder = SerieHeaderViewHolder(SerieHeaderBinding.inflate(inflater, parent), isEditing, false)
            }
            return headerHolder!!
        }
        if (viewType == ITEM_ADD_NEW) {
            return AddSerieViewHolder(serieData, AddNewElementBinding.inflateAddNewElement(inflater, parent), isEditing)
        }
        if (viewType == ITEM_OBSERVATION) {
            // Replaced on every creation, so the field refers to the most recently created
            // observation holder.
            observationHolder = ObservationViewHolder(serieData?.observation, ObservationBinding.inflate(inflater, parent), isEditing)
            return observationHolder!!
        }
        // Only ITEM_SERIE reaches this point.
        val view = inflater.inflate(R.layout.itemview_edit_serie, parent, false)
        val binding = MultiViewBinding.bind(view)
        return SerieViewHolder(binding, childFragmentManager, isEditing)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SerieHeaderViewHolder) {
            if (serieData != null && !serieData.memberWorkoutDetails.isNullOrEmpty()) {
                // Reads memberWorkoutDetails[0], so the header is bound only when the serie list
                // is non-empty. getItemCount still counts the header in that case.
                holder.bindHeader(
                    title, exercise, actions,
                    readOnly,
                    serieData.memberWorkoutDetails[0].datePerformed,
                    timeZoneData,
                    regionalConfig,
                    historicalSessions, executions, false
                )

                val binding = holder.binding
                if (!readOnly) {
                    // The type button is visible only in writable mode for idTypeWorkout 5 to 7.
                    // INVISIBLE, unlike GONE, keeps its space in the layout.
                    if (exercise.idTypeWorkout in 5..7) {

                        binding.typeButton.visibility = View.VISIBLE
                        binding.typeButton.setOnClickListener(
                            SerieTypeClickListener(actions, 5)
                        )

                    } else {
                        binding.typeButton.visibility = View.INVISIBLE
                    }
                } else {
                    binding.typeButton.visibility = View.INVISIBLE
                }

                // The check button is configured only when executions exist. When holder.enabled
                // is true it is hidden, whichever listener was set.
                if (executions.isNotEmpty()) {
                    if (editable) {
                        binding.checkButton.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(holder.itemView.context, R.color.corporate_color))
                        binding.checkButton.setOnClickListener(
                            SerieCheckListener(holder, childFragmentManager, executions, actions, 1)
                        )
                    } else {
                        binding.checkButton.imageTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active))
                        binding.checkButton.setOnClickListener(
                            ClickDispatcher(actions, 18)
                        )
                    }

                    binding.checkButton.visibility = if (holder.enabled) View.GONE else View.VISIBLE

                }
            }
        } else if (holder is ObservationViewHolder) {
            val exercise2 = exercise
            val actions = actions
            holder.bindObservation(exercise2)
            val observationText = holder.binding.observationText
            // Falls back to the placeholder text when observations is null or empty.
            if (exercise2.observations.isNullOrEmpty()) {
                observationText.text = holder.itemView.context.getString(R.string.txt_not_observations_exercise)
            } else {
                observationText.text = exercise2.observations
            }
            holder.binding.tabLayoutTabsFragment.addOnTabSelectedListener(ObservationTabListener(holder))
            // A fresh watcher is built on each bind; the one kept from the previous bind of this
            // holder is removed first. The tab listener is also added again on every bind.
            val watcher = ObservationTextWatcher(holder, actions)
            // put returns the watcher stored by the previous bind of this holder, or null on the
            // first bind. Removing it prevents watchers from stacking on observationInput across
            // rebinds.
            observationWatchers.put(holder, watcher)?.let {
                holder.binding.observationInput.removeTextChangedListener(it)
            }

            // When the holder is not enabled, the edit button is hidden and the fresh watcher is
            // attached. Otherwise the edit button shows with a no-op listener, and the input is
            // hidden with its hint cleared.
            if (!holder.enabled) {

                holder.binding.editButton.visibility = View.GONE
                holder.binding.editButton.setOnClickListener(null)

                holder.binding.observationInput
                    .addTextChangedListener(watcher)

            } else {

                holder.binding.editButton.visibility = View.VISIBLE
                holder.binding.editButton.setOnClickListener(
                    ObservationClickHandlers.NO_OP
                )

                // The fresh watcher was never attached, and the previous one was already detached
                // above, so in this state no watcher from this adapter stays on the input.
                holder.binding.observationInput
                    .removeTextChangedListener(watcher)

                holder.binding.obsExerInput.visibility = View.GONE
                holder.binding.observationInput.hint = ""

            }
        } else if (holder is AddSerieViewHolder) {
            val binding = holder.binding

            // The cast throws if the add layout's view is not a TextView.
            val addButton = binding.view as TextView
            applyText(holder.itemView, R.string.btn_txt_add_series, addButton)

            if (editable) {

                binding.secondaryView.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.corporate_color)))

                // Editable lists get the corporate tint and a listener that receives the holder.
                // Otherwise the gray tint applies and a simple listener receives dispatch code 6.
                binding.secondaryView.setOnClickListener(
                    AddSerieClickListener(holder, actions, 12)
                )

            } else {

                binding.secondaryView.setBackgroundTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(holder.itemView.context, R.color.gray_edit_parameters_active)))

                binding.secondaryView.setOnClickListener(
                    AddSerieSimpleClickListener(actions, 6)
                )
            }

            binding.view.visibility = if (holder.enabled) View.GONE else View.VISIBLE
            binding.secondaryView.visibility = if (holder.enabled) View.GONE else View.VISIBLE
            holder.itemView.visibility = if (holder.enabled) View.GONE else View.VISIBLE
        } else if (holder is SerieViewHolder) {
            if (serieData != null) {
                val idTypeWorkout = exercise.idTypeWorkout
                val editable = editable
                // Subtracts 1 for the header row. A SerieViewHolder exists only when
                // memberWorkoutDetails was counted, so the list is non-null here.
                val serie = serieData.memberWorkoutDetails[position - 1]
                val regionalConfig = regionalConfig
                val timeZoneData = timeZoneData
                val actions = actions

                // For normal exercises, itemCount - 3 removes the header, add and observation rows
                // and leaves the serie count: 3 series give 6 - 3 = 3. Other workouts have no add
                // row, so -2 is used instead, and the "< 2" test below then always hides the root.
                val lengthOfSeries = if (ExerciseTypes.isOtherWorkout(exercise)) -2 else itemCount - 3
                holder.bindTypeAndPosition(idTypeWorkout, position)

                val binding = holder.binding

                // The root is shown only for idTypeWorkout 5 to 7, a holder that is not enabled,
                // and at least two series. In every other case it is GONE.
                if (idTypeWorkout in 5..7 && !holder.enabled) {

                    if (lengthOfSeries < 2) {
                        binding.root.visibility = View.GONE
                    } else {
                        binding.root.visibility = View.VISIBLE
                        val colorResId = if (editable)
                            R.color.corporate_color else R.color.gray_edit_parameters_active
                        val color = ContextCompat.getColor(binding.guidelineView.context, colorResId)
                        (binding.cardView as ImageView).imageTintList = ColorStateList.valueOf(color)
                        (binding.switchView as TextView).setTextColor(color)

                        binding.root.setOnClickListener(
                            SerieClickListener(editable, actions, serie)
                        )
                    }

                } else {
                    binding.root.visibility = View.GONE
                }

                // Runs whatever visibility was chosen above, so the serie data is bound even when
                // the root is hidden.
                holder.bindSerie(idTypeWorkout, serie, editable, regionalConfig, timeZoneData, actions)

            }

        }
    }

    /**
     * View type keys that only need to be distinct from one another.
     */
    companion object {
        private const val ITEM_HEADER = 1
        private const val ITEM_OBSERVATION = 2
        private const val ITEM_ADD_NEW = 3
        private const val ITEM_SERIE = 4
    }
}
