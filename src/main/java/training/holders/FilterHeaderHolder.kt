/*
 * Drives the list's filter header. Four selector buttons pick a filter type, a filter card opens a
 * bottom sheet of sub-filters, and a search field feeds a debounced query. They all read and write
 * one shared FilterExerciseControl, which ActivityFilterListener and MuscleGroupListener also
 * update before calling AddOrReplaceDelegate.onFilterChanged. bind restores the views from that
 * control, so it must already hold the type, sub-filter, label and query. Each edit restarts a
 * timer; after 1.5 s without edits, SearchDebounceTask hides the keyboard and posts the query to
 * delegate.updateExercises on the main thread.
 */
package training.holders

import android.content.res.ColorStateList
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.proyecto.sportcentinela.R
import com.zalnerix.common.component.SelectorButtonCustom
import com.zalnerix.common.entities.uimodel.training.FilterExerciseControl
import java.util.Timer
import java.util.TimerTask
import viewbinding.FilterHeaderBinding
import delegates.AddOrReplaceDelegate
import dialogs.BottomSheetItem
import dialogs.DialogFragmentBase
import enums.MuscleGroupEnum
import enums.SportActivitiesTypeEnum

class FilterHeaderHolder(
    val binding: FilterHeaderBinding,
    val delegate: AddOrReplaceDelegate,
    val fragmentManager: FragmentManager?,
    val filterControl: FilterExerciseControl,
    val action: Int
) : RecyclerView.ViewHolder(binding.root) {

    // First entry stays on top, the rest is sorted by its displayed name
    private val muscleGroupsLazy = lazy {
        // The list is built on the first getMuscleGroups call and then cached, so its labels are
        // sorted in the locale current at that call. Example: constants X, Y, Z named "All",
        // "Legs", "Back" give [X, Z, Y]. MuscleGroupEnum needs at least one constant, or values[0]
        // throws.
        val context = binding.root.context
        val values = MuscleGroupEnum.values()
        ArrayList(values.drop(1).sortedBy { context.getString(it.nameGroup) })
            .apply {
                add(0, values[0])
            }
    }

    /**
     * Holds the pending search timer. Each edit cancels it and replaces it, so at most one search
     * is waiting.
     */
    var debounceTimer: Timer? = null

    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Cancelling before replacing makes only the last edit fire. Type "a", then "b" one
            // second later: the search for "a" is dropped, and "ab" runs 1.5 s after the "b".
            debounceTimer?.cancel()
            debounceTimer = Timer()
            debounceTimer?.schedule(
                SearchDebounceTask(this@FilterHeaderHolder, s),
                SearchDebounceTask.DEFAULT_DELAY
            )
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        // The pending search is cancelled as soon as the text changes, before afterTextChanged
        // schedules the next one.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            debounceTimer?.cancel()
        }
    }

    // Filter types: 5 strength, 6 cardio, 7 mobility, anything else activity
    fun applyFilter(
        filterType: Int,
        delegate: AddOrReplaceDelegate,
        showAction: Boolean
    ) {
        // The first when uses the parameter. It marks that type's button as selected and resets
        // the other three through disableSelectorButtonFilter. Type 6 disables the filter card,
        // because it has no sub-filter list; every other type enables it.
        when (filterType) {
            7 -> {
                binding.btnFilterMovility.radioSelected()

                disableSelectorButtonFilter(binding.btnFilterActivity)
                disableSelectorButtonFilter(binding.btnFilterStrength)
                disableSelectorButtonFilter(binding.btnFilterCardio)

                enableFilterCard()
            }

            6 -> {
                binding.btnFilterCardio.radioSelected()

                disableSelectorButtonFilter(binding.btnFilterMovility)
                disableSelectorButtonFilter(binding.btnFilterStrength)
                disableSelectorButtonFilter(binding.btnFilterActivity)

                disableFilterCard()
            }

            5 -> {
                binding.btnFilterStrength.radioSelected()

                disableSelectorButtonFilter(binding.btnFilterMovility)
                disableSelectorButtonFilter(binding.btnFilterCardio)
                disableSelectorButtonFilter(binding.btnFilterActivity)

                enableFilterCard()
            }

            else -> {
                binding.btnFilterActivity.radioSelected()

                disableSelectorButtonFilter(binding.btnFilterCardio)
                disableSelectorButtonFilter(binding.btnFilterStrength)
                disableSelectorButtonFilter(binding.btnFilterMovility)

                enableFilterCard()
            }
        }

        // bind passes false, so restoring the header sets the buttons without notifying the
        // delegate or hiding the keyboard. Only button clicks pass true.
        if (showAction) {
            // This when reads filterControl.filterType, not the parameter, and this method never
            // writes it. So it acts on the button for the type stored in the control when the call
            // happens.
            when (filterControl.filterType) {
                5 -> {
                    binding.btnFilterStrength.enableRadioButton()
                }

                6 -> {
                    binding.btnFilterCardio.enableRadioButton()
                }

                7 -> {
                    binding.btnFilterMovility.enableRadioButton()
                }

                else -> {
                    binding.btnFilterActivity.enableRadioButton()
                }
            }
            // Sends the new type with the control's stored sub-filter id and the field's current
            // text.
            delegate.onFilterChanged(
                filterType = filterType,
                id = filterControl.subFilterId,
                query = binding.etSearch.text.toString()
            )
            val imm = itemView.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(itemView.windowToken, 0)
        }
    }

    /**
     * Removing the click listener, not just setting isEnabled, means taps no longer open a sheet.
     * Stroke, icon and text all turn light gray.
     */
    fun disableFilterCard() {
        (binding.includeFilter.cardFilter as MaterialCardView).apply {
            isEnabled = false
            setOnClickListener(null)
            setStrokeColor(ContextCompat.getColor(itemView.context, R.color.lightGrayButton))
        }

        (binding.includeFilter.ivFilter as AppCompatImageView).imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(itemView.context, R.color.lightGrayButton)
        )

        (binding.includeFilter.tvFilter as TextView).setTextColor(
            ContextCompat.getColor(itemView.context, R.color.lightGrayButton)
        )
    }

    fun enableFilterCard() {
        (binding.includeFilter.cardFilter as MaterialCardView)
            .apply {
                isEnabled = true
                // The listener reads filterControl.filterType at click time, not at enable time,
                // and builds a new sheet on each click.
                setOnClickListener {
                    val bottomSheet: DialogFragmentBase
                    when (filterControl.filterType) {
                        // Types 5 and 7 list muscle groups with selectGroup set. Everything else
                        // lists activity types. Type 6 would reach the else branch, but
                        // applyFilter disables the card for it.
                        5, 7 -> {
                            bottomSheet = DialogFragmentBase.newInstance(
                                getMuscleGroups().map {
                                    BottomSheetItem(
                                        itemView.context.getString(it.nameGroup),
                                        null, 0, false
                                    )
                                },
                                showAll = false,
                                selectGroup = true,
                                showCancelAction = false
                            )

                            bottomSheet.listener = MuscleGroupListener(
                                this@FilterHeaderHolder,
                                binding.includeFilter.tvFilter as TextView,
                                delegate,
                                bottomSheet
                            )
                        }

                        else -> {
                            bottomSheet = DialogFragmentBase.newInstance(
                                SportActivitiesTypeEnum.values().map {
                                    BottomSheetItem(
                                        itemView.context.getString(it.nameEnum),
                                        null, 0, false
                                    )
                                },
                                showAll = false,
                                selectGroup = false,
                                showCancelAction = false
                            )

                            bottomSheet.listener = ActivityFilterListener(
                                this@FilterHeaderHolder,
                                bottomSheet,
                                binding.includeFilter.tvFilter as TextView,
                                delegate
                            )
                        }
                    }

                    // fragmentManager must be non-null whenever the card can be clicked.
                    bottomSheet.show(fragmentManager!!, "BottomSheetFragmentTag")
                }
                // The stroke takes the neutral tint, while the icon and text below take the
                // corporate color.
                setStrokeColor(ContextCompat.getColor(itemView.context, R.color.gray_tint_icon))
            }

        (binding.includeFilter.ivFilter as AppCompatImageView).imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(itemView.context, R.color.corporate_color)
        )
        (binding.includeFilter.tvFilter as TextView).setTextColor(
            ContextCompat.getColor(itemView.context, R.color.corporate_color)
        )
    }

    /**
     * Calls disableRadioButton only on the button for the stored type; the other three are left as
     * they are.
     */
    fun resetSelectedFilter() {
        when (filterControl.filterType) {
            7 -> binding.btnFilterMovility.disableRadioButton()
            6 -> binding.btnFilterCardio.disableRadioButton()
            5 -> binding.btnFilterStrength.disableRadioButton()
            else -> binding.btnFilterActivity.disableRadioButton()
        }
    }

    /**
     * In replace mode (action 1), the button is grayed out and disabled. Otherwise it only gets
     * the unselected look (gray_tint_icon stroke, text_gray_2 text) and stays enabled, so the
     * other types remain clickable.
     */
    fun disableSelectorButtonFilter(selectorButtonCustom: SelectorButtonCustom) {
        if (action == 1) {
            // The !! requires the custom button's layout to contain these three ids; otherwise
            // this throws.
            selectorButtonCustom.findViewById<MaterialCardView>(R.id.btn_selector_custom)!!
                .apply {
                    strokeColor = ContextCompat.getColor(selectorButtonCustom.context, R.color.lightGrayButton)
                }

            selectorButtonCustom.findViewById<View>(R.id.bg_btn_selector_custom)!!
                .run {
                    setBackgroundColor(
                        ContextCompat.getColor(selectorButtonCustom.context, android.R.color.transparent)
                    )
                }

            selectorButtonCustom.findViewById<TextView>(R.id.tv_name_selector_custom)!!
                .run {
                    setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(selectorButtonCustom.context, R.color.lightGrayButton)
                        )
                    )
                }

            selectorButtonCustom.findViewById<MaterialCardView>(R.id.btn_selector_custom)!!
                .apply {
                    isEnabled = false
                }
        } else {
            selectorButtonCustom.findViewById<MaterialCardView>(R.id.btn_selector_custom)!!
                .apply {
                    strokeColor = ContextCompat.getColor(selectorButtonCustom.context, R.color.gray_tint_icon)
                }

            selectorButtonCustom.findViewById<View>(R.id.bg_btn_selector_custom)!!
                .run {
                    setBackgroundColor(
                        ContextCompat.getColor(selectorButtonCustom.context, android.R.color.transparent)
                    )
                }

            selectorButtonCustom.findViewById<TextView>(R.id.tv_name_selector_custom)!!
                .run {
                    setTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(selectorButtonCustom.context, R.color.text_gray_2)
                        )
                    )
                }

            selectorButtonCustom.findViewById<MaterialCardView>(R.id.btn_selector_custom)!!
                .apply {
                    isEnabled = true
                }
        }
    }

    /**
     * Resets the sub-filter to -1 and clears the label and query. It does not notify the delegate.
     */
    fun clearSearch() {
        filterControl.apply {
            subFilterId = -1
            txtSubFilter = null
            filterText = null
        }

        binding.etSearch.apply {
            // The watcher is detached while the text is cleared, so clearing schedules no search;
            // it is attached again afterwards.
            removeTextChangedListener(searchWatcher)
            text = null
            clearFocus()
            addTextChangedListener(searchWatcher)
        }
    }

    fun bind(
        visibilityCountExercises: Boolean
    ) {
        with(binding) {
            // action 0 adds an exercise, 1 replaces one
            toolbar.setTitle(
                if (action == 0)
                    itemView.context.getString(R.string.txt_btn_add)
                else itemView.context.getString(R.string.btn_txt_replace_label)
            )
            toolbar.toolbarBinding.apply {
                btnClose.setOnClickListener {
                    delegate.dismiss()
                }
            }

            (includeFilter.tvFilter as TextView).text = itemView.context.getString(R.string.btn_txt_filter_by)
            (includeFilter.ivFilter as AppCompatImageView).setImageDrawable(
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_filter)
            )

            etSearch.apply {
                // The watcher is detached before the stored query is put back, so restoring the
                // text starts no search. A null filterText leaves the field's current text
                // unchanged.
                removeTextChangedListener(searchWatcher)
                filterControl.filterText?.let { userQuery ->
                    setText(userQuery)
                }
                addTextChangedListener(searchWatcher)
            }

            // The filter card state is set here first; the replace-mode check below may then
            // override it.
            applyFilter(filterType = filterControl.filterType, delegate = delegate, false)

            (tvShowingExercises).apply {
                // With no stored label, updateSubFilterText computes one and saves it in the
                // control, so later binds reuse it.
                filterControl.txtSubFilter?.let {
                    text = it
                } ?: updateSubFilterText(
                    filterControl.filterType,
                    this,
                    filterControl.subFilterId
                )
            }

            // This must follow applyFilter. Type 0 enables the card there, and this disables it
            // again in replace mode.
            if (action == 1 && filterControl.filterType == 0) {
                disableFilterCard()
            }

            // Click listeners are set only in add mode. In replace mode the buttons get none here,
            // and the other three are also disabled by disableSelectorButtonFilter.
            if (action == 0) {
                btnFilterStrength.setClickListener { applyFilter(5, delegate, true) }
                btnFilterCardio.setClickListener { applyFilter(6, delegate, true) }
                btnFilterMovility.setClickListener { applyFilter(7, delegate, true) }
                btnFilterActivity.setClickListener { applyFilter(0, delegate, true) }
            }

            setCountVisible(visibilityCountExercises)
        }
    }

    fun updateSubFilterText(
        filterType: Int,
        textView: TextView,
        subFilterId: Int
    ) {
        // For 5 and 7, the label is the muscle group whose value matches subFilterId. No match,
        // for example -1 after clearSearch, gives txt_all_exercises. Type 6 always gives
        // txt_all_exercises, and any other type gives txt_all_activities.
        filterControl.txtSubFilter = when (filterType) {
            5, 7 -> {
                itemView.context.getString(
                    getMuscleGroups().find { it.value == subFilterId }?.nameGroup
                        ?: R.string.txt_all_exercises
                )
            }

            6 -> {
                itemView.context.getString(R.string.txt_all_exercises)
            }

            else -> {
                itemView.context.getString(R.string.txt_all_activities)
            }
        }
        textView.text = filterControl.txtSubFilter
    }

    /** The calendar's activity list: its filter state, search watcher and search field. */
    val filterState: FilterExerciseControl get() = filterControl
    val filterWatcher: TextWatcher get() = searchWatcher

    /** The toolbar's filter button shows or hides the search field. */
    fun onFilterClicked() {
        // Anything not VISIBLE, whether GONE or INVISIBLE, counts as hidden, so the field is
        // shown.
        setFilterVisible(binding.searchField.visibility != View.VISIBLE)
    }

    fun setFilterVisible(visible: Boolean) {
        binding.searchField.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The search stays shown while a query is set or the list has nothing to show. */
    fun bindFilterState(resultsIsEmpty: Boolean) {
        // Example: results present and filterText "" hides the field; empty results, or a query
        // like "run", keep it shown.
        setFilterVisible(resultsIsEmpty || !filterControl.filterText.isNullOrEmpty())
    }

    fun getMuscleGroups(): ArrayList<MuscleGroupEnum> {
        // Every call returns the same cached ArrayList, so a change to it would affect all
        // callers, including the sheet-to-position mapping.
        return muscleGroupsLazy.value
    }

    /**
     * GONE rather than INVISIBLE, so the hidden count takes no space.
     */
    fun setCountVisible(visibleCount: Boolean) {
        if (visibleCount) {
            binding.layoutCountExercises.visibility = View.VISIBLE
        } else {
            binding.layoutCountExercises.visibility = View.GONE
        }
    }

    /**
     * Runs on the Timer's own background thread. It keeps the Editable it was given and reads it
     * only in the posted block.
     */
    private class SearchDebounceTask(
        private val holder: FilterHeaderHolder,
        private val editable: Editable?
    ) : TimerTask() {

        companion object {
            /**
             * Milliseconds of no edits before the query is sent.
             */
            const val DEFAULT_DELAY = 1500L
        }
        override fun run() {
            val imm = holder.itemView.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(holder.itemView.windowToken, 0)

            // The delegate call is posted to the main looper because run() executes on the Timer
            // thread. editable.toString() is evaluated when the posted block runs, not when the
            // task was scheduled.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                holder.delegate.updateExercises(editable.toString())
            }
        }
    }
}
