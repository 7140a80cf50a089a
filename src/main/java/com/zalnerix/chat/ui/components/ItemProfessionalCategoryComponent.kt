/*
 * Builds a horizontal row with 8dp padding from component_item_professional_category. setData
 * writes the category's name and loads its image through Glide.
 */
package com.zalnerix.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.chat.ProfessionalCategory

/** A kind of professional of the chat list. */
class ItemProfessionalCategoryComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
        // For example, density 3.0 gives 24px on each side; any fraction is truncated.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        LayoutInflater.from(context).inflate(R.layout.component_item_professional_category, this, true)
    }

    fun setData(category: ProfessionalCategory) {
        ViewCompat.requireViewById<TextView>(this, R.id.tv_professional_category_name).text = category.name
        ViewCompat.requireViewById<ImageView>(this, R.id.iv_professional_category_image).let {
            // placeholder_image is the error drawable here, so it shows only when the load fails,
            // not while loading.
            Glide.with(it).load(category.urlImage).error(R.drawable.placeholder_image).into(it)
        }
    }
}
