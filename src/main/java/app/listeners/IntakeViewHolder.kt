package app.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.center.listeners.MultiClickListener
import com.proyecto.sportcentinela.R
import com.proyecto.sportcentinela.databinding.ItemDietIntakeBinding
import com.zalnerix.common.entities.api.nutrition.Intake

/** A meal of the diet: tap it or its switch to mark it eaten; its notes open from the notes icon. */
class IntakeViewHolder(val binding: ItemDietIntakeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(intake: Intake, listener: DietIntakeListener, position: Int) {
        binding.tvIntakeName.text = intake.name
        binding.tvIntakeHour.text = intake.hora.orEmpty()
        binding.tvIntakeDescription.text = intake.description
        binding.tvIntakeKcal.text = itemView.context.getString(R.string.txt_count_kcal, intake.calorias)
        binding.pbIntakeSync.visibility = View.GONE
        itemView.setOnClickListener(MultiClickListener(listener, this, 9))
        binding.ivIntakeNotes.visibility = if (intake.observation != null) View.VISIBLE else View.GONE
        binding.ivIntakeNotes.setOnClickListener(ActionClickListener(intake, listener, this, intake.name, 0))
        // The switch shows the stored state without reporting it as a change.
        binding.swIntakeEaten.setOnCheckedChangeListener(null)
        binding.swIntakeEaten.isChecked = intake.validated
        binding.swIntakeEaten.setOnCheckedChangeListener(SyncToggleListener(binding.pbIntakeSync, listener, position))
    }
}
