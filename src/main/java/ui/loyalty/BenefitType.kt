/*
 * Names the two kinds of benefit the loyalty screen can offer.
 */
package ui.loyalty

enum class BenefitType {
    LOYALTY,
    PLANS_CREDITS
}
