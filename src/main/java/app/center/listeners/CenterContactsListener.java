/*
 * Reacts to pull-to-refresh and to each new contact list on the center screen. A refresh asks the
 * fragment to load its content again. Each list delivered to onChanged rebuilds the contact
 * container from scratch. Every contact is checked against the field its type needs, and only
 * usable ones get a row with the type's label and icon and a click handler; rows are appended in
 * list order. The onChanged path reads views through the fragment's binding, which must already be
 * set, or an uninitialized-property exception is thrown.
 */
package app.center.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import centerbinding.FragmentMainCenterBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.common.entities.api.CenterContactData;
import com.zalnerix.common.entities.api.TypeContact;

import app.databinding.ProductsShopRowBinding;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Unit;

/**
 * Holds one fragment and acts as both its swipe-to-refresh listener and the observer of its
 * contact list, so both callbacks work on the same screen.
 */
public final class CenterContactsListener implements SwipeRefreshLayout.OnRefreshListener, Observer {
    public final MainCenterFragment fragment;

    public CenterContactsListener(MainCenterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Delegates the pull gesture to the fragment's loadContent. The refresh spinner is only turned
     * off in onChanged, not here.
     */
    @Override
    public final void onRefresh()  {
        MainCenterFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadContent();
    }

    /**
     * Expects the observed value to be an ArrayList of CenterContactData, or null. A null list
     * only stops the spinner and leaves the existing rows in place. An empty list clears the rows
     * but does not show the card.
     */
    @Override
    public final void onChanged(Object obj) {
        MainCenterFragment this$0 = this.fragment;
        ArrayList items = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentMainCenterBinding bindings = this$0.binding;
        if(bindings != null){
            SwipeRefreshLayout swlContainer = (SwipeRefreshLayout) bindings.swipeRefresh;
            // The spinner is stopped before the list is checked, so it stops even when null is
            // delivered.
            swlContainer.setRefreshing(false);
            if(items != null) {
                bindings = this$0.binding;
                if(bindings != null){
                    LinearLayout containerContact = (LinearLayout) bindings.containerContact;
                    // Old rows are removed first, so each delivery replaces the list instead of
                    // appending duplicates.
                    containerContact.removeAllViewsInLayout();
                    if (!items.isEmpty()) {
                        bindings = this$0.binding;
                        if (bindings == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The card is shown as soon as the list has any entry, even if every entry
                        // then fails validation and no row is added.
                        bindings.cardContacts.setVisibility(View.VISIBLE);
                        LayoutInflater.from(this$0.getContext());

                        for (CenterContactData item : (ArrayList<CenterContactData>) items) {
                            // A contact is shown only when its data for the contact type is usable
                            boolean isValid;
                            // Any type outside the eight handled cases throws
                            // NoWhenBranchMatchedException, so each TypeContact constant needs its
                            // own case here.
                            switch (item.getTypeContact()) {
                                case CALL: {
                                    String phoneNumber = item.getPhoneNumber();
                                    // Phone numbers must contain a non-whitespace character, so "
                                    // " is rejected here. The other text checks reject only null
                                    // or empty strings.
                                    isValid = phoneNumber != null && !StringsKt.isBlank(phoneNumber);
                                    break;
                                }
                                case DATE_TECNICAL: {
                                    String name = item.getName();
                                    isValid = name != null && name.length() != 0;
                                    break;
                                }
                                case WEBSITE: {
                                    String urlSite = item.getUrlSite();
                                    isValid = urlSite != null && urlSite.length() != 0 && StringsKt.startsWith(urlSite, "https://", false);
                                    break;
                                }
                                case LOCATION: {
                                    String lat = item.getLat();
                                    String lng = item.getLng();
                                    // Both coordinates must be present; a contact with a latitude
                                    // but no longitude is dropped.
                                    isValid = lat != null && lat.length() != 0 && lng != null && lng.length() != 0;
                                    break;
                                }
                                case SEND_EMAIL: {
                                    String email = item.getEmail();
                                    isValid = email != null && email.length() != 0;
                                    break;
                                }
                                case EXTERNAL_LINK: {
                                    String urlSite = item.getUrlSite();
                                    isValid = urlSite != null && urlSite.length() != 0 && StringsKt.startsWith(urlSite, "https://", false);
                                    break;
                                }
                                case INSTAGRAM: {
                                    String instagram = item.getInstagram();
                                    isValid = instagram != null && instagram.length() != 0 && StringsKt.startsWith(instagram, "https://", false);
                                    break;
                                }
                                case FACEBOOK: {
                                    String facebook = item.getFacebook();
                                    isValid = facebook != null && facebook.length() != 0 && StringsKt.startsWith(facebook, "https://", false);
                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            if (!isValid) {
                                continue;
                            }

                            // Each row is inflated with no parent and not attached, and it joins
                            // the container only after its views are filled.
                            View contactView = this$0.getLayoutInflater().inflate(R.layout.item_center_contact, null, false);
                            ConstraintLayout rootLayout = (ConstraintLayout) contactView;
                            // viewId tracks the child being looked up, so the exception below
                            // names whichever view was missing.
                            int viewId = R.id.iv_icon_contact_center;
                            AppCompatImageView ivIconMenuOption = (AppCompatImageView) ViewBindings.findChildViewById(contactView, R.id.iv_icon_contact_center);
                            if (ivIconMenuOption != null) {
                                viewId = R.id.tv_center_contact_name;
                                TextView tvCenterContactName = (TextView) ViewBindings.findChildViewById(contactView, R.id.tv_center_contact_name);
                                if (tvCenterContactName != null) {
                                    ProductsShopRowBinding binding = new ProductsShopRowBinding(rootLayout, rootLayout, ivIconMenuOption, tvCenterContactName, 4);
                                    Unit textSet;
                                    // The label comes from the type's string resource when it has
                                    // one; textSet stays null when it has none.
                                    Number resourceString = item.getTypeContact().getResourceString();
                                    if(resourceString != null){
                                        String text = this$0.getString(resourceString.intValue());
                                        tvCenterContactName.setText(text);
                                        textSet = Unit.INSTANCE;
                                    } else{
                                        textSet = null;
                                    }
                                    // Only EXTERNAL_LINK without a string resource falls back to
                                    // the contact's own name. Other types without a resource keep
                                    // the layout's default text.
                                    if (textSet == null && (item.getTypeContact() == TypeContact.EXTERNAL_LINK)) {
                                        String name = item.getName();
                                        if(name != null){
                                            tvCenterContactName.setText(name);
                                        }
                                    }
                                    ivIconMenuOption.setImageResource(item.getTypeContact().getResourceImage());
                                    // The click handler is given the fragment and this contact, so
                                    // each row acts on its own item.
                                    binding.getRootLayout().setOnClickListener(new ActionClickListener(this$0, item, 0));
                                    bindings = this$0.binding;
                                    if (bindings == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((LinearLayout) bindings.containerContact).addView(binding.getRootLayout());
                                    // continue skips the exception below, which is reached only
                                    // when one of the two child views is absent from the inflated
                                    // layout.
                                    continue;
                                }
                            }
                            String resourceName = contactView.getResources().getResourceName(viewId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }

                        // The container itself is made visible after the loop, and this only
                        // happens for a non-empty list.
                        bindings = this$0.binding;
                        if (bindings == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) bindings.containerContact).setVisibility(View.VISIBLE);
                    }
                } else{
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else{
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
