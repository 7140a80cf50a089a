/*
 * Handles two buttons on the terms screen, picked by the type given at construction. Type 0 goes
 * back through the host activity, and any other type accepts the terms. Accepting shows the
 * loading dialog if there is one. It then reads both checkboxes from the item selector in the
 * binding and launches AcceptTermsTask in the view model's scope with those two states.
 */
package app.fragments.account;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.zalnerix.login.fragment.TermsConditionsFragment;

import app.databinding.ProductsShopRowBinding;

import selector.ItemSelectorView;

import terms.AcceptTermsTask;
import terms.TermsConditionsViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import dialogs.LoadingDialog;

import kotlin.jvm.internal.Intrinsics;

public final class TermsConditionsClickListener implements View.OnClickListener {
    public final int type;
    public final TermsConditionsFragment fragment;

    public TermsConditionsClickListener(TermsConditionsFragment termsConditionsFragment, int type) {
        this.type = type;
        this.fragment = termsConditionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.type) {
            case 0:
                Fragment currentFragment = this.fragment;
                int backState = TermsConditionsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(currentFragment, "this$0");
                ComponentActivity activity = currentFragment.getActivity();
                // When the fragment has no attached activity, the back click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                TermsConditionsFragment termsFragment = this.fragment;
                int acceptState = TermsConditionsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(termsFragment, "this$0");
                LoadingDialog loadingDialog = termsFragment.loadingDialog;
                // The dialog is optional. A null dialog is skipped, and the accept task still
                // runs.
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                TermsConditionsViewModel viewModel = termsFragment.getViewModel();
                ProductsShopRowBinding productsShopRowBinding = termsFragment.binding;
                // A null binding throws here, after the dialog has already been shown, so no task
                // is started.
                if (productsShopRowBinding != null) {
                    boolean isChecked = ((ItemSelectorView) productsShopRowBinding.productRight).firstCheckBox.isChecked();
                    ProductsShopRowBinding productsShopRowBinding2 = termsFragment.binding;
                    if (productsShopRowBinding2 != null) {
                        boolean isChecked2 = ((ItemSelectorView) productsShopRowBinding2.productRight).secondCheckBox.isChecked();
                        // The second checkbox state is passed before the first. For example, first
                        // checked and second unchecked gives the arguments false, true.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcceptTermsTask(viewModel, isChecked2, isChecked, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
