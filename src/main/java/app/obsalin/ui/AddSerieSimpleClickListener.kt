/*
 * Forwards a click to its target by kind; only kind 6 is handled, casting target to SerieActions,
 * and any other kind does nothing.
 */
package app.obsalin.ui

import android.view.View
import training.actions.SerieActions

/**
 * Click handed to its target. Kind 6: the series editor's add row of a member who may not edit the
 * workout.
 */
class AddSerieSimpleClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            6 -> (target as SerieActions).showNotEditablePermissionDialog()
        }
    }
}
