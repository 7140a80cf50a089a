/*
 * Records a member's subscription id and price, with its first, next and cancel dates kept as
 * plain strings.
 */
package com.zalnerix.common.entities.api.wallet

data class SubscriptionMember(
    val cancelDate: String,
    val firstDate: String,
    val idSubscription: String,
    val nextDate: String,
    val price: Double
)
