/*
 * Callback through which CenterSelectorAdapter passes on the registration center the user tapped.
 */
package app.selector

import com.zalnerix.common.entities.api.register.centers.CentersToRegisterItem

interface CenterSelectListener {
    fun onCenterSelected(center: CentersToRegisterItem)
}
