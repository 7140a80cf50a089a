/*
 * Wraps component_your_diary: inflate inflates the layout, finds each view by id, and wraps the
 * empty-state card and the register-weight button in their own bindings from DiaryCardBindings.
 * The getters below give the same views under the activity card's names, so code written against
 * those names reads this binding too.
 */
package com.zalnerix.diary.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.proyecto.sportcentinela.R

/**
 * Binding of component_your_diary, the diary's list of coming activities; the list and the views
 * around it are also read under the activity card's names (rvActivities, rootView...).
 */
class ComponentYourDiaryBinding(
    @JvmField val root: View,
    val loadingLayout: ViewBinding,
    val bannerView: View,
    val activitiesContent: View,
    val recyclerView: RecyclerView,
    val tvSeeMore: View,
    val contentLayoutNotActivities: DiaryBasicCardBinding,
    val itemBtnDiaryRegisterWeight: ItemButtonWithIconBinding
) : ViewBinding {
    override fun getRoot(): View = root

    val rootView: View get() = root
    val rvActivities: RecyclerView get() = recyclerView
    /**
     * Builds a new CardLayout on every read, around the empty-state binding's card view.
     */
    val cardLayout: CardLayout get() = CardLayout(contentLayoutNotActivities.card)
    val addButton: View get() = itemBtnDiaryRegisterWeight.itemButtonWithIcon

    /** The empty state's card. */
    class CardLayout(val cardView: View)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentYourDiaryBinding {
            val view: View = inflater.inflate(R.layout.component_your_diary, parent, attachToParent)
            // The loading view is found once and held by the lambda below, which serves as that
            // binding's getRoot.
            val loading = view.child<View>(R.id.loading_layout)
            return ComponentYourDiaryBinding(
                view, ViewBinding { loading }, view.child(R.id.banner_view), view.child(R.id.activities_content),
                view.child(R.id.rv_activities), view.child(R.id.tv_see_more),
                DiaryBasicCardBinding.bind(view.child(R.id.content_layout_not_activities)),
                ItemButtonWithIconBinding.bind(view.child(R.id.item_btn_diary_register_weight))
            )
        }
    }
}
