package com.zalnerix.settings.ui

/** The deletion request's progress; data is the error's message when status is ERROR. */
data class DeleteAccountModel(val status: Status, val data: Any? = null) {
    /** FORCE_SIGN_OFF: the session is no longer valid. */
    enum class Status { LOADING, SUCCESS, ERROR, FORCE_SIGN_OFF }
}
