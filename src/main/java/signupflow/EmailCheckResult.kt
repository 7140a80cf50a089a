/*
 * The three outcomes of checking the e-mail on the sign-up form.
 */
package signupflow

/** The sign-up form's e-mail check: free to sign up, already a member, or the check failed. */
enum class EmailCheckResult {
    VALID,
    EMAIL_IN_USE,
    ERROR
}
