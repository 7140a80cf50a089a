/*
 * Hand-written view binding for fragment_induction_form. inflate creates the layout and looks up
 * its five views once, then keeps them as fields for the fragment.
 */
package induction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/** Binding of fragment_induction_form: back and skip, the form's pages, their loading, and next. */
class InductionFormBinding(
    @JvmField val root: View,
    val backButton: View,
    val cancelButton: View,
    val viewPager: ViewPager2,
    val loadingView: View,
    @JvmField val nextButton: View
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InductionFormBinding {
            val view: View = inflater.inflate(R.layout.fragment_induction_form, parent, attachToParent)
            // Each !! throws at once if the layout lacks that id.
            return InductionFormBinding(
                view, view.findViewById<View>(R.id.btn_induction_back)!!, view.findViewById<View>(R.id.btn_induction_cancel)!!,
                view.findViewById<ViewPager2>(R.id.pager_induction_form)!!, view.findViewById<View>(R.id.loading_induction_form)!!,
                view.findViewById<View>(R.id.btn_induction_next)!!
            )
        }
    }
}
