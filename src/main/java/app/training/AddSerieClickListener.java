/*
 * One View.OnClickListener class serves several screens. The constructor fixes a target, an
 * argument and a kind, and onClick casts the target and argument to the types that kind expects. A
 * mismatched pair throws ClassCastException at click time, and an unknown kind does nothing.
 */
package app.training;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.proyecto.sportcentinela.R;
import com.zalnerix.common.entities.api.training.Exercise;
import com.zalnerix.common.entities.api.training.series.EditSerie;
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments;
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileOptions;

import animation.CardCollapseListener;
import app.profile.progress.NavToHealthTest;
import delegates.ExerciseClickListener;
import app.profile.progress.ProgressProfileFragment;
import training.actions.SerieActions;
import training.series.AddSerieViewHolder;

/**
 * Click listener shared by several screens; kind selects which handler runs on target, with
 * argument as its data. Kinds 6 and 7 belong to the health tests and the progress tab; the
 * training screens add theirs (12, 14).
 */
public final class AddSerieClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    public final int kind;

    public AddSerieClickListener(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                // A test card's table: GONE is collapsed, so a click expands it, otherwise it
                // collapses once the closing animation ends; the arrow turns to match.
                LinearLayout content = (LinearLayout) target;
                View arrow = (View) argument;
                // Only GONE counts as collapsed, so an INVISIBLE card is treated as open and a
                // click closes it.
                if (content.getVisibility() == View.GONE) {
                    arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_right));
                    content.startAnimation(AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_translate_open_card));
                    content.setVisibility(View.VISIBLE);
                } else {
                    arrow.startAnimation(AnimationUtils.loadAnimation(arrow.getContext(), R.anim.anim_rotate_left));
                    Animation close = AnimationUtils.loadAnimation(content.getContext(), R.anim.anim_translate_close_card);
                    close.setAnimationListener(new CardCollapseListener(content));
                    content.startAnimation(close);
                }
                return;
            }
            case 7: {
                // A progress option opens its health test, titled with the option's name or its
                // type's label; only from main_profile.
                ProgressProfileFragment fragment = (ProgressProfileFragment) target;
                ProgressProfileOptions option = (ProgressProfileOptions) argument;
                NavController navController = fragment.navController;
                NavDestination destination = navController.getCurrentDestination();
                // After navigate the current destination changes, so a quick second tap finds
                // another id and does not push the test twice. A null destination also does
                // nothing.
                if (destination != null && destination.getId() == R.id.main_profile) {
                    // When the option has no name, the title falls back to the string resource its
                    // type names.
                    String title = option.getName() != null ? option.getName() : fragment.getString(option.getType().getResourceName());
                    navController.navigate(new NavToHealthTest(new HealthTestArguments(option.getType().getTestType(), title)));
                }
                return;
            }
            case 12: {
                // The series editor's add row: the new serie repeats the last one's values, or
                // starts empty; the server numbers and dates it.
                AddSerieViewHolder holder = (AddSerieViewHolder) target;
                SerieActions actions = (SerieActions) argument;
                // A null serie data and an empty list both use the blank serie, whose values are
                // all empty or zero.
                EditSerie last = holder.getSerieData() == null || holder.getSerieData().getMemberWorkoutDetails().isEmpty()
                        ? new EditSerie("", 0.0, 0, 0, 0L, 0.0, 0.0, "", 0, 0, 0, null)
                        : holder.getSerieData().getMemberWorkoutDetails().get(holder.getSerieData().getMemberWorkoutDetails().size() - 1);
                // The copy keeps distance, duration, detail id, load, weight, repetitions, pulse,
                // rest and rhythm from the last serie. For example, a last serie with weight 40.0
                // and repetitions "10" gives a new one with 40.0 and "10". The leading text and
                // two int slots are reset to empty and 0.
                actions.saveSerie(new EditSerie("", last.getDistance(), last.getDuration(), 0, last.getIdDetail(), last.getLoad(),
                        last.getWeight(), last.getNumberRepetition(), 0, last.getPulse(), last.getRest(), last.getRhythm()));
                return;
            }
            case 14:
                // An exercise card's "Show details" opens the exercise.
                ((ExerciseClickListener) target).onExerciseClick((Exercise) argument);
                return;
            // Any other kind falls through here, and the click is ignored.
            default:
        }
    }
}
