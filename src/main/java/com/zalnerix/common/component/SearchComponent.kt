/*
 * Wraps an inflated EditText and a legend TextView in a vertical layout. It forwards text, hint,
 * selection, watchers and the editor action to the field. Both views are looked up once in init,
 * so every member works right after construction.
 */
package com.zalnerix.common.component

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.proyecto.sportcentinela.R

/** Search searchField with a hint and a legend line under it. */
class SearchComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val searchField: EditText
    private val legend: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.component_search, this, true)
        searchField = ViewCompat.requireViewById(this, R.id.et_search)
        legend = ViewCompat.requireViewById(this, R.id.tv_search_legend)
    }

    /**
     * Setting text fires every added TextWatcher, as setText does on any EditText.
     */
    var text: String
        get() = searchField.text.toString()
        set(value) = searchField.setText(value)

    fun addTextWatcher(watcher: TextWatcher) = searchField.addTextChangedListener(watcher)

    /**
     * Only the same watcher instance that was added gets removed.
     */
    fun removeTextWatcher(watcher: TextWatcher) = searchField.removeTextChangedListener(watcher)

    fun setHint(hint: String?) {
        searchField.hint = hint
    }

    fun setLegend(text: String?) {
        legend.text = text
    }

    /**
     * The index must lie within the current text length, or the EditText throws.
     */
    fun setSelection(index: Int) = searchField.setSelection(index)

    // shop: the field itself, and what its keyboard action does
    val searchEditText: EditText get() = searchField

    /**
     * Replaces any earlier editor action listener, because the field keeps only one.
     */
    fun setActionSearch(listener: TextView.OnEditorActionListener) = searchField.setOnEditorActionListener(listener)
}
