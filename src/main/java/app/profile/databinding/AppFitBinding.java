/*
 * Holds the progress tab's views as public final fields, all filled by the constructor from
 * bindings built elsewhere. The weight card's parts are also reachable through four getters: three
 * return fields already held, and one looks its view up in root on each call. getRoot returns the
 * LinearLayout root, as ViewBinding requires.
 */
package app.profile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.proyecto.sportcentinela.R;

import app.databinding.ButtonRowBinding;
import app.databinding.OptionItemBinding;

/** View binding of fragment_tab_progress_profile: the progress tab's cards, health-app rows and options. */
public final class AppFitBinding implements ViewBinding {
    public final LinearLayout root;
    public final OptionItemBinding linkToHealthApp;
    public final ButtonRowBinding manualRegisterWeight;
    public final ButtonRowBinding registerNewWeight;
    public final OptionItemBinding weighingHistory;
    /**
     * Each of the five health-app rows binds its own item_app_fit_detail view, with an icon, a
     * text and a value.
     */
    public final ItemQuestionnaireBinding activeTime;
    public final ItemQuestionnaireBinding caloriesConsumed;
    public final ItemQuestionnaireBinding distanceTraveled;
    public final ItemQuestionnaireBinding heartRate;
    public final ItemQuestionnaireBinding steps;
    /** The option rows (health tests) the center enables. */
    public final LinearLayout optionsContainer;
    public final TextView weighingHistoryText;

    /**
     * Every argument is stored as given; nothing is looked up or checked here, so the caller must
     * pass views of this layout.
     */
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

    // The weight card's parts under the names CallbackAdapter 18 reads: the text under the last
    // weighing, the weighing-history row, and the Bluetooth and manual scale rows.
    public TextView getTextInfoLind() {
        // Looked up on each call rather than held; findViewById searches root's subtree and
        // returns null when text_info_lind is absent.
        return root.findViewById(R.id.text_info_lind);
    }

    /**
     * Returns the weighingHistory object itself, so a change through either name shows on the same
     * row.
     */
    public OptionItemBinding getContainerGraph() {
        return weighingHistory;
    }

    public ButtonRowBinding getContainerBt() {
        return registerNewWeight;
    }

    public ButtonRowBinding getContainerNoyBt() {
        return manualRegisterWeight;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
