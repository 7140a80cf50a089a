package app.observer

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.proyecto.sportcentinela.R
import com.zalnerix.center.ui.MainCenterFragment

/** One observer shared by several screens: [kind] picks the screen [owner] is and what it shows. */
class IndexedObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // The center home's reload: done, it says so and the app starts again; failed, the
            // content comes back.
            12 -> {
                val fragment = owner as MainCenterFragment
                if (value == true) {
                    fragment.showInfoDialog(
                        fragment.getString(R.string.txt_center_reload_title),
                        fragment.getString(R.string.txt_center_reload_message)
                    )
                } else {
                    fragment.binding.frameLoading.visibility = View.GONE
                    fragment.binding.layoutContent.visibility = View.VISIBLE
                    Toast.makeText(fragment.requireContext(), R.string.txt_generic_error_message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
