/*
 * Handles two kinds of click on the questionnaire screen, chosen by the type given at
 * construction. Type 0 submits the questionnaire, and any other value moves the pager forward one
 * page. Submitting first hides the button row with a slide-down animation, shows the loading
 * overlay and hides the action view. It then launches SendQuestionnaireTask in the view model's
 * scope with the questionnaire id taken from the fragment's arguments. Both branches read the
 * fragment's binding and throw if it is not set yet.
 */
package app.clicks2;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.proyecto.sportcentinela.R;
import com.zalnerix.questionnaires.ui.fragments.QuestionnaireFragment;

import app.databinding.BookingDetailDataBinding;

import layouts.EditPhotoBinding;

import androidx.lifecycle.ViewModelKt;

import questionnairestate.QuestionnaireViewModel;
import questionnairestate.SendQuestionnaireTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionnaireClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means send, and every other value means next page.
     */
    public final int type;
    public final QuestionnaireFragment fragment;

    public QuestionnaireClickListener(QuestionnaireFragment questionnaireFragment, int type) {
        this.type = type;
        this.fragment = questionnaireFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                QuestionnaireFragment sendFragment = this.fragment;
                int state = QuestionnaireFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(sendFragment, "this$0");
                BookingDetailDataBinding bookingDetailDataBinding = sendFragment.binding;
                if (bookingDetailDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The row is cast to LinearLayout so the animation can be loaded from its own
                // context.
                LinearLayout layoutButtons = (LinearLayout) bookingDetailDataBinding.layoutButtons;
                Intrinsics.checkNotNullExpressionValue(layoutButtons, "binding.layoutButtons");
                layoutButtons.startAnimation(AnimationUtils.loadAnimation(layoutButtons.getContext(), R.anim.anim_bottom_down));
                // GONE is set right after the slide-down animation starts, so the button row no
                // longer takes taps once sending has begun.
                layoutButtons.setVisibility(View.GONE);
                // The binding is read again before each use, and each read throws if it is null.
                BookingDetailDataBinding bookingDetailDataBinding2 = sendFragment.binding;
                if (bookingDetailDataBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((FrameLayout) ((EditPhotoBinding) bookingDetailDataBinding2.infoText).loadingLayout).setVisibility(View.VISIBLE);
                BookingDetailDataBinding bookingDetailDataBinding3 = sendFragment.binding;
                if (bookingDetailDataBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((EditPhotoBinding) bookingDetailDataBinding3.infoText).actionView.setVisibility(View.GONE);
                QuestionnaireViewModel viewModel = sendFragment.getViewModel();
                // The id comes from the fragment's navigation arguments and is read at click time.
                int idQuestionnaire = sendFragment.getArgs().questionnaire.getIdQuestionnaire();
                // The task runs in the view model's coroutine scope, so it is tied to the view
                // model's lifetime rather than to this click or the fragment's view.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendQuestionnaireTask(viewModel, idQuestionnaire, null));
                return;
            default:
                QuestionnaireFragment nextFragment = this.fragment;
                Intrinsics.checkNotNullParameter(nextFragment, "this$0");
                BookingDetailDataBinding bookingDetailDataBinding4 = nextFragment.binding;
                if (bookingDetailDataBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager2 viewPager2 = (ViewPager2) ((EditPhotoBinding) bookingDetailDataBinding4.infoText).pager;
                // Moves one page forward with smooth scrolling. ViewPager2 clamps the index, so
                // with 5 pages and the current item at 4, asking for 5 leaves the pager on 4.
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1, true);
                return;
        }
    }
}
