/*
 * Handles a center picked from the list by storing it on the register form, showing its name and
 * re-checking whether the next button may be enabled.
 */
package app.fragments.account

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem
import app.selector.CenterSelectListener as CentersAdapter

class CenterSelectionListener(private val registerFragment: RegisterFragment) : CentersAdapter {
    override fun onCenterSelected(centerItem: CentersToRegisterItem) {
        registerFragment.selectedCenter = centerItem
        registerFragment.binding.spinnerSignUp.setText(centerItem.name)
        registerFragment.binding.spinnerSignUp.clearFocus()
        // This must run after selectedCenter is set, because a selected center is one of the
        // button's conditions.
        registerFragment.updateButtonState()
    }
}
