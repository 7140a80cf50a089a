/*
 * Passes the file URL to IntentUtils.openUrl with the fragment's context; requireContext throws if
 * the fragment is no longer attached.
 */
package nutrition

import com.zalnerix.healthtest.ui.fragments.nutritionalanalysis.NutritionalAnalysisFragment
import healthtest.ui.DownloadListener
import utils.IntentUtils

/** Opens a nutritional analysis result's file. */
class TestClickListener(private val fragment: NutritionalAnalysisFragment) : DownloadListener {
    override fun onDownload(file: String) {
        IntentUtils.openUrl(fragment.requireContext(), file)
    }
}
