package com.zalnerix.common.entities.uimodel.elbemex

import dialogs.FeeAndCreditsListener

/** What the fee dialog tells (the credits a class costs) and whom it answers. */
data class FeeAndCreditsDialogData(
    val credits: Int,
    val listener: FeeAndCreditsListener?
)
