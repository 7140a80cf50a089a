/*
 * Combines member info with subscription data into one wallet value; both parts are required and
 * non-null.
 */
package com.zalnerix.common.entities.api.wallet

data class WalletData(
    val memberInfo: WalletMemberInfo,
    val subscription: Subscription
)
