/*
 * Turns a tap on a secondary menu list entry into the matching MenuOption and passes it to the
 * fragment's handleMenuOption.
 */
package app.center.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.common.entities.api.MenuOption;
import com.zalnerix.common.entities.api.OptionsMenu;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final OptionsMenu options;
    public final MainCenterFragment fragment;

    public MenuItemClickListener(MainCenterFragment receiver, OptionsMenu options) {
        this.fragment = receiver;
        this.options = options;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        MainCenterFragment this$0 = this.fragment;
        OptionsMenu options = this.options;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(options, "$options");
        // The clicked position indexes the secondary options directly, so the list must show them
        // in the same order; for example, position 2 selects the third option.
        Object option = options.getSecondaryMenuOptions().get(position);
        Intrinsics.checkNotNullExpressionValue(option, "options.secondaryMenuOptions[i]");
        MenuOption menuOption = (MenuOption)option;
        this$0.handleMenuOption(menuOption);
    }
}
