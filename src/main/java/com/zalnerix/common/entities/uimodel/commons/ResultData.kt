package com.zalnerix.common.entities.uimodel.commons

import dialogs.ResultDialogFragment

/**
 * What a [ResultDialogFragment] shows and whom it tells. A text left null is not shown; a null
 * first button text shows the dialog's default word.
 */
class ResultData @JvmOverloads constructor(
    var title: String? = null,
    var subtitle: String? = null,
    var text1: String? = null,
    var text2: String? = null,
    var text3: String? = null,
    var textButton1: String? = null,
    var textButton2: String? = null,
    var textButton3: String? = null,
    var type: TypeResultScreen = TypeResultScreen.DOUBLE_TEXT,
    var level: LevelResultScreen = LevelResultScreen.SUCCESS,
    /** Run by the first button. */
    var listener1: ResultDialogFragment.Listener? = null,
    /** Told which of the three buttons of a TRIPLE_BUTTON_TEXT dialog was pressed. */
    var listenerOption: ResultDialogFragment.OptionListener? = null,
    /** Run by the close icon. */
    var closeAction: ResultDialogFragment.Listener? = null
)
