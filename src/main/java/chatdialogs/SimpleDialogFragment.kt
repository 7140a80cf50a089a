/*
 * Shows the dialog_simple layout as a DialogFragment and dismisses it when its close button is
 * tapped.
 */
package chatdialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.core.view.ViewCompat
import com.proyecto.sportcentinela.R

/** Dialog whose only button closes it. */
class SimpleDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_simple, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById throws IllegalArgumentException if the inflated layout has no
        // btn_simple_close, so the failure surfaces as soon as the view is created.
        ViewCompat.requireViewById<Button>(view, R.id.btn_simple_close).setOnClickListener { dismiss() }
    }

    companion object {
        const val STABLE = 0
    }
}
