/*
 * Applies cascading select and deselect rules to a category tree of up to three levels, reading
 * check states from two maps of CheckBoxes keyed by category id and reporting through
 * CategoryListener. handleSelection calls toggleItem and addFilter, where each filter pairs a
 * category with a label of names joined by " / ". countLevel picks the rule set, and any value
 * other than 1, 2 or 3 does nothing.
 */
package app.shop.category

import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemFilterInCategoryBinding
import com.zalnerix.common.entities.api.shop.categories.ShopCategoryItemDto

/**
 * View holder for a shop category and its subcategories
 */
class ShopCategoryViewHolder(
    @JvmField val binding: ItemFilterInCategoryBinding,
    @JvmField val listener: CategoryListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val NONE = 0
    }

    /**
     * At level 2 every child of item needs an entry here, since a missing one makes isChecked!!
     * throw.
     */
    @JvmField var checkBoxes: MutableMap<Int, CheckBox> = mutableMapOf()
    /**
     * Boxes one level below checkBoxes; countCheckedChildren reads them with !!, so each id it
     * meets needs an entry.
     */
    @JvmField var childCheckBoxes: MutableMap<Int, CheckBox> = mutableMapOf()

    /**
     * Also true when checkBoxes is empty, since all holds for no elements.
     */
    fun isNoneChecked() = checkBoxes.all { !it.value.isChecked }

    /*
     * Lógica de selección y deseleción en cascada
     */
    fun handleSelection(item: ShopCategoryItemDto, parent: ShopCategoryItemDto?, countLevel: Int) {
        // countLevel gives the depth of item; parent is read only at level 3, for the first
        // segment of the label.
        when (countLevel) {
            // Level 1 toggles every child and grandchild of item and adds no filters.
            1 -> item.children?.forEach {
                listener.toggleItem(it)
                it.children?.forEach { child ->
                    listener.toggleItem(child)
                }
            }
            2 -> {
                // Null when item has no children; null then equals the null size below, so a
                // childless item takes the complete branch and just gets its own filter.
                val countCheckedSubCategories =
                    item.children?.filter { checkBoxes[it.id]?.isChecked!! }?.size

                // Example: 3 children all checked enters here; 2 of 3 checked goes to the partial
                // branch.
                if (countCheckedSubCategories == item.children?.size) {//list is completed
                    var toggleItem = false
                    item.children?.forEach { sub1 ->
                        listener.addFilter(
                            sub1 to "${item.name ?: ""} / ${sub1.name ?: ""}"
                        )
                        // A sub1 without children gives null on both sides and counts as complete.
                        if (sub1.children?.size != countCheckedChildren(sub1)) {
                            toggleItem = true
                            listener.toggleItem(sub1)
                            // For a partly checked sub1, each checked grandchild keeps a
                            // three-part filter such as "A / B / C" and each unchecked one is
                            // toggled.
                            sub1.children?.forEach { sub ->
                                if (childCheckBoxes[sub.id]?.isChecked!!) {
                                    listener.addFilter(
                                        sub to "${item.name ?: ""} / ${sub1.name ?: ""} / ${sub.name ?: ""}"
                                    )
                                } else listener.toggleItem(sub)
                            }
                        }
                    }
                    // One partly checked child keeps the item from being chosen as a whole; only
                    // when every child is complete is the item added as a filter, after the child
                    // filters from the loop, and all descendants toggled.
                    if (toggleItem) {
                        listener.toggleItem(item)
                    } else {
                        listener.addFilter(
                            item to item.name.orEmpty()
                        )
                        item.children?.forEach { sub ->
                            listener.toggleItem(sub)
                            sub.children?.forEach { child ->
                                listener.toggleItem(child)
                            }
                        }
                    }
                } else {
                    when (countCheckedSubCategories) {
                        in IntRange.EMPTY ->{}
                        in 1..item.children?.size!! -> {
                            // Some but not all children checked: toggles item, keeps a two-part
                            // filter for each checked child and toggles each child whose own
                            // children are not all checked.
                            listener.toggleItem(item)
                            item.children?.forEach { sub1 ->
                                if (checkBoxes[sub1.id]?.isChecked!!)
                                    listener.addFilter(
                                        sub1 to "${item.name ?: ""} / ${sub1.name ?: ""}"
                                    )
                                // Leaf children are never toggled here.
                                if (sub1.children != null && sub1.children?.size != countCheckedChildren(sub1))
                                    listener.toggleItem(sub1)
                            }
                        }
                        // No child checked: toggles item and its direct children, but not
                        // grandchildren.
                        NONE -> {
                            listener.toggleItem(item)
                            item.children?.forEach { sub1 ->
                                listener.toggleItem(sub1)
                            }
                        }
                    }
                }
            }
            3 -> {
                // Counts from childCheckBoxes; a childless item gives null, equal to the null
                // size, so it gets its own filter.
                val countCheckedSubCategories = countCheckedChildren(item)
                if (countCheckedSubCategories == item.children?.size) {
                    // All children checked: the item stands as one filter in their place and each
                    // child is toggled.
                    listener.addFilter(
                        item to item.name.orEmpty()
                    )
                    item.children?.forEach {
                        listener.toggleItem(it)
                    }
                } else {
                    when (countCheckedSubCategories) {
                        in IntRange.EMPTY ->{}
                        in 1..item.children?.size!! -> {
                            // Example: 2 of 3 checked toggles item and adds two filters labelled
                            // "parent / item / child"; with a null parent the label starts with "
                            // / ".
                            listener.toggleItem(item)
                            item.children?.forEach { sub1 ->
                                if (childCheckBoxes[sub1.id]?.isChecked!!)
                                    listener.addFilter(
                                        sub1 to "${parent?.name ?: ""} / ${item.name ?: ""} / ${sub1.name ?: ""}"
                                    )

                            }
                        }
                        // None checked: toggles item and each of its children.
                        NONE -> {
                            listener.toggleItem(item)
                            item.children?.forEach { sub1 ->
                                listener.toggleItem(sub1)
                            }
                        }
                    }
                }
            }
        }
    }

    /*
     * Cuenta los hijos checkeados
     */
    private fun countCheckedChildren(item: ShopCategoryItemDto) =
        item.children?.filter { childCheckBoxes[it.id]?.isChecked!! }?.size

}
