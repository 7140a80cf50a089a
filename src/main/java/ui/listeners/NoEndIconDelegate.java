/*
 * Sets up a text field with no end icon: setUp clears endLayout.H and passes endLayout.B with a
 * null argument to IconTinting.apply.
 */
package ui.listeners;

public final class NoEndIconDelegate extends EndIconBehavior {
    public NoEndIconDelegate(com.google.android.material.textfield.a_2 endLayout) {
        super(endLayout);
    }

    @Override
    public final void setUp() {
        com.google.android.material.textfield.a_2 endLayout = this.endLayout;
        endLayout.H = null;
        IconTinting.apply(endLayout.B, null);
    }
}
