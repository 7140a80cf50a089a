/*
 * Destinations a member can be sent to after signing in or choosing a center.
 */
package loginflow

/** Where a member goes after signing in or choosing a center. */
enum class LoginStep {
    VERIFY_EMAIL,
    SELECT_CENTER,
    CREATE_NEW_PASSWORD,
    ACCEPT_TERMS,
    INDUCTION,
    HOME,
    DUPLICATE_ACCOUNTS
}
