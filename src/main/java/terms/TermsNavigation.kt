/*
 * The two destinations reachable right after accepting the terms.
 */
package terms

/** Where the member goes once the terms are accepted. */
enum class TermsNavigation {
    INDUCTION,
    HOME
}
