/*
 * Chooses the start screen of the navigation graph at run time from the launch arguments, then
 * passes those arguments on. With a session it opens the exercise list; without one it opens the
 * log editor in edit mode.
 */
package app.calendar

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.calendar.navigation.ActionToRegisterLogsInCalendarDetailsFragment
import app.calendar.navigation.NavToCalendarSessionDetails
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData

/**
 * A calendar log: a session shows its exercises; any other log (logType 13 a sport, 5 to 7 a
 * machine, else an activity) shows its details to edit.
 */
class CalendarDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar_nav_host)
        // On recreation the nav host restores its own graph and back stack, and setting the graph
        // again would reset them.
        if (savedInstanceState != null) return
        // A launch without extras reads its arguments from an empty bundle.
        val args = CalendarDetailsActivityArgs.fromBundle(intent.extras ?: Bundle())
        val navController = (supportFragmentManager.findFragmentById(R.id.calendar_nav_host) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.calendar_details_graph)
        val session = args.session
        if (session != null) {
            // The start destination has to be set before setGraph, which builds the back stack
            // from it.
            graph.setStartDestination(R.id.calendar_exercise_list_details)
            navController.setGraph(graph, NavToCalendarSessionDetails(session, args.urlImage, args.urlImageBackground).arguments)
        } else {
            graph.setStartDestination(R.id.register_logs_in_calendar_details)
            navController.setGraph(
                graph,
                ActionToRegisterLogsInCalendarDetailsFragment(
                    RegisterInCalendarDetailsData(subFilterId = args.logType, exercise = args.exercise, isEdition = true)
                ).arguments
            )
        }
    }
}
