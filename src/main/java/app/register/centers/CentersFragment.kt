/*
 * A dialog listing the centers to pick from: CenterSelectorAdapter reports taps back through
 * onCenterSelected, which keeps the latest pick in selectedCenter. centers and centersAdapter are
 * public fields set by the caller, and centers is handed to the adapter when the view is created.
 * The confirm and close buttons pass this fragment to ClickDispatcher kind 14 and
 * DispatchingClickListener kind 20.
 */
package app.register.centers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.center.listeners.DispatchingClickListener
import app.click.ClickDispatcher
import app.selector.CenterSelectListener
import app.selector.CenterSelectorAdapter
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

/** The centers open to sign-up, to pick one; Confirm tells [centersAdapter] and closes. */
class CentersFragment : DialogFragment(), CenterSelectListener {
    @JvmField
    var centers = ArrayList<CentersToRegisterItem>()

    /** Told the confirmed center. */
    @JvmField
    var centersAdapter: CenterSelectListener? = null

    @JvmField
    var selectedCenter: CentersToRegisterItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_centers_to_register, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById throws if the layout lacks the id, so a missing view fails at creation
        // rather than on a tap.
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_centers_to_register)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = CenterSelectorAdapter(centers, this)
        ViewCompat.requireViewById<View>(view, R.id.btn_centers_confirm).setOnClickListener(ClickDispatcher(this, 14))
        ViewCompat.requireViewById<View>(view, R.id.btn_centers_close).setOnClickListener(DispatchingClickListener(this, 20))
    }

    override fun onCenterSelected(center: CentersToRegisterItem) {
        // A later pick replaces the earlier one; centersAdapter is not told here.
        selectedCenter = center
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
