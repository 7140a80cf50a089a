/*
 * Wraps one row inflated from item_serie_edit_parameter without a parent and holds its six child
 * views, looked up once when the binding is built. The private constructor leaves inflate as the
 * only way to get a binding. Each binding owns a fresh, unattached row, and the caller must add
 * getRoot to a parent itself.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** View binding of item_serie_edit_parameter: one field of a log's series, with its edit button. */
class SerieEditBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * requireViewById throws if the id is missing, so a layout that lacks any of these six views
     * fails when the binding is built.
     */
    @JvmField val imageViewEditParameter: ImageView = ViewCompat.requireViewById(rootView, R.id.iv_edit_parameter)
    @JvmField val textViewTitleEditParameter: TextView = ViewCompat.requireViewById(rootView, R.id.tv_title_edit_parameter)
    @JvmField val etEditParameter: EditText = ViewCompat.requireViewById(rootView, R.id.et_edit_parameter)
    @JvmField val btnEditParameter: ImageView = ViewCompat.requireViewById(rootView, R.id.btn_edit_parameter)
    @JvmField val editParameterBottomSeparator: View = ViewCompat.requireViewById(rootView, R.id.edit_parameter_bottom_separator)
    @JvmField val tvEditSerieError: TextView = ViewCompat.requireViewById(rootView, R.id.tv_edit_serie_error)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = SerieEditBinding(inflater.inflate(R.layout.item_serie_edit_parameter, null, false))
    }
}
