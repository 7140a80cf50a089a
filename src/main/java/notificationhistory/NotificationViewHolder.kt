/*
 * Holds a notification row's binding; the adapter sets its title, icon and click.
 */
package notificationhistory

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddNewElementBinding

class NotificationViewHolder(val binding: AddNewElementBinding) :
    RecyclerView.ViewHolder(binding.constraintRoot)
