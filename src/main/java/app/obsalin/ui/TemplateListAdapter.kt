/*
 * Lists the templates paired with one Objective, one row per template, each showing the
 * objective's picture and the template's description. onCreateViewHolder inflates the row and
 * builds its binding by hand from child views found by id. onBindViewHolder fills the row and
 * reports a tapped template to the ObsaLinDelegate.
 */
package app.obsalin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.obsalin.Objective
import com.zalnerix.common.entities.api.obsalin.Template
import app.databinding.OptionItemBinding

class TemplateListAdapter(
    val context: Context,
    val delegate: ObsaLinDelegate,
    val templatesByObjective: Pair<Objective, List<Template>>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = templatesByObjective.second.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_self_training_template_by_objective, parent, false
        )
        // missingId always names the view being looked up next, so when a lookup fails it holds
        // the id of the first view not found; the views are checked in the order guideline, image,
        // text.
        var missingId = R.id.guideline
        val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
        if (guideline != null) {
            missingId = R.id.iv_self_training_template
            val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_self_training_template)
            if (imageView != null) {
                missingId = R.id.tv_self_training_template
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_self_training_template)
                if (textView != null) {
                    // Only reached when all three views exist; the inflated root is cast to
                    // FrameLayout.
                    return TemplateViewHolder(OptionItemBinding(view as FrameLayout, guideline, imageView, textView, 7))
                }
            }
        }
        // A missing child view ends here in a NullPointerException that names its resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val templateHolder = holder as TemplateViewHolder
        val objective = templatesByObjective.first
        val template = templatesByObjective.second[position]
        val pictureUrl = objective.pictureUrl
        val ivObsaLinTemplate = templateHolder.binding.ivObsaLinTemplate as ImageView
        // Every template row shows the objective's picture, not a picture of its own. The thumbnail
        // request loads a null model.
        Glide.with(ivObsaLinTemplate).load(pictureUrl)
            .thumbnail(Glide.with(ivObsaLinTemplate).load(null as String?))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(ivObsaLinTemplate)
        val description = template.description
        // A null or empty description falls back to the txt_no_title string.
        if (description.isNullOrEmpty()) {
            (templateHolder.binding.tvObsaLinTemplate as TextView).text = context.getString(R.string.txt_no_title)
        } else {
            (templateHolder.binding.tvObsaLinTemplate as TextView).text = template.description
        }
        // The listener looks the template up again by the position the row was bound at.
        templateHolder.itemView.setOnClickListener {
            delegate.onTemplateSelected(templatesByObjective.second[position])
        }
    }
}
