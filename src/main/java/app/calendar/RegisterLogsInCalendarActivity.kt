/*
 * Starts a fixed navigation graph and gives it the day's timestamp as its only argument.
 */
package app.calendar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.proyecto.sportcentinela.R

/** Logging an activity on the day timeInMillis: its type, the items, then their details. */
class RegisterLogsInCalendarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_nav_host)
        // Only the first creation sets the graph; after recreation the nav host restores its own
        // state.
        if (savedInstanceState != null) return
        // A launch without extras reads its arguments from an empty bundle.
        val args = RegisterLogsInCalendarActivityArgs.fromBundle(intent.extras ?: Bundle())
        (supportFragmentManager.findFragmentById(R.id.calendar_nav_host) as NavHostFragment).navController
            .setGraph(R.navigation.register_logs_graph, Bundle().apply { putLong("timeInMillis", args.timeInMillis) })
    }
}
