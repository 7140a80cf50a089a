/*
 * Pairs an action type with the id of the view it came from, so one handler can branch on both.
 */
package com.zalnerix.settings.ui

/** Builds the actions the settings screens hand to their view models: what was done, on which view. */
class MainSettingsResource {

    enum class MainSettingsActionType { CLICK, URL, NAVIGATION, BACK }

    enum class MainSettingsLoadingType { LOADING, INFO_LOADED }

    /** componentId is the view's id, R.id.btn_settings_* for the rows, 0 for the toolbar. */
    data class MainSettingsAction(val action: MainSettingsActionType, val componentId: Int)

    /**
     * Two actions with the same type and id are equal, because MainSettingsAction is a data class.
     */
    fun createAction(action: MainSettingsActionType, componentId: Int) = MainSettingsAction(action, componentId)
}

/** The same action types, under the name the screens also use. */
typealias ActionType = MainSettingsResource.MainSettingsActionType
