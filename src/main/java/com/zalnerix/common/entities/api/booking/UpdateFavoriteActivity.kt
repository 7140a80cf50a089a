package com.zalnerix.common.entities.api.booking

/** The answer to adding (isAddFavorite) or removing an activity from the favourites. */
data class UpdateFavoriteActivity(
    val idActivity: Int,
    val isAddFavorite: Boolean,
    val result: Boolean
)
