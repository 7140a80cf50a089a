/*
 * Describes a center's plan: its ids, price and premium flag, plus promotion texts with matching
 * image and image-URL fields, all required and non-null.
 */
package com.zalnerix.common.entities.api.wallet

data class SubscriptionCenter(
    val descriptionPromotion: String,
    val idCenter: Int,
    val idPlan: String,
    val imagePlan: String,
    val imagePlanUrl: String,
    val imagePromotion: String,
    val imagePromotionUrl: String,
    val isActiveServicePremium: Boolean,
    val subscriptionPrice: Double,
    val subtitlePromotion: String,
    val titlePromotion: String
)
