package observers

import androidx.lifecycle.Observer
import com.zalnerix.login.fragment.SelectorCenterFragment

/** The center selector's loading state: the loading dialog while it is true. */
class ReloadObserver(private val fragment: SelectorCenterFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.loadingDialog.show() else fragment.loadingDialog.hide()
    }
}
