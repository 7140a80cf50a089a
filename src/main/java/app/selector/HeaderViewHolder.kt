/*
 * Wraps the account selector header view, which onBindViewHolder leaves untouched.
 */
package app.selector

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
