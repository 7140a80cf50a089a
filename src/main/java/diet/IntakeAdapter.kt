/*
 * Feeds a RecyclerView with a menu's meals: each row's binding is inflated unattached and bound to
 * one Intake with the shared listener.
 */
package diet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.DietIntakeListener
import app.listeners.IntakeViewHolder
import com.proyecto.sportcentinela.databinding.ItemDietIntakeBinding
import com.zalnerix.common.entities.api.nutrition.Intake

/** The meals of a menu of the diet, in their order of the day. */
class IntakeAdapter(private val meals: List<Intake>, private val listener: DietIntakeListener) :
    RecyclerView.Adapter<IntakeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        IntakeViewHolder(ItemDietIntakeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The position goes with the meal so the listener can tell which row the tap came from.
     */
    override fun onBindViewHolder(holder: IntakeViewHolder, position: Int) = holder.bind(meals[position], listener, position)

    override fun getItemCount() = meals.size
}
