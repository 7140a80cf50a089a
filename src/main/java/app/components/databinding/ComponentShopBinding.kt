/*
 * Holds the views of the diary's shop card, inflated from component_shop. These are a loading
 * view, the products list, a basic card for the empty case and a button with an icon for going to
 * the shop. Each of the two included layouts is wrapped in its own binding.
 */
package app.components.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.diary.databinding.DiaryBasicCardBinding
import com.zalnerix.diary.databinding.child
import com.zalnerix.diary.databinding.ItemButtonWithIconBinding

/** Binding of component_shop, the diary's shop card. */
class ComponentShopBinding(
    @JvmField val root: View,
    val loadingView: View,
    val productsList: RecyclerView,
    val emptyLayout: DiaryBasicCardBinding,
    val btnShopDiaryGoToShop: ItemButtonWithIconBinding
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentShopBinding {
            // With attachToParent true and a parent given, LayoutInflater returns the parent, so
            // root and the lookups below come from the parent.
            val view: View = inflater.inflate(R.layout.component_shop, parent, attachToParent)
            return ComponentShopBinding(
                view, view.child(R.id.loading_view), view.child(R.id.products_list),
                DiaryBasicCardBinding.bind(view.child(R.id.empty_layout)),
                ItemButtonWithIconBinding.bind(view.child(R.id.btn_shop_diary_go_to_shop))
            )
        }
    }
}
