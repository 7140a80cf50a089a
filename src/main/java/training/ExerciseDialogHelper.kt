/*
 * Gathers the UI helpers for exercise screens: dialogs that confirm cancelling or deleting an
 * exercise or report missing edit permission, a one-line text summary of an exercise, and its
 * popup action menu. The summary's content depends on idTypeWorkout. Types 5 and 7 show series and
 * repetitions, type 6 shows series, duration and distance, and all others show only duration.
 * isOtherWorkout tests for that last group. The menu pads its icons and changes the delete and
 * replace items depending on whether the exercise list is custom and where the exercise sits in
 * it.
 */
package training

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Build
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager

import training.actions.ExerciseActions

import androidx.core.content.ContextCompat

import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen
import com.zalnerix.common.entities.uimodel.commons.ResultData
import com.zalnerix.common.entities.uimodel.commons.TypeResultScreen

import dates.DateRangeChecker

import dialogs.ResultDialogFragment

import rg.PermissionDialogData
import rg.PermissionDialogFragment

import units.Lists

internal object ExerciseDialogHelper {

    /**
     * A click listener that does nothing when clicked.
     */
    internal val logger = View.OnClickListener { }

    /**
     * The first piece goes in bare and later ones get a " | " prefix. For example, "3 series" then
     * "10 reps" gives "3 series | 10 reps".
     */
    fun appendSeparated(builder: StringBuilder, text: String) {
        if (builder.isEmpty()) builder.append(text) else builder.append(" | $text")
    }

    // ------------ Dialog factory functions ------------

    fun showCancelExerciseDialog(
        context: Context,
        fragmentManager: FragmentManager,
        listener: ResultDialogFragment.OptionListener
    ) {
        // A three-button error dialog. The choice among the three reasons reaches the caller
        // through listenerOption.
        val data = ResultData().apply {
            title = context.getString(R.string.txt_ops)
            subtitle = context.getString(R.string.txt_tell_us_to_help)
            type = TypeResultScreen.TRIPLE_BUTTON_TEXT
            text1 = context.getString(R.string.txt_cancel_exercise_reason)
            textButton1 = context.getString(R.string.txt_its_very_difficult)
            textButton2 = context.getString(R.string.txt_understand_exercise)
            textButton3 = context.getString(R.string.txt_not_suitable_for_me)
            level = LevelResultScreen.ERROR
            listenerOption = listener
        }
        // The tag lets the fragment manager identify this dialog among others it shows.
        ResultDialogFragment().also { it.resultData = data }
            .show(fragmentManager, "CANCEL_EXERCISE_DIALOG")
    }

    fun showDeleteExerciseDialog(
        context: Context,
        fragmentManager: FragmentManager,
        listener: ResultDialogFragment.Listener
    ) {
        // A two-button warning dialog whose result goes to listener1.
        val data = ResultData().apply {
            title = context.getString(R.string.txt_warning)
            subtitle = context.getString(R.string.txt_going_to_delete_exercise)
            text1 = context.getString(R.string.txt_question_delete_exercise)
            type = TypeResultScreen.DOUBLE_BUTTON_TEXT
            textButton1 = context.getString(R.string.txt_yes_delete_exercise)
            textButton2 = context.getString(R.string.txt_no_cancel)
            level = LevelResultScreen.WARNING
            listener1 = listener
        }
        ResultDialogFragment().also { it.resultData = data }
            .show(fragmentManager, "DELETE_EXERCISE_DIALOG")
    }

    // ------------ Exercise summary builder ------------

