/*
 * Hand-written view binding for the last-weight card. inflate inflates component_last_weight,
 * looks up each child view by id once, and wraps the two nested button layouts in their own item
 * bindings. The result exposes the loading view, the card content and both buttons, plus aliases
 * that return the same objects under other names.
 */
package weight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.diary.databinding.ItemButtonBinding
import com.zalnerix.diary.databinding.child
import com.zalnerix.diary.databinding.ItemButtonWithIconBinding

/**
 * Binding of component_last_weight, the diary's weight card; its card and scale button are also
 * read as weightPanel and scaleButton.
 */
class ComponentLastWeightBinding(
    @JvmField val root: View,
    val loadingView: View,
    val contentLayout: Content,
    val btnRegisterNewWeight: ItemButtonBinding,
    val btnRecordMyWeight: ItemButtonWithIconBinding
) : ViewBinding {
    override fun getRoot(): View = root

    /**
     * These aliases return the same instances, so any change made through weightPanel or
     * scaleButton acts on contentLayout and btnRegisterNewWeight.
     */
    val weightPanel: Content get() = contentLayout
    val scaleButton: ItemButtonBinding get() = btnRegisterNewWeight

    /** The card with the weight, fat and muscle, each with its label and unit. */
    class Content(
        val card: View,
        val tvWeightLabel: TextView,
        val tvWeight: TextView,
        val tvWeightUnit: TextView,
        val tvFatLabel: TextView,
        val tvFat: TextView,
        val tvFatUnit: TextView,
        val tvMuscleLabel: TextView,
        val tvMuscle: TextView,
        val tvMuscleUnit: TextView
    ) {
        val content: View get() = card
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentLastWeightBinding {
            val view: View = inflater.inflate(R.layout.component_last_weight, parent, attachToParent)
            // The Content arguments are positional: each of weight, fat and muscle is given as
            // label, value and unit, in the order the constructor declares them, so swapping two
            // ids here would silently bind the wrong views.
            return ComponentLastWeightBinding(
                view, view.child(R.id.loading_view),
                Content(
                    view.child(R.id.content_layout),
                    view.child(R.id.tv_weight_label), view.child(R.id.tv_weight), view.child(R.id.tv_weight_unit),
                    view.child(R.id.tv_fat_label), view.child(R.id.tv_fat), view.child(R.id.tv_fat_unit),
                    view.child(R.id.tv_muscle_label), view.child(R.id.tv_muscle), view.child(R.id.tv_muscle_unit)
                ),
                ItemButtonBinding.bind(view.child(R.id.btn_register_new_weight)),
                ItemButtonWithIconBinding.bind(view.child(R.id.btn_record_my_weight))
            )
        }
    }
}
