/*
 * Feeds a RecyclerView with the diary's entries: each row is inflated from item_diary_activity and
 * handed to a DiaryActivityViewHolder, which formats the entry's date and picks its tap action.
 */
package diary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.home.DiaryActivityData

/**
 * The diary's coming activities, appointments and tasks, dated in the center's time zone with the
 * member's date pattern; a tap opens what the entry's action says.
 */
class DiaryActivityAdapter(
    private val data: DiaryActivityData,
    private val navController: NavController?,
    private val timeZone: TimeZoneData,
    private val datePattern: String
) : RecyclerView.Adapter<DiaryActivityViewHolder>() {
    /**
     * The row is inflated unattached (false) because RecyclerView attaches it itself, and the
     * holder gets the NavController, which may be null, for its tap listeners.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DiaryActivityViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_diary_activity, parent, false), navController
    )

    override fun onBindViewHolder(holder: DiaryActivityViewHolder, position: Int) =
        holder.bind(data[position], timeZone, datePattern)

    override fun getItemCount() = data.size
}
