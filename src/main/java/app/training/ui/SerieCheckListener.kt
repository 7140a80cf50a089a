package app.training.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import com.zalnerix.common.entities.api.training.workout.Execution
import dialogs.BottomSheetItem
import dialogs.DialogFragmentBase
import training.actions.SerieActions

/**
 * Kind 1: the series editor header's execution button lists the exercise's executions; the one
 * picked is set.
 */
class SerieCheckListener(
    private val target: Any,
    private val fragmentManager: FragmentManager,
    private val executions: Array<Execution>,
    private val actions: SerieActions,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val sheet = DialogFragmentBase.newInstance(
            executions.map { BottomSheetItem(it.name, null, 0, false) },
            showAll = false,
            selectGroup = false,
            showCancelAction = true
        )
        sheet.listener = object : DialogFragmentBase.OnItemSelectedListener {
            override fun onItemSelected(position: Int) {
                sheet.dismiss()
                actions.onSeriePositionSelected(position)
            }
        }
        sheet.show(fragmentManager, "EXECUTIONS_SHEET")
    }
}
