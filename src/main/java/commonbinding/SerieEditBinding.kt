/*
 * Gives a two-field password screen its views as fields, so callers don't look them up. The
 * constructor receives every view already found, so nothing is inflated or searched here, and kind
 * is only stored.
 */
package commonbinding

import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zalnerix.common.component.HeaderDoubleText
import com.zalnerix.common.ui.ToolbarComponent

/**
 * The content of fragment_create_new_password (kind 1): the new password twice, with the header
 * and toolbar. The repeated field is also confirmInput/confirmLayout, as the click listener reads it.
 */
class SerieEditBinding(
    private val rootView: RelativeLayout,
    @JvmField val passwordInput: TextInputEditText,
    @JvmField val passwordLayout: TextInputLayout,
    @JvmField val repeatPasswordInput: TextInputEditText,
    @JvmField val repeatPasswordLayout: TextInputLayout,
    @JvmField val headerComponent: HeaderDoubleText,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val toolbarComponent: ToolbarComponent,
    @JvmField val kind: Int
) : ViewBinding {
    /**
     * Both names are set once from the constructor arguments and point to the same view objects.
     * Text set through one name can be read through the other.
     */
    @JvmField val confirmInput = repeatPasswordInput
    @JvmField val confirmLayout = repeatPasswordLayout

    override fun getRoot(): RelativeLayout = rootView
}
