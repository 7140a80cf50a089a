/*
 * Groups the center and member parts of a subscription; both default to null, so either or both
 * can be absent.
 */
package com.zalnerix.common.entities.api.wallet

data class Subscription(
    val subscriptionCenter: SubscriptionCenter? = null,
    val subscriptionMember: SubscriptionMember? = null,
)
