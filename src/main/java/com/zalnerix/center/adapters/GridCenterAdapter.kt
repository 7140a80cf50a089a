/*
 * Supplies one cell per MenuOption to a grid. getView inflates a CenterOptionBinding, writes the
 * option name, loads its image through Glide with a placeholder, sets the badge, and attaches a
 * MultiClickListener carrying the fragment and the option. The badge reads hasNotifications each
 * time getView runs.
 */
package com.zalnerix.center.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.center.listeners.MultiClickListener
import app.databinding.CenterOptionBinding
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R
import com.zalnerix.center.ui.MainCenterFragment
import com.zalnerix.common.entities.api.MenuOption
import java.util.concurrent.atomic.AtomicBoolean

/** The center menu's grid: each option's image and name; a tap goes to handleMenuOption. */
class GridCenterAdapter(
    private val fragment: MainCenterFragment,
    private val options: List<MenuOption>,
) : BaseAdapter() {
    /** Whether unread notifications wait: the notification history's option (5) shows its badge. */
    val hasNotifications = AtomicBoolean(false)

    /**
     * Positions run from 0 to options.size - 1, and getItem and getView index options directly.
     */
    override fun getCount() = options.size

    override fun getItem(position: Int) = options[position]

    /**
     * The position doubles as the item id, so ids follow list order.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val option = options[position]
        // A new binding is inflated, without a parent, on every call.
        val binding = CenterOptionBinding.inflate(fragment.layoutInflater)
        (binding.tvDiaryItemBasicDiaryTitle as TextView).text = option.name
        Glide.with(fragment).load(option.urlImage).placeholder(R.drawable.placeholder_image)
            .into(binding.tvDiaryItemBasicDiarySubtitle as ImageView)
        binding.ivDiaryItemBasicDiaryImage.setImageResource(R.drawable.circle_badge)
        // Setting hasNotifications alone does not redraw a cell; the badge changes only when the
        // grid calls getView again.
        binding.ivDiaryItemBasicDiaryImage.visibility =
            if (option.idOption == 5 && hasNotifications.get()) View.VISIBLE else View.GONE
        binding.root.setOnClickListener(MultiClickListener(fragment, option, 0))
        return binding.root
    }
}
