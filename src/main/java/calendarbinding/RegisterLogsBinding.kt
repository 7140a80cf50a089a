/*
 * Binds the log details screen by looking up each view with requireViewById at construction, so a
 * missing id throws there. The series editor gets its own small wrapper, and four fields are
 * second names for views that are already bound.
 */
package calendarbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportcentinela.R
import com.zalnerix.common.ui.ToolbarComponent

/**
 * View binding of register_activity_logs_details, the log details screen. The notes field, the
 * loading frame and the save button are also under the names the screen's handlers read.
 */
class RegisterLogsBinding private constructor(private val rootView: View) : ViewBinding {
    @JvmField val toolbar: ToolbarComponent = ViewCompat.requireViewById(rootView, R.id.toolbar_register_logs)
    @JvmField val tabLayout: TabLayout = ViewCompat.requireViewById(rootView, R.id.tab_layout_register_logs)
    @JvmField val ivExerciseDetail: ImageView = ViewCompat.requireViewById(rootView, R.id.iv_exercise_detail)
    @JvmField val tvExerciseName: TextView = ViewCompat.requireViewById(rootView, R.id.tv_exercise_name)
    @JvmField val layoutMachine: View = ViewCompat.requireViewById(rootView, R.id.layout_machine)
    @JvmField val ivMachine: ImageView = ViewCompat.requireViewById(rootView, R.id.iv_machine)
    @JvmField val tvMachineName: TextView = ViewCompat.requireViewById(rootView, R.id.tv_machine_name)
    /**
     * Finds the editor's LinearLayout in the screen, then finds its two children inside that
     * layout only.
     */
    @JvmField val editViewSportActivity = EditViewSportActivity(ViewCompat.requireViewById(rootView, R.id.edit_view_sport_activity))
    @JvmField val etNotes: EditText = ViewCompat.requireViewById(rootView, R.id.et_notes)
    @JvmField val layoutButtonAddOrReplace: View = ViewCompat.requireViewById(rootView, R.id.layout_button_add_or_replace)
    @JvmField val btnSave: Button = ViewCompat.requireViewById(rootView, R.id.btn_save_log)
    @JvmField val loadingView: View = ViewCompat.requireViewById(rootView, R.id.frame_loading_register_logs)
    /**
     * textInput and valueInput are both the notes EditText, so text written through either one
     * lands in the notes field.
     */
    @JvmField val textInput: EditText = etNotes
    @JvmField val valueInput: EditText = etNotes
    /**
     * container is the loading frame and saveButton is the save Button typed as View, so hiding
     * either one hides the same view.
     */
    @JvmField val container: View = loadingView
    @JvmField val saveButton: View = btnSave

    override fun getRoot(): View = rootView

    /** The activity type over the series fields, which are added to ly_contents. */
    class EditViewSportActivity(val root: LinearLayout) {
        val tvActivityType: TextView = ViewCompat.requireViewById(root, R.id.tv_activity_type)
        val layoutHeader: View = ViewCompat.requireViewById(root, R.id.layout_header_sport_activity)
    }

    companion object {
        /**
         * Without JvmOverloads, Java sees no default arguments and must pass all three. Kotlin can
         * call inflate(inflater) and gets an unattached view.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attachToParent: Boolean = false) =
            RegisterLogsBinding(inflater.inflate(R.layout.register_activity_logs_details, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
