/*
 * Lists the catalogue for one workout day, either to add to it or to replace an exercise, as
 * chosen by the action argument. The view model loads the elements and keeps the picks in
 * elementsSelected. The delegate callbacks change those picks directly, then refresh the rows and
 * the button through onSelectionChanged. Load and add results go to observer objects built with
 * this fragment. Opening a row's detail navigates to the exercise or sport detail screen with the
 * same basic data.
 */
package com.zalnerix.training.trainingsession.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks2.ResultCallback
import app.training.selector.ExerciseListAdapter
import app.training.selector.SportsActivityAdapter
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.addreplace.Activity
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.Sport
import delegates.AddOrReplaceDelegate
import dialogs.LoadingDialog
import en.AddOrReplaceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import views.CalendarItemBinding

/**
 * The catalogue to add exercises, classes and sports to a day of the workout (action 0), or to
 * pick the exercise that replaces one (action 1, one pick only). Filters by type, muscle group or
 * activity type and by text.
 */
class AddOrReplaceExerciseFragment : Fragment(), AddOrReplaceDelegate {

    lateinit var binding: CalendarItemBinding
    lateinit var navController: NavController
    /**
     * These adapters are set from outside this class and cleared to null whenever new elements
     * arrive. onSelectionChanged skips an adapter that is null.
     */
    @JvmField var exerciseAdapter: ExerciseListAdapter? = null
    @JvmField var sportsAdapter: SportsActivityAdapter? = null

    val viewModel: AddOrReplaceViewModel by viewModel()
    val navArgs: AddOrReplaceExerciseFragmentArgs by navArgs()
    /**
     * Created in onViewCreated. The action button shows it and hideLoading hides it.
     */
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Kept as fields so the same observer instances are used across view recreations.
     */
    private val elementsObserver = ResultCallback(this, 13)
    private val addedObserver = app.profile.progress.CallbackDispatcher(this, 15)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalendarItemBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        loadingDialog = LoadingDialog(childFragmentManager)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.actionButton.setOnClickListener {
            loadingDialog.show()
            // Replace sends only the first exercise pick; add sends everything held in
            // elementsSelected.
            if (navArgs.action == 1) viewModel.replace(viewModel.elementsSelected.exercisesSelected[0])
            else viewModel.addSelected()
        }
        // Each load brings a new list, and an adapter keeps the list it was built with: one is built anew.
        viewModel.elements.observe(viewLifecycleOwner) { exerciseAdapter = null; sportsAdapter = null; elementsObserver.onChanged(it) }
        viewModel.added.observe(viewLifecycleOwner, addedObserver)
        // Elements load only when the view model holds none yet. Coming back from a detail screen,
        // or rotating, therefore keeps the loaded list and its filters instead of loading again.
        if (viewModel.elements.value == null) {
            binding.loadingView.visibility = View.VISIBLE
            viewModel.start(navArgs.action, navArgs.basicData)
        }
        // Sets the starting label from picks the view model may already hold.
        updateTitle()
    }

    fun hideLoading() {
        // Hides both the dialog and the in-layout loading view.
        loadingDialog.hide()
        binding.loadingView.visibility = View.GONE
    }

    /** The button names what it does with the picks, and waits for one. */
    fun updateTitle() {
        val selected = viewModel.elementsSelected
        // Example: 2 exercises, 1 class and 0 sports give a count of 3, so add mode shows
        // txt_add_count with 3. With no picks the button is disabled in both modes.
        val count = selected.exercisesSelected.size + selected.activitiesSelected.size + selected.sportsSelected.size
        binding.actionButton.text = if (navArgs.action == 1) getString(R.string.btn_txt_replace_label)
        else getString(R.string.txt_add_count, count)
        binding.actionButton.isEnabled = count > 0
    }

    override fun onFilterChanged(filterType: Int, id: Int, query: String?) {
        // The loading view stays visible until the filtered result arrives through elements.
        binding.loadingView.visibility = View.VISIBLE
        viewModel.onFilterChanged(filterType, id, query)
    }

    override fun updateExercises(query: String?) {
        // Unlike onFilterChanged, this shows no loading view.
        viewModel.updateExercises(query)
    }

    override fun dismiss() {
        // Closes the whole add-or-replace activity.
        activity?.finish()
    }

    override fun onSelectExercise(exercise: ExercisesObjectiveFilterItem) {
        // Picks live in the view model, so they survive the view being recreated.
        viewModel.elementsSelected.exercisesSelected.add(exercise)
        onSelectionChanged()
    }

    override fun onRemoveSelectedExercise(exercise: ExercisesObjectiveFilterItem) {
        viewModel.elementsSelected.exercisesSelected.remove(exercise)
        onSelectionChanged()
    }

    override fun onAddOrReplaceExercise(exercise: ExercisesObjectiveFilterItem) {
        // The detail screen gets this screen's action as its mode, so 0 adds there and 1 replaces.
        val args = AddOrReplaceExerciseDetailFragmentArgs(navArgs.action, exercise, navArgs.basicData)
        navController.navigate(R.id.action_add_or_replace_to_exercise_detail, args.toBundle())
    }

    override fun onSelectSport(sport: Sport) {
        viewModel.elementsSelected.sportsSelected.add(sport)
        onSelectionChanged()
    }

    override fun onRemoveSelectedSport(sport: Sport) {
        viewModel.elementsSelected.sportsSelected.remove(sport)
        onSelectionChanged()
    }

    override fun onOpenSport(sport: Sport) {
        // Only one of sport and activity is set; the detail screen reads whichever one is not
        // null.
        val args = AddOrReplaceSportDetailFragmentArgs(sport, null, navArgs.basicData)
        navController.navigate(R.id.action_add_or_replace_to_sport_detail, args.toBundle())
    }

    override fun onSelectActivity(activity: Activity) {
        viewModel.elementsSelected.activitiesSelected.add(activity)
        onSelectionChanged()
    }

    override fun onRemoveSelectedActivity(activity: Activity) {
        viewModel.elementsSelected.activitiesSelected.remove(activity)
        onSelectionChanged()
    }

    override fun onOpenActivity(activityId: Int) {
        // The class is looked up by id among the loaded elements. An unknown id, or no loaded
        // elements, does nothing.
        val activity = viewModel.elements.value?.activitiesAndSports?.activities?.firstOrNull { it.id == activityId } ?: return
        val args = AddOrReplaceSportDetailFragmentArgs(null, activity, navArgs.basicData)
        navController.navigate(R.id.action_add_or_replace_to_sport_detail, args.toBundle())
    }

    /** Rows show the picks again, so in replace mode only the picked one stays open. */
    override fun onSelectionChanged() {
        // Redraws the rows from position 1 to the end and skips position 0. With an itemCount of
        // 5, positions 1 to 4 change.
        exerciseAdapter?.notifyItemRangeChanged(1, (exerciseAdapter?.itemCount ?: 1) - 1)
        // Only positions 1 and 2 of the sports list are redrawn.
        sportsAdapter?.notifyItemRangeChanged(1, 2)
        updateTitle()
    }

    /**
     * Item selection is ignored here.
     */
    override fun onItemSelected(position: Int, sectionType: Int) = Unit

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
