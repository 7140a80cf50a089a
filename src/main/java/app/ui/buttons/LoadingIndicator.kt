package app.ui.buttons

import androidx.compose.ui.platform.d2_2
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.platform.t0_2
import cf.g0_2
import com.proyecto.sportcentinela.R
import f0.h1_2
import uq.f0_2
import x.j0_2
import x.o0_2

// Indicador de progreso con el color corporativo dentro de una caja
fun showLoadingIndicator(modifier: s0.h_2?, composer: h0.g_2, changed: Int, defaults: Int) {
    var currentModifier = modifier
    val restartComposer = composer.r(87755775)
    val modifierDefault = defaults and 1
    val dirty: Int
    // Bit 0 of defaults marks the modifier as defaulted. Its slot then reads 6 and P is not
    // called.
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 0xe) == 0) {
        // The modifier owns bits 1-3 of dirty. It gets 4 when P returns true and 2 otherwise.
        dirty = (if (restartComposer.P(currentModifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // After masking with 0xb, only exactly 2 (bit 1 set, bits 0 and 3 clear) leads to B.
    if ((dirty and 0xb) == 2 && restartComposer.u()) {
        restartComposer.B()
    } else {
        if (modifierDefault != 0) {
            val minSizeModifier = j0_2.e(s0.h_2.a_2.v)
            g1_2.a_5
            g1_2.a_5
            // Altura mínima de 300 sin limitar el ancho
            currentModifier = minSizeModifier.Y(o0_2(Float.NaN, 300f))
        }
        h0.p.a_5
        val modifierBits = dirty and 0xe
        restartComposer.g(733328855)
        val measurePolicy = x.e_2.d(s0.a_2.a_3.b, false, restartComposer)
        restartComposer.g(-1323940314)
        val density = restartComposer.c(t0_2.e_4) as f2.b_2
        val layoutDirection = restartComposer.c(t0_2.k_3) as f2.i_2
        val viewConfiguration = restartComposer.c(t0_2.o_3) as d2_2
        val nodeFactory = n1.a_2.a_3.b_4
        val content = l1.n_2.a(currentModifier)
        // modifierBits is at most 0xe, so the shifts push it above 0x1c00 and this value is always
        // 6.
        val contentChanged = ((((modifierBits shl 3) and 0x70) shl 9) and 0x1c00) or 6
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
        content.invoke(result, restartComposer, (contentChanged shr 3) and 0x70)
        restartComposer.g(2058660585)
        restartComposer.g(-2137368960)
        // With contentChanged at 6, (6 shr 9) is 0, so this branch is never taken.
        if ((((contentChanged shr 9) and 0xe) and 0xb) == 2 && restartComposer.u()) {
            restartComposer.B()
        } else {
            val contentScope = da.c_2.N
            // modifierBits shr 6 is 0, so scopeDirty is 6, and 6 and 0x5b gives 2, never 18.
            val scopeChanged = ((modifierBits shr 6) and 0x70) or 6
            val scopeDirty = if ((scopeChanged and 0xe) == 0) {
                scopeChanged or (if (!restartComposer.P(contentScope)) 2 else 4)
            } else {
                scopeChanged
            }
            if ((scopeDirty and 0x5b) == 18 && restartComposer.u()) {
                restartComposer.B()
            } else {
                g1_2.a_5
                g1_2.a_5
                h1_2.a(x.d_2(), de.h_2.l(R.color.corporate_color, restartComposer), 0.0f, restartComposer, 0, 4)
            }
        }
        restartComposer.M()
        restartComposer.M()
        restartComposer.N()
        restartComposer.M()
        restartComposer.M()
    }
    val block = restartComposer.y() ?: return
    val restartModifier = currentModifier
    // A restart reuses changed with bit 0 set and the same defaults, so a defaulted modifier is
    // built again.
    block.a { nextComposer: h0.g_2, _: Int ->
        showLoadingIndicator(restartModifier, nextComposer, changed or 1, defaults)
    }
}
