/*
 * Hosts BenefitsFragment in a bare FragmentActivity and reads its Compose UI through the semantics
 * tree instead of views. texts builds the screen on its first call and reuses the root afterwards.
 * click finds the clickable node whose subtree holds a label and runs its OnClick action. Because
 * the screen is built lazily, a test can change the server's data and reload the store before its
 * first texts call, as the empty-screen test does.
 */
package wallet

import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import preferences.SelectedCenterPreferences

/** The benefits screen (Compose) as its host shows it. */
class BenefitsScreenTest : WalletTestBase() {

    /**
     * Null until texts first builds the screen; every later call reuses it.
     */
    private var root: RootForTest? = null
    private lateinit var activity: FragmentActivity

    /**
     * Visits the unmerged tree depth first, parents before children.
     */
    private fun nodes(node: SemanticsNode = root!!.semanticsOwner.unmergedRootSemanticsNode): List<SemanticsNode> =
        listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(): List<String> {
        if (root == null) {
            SelectedCenterPreferences(context).setCenterName("SportCentinela Centro")
            // Any request for a SettingsStore made through Koin gets this test's store, with the
            // settings signIn loaded.
            loadKoinModules(module { factory { store } })
            activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, BenefitsFragment()).commitNow()
            // The Compose root is taken as the first child of the fragment's root view inside
            // content, so this depends on that exact nesting.
            root = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as RootForTest
        }
        settle()
        return nodes().mapNotNull(::text)
    }

    /**
     * Picks the first clickable node that has the label anywhere in its subtree, so a button is
     * found by the text inside it. Because nodes lists parents first, the outermost such node is
     * the one clicked.
     */
    private fun click(label: String) =
        nodes().first { node -> SemanticsActions.OnClick in node.config && nodes(node).any { text(it) == label } }
            .config[SemanticsActions.OnClick].action!!()

    /**
     * Joins a node's text parts with commas; nodes without Text give null, which texts drops.
     */
    private fun text(node: SemanticsNode) = node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString { it.text }

    @Test
    fun bothBenefitsShowAsTabsThePointsFirst() {
        val texts = texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Laura Martín", "Points", "Plans and credits", "Your points at SportCentinela Centro", "1250")))
        // Redeeming opens the partner app, or its store page when it is not installed.
        click("Redeem points")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("market://details?id=com.example.loyaltyapp", shadowOf(activity).nextStartedActivity.dataString)
        click("Plans and credits")
        waitUntil { "Premium plan" in texts() }
        assertTrue(texts().containsAll(listOf("3", "credits", "ACTIVE PLAN", "Every class, and the app's premium services")))
    }

    @Test
    fun aCenterWithNeitherBenefitShowsAnEmptyScreen() {
        server.db.getAsJsonObject("centerSettings").getAsJsonObject("1").getAsJsonObject("centerPermission").apply {
            addProperty("isActiveLoyalty", false)
            addProperty("isActivePremium", false)
        }
        kotlinx.coroutines.runBlocking { store.recoverUserData() }
        assertEquals(listOf("Laura Martín"), texts())
    }
}
