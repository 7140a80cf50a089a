package com.zalnerix.common.entities.api

/**
 * One option of the center's menu. idOption picks what it opens (see MainCenterFragment
 * handleMenuOption); externalAppEndpoint is set only on the partner app's option (-1).
 */
data class MenuOption(
    val idOption: Int = 0,
    val name: String = "",
    val urlImage: String? = null,
    val externalAppEndpoint: String? = null,
)
