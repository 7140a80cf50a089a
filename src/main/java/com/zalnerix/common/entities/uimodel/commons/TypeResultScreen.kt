package com.zalnerix.common.entities.uimodel.commons

/** Layout of a result dialog: which texts and how many buttons it shows. */
enum class TypeResultScreen {
    /** text1 and text2 under the title, one button. */
    DOUBLE_TEXT,

    /** text1, then text2 standing out (for example the e-mail typed), then text3; one button. */
    DOUBLE_TEXT_WITH_STAND_OUT,

    /** The texts and two buttons: the first runs listener1, the second only closes. */
    DOUBLE_BUTTON_TEXT,

    /** The texts and three option buttons, reported to listenerOption by position. */
    TRIPLE_BUTTON_TEXT
}
