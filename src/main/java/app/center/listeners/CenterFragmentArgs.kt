/*
 * Holds the center screen's one navigation argument, a flag that defaults to false, and rebuilds
 * it from a Bundle through fromBundle.
 */
package app.center.listeners

import android.os.Bundle

import androidx.navigation.NavArgs

data class CenterFragmentArgs(val scrollToContact: Boolean = false) : NavArgs {
    override fun toString(): String {
        return "NavCenterFragmentArgs(scrollToContact=$scrollToContact)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CenterFragmentArgs {
            bundle.setClassLoader(CenterFragmentArgs::class.java.classLoader)
            var scrollToContact = false
            // The key is optional, so an empty Bundle keeps the default and yields
            // CenterFragmentArgs(false).
            if (bundle.containsKey("scrollToContact")) {
                scrollToContact = bundle.getBoolean("scrollToContact")
            }
            return CenterFragmentArgs(scrollToContact)
        }
    }
}
