package app.ui.buttons

import androidx.compose.ui.platform.d2_2
import androidx.compose.ui.platform.t0_2
import cf.g0_2
import com.proyecto.sportcentinela.R
import f0.m3
import uq.f0_2
import x.j0_2

// Botón redondeado a todo el ancho con el texto centrado; los colores dependen de si está habilitado
fun showPrimaryButton(
    textButton: String,
    enabled: Boolean,
    modifier: s0.h_2?,
    onClickButton: () -> Unit,
    composer: h0.g_2,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    val restartComposer = composer.r(640214862)
    // dirty slots are textButton at bits 1-3, enabled at 4-6, modifier at 7-9 and onClickButton at
    // 10-12. Defaults bits 1, 2, 4 and 8 match them in order.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.P(textButton)) 4 else 2) or changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // enabled goes through d instead of P. It gets 32 when d returns true and 16 otherwise.
        dirty = dirty or (if (restartComposer.d(enabled)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var currentModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.P(modifier)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.P(onClickButton)) 2048 else 1024)
    }
    // This is the same test as in showActionButton: 1170 is 2 in all four slots, with bit 0 clear.
    if ((dirty and 0x16db) == 1170 && restartComposer.u()) {
        restartComposer.B()
    } else {
        if (modifierDefault != 0) {
            // Only a defaulted modifier is replaced. The resolved value is also what the restart
            // lambda receives.
            currentModifier = s0.h_2.a_2.v
        }
        h0.p.a_5
        val backgroundColor: Long
        // Both colors follow enabled: corporate_color with white text when true,
        // corporate_text_color with text_gray_4 when false.
        if (enabled) {
            restartComposer.g(260726199)
            backgroundColor = de.h_2.l(R.color.corporate_color, restartComposer)
            restartComposer.M()
        } else {
            restartComposer.g(260726264)
            backgroundColor = de.h_2.l(R.color.corporate_text_color, restartComposer)
            restartComposer.M()
        }
        val textColor: Long
        if (enabled) {
            restartComposer.g(260726364)
            textColor = de.h_2.l(R.color.white, restartComposer)
            restartComposer.M()
        } else {
            restartComposer.g(260726419)
            textColor = de.h_2.l(R.color.text_gray_4, restartComposer)
            restartComposer.M()
        }
        val fillModifier = j0_2.f(currentModifier)
        // Se recuerda la lambda de clic mientras el callback no cambie
        restartComposer.g(1157296644)
        val callbackChanged = restartComposer.P(onClickButton)
        // The stored lambda is rebuilt only when P flags onClickButton or the slot holds
        // h0.g_2.a_2.b. Otherwise the same instance is reused across passes.
        var onClick: Any? = restartComposer.h()
        if (callbackChanged || onClick === h0.g_2.a_2.b) {
            onClick = { onClickButton.invoke() }
            restartComposer.H(onClick)
        }
        restartComposer.M()
        val buttonModifier = j0_2.g(
            u.i_2.d(fillModifier, enabled, onClick as () -> Unit, 6),
            br.f_2.E(R.dimen.button_height, restartComposer)
        )
        // One corner size is used for all four corners.
        val cornerSize = androidx.activity.k_2.e(10)
        c0.h_2.a
        // This copy of dirty is read by the inner lambda, which forwards only the textButton slot
        // to m3.b.
        val contentDirty = dirty
        br.f_2.l(
            buttonModifier,
            c0.g_2(cornerSize, cornerSize, cornerSize, cornerSize),
            backgroundColor,
            0.0f,
            f0_2.F(restartComposer, 2029121521) { contentComposer: h0.g_2, contentChanged: Int ->
                if ((contentChanged and 0xb) == 2 && contentComposer.u()) {
                    contentComposer.B()
                } else {
                    h0.p.a_5
                    val contentModifier = j0_2.e(s0.h_2.a_2.v)
                    val alignment = s0.a_2.a_3.c
                    contentComposer.g(733328855)
                    val measurePolicy = x.e_2.d(alignment, false, contentComposer)
                    contentComposer.g(-1323940314)
                    val density = contentComposer.c(t0_2.e_4) as f2.b_2
                    val layoutDirection = contentComposer.c(t0_2.k_3) as f2.i_2
                    val viewConfiguration = contentComposer.c(t0_2.o_3) as d2_2
                    val nodeFactory = n1.a_2.a_3.b_4
                    val content = l1.n_2.a(contentModifier)
                    if (contentComposer.x() !is h0.d_2) {
                        f0_2.t0()
                    }
                    contentComposer.t()
                    if (contentComposer.n()) {
                        contentComposer.C(nodeFactory)
                    } else {
                        contentComposer.G()
                    }
                    contentComposer.w()
                    br.f_2.T(contentComposer, measurePolicy, n1.a_2.a_3.e_4)
                    br.f_2.T(contentComposer, density, n1.a_2.a_3.d_5)
                    br.f_2.T(contentComposer, layoutDirection, n1.a_2.a_3.f)
                    val result = g0_2.e(contentComposer, viewConfiguration, n1.a_2.a_3.g, contentComposer)
                    content.invoke(result, contentComposer, 0)
                    contentComposer.g(2058660585)
                    contentComposer.g(-2137368960)
                    m3.b(
                        textButton,
                        null,
                        textColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        bc.e_2.h(contentComposer),
                        contentComposer,
                        contentDirty and 0xe,
                        0,
                        32762
                    )
                    contentComposer.M()
                    contentComposer.M()
                    contentComposer.N()
                    contentComposer.M()
                    contentComposer.M()
                }
            },
            restartComposer,
            1572864,
            56
        )
    }
    val block = restartComposer.y() ?: return
    val restartModifier = currentModifier
    // Restart calls set bit 0 of changed and keep textButton, enabled, onClickButton and defaults
    // as first given.
    block.a { nextComposer: h0.g_2, _: Int ->
        showPrimaryButton(textButton, enabled, restartModifier, onClickButton, nextComposer, changed or 1, defaults)
    }
}
