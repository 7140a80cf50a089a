/*
 * Binds shop categories to RecyclerView rows. Each row has a checkbox for the category and an
 * arrow shown only when the category has children. Nested views for sub-categories and their own
 * children are built during binding. Checkbox clicks on both nested levels go to the listener's
 * preSelectedSubCategory along with the item binding and the row holder. The top checkbox and the
 * arrow use ActionClickListener and ClickDispatcher with fixed integer arguments. On each bind,
 * the holder's checkBoxes and childCheckBoxes maps are refilled with checkboxes keyed by category
 * id.
 */
package app.shop.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto
import app.databinding.ItemFilterInCategoryBinding
import app.databinding.ItemSubsubfilterInCategoryBinding
import app.shop.databinding.ItemSubfilterInCategoryBinding
import app.center.listeners.ActionClickListener
import app.click.ClickDispatcher

internal class ShopCategoryAdapter(
    private val categories: List<ShopCategoryItemDto>,
    private val listener: CategoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every position gets the same layout and holder type, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemFilterInCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShopCategoryViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ShopCategoryViewHolder.
        val shopCategoryViewHolder = holder as ShopCategoryViewHolder
        val category = categories[position]
        shopCategoryViewHolder.apply {
            binding.cbShopCategoryFilter.text = category.name
            binding.ivItemIntakeArrow.let {
                // Null and empty children both hide the arrow.
                it.visibility = when (category.children.isNullOrEmpty()) {
                    true -> View.GONE
                    else -> View.VISIBLE
                }
            }
            binding.cbShopCategoryFilter.setOnClickListener {
                // On each click a new ActionClickListener is created with the holder, this row's
                // category and the fixed argument 10.
                ActionClickListener(shopCategoryViewHolder, category, 10).onClick(it)
            }
            // The container and checkbox maps are emptied first, so a recycled holder shows only
            // this category's sub-filters and they are not added twice.
            binding.contentSubfilterShopCategory.removeAllViews()
            checkBoxes.clear()
            childCheckBoxes.clear()
            if (binding.contentSubfilterShopCategory.childCount == 0) {
                category.children?.forEach { subcategory ->
                    val subfilterView =
                        ItemSubfilterInCategoryBinding.inflate(LayoutInflater.from(binding.root.context))
                    with(subfilterView) {
                        ivItemIntakeArrowSubFilter.visibility =
                            if (subcategory.children.isNullOrEmpty()) View.GONE else View.VISIBLE
                        cbShopCategorySubfilter.text = subcategory.name
                        binding.contentSubfilterShopCategory.addView(root)
                        // The map is keyed by id, so if two sub-categories share an id, only the
                        // last checkbox stays in the map. Both views are still shown.
                        checkBoxes[subcategory.id] = cbShopCategorySubfilter
                        if (contentSubsubfilterShopCategory.childCount == 0) {
                            subcategory.children?.forEach { subSubcategory ->
                                val ssfv = ItemSubsubfilterInCategoryBinding.inflate(
                                    LayoutInflater.from(binding.root.context)
                                )
                                ssfv.cbShopCategorySubfilter.text = subSubcategory.name
                                contentSubsubfilterShopCategory.addView(ssfv.root)
                                // Checkboxes from the deepest level go into the separate
                                // childCheckBoxes map, so ids can only clash within one level.
                                childCheckBoxes[subSubcategory.id] = ssfv.cbShopCategorySubfilter
                                // Here the same listener method receives the deepest item's
                                // binding, while the sub-filter click below passes the sub-filter
                                // binding.
                                ssfv.cbShopCategorySubfilter.setOnClickListener {
                                    listener.preSelectedSubCategory(
                                        subCategory = subSubcategory,
                                        views = ssfv,
                                        shopCategoryViewHolder = shopCategoryViewHolder
                                    )
                                }
                            }
                        }
                        cbShopCategorySubfilter.setOnClickListener {
                            listener.preSelectedSubCategory(
                                subCategory = subcategory,
                                views = this,
                                shopCategoryViewHolder = shopCategoryViewHolder
                            )
                        }
                        // Expands or collapses the nested sub-filters
                        ivItemIntakeArrowSubFilter.setOnClickListener {
                            // Any state other than VISIBLE, including INVISIBLE, counts as hidden,
                            // so the tap makes the container visible.
                            contentSubsubfilterShopCategory.visibility =
                                if (contentSubsubfilterShopCategory.visibility == View.VISIBLE) View.GONE
                                else View.VISIBLE
                        }
                    }
                }
            }
            // The top-level arrow opens or closes the sub-filters with an animation, unlike the
            // arrow on each sub-filter.
            binding.ivItemIntakeArrow.setOnClickListener {
                // On each click a new ClickDispatcher is created with the holder and the fixed
                // argument 26.
                ClickDispatcher(shopCategoryViewHolder, 26).onClick(it)
            }
        }
    }

    /**
     * One row per top-level category. Sub-categories live inside their parent's row and add
     * nothing to the count.
     */
    override fun getItemCount(): Int = categories.size
}
