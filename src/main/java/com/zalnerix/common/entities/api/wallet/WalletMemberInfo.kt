/*
 * Holds the member's credit amount as its only field, a whole-number Int.
 */
package com.zalnerix.common.entities.api.wallet

data class WalletMemberInfo(
    val amountCredits: Int,
)
