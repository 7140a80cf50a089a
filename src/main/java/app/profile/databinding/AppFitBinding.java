package app.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.databinding.ButtonRowBinding;
import app.databinding.OptionItemBinding;

/** View binding of fragment_tab_progress_profile: the progress tab's cards, health-app rows and options. */
public final class AppFitBinding implements ViewBinding {
    public final LinearLayout root;
    public final OptionItemBinding linkToHealthApp;
    public final ButtonRowBinding manualRegisterWeight;
    public final ButtonRowBinding registerNewWeight;
    public final OptionItemBinding weighingHistory;
    public final ItemQuestionnaireBinding activeTime;
    public final ItemQuestionnaireBinding caloriesConsumed;
    public final ItemQuestionnaireBinding distanceTraveled;
    public final ItemQuestionnaireBinding heartRate;
    public final ItemQuestionnaireBinding steps;
    /** The option rows (health tests) the center enables. */
    public final LinearLayout optionsContainer;
    public final TextView weighingHistoryText;

    public AppFitBinding(LinearLayout root, OptionItemBinding linkToHealthApp, ButtonRowBinding manualRegisterWeight,
            ButtonRowBinding registerNewWeight, OptionItemBinding weighingHistory, ItemQuestionnaireBinding activeTime,
            ItemQuestionnaireBinding caloriesConsumed, ItemQuestionnaireBinding distanceTraveled,
            ItemQuestionnaireBinding heartRate, ItemQuestionnaireBinding steps, LinearLayout optionsContainer,
            TextView weighingHistoryText) {
        this.root = root;
        this.linkToHealthApp = linkToHealthApp;
        this.manualRegisterWeight = manualRegisterWeight;
        this.registerNewWeight = registerNewWeight;
        this.weighingHistory = weighingHistory;
        this.activeTime = activeTime;
        this.caloriesConsumed = caloriesConsumed;
        this.distanceTraveled = distanceTraveled;
        this.heartRate = heartRate;
        this.steps = steps;
        this.optionsContainer = optionsContainer;
        this.weighingHistoryText = weighingHistoryText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
