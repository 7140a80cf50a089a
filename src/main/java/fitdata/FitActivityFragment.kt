/*
 * Inflates fragment_fit_activity into its own binding, then observes the ProgressViewModel's
 * fitData with an EventDispatcher and asks the view model to load today's data. The observer is
 * tied to viewLifecycleOwner, so it stops when the view is destroyed, not the fragment.
 */
package fitdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.dispatch.EventDispatcher
import app.profile.viewmodel.ProgressViewModel
import com.proyecto.sportcentinela.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Today's activity from the health app, one card per value (EventDispatcher's default fills them). */
class FitActivityFragment : Fragment() {
    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    val viewModel: ProgressViewModel by viewModel()
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FitActivityBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FitActivityBinding(inflater.inflate(R.layout.fragment_fit_activity, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.fitData.observe(viewLifecycleOwner, EventDispatcher(this, 0))
        viewModel.loadToday()
    }

    /** One activity card: its value; the card shows once it has one. */
    class Card(val root: View) {
        /**
         * !! makes construction throw when the card's layout lacks tv_fit_card_value.
         */
        val tvValue: TextView = root.findViewById(R.id.tv_fit_card_value)!!
    }

    class Loading(val root: View)

    /** The views of fragment_fit_activity. */
    class FitActivityBinding(val root: View) {
        /**
         * Every card and the loading view are looked up once, when the binding is built, so a
         * missing id fails here rather than at first use.
         */
        val activeTimeCard = Card(root.findViewById(R.id.card_fit_active_time)!!)
        val caloriesCard = Card(root.findViewById(R.id.card_fit_calories)!!)
        val distanceCard = Card(root.findViewById(R.id.card_fit_distance)!!)
        val heartRateCard = Card(root.findViewById(R.id.card_fit_heart_rate)!!)
        val stepsCard = Card(root.findViewById(R.id.card_fit_steps)!!)
        val loadingView = Loading(root.findViewById(R.id.loading_fit_activity)!!)
    }
}
