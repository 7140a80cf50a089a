/*
 * Callbacks that rows and the header send to the host screen for template picks and filter
 * changes.
 */
package app.obsalin.ui

import com.zalnerix.common.entities.api.obsalin.Template

interface ObsaLinDelegate {
    fun onTemplateSelected(template: Template)
    fun onFilterRequested()
    fun onFilterChanged(idObjective: Int, query: String)
}
