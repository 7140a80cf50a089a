package com.zalnerix.common.entities.api

/** The center's menu: the grid's options and the list's below it. */
data class OptionsMenu(
    val mainMenuOptions: ArrayList<MenuOption> = ArrayList(),
    val secondaryMenuOptions: ArrayList<MenuOption> = ArrayList(),
)
