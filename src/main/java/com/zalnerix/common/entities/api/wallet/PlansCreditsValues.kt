/*
 * Pairs a credit count with a mutable ArrayList of plan subscriptions that holders can add to or
 * remove from.
 */
package com.zalnerix.common.entities.api.wallet

data class PlansCreditsValues(
    val credits: Int,
    val plans: ArrayList<PlanSubscription>,
)