    fun buildExerciseSummary(
        context: Context,
        exercise: Exercise,
        regionalConfig: RegionalConfigurationDataSettings
    ): String {
        // Only the pieces that apply are appended, so an exercise with none of them gives an empty
        // string.
        val builder = StringBuilder()

        when (exercise.idTypeWorkout) {
            5, 7 -> {
                // Series count is left out for circuits and when the count is zero or less.
                if (!exercise.isCircuit && exercise.numberSerie > 0) {
                    appendSeparated(
                        builder,
                        context.getString(
                            R.string.txt_series_label_count,
                            exercise.numberSerie.toString()
                        )
                    )
                }
                // numberRepetition is text, so it is skipped when null, empty or exactly "0". A
                // value such as "00" would still be shown.
                if (exercise.numberRepetition.isNullOrEmpty().not() && exercise.numberRepetition != "0") {
                    appendSeparated(
                        builder,
                        context.getString(
                            R.string.txt_repetitions_label_count,
                            exercise.numberRepetition
                        )
                    )
                }
            }
            6 -> {
                if (!exercise.isCircuit && exercise.numberSerie > 0) {
                    appendSeparated(
                        builder,
                        context.getString(
                            R.string.txt_series_label_count,
                            exercise.numberSerie.toString()
                        )
                    )
                }
                // Duration appears only when positive and is formatted by
                // DateRangeChecker.formatDuration.
                if (exercise.timeDuration > 0) {
                    appendSeparated(
                        builder,
                        "${context.getString(R.string.txt_duration_label)} ${
                            DateRangeChecker.formatDuration(exercise.timeDuration)
                        }"
                    )
                }
                if (exercise.distance > 0) {
                    // If the regional centimetre label is anything other than "cm", the distance
                    // goes through Lists.convertDistance and is rounded to 2 places. Otherwise the
                    // raw distance is printed. Both branches label the value with metersText.
                    val distanceText = if (regionalConfig.centimetersText != "cm") {
                        String.format(
                            "%s ${regionalConfig.metersText}",
                            Lists.roundTo(Lists.convertDistance(exercise.distance), 2)
                        )
                    } else {
                        String.format(
                            "%s ${regionalConfig.metersText}",
                            exercise.distance
                        )
                    }
                    appendSeparated(
                        builder,
                        "${context.getString(R.string.txt_distance_label)} $distanceText"
                    )
                }
            }
            else -> {
                // Every type other than 5, 6 and 7 shows at most the duration.
                if (exercise.timeDuration > 0) {
                    appendSeparated(
                        builder,
                        "${context.getString(R.string.txt_duration_label)} ${
                            DateRangeChecker.formatDuration(exercise.timeDuration)
                        }"
                    )
                }
            }
        }

        return builder.toString()
    }

    // ------------ Exercise menu ------------

    @SuppressLint("RestrictedApi")
    fun showExerciseMenu(
        v: View,
        actions: ExerciseActions,
        exercise: Exercise,
        position: Int,
        isCustom: Boolean
    ) {
        // Wrapping the context applies the menu item text style to the popup.
        val wrapper = ContextThemeWrapper(v.context, R.style.Body2_MenuItem)
        val menu = PopupMenu(wrapper, v)
            .apply {
                menuInflater.inflate(R.menu.menu_exercise_actions, this.menu)
                setOnMenuItemClickListener(
                    MenuItemClickListener(actions, exercise, isCustom)
                )
            }

        // MenuBuilder is a restricted AppCompat class, which is why the function suppresses
        // RestrictedApi. Icons in overflow-style popups are hidden unless setOptionalIconsVisible
        // is turned on.
        if (menu.menu is MenuBuilder) {
            val menuBuilder = menu.menu as MenuBuilder
            menuBuilder.setOptionalIconsVisible(true)
            for (item in menuBuilder.visibleItems) {
                // Converts 4dp to pixels for the current density, for example 8 px at density 2.
                // It is recomputed for each item but has the same value each time.
                val padding =
                    TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4f,
                    v.context.resources.displayMetrics
                ).toInt()
                if (item.icon != null) {
                    // Above Lollipop a plain InsetDrawable adds the side padding. Otherwise
                    // PaddedInsetDrawable is used, which also reports the extra width.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                        item.icon = InsetDrawable(item.icon, padding, 0, padding, 0)
                    } else {
                        item.icon = PaddedInsetDrawable(padding, item.icon)
                    }
                }
            }
        }

        // In a custom list the first two positions (0 and 1) cannot be deleted: the item is
        // disabled and its icon tinted gray. From position 2 on, it is enabled with the normal
        // icon tint. The icon must exist, or the non-null assertion throws.
        if (isCustom) {
            val deleteItem = menu.menu.findItem(R.id.btn_delete_exercise)
            if (position < 2) {
                deleteItem.isEnabled = false
                deleteItem.icon!!.setTint(
                    ContextCompat.getColor(
                        v.context,
                        R.color.gray
                    )
                )
            } else {
                deleteItem.isEnabled = true
                deleteItem.icon!!.setTint(
                    ContextCompat.getColor(
                        v.context,
                        R.color.gray_tint_icon
                    )
                )
            }
        } else {
            // In a non-custom list the delete and replace items only have their title text and
            // icon tinted gray. Their enabled state is not changed here, so they can still be
            // tapped.
            val deleteItem = menu.menu.findItem(R.id.btn_delete_exercise)
            val replaceItem = menu.menu.findItem(R.id.btn_replace_exercise)
            // A span over the whole title recolors the text. The title must be non-null for the
            // length to be read.
            SpannableString(deleteItem.title).also { spannable ->
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(v.context, R.color.gray)
                    ),
                    0, deleteItem.title!!.length, 0
                )
                deleteItem.title = spannable
            }
            deleteItem.icon!!.setTint(ContextCompat.getColor(v.context, R.color.gray))
            SpannableString(replaceItem.title).also { spannable ->
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(v.context, R.color.gray)
                    ),
                    0, replaceItem.title!!.length, 0
                )
                replaceItem.title = spannable
            }
            replaceItem.icon!!.setTint(ContextCompat.getColor(v.context, R.color.gray))
        }
        menu.show()
    }

    /** Tells a member who may not edit the workout so. */
    fun showNotEditable(fragmentManager: FragmentManager, context: Context) {
        // A one-button dialog showing the missing-permission message with an OK button.
        PermissionDialogFragment().apply {
            dialogData = PermissionDialogData(
                context.getString(R.string.txt_not_edit_workout_permission),
                context.getString(R.string.txt_ok)
            )
        }.show(fragmentManager, "NOT_EDITABLE_PRESSED_DIALOG")
    }

    /**
     * True for any workout type outside 5..7, the same types for which buildExerciseSummary shows
     * only the duration.
     */
    fun isOtherWorkout(exercise: Exercise): Boolean =
        exercise.idTypeWorkout !in 5..7
}
