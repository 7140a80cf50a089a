/*
 * Turns a failed paging load into a try-again dialog on the categories screen. An error in any of
 * the append, prepend or refresh states triggers it. The dialog's button reloads products through
 * CategoriesRetryListener, and its close action goes back through CategoriesBackListener.
 */
package shop.ui.handlers

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen
import com.zalnerix.shop.ui.fragments.CategoriesShopFragment
import dialogs.ResultDialogFragment

/**
 * Implemented as a function type, so an instance can be passed wherever a (CombinedLoadStates) ->
 * Unit callback is expected.
 */
class CategoriesLoadErrorHandler(
    private val fragment: CategoriesShopFragment
): (CombinedLoadStates) -> Unit {
    override fun invoke(loadState: CombinedLoadStates) {
        if (loadState.append is LoadState.Error ||
            loadState.prepend is LoadState.Error ||
            loadState.refresh is LoadState.Error
        ) {
            // A new dialog instance is built and shown on every invocation that sees an error, all
            // under the same tag.
            ResultDialogFragment.newInstance(
                ResultData(
                    title = fragment.getString(R.string.txt_ops),
                    subtitle = fragment.getString(R.string.txt_something_didnt_go_well),
                    text1 = fragment.getString(R.string.txt_msg_modal_error_try_again),
                    textButton1 = fragment.getString(R.string.btn_txt_try_again),
                    level = LevelResultScreen.ERROR,
                    type = TypeResultScreen.DOUBLE_TEXT
                ).also {
                    it.listener1 = CategoriesRetryListener(this.fragment)
                    it.closeAction = CategoriesBackListener(
                        this.fragment
                    )
                }
            ).show(
                this.fragment.parentFragmentManager,
                "TRY_AGAIN_DIALOG"
            )
        }
    }
}
