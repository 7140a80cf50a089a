/*
 * Carries what a health test header needs to draw, plus a mutable tab callback that strength tests
 * set and other tests leave as a no-op.
 */
package testheader

import graphdata.ChartLineData

/**
 * The header of a health test list: its title, its chart, whether there is no data, and who hears
 * its buttons (the test's screen). Strength tests also select a tab ([selectedTab]).
 */
class TestHeaderViewHolder<T>(
    val title: String,
    @JvmField val listener: TestHeaderListener,
    val noData: Boolean,
    val lineData: ChartLineData?
) {
    /**
     * Starts as a callback that ignores the tab, so calling select before one is set does nothing.
     */
    var selectedTab: TabSelection<T> = TabSelection { }

    fun interface TabSelection<T> {
        fun select(tab: T)
    }
}

/** The test screen behind a header: the right button (the test's action) and the left one (close). */
interface TestHeaderListener {
    fun onHeaderClicked()
    fun onCloseClicked()
}
