/*
 * Base diary row holder whose default bind only calls onConfirm; subclasses pass their binding in
 * first.
 */
package diary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import diary2.DiaryComponent

open class DiaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(component: DiaryComponent) {
        component.onConfirm()
    }
}
