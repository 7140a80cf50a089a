/*
 * Lists flexibility test results under a chart header. Position 0 is a header with the title, line
 * chart and unit legend, and each later position shows one entry of flexibilityData.tests. Header
 * content comes from headerData and isInches, while each row uses its test entry plus the shared
 * legend categories. Distances are shown either as stored centimeters or, when isInches is true,
 * after convertLength, and are followed by the unit string passed in. Each row also builds a
 * category table that a MultiClickListener receives along with text5.
 */
package healthtest.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.center.listeners.MultiClickListener
import app.databinding.ButtonRowBinding
import app.databinding.FormDynamicBinding
import app.databinding.RowWrapTextInfoBinding
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.healthtest.flexibility.FlexibilityTestData
import utils.DateFormatter
import headerdata.ParQQuestionItem
import strings.capitalized
import testbinding.FlexibilityTestBinding
import units.convertLength
import units.formatDecimal
import units.roundTo
import java.util.Locale

class FlexibilityTestAdapter(
    val unit: String,
    val gender: Int,
    val isInches: Boolean,
    val headerData: ParQQuestionItem,
    val flexibilityData: FlexibilityTestData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType below gives view type 0 only to position 0, and every other type gets an
        // item row holder.
        if (viewType == 0) {
            val binding =
                FlexibilityTestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            return FlexibilityHeaderViewHolder(binding)
        } else {
            val binding =
                RowWrapTextInfoBinding.inflate(LayoutInflater.from(parent.context), parent)
            return FlexibilityItemViewHolder(unit, gender, isInches, binding)
        }
    }

    /**
     * The +1 is the header, so with no tests the list still shows the header alone. The other
     * positions map to tests[position - 1].
     */
    override fun getItemCount() = flexibilityData.tests.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FlexibilityHeaderViewHolder) {
            with(holder.binding) {
                val headerState = headerData
                val isMeasures = isInches

                tvHealthTestTitle.text = headerState.title
                headerAssistant.setOnClickLeftListener(QuestionLeftClickListener(headerState, 1))
                headerAssistant.setOnClickRightListener(QuestionRightClickListener(headerState, 1))

                if (headerState.noData) {
                    tvHealthTestNotData.visibility = View.VISIBLE
                    lyLegend.visibility = View.GONE
                    lineChartFlexibilityTest.visibility = View.GONE
                } else {
                    // A null lineData sets nothing on the chart, and only the legend text below is
                    // refreshed.
                    headerState.lineData?.run {
                        lineChartFlexibilityTest.setLineData(this)
                    }
                    with(tvLegendFlexibilityTest) {
                        // The legend names the unit the rows use: inches when isInches is true,
                        // centimeters otherwise.
                        text = if (isMeasures) {
                            this.context.getString(R.string.txt_inches_label)
                        } else {
                            this.context.getString(R.string.txt_centimeters_label)
                        }
                    }
                }
            }
        } else {
            with(holder as FlexibilityItemViewHolder) {
                val categories = flexibilityData.legend.categories
                flexibilityData.tests[position - 1].run {
                    val isInches = this@with.isInches
                    val context = itemView.context
                    binding.text2.text = (DateFormatter.formatDate(this.date, context))
                    // takeIf returns centimeters only when isInches is false. Otherwise it yields
                    // null and the elvis falls through to centimeters.convertLength(). The chosen
                    // value then goes through roundTo(2) and formatDecimal and fills the format
                    // string along with the unit.
                    binding.text3.text =
                        context.getString(
                            R.string.txt_distance_flexibility,
                            (this.centimeters.takeIf {
                                !isInches
                            } ?: centimeters.convertLength())
                                .roundTo(2)
                                .formatDecimal(),
                            this@with.unit
                        )
                    val layoutInflater = LayoutInflater.from(context)
                    val imageView = binding.text5
                    val extraTableLayout = binding.extra

                    val categoryView =
                        FormDynamicBinding.inflateDoubleHeader(layoutInflater)

                    (categoryView.rootView as TextView).text = context.getString(R.string.txt_categories)
                    categoryView.view.text =
                        if (this@with.gender == 0) {
                            context.getString(R.string.txt_man_label)
                        } else {
                            context.getString(R.string.txt_woman_label)
                        }

                    // The category table is cleared and rebuilt on each bind.
                    extraTableLayout.removeAllViews()
                    extraTableLayout.addView(categoryView.layout)
                    // One row per legend category, in the categories' iteration order. The key is
                    // lowercased with the default locale and then passed to capitalized, and the
                    // value is shown unchanged.
                    categories.forEach { category ->
                        val categoryView = ButtonRowBinding.inflate(layoutInflater)

                        (categoryView.cardView as TextView).text = category.key.lowercase(Locale.getDefault()).capitalized()
                        (categoryView.iconView as TextView).text = category.value
                        extraTableLayout.addView(categoryView.asLinearLayout())
                    }
                    // The listener is replaced on every bind and gets the rebuilt table, text5 and
                    // the argument 11.
                    itemView.setOnClickListener(MultiClickListener(extraTableLayout, imageView, 11))
                }
            }
        }
    }
}
