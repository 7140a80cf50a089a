package app.ui.search

import app.ui.buttons.showLoadingIndicator
import com.proyecto.sportcentinela.R
import f0.m3
import uq.f0_2
import x.j0_2

// Composables para items de búsqueda
object SearchItems {

    /**
     * The test (changed and 0x51) == 16 holds only with bit 4 set and bits 0 and 6 clear. All
     * three items use it.
     */
    @JvmField
    var progressItem: o0.b_2 = f0_2.G(522491323, false) { _: y.f_2, composer: h0.g_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.B()
        } else {
            h0.p.a_5
            // Passing defaults 1 makes the indicator discard this null and build its own modifier
            // with a minimum height of 300.
            showLoadingIndicator(null, composer, 0, 1)
        }
    } as o0.b_2

    @JvmField
    var noResultsItem: o0.b_2 = f0_2.G(526201764, false) { _: y.f_2, composer: h0.g_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.B()
        } else {
            h0.p.a_5
            val titleScreen = da.c_2.F(R.string.txt_search_without_results, composer)
            composer.g(-1400727685)
            val style = t1.t_2.a(
                c1.b_2.c(composer),
                de.h_2.l(R.color.text_gray_1, composer),
                null,
                null,
                null,
                262142
            )
            composer.M()
            val baseModifier = s0.h_2.a_2.v
            // The same value fills both padding arguments, so changing it changes both.
            val padding = 32f
            m3.b(
                titleScreen,
                androidx.activity.k_2.h0(baseModifier, padding, padding),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                e2.d_2(3),
                0L,
                0,
                false,
                0,
                null,
                style,
                composer,
                0,
                0,
                32252
            )
        }
    } as o0.b_2

    @JvmField
    var spacerItem: o0.b_2 = f0_2.G(327362372, false) { _: y.f_2, composer: h0.g_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.B()
        } else {
            h0.p.a_5
            s0.h_2.j
            br.f_2.p(j0_2.g(s0.h_2.a_2.v, 150f), composer, 6)
        }
    } as o0.b_2
}
