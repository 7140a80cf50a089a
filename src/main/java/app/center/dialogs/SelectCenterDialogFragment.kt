/*
 * Fills a single-choice list from the view model's centers LiveData and keeps the tapped center in
 * a field until accept. The list is asked for again on every resume. The host sets listener; while
 * it is null the QR button does nothing, and accept still stores the pick and closes.
 */
package app.center.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.DialogFragment
import androidx.core.view.ViewCompat
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.CentersData
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.ContextAwareViewModel

/**
 * Lists the member's centers and lets them pick one. Accepting stores the pick in the view model,
 * tells the listener and closes; with no pick, accepting does nothing. The QR button asks the
 * listener to open the QR reader, which adds a center.
 */
class SelectCenterDialogFragment : DialogFragment() {

    interface DialogListener {
        fun navigateToQr()

        /** A center was picked and stored: the screen shows its content again. */
        fun refreshCenter()
    }

    @JvmField
    var listener: DialogListener? = null

    @JvmField
    var selectedCenter: CentersData? = null

    val viewModel: ContextAwareViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_select_center, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = ViewCompat.requireViewById<ListView>(view, R.id.lv_select_center)
        // Single choice mode keeps only one row checked, matching the single selectedCenter.
        list.choiceMode = ListView.CHOICE_MODE_SINGLE
        // Each new centers list replaces both the adapter and the item listener, so a position
        // always indexes the list on screen.
        viewModel.centers.observe(viewLifecycleOwner) { centers ->
            list.adapter = ArrayAdapter(view.context, android.R.layout.simple_list_item_single_choice, centers.map { it.name })
            list.setOnItemClickListener { _, _, position, _ -> selectedCenter = centers[position] }
        }
        ViewCompat.requireViewById<View>(view, R.id.btn_select_center_qr).setOnClickListener { listener?.navigateToQr() }
        ViewCompat.requireViewById<View>(view, R.id.btn_select_center_accept).setOnClickListener {
            val center = selectedCenter ?: return@setOnClickListener
            // The view model holds the pick before refreshCenter runs.
            viewModel.selectedCenter.value = center
            listener?.refreshCenter()
            dismiss()
        }
    }

    /** Each time the dialog shows, back from the QR reader it opens too. */
    override fun onResume() {
        super.onResume()
        // The new list arrives through the centers observer set up in onViewCreated.
        viewModel.refreshCenters()
    }
}
