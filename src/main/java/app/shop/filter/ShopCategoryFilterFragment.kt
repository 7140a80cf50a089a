/*
 * A dialog listing the subcategories of one chosen category; it is also the CategoryListener that
 * its adapter rows call. Rows add or remove entries in selectedCategories as their boxes change.
 * preSelectedSubCategory keeps a parent's box and its children's boxes in step through the row's
 * view holder. selectedCategory must be set before the view is created, because the adapter is
 * built from its children only once.
 */
package app.shop.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.shop.category.CategoryListener
import app.shop.category.ShopCategoryAdapter
import app.shop.category.ShopCategoryViewHolder
import app.shop.databinding.ItemSubfilterInCategoryBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/**
 * The filter of the selected category: its subcategories on three levels. The categories checked
 * are kept as the fewest that cover them, with their labels ("A / B"); applying hands them on.
 */
class ShopCategoryFilterFragment : DialogFragment(), CategoryListener {
    companion object

    interface ShopCategoryListener {
        /** The filter applied: every category id it covers, to its name, and the labels chosen. */
        fun setFilters(filters: Map<Int, String>?, filterLabelsTvList: ArrayList<String>)
    }

    @JvmField
    var selectedCategory: ShopCategoryItemDto? = null

    @JvmField
    var listener: ShopCategoryListener? = null

    /**
     * Insertion-ordered map from each chosen category to its label. Adding a category that is
     * already present replaces its label but keeps its place.
     */
    @JvmField
    val selectedCategories = LinkedHashMap<ShopCategoryItemDto, String>()

    @JvmField
    val selectedLabels = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_shop_category_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_shop_filter_categories).apply {
            layoutManager = LinearLayoutManager(context)
            // A null selectedCategory, or one without children, gives an empty list.
            adapter = ShopCategoryAdapter(selectedCategory?.children.orEmpty(), this@ShopCategoryFilterFragment)
        }
        ViewCompat.requireViewById<View>(view, R.id.btn_shop_filter_apply).setOnClickListener(app.clicks2.ClickDispatcher(this, 7))
        ViewCompat.requireViewById<View>(view, R.id.iv_shop_filter_close).setOnClickListener(app.clicks.ClickDispatcher(this, 14))
    }

    override fun toggleItem(item: ShopCategoryItemDto) {
        // Removing a category that was never added leaves the map unchanged.
        selectedCategories.remove(item)
    }

    override fun addFilter(filter: Pair<ShopCategoryItemDto, String>) {
        selectedCategories[filter.first] = filter.second
    }

    override fun onCategorySelected(category: Pair<ShopCategoryItemDto, String>) = addFilter(category)

    override fun onCategoryDeselected(category: ShopCategoryItemDto) = toggleItem(category)

    /**
     * A subcategory's own subcategories follow its check box. Then the selection under the tapped
     * subcategory (or under the one above a third-level category) is worked out again, and that of
     * its top-level category.
     */
    override fun preSelectedSubCategory(subCategory: ShopCategoryItemDto, views: ViewBinding, shopCategoryViewHolder: ShopCategoryViewHolder) {
        // Two lookups place the tap. Take rows [Shoes], with Shoes holding Running and Running
        // holding Trail. Tapping Running finds row Shoes, so Running's children follow its box.
        // Tapping Trail finds no row, so sub becomes Running and top becomes Shoes.
        val rows = selectedCategory?.children.orEmpty()
        val row = rows.firstOrNull { subCategory in it.children.orEmpty() }
        val sub = if (row != null) {
            // This cast holds only when a second-level tap passes a subfilter row's binding.
            val checked = (views as ItemSubfilterInCategoryBinding).cbShopCategorySubfilter.isChecked
            // Children whose id has no box in childCheckBoxes are skipped.
            subCategory.children?.forEach { shopCategoryViewHolder.childCheckBoxes[it.id]?.isChecked = checked }
            subCategory
        } else {
            // first throws NoSuchElementException when subCategory sits nowhere under
            // selectedCategory, so only categories from this tree may be passed.
            rows.flatMap { it.children.orEmpty() }.first { subCategory in it.children.orEmpty() }
        }
        val top = row ?: rows.first { sub in it.children.orEmpty() }
        // A second-level category with no children has no third level to work out again.
        if (!sub.children.isNullOrEmpty()) shopCategoryViewHolder.handleSelection(sub, top, 3)
        shopCategoryViewHolder.handleSelection(top, null, 2)
    }
}
