package com.zalnerix.common.entities.uimodel.commons

import dialogs.InfoDialogFragment2

/** Texts of an [InfoDialogFragment2] and the listener of its button. */
class InfoDataModel @JvmOverloads constructor(
    var title: String? = null,
    var subtitle: String? = null,
    var message: String? = null,
    var textButton: String? = null,
    var listener: InfoDialogFragment2.Listener? = null
)
