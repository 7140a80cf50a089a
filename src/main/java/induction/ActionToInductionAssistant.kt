/*
 * Navigation action that carries the induction assistant's configuration to its destination.
 */
package induction

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.inductionAssistant.InductionAssistantConfigData

/** Navigation action to the induction assistant with its configuration. */
data class ActionToInductionAssistant(
    val inductionConfigData: InductionAssistantConfigData
) : NavDirections {
    override val actionId: Int = R.id.action_to_induction_assistant

    /**
     * A new Bundle is built on each read. The key must match the destination's argument name, or
     * the value is not found there.
     */
    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("inductionConfigData", inductionConfigData) }
}
