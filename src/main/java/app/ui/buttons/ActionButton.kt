package app.ui.buttons

import androidx.compose.ui.platform.d2_2
import androidx.compose.ui.platform.t0_2
import cf.g0_2
import com.proyecto.sportcentinela.R
import uq.f0_2
import x.j0_2

// Caja gris a todo el ancho con un botón principal, o con un botón con icono si se indica uno
fun showActionButton(
    text: String,
    icon: a1.c_2?,
    enabled: Boolean,
    onClickButton: () -> Unit,
    composer: h0.g_2,
    changed: Int,
    defaults: Int
) {
    var dirty = changed
    var currentEnabled = enabled
    val restartComposer = composer.r(1881117518)
    // dirty slots are text at bits 1-3, icon at 4-6, enabled at 7-9 and onClickButton at 10-12.
    // Defaults bits 1, 2, 4 and 8 mark them in that order.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.P(text)) 4 else 2) or changed
    }
    val iconDefault = defaults and 2
    if (iconDefault != 0) {
        // The icon is never passed to P, so a caller-supplied icon keeps whatever its slot holds
        // in changed.
        dirty = dirty or 0x10
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.d(currentEnabled)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0x1c00) == 0) {
        dirty = dirty or (if (restartComposer.P(onClickButton)) 2048 else 1024)
    }
    val currentIcon: a1.c_2?
    // Solo se puede saltar la recomposición cuando el icono toma su valor por defecto
    if (iconDefault == 2 && (dirty and 0x16db) == 1170 && restartComposer.u()) {
        restartComposer.B()
        currentIcon = icon
    } else {
        // A defaulted icon becomes null, which selects the primary button.
        currentIcon = if (iconDefault != 0) null else icon
        if (enabledDefault != 0) {
            currentEnabled = true
        }
        h0.p.a_5
        val baseModifier = s0.h_2.a_2.v
        val boxModifier = f0_2.r(j0_2.f(baseModifier), de.h_2.l(R.color.gray, restartComposer))
        restartComposer.g(733328855)
        val measurePolicy = x.e_2.d(s0.a_2.a_3.b, false, restartComposer)
        restartComposer.g(-1323940314)
        val density = restartComposer.c(t0_2.e_4) as f2.b_2
        val layoutDirection = restartComposer.c(t0_2.k_3) as f2.i_2
        val viewConfiguration = restartComposer.c(t0_2.o_3) as d2_2
        val nodeFactory = n1.a_2.a_3.b_4
        val content = l1.n_2.a(boxModifier)
        if (restartComposer.x() !is h0.d_2) {
            f0_2.t0()
        }
        restartComposer.t()
        if (restartComposer.n()) {
            restartComposer.C(nodeFactory)
        } else {
            restartComposer.G()
        }
        restartComposer.w()
        br.f_2.T(restartComposer, measurePolicy, n1.a_2.a_3.e_4)
        br.f_2.T(restartComposer, density, n1.a_2.a_3.d_5)
        br.f_2.T(restartComposer, layoutDirection, n1.a_2.a_3.f)
        val result = g0_2.e(restartComposer, viewConfiguration, n1.a_2.a_3.g, restartComposer)
        content.invoke(result, restartComposer, 0)
        restartComposer.g(2058660585)
        restartComposer.g(-2137368960)
        if (currentIcon == null) {
            restartComposer.g(-1203942269)
            // The text slot is copied, the modifier slot is fixed at 3 (0x180), enabled moves from
            // bits 7-9 to 4-6, and onClickButton keeps its bits.
            showPrimaryButton(
                text,
                currentEnabled,
                androidx.activity.k_2.g0(baseModifier, 16f),
                onClickButton,
                restartComposer,
                (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70) or (dirty and 0x1c00),
                0
            )
            restartComposer.M()
        } else {
            restartComposer.g(-1203942039)
            // Here the icon slot is fixed at 4 (0x40) and the modifier slot at 3 (0x180).
            showIconButton(
                text,
                currentIcon,
                androidx.activity.k_2.g0(baseModifier, 16f),
                onClickButton,
                restartComposer,
                (dirty and 0xe) or 0x1c0 or (dirty and 0x1c00),
                0
            )
            restartComposer.M()
        }
        restartComposer.M()
        restartComposer.M()
        restartComposer.N()
        restartComposer.M()
        restartComposer.M()
    }
    val block = restartComposer.y() ?: return
    // These are captured after defaults are applied. defaults is passed on unchanged, so a restart
    // applies them again.
    val restartIcon = currentIcon
    val restartEnabled = currentEnabled
    block.a { nextComposer: h0.g_2, _: Int ->
        showActionButton(text, restartIcon, restartEnabled, onClickButton, nextComposer, changed or 1, defaults)
    }
}
