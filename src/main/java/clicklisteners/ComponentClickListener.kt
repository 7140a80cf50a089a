/*
 * Acts on a diary card tap according to kind; only kind 6 has an action, and a tap with any other
 * kind does nothing.
 */
package clicklisteners

import android.view.View
import app.diary.view.TrainingPlanComponent
import com.proyecto.sportcentinela.R

/** A tap on a diary card; [kind] picks the card [component] is. 6: the training card opens the routine. */
class ComponentClickListener(private val component: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> {
                val navController = (component as TrainingPlanComponent).navController
                // Navigates only while main_diary is current, so a second tap after leaving it
                // does nothing; a null controller does nothing either.
                if (navController?.currentDestination?.id == R.id.main_diary) navController.navigate(R.id.nav_to_training)
            }
        }
    }
}
