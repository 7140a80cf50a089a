/*
 * Lists every outcome of a password change as a closed set of states, each carrying the text to
 * show, so a when over them needs no else branch.
 */
package com.zalnerix.settings.ui

/** What the password change came to. */
sealed class DataAccessState {
    class SuccessUpdatePassword(val message: String) : DataAccessState()
    /** The new password and its repetition differ. */
    class InvalidNewPasswordState(val message: String) : DataAccessState()
    /** Too many wrong current passwords: the server takes no more tries. */
    class ExceededState(val messageError: String) : DataAccessState()
    class FieldsRequiredState(val message: String) : DataAccessState()
    /** The current password is wrong, or the change failed. */
    class ErrorUpdatePassword(val messageError: String) : DataAccessState()
}
