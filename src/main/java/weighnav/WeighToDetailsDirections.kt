/*
 * Navigation directions to the weight detail, which pack the weighing and its detail type into a
 * fresh Bundle each time arguments is read.
 */
package weighnav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType

/** To the weight detail, with the weighing and where it comes from. */
data class WeighToDetailsDirections(val weightData: WeightData, val type: WeightDetailsType) : NavDirections {
    override val actionId: Int = R.id.weigh_to_details

    override val arguments: Bundle
        get() = Bundle().apply {
            // Both values are stored with putSerializable, so these keys must match the ones the
            // destination reads.
            putSerializable("weightData", weightData)
            putSerializable("type", type)
        }
}
