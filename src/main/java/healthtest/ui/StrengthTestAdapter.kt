/*
 * Lists strength test results below a header with tabs, a line chart and a weight legend. Position
 * 0 is the header, and each later position shows strengthData.items[position - 1] with its date,
 * weight, repetitions and a four-column table of repetition rows built at bind time. Tabs are
 * added once, when the header holder is created, and report the selected index to
 * headerData.selectedTab as a string. Weights are shown as stored or, when convertUnits is true,
 * after convertWeight. The unit string passed in is appended wherever a weight is labelled.
 */
package healthtest.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowWrapTextInfoBinding
import app.ui.clicks.SecondaryActionClickListener
import com.google.android.material.tabs.TabLayout
import com.proyecto.sportcentinela.R
import utils.DateFormatter
import headerdata.TestHeaderViewHolder
import telvelin.StrengthTestData
import testbinding.StrengthTestBinding
import ui.listeners.SwitchClickListener
import units.convertWeight
import units.formatDecimal
import units.roundTo

class StrengthTestAdapter(
    val convertUnits: Boolean,
    val unit: String,
    val headerData: TestHeaderViewHolder<String>,
    val strengthData: StrengthTestData?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val binding =
                StrengthTestBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )

            // Tabs are only added when there are items, so a null strengthData or an empty items
            // list leaves the tab layout empty and without a listener. This runs in
            // onCreateViewHolder, so tabs are added once per created header holder and not on each
            // bind.
            if (!strengthData?.items.isNullOrEmpty()) {
                strengthData?.tabs?.forEach { tab ->
                    binding.tabLayout.run {
                        val newTab = newTab()
                        newTab.text = tab
                        addTab(newTab)
                    }
                }
                // The listener is attached after the tabs, so TabLayout's automatic selection of
                // the first added tab does not reach select. Only later selections do.
                binding.tabLayout.addOnTabSelectedListener(
                    object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            tab?.let {
                                // The tab's index is passed as a string, so the third tab sends
                                // "2".
                                headerData.selectedTab.select(it.position.toString())
                            }
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {
                        }
                    }
                )
            }
            return StrengthHeaderViewHolder(binding)
        } else {
            val binding =
                RowWrapTextInfoBinding.inflate(LayoutInflater.from(parent.context), parent)
            return ItemRowViewHolder(binding)
        }
    }

    /**
     * A null strengthData or null items counts as zero, so the header still shows: in that case
     * the count is 0 + 1 = 1.
     */
    override fun getItemCount() = (strengthData?.items?.size ?: 0) + 1
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StrengthHeaderViewHolder) {
            with(holder.binding) {
                val textUnit = unit
                val headerState = headerData
                val dataState = strengthData

                titleText.text = headerState.title
                headerAssistant.setOnClickLeftListener(HeaderLeftClickListener(headerState, 1))
                // The right button gets a SwitchClickListener with argument 15 instead of a header
                // click listener.
                headerAssistant.setOnClickRightListener(SwitchClickListener(headerState, 15))

                // With no data the chart and legend are hidden in favour of the empty-state text;
                // the data branch makes them visible again.
                if (headerState.noData) {
                    legendLayout.visibility = View.GONE
                    lineChart.visibility = View.GONE
                    notDataText.visibility = View.VISIBLE
                } else {
                    legendLayout.visibility = View.VISIBLE
                    lineChart.visibility = View.VISIBLE
                    notDataText.visibility = View.GONE
                    // The chart is cleared and invalidated before new line data is set. When
                    // strengthData or its lineData is null, nothing is set afterwards.
                    lineChart.clear()
                    with(holder.binding.lineChart) {
                        invalidate()
                        dataState?.lineData?.run {
                            setLineData(this)
                        }
                    }

                    with(weightLegendText) {
                        text = context.getString(R.string.txt_weight_legend, textUnit)
                    }
                }
            }
        } else {
            // Item rows only exist when items is non-null, because getItemCount adds nothing
            // otherwise. The let guard turns the bind into a no-op in the null case.
            strengthData?.items?.let {
                val holderData = (holder as ItemRowViewHolder)
                // isKilograms simply mirrors convertUnits: when it is true, weights go through
                // convertWeight, and when it is false they are shown as stored.
                val isKilograms = convertUnits
                val textUnit = unit
                val item = it[position - 1]
                val context = holder.itemView.context
                with(holderData.binding) {
                    text2.text = DateFormatter.formatDate(item.dateTest, context)
                    // takeIf keeps item.weight when no conversion is wanted. Otherwise null falls
                    // through to convertWeight(). The number then goes through roundTo(2) and
                    // formatDecimal and sits between the weight label and the unit.
                    text3.text = String.format(
                        "%s %s %s",
                        context.getString(R.string.txt_weight_label),
                        (item.weight.takeIf { !isKilograms } ?: item.weight.convertWeight())
                            .roundTo(2).formatDecimal(),
                        textUnit
                    )
                    // %d requires repetitions to be an integer type, and any other type makes
                    // String.format throw IllegalFormatConversionException.
                    text1.text = String.format(
                        "%s %d",
                        context.getString(R.string.txt_repetitions_label),
                        item.repetitions
                    )

                    val imageView = text5
                    val extraTableLayout = extra
                    val layoutInflater = LayoutInflater.from(context)
                    // The header is inflated with a null parent, so layout parameters declared on
                    // the layout's root are not applied when it is added to extra.
                    val viewHeader =
                        layoutInflater.inflate(R.layout.item_row_quad_header, null, false)

                    // Each of the four header cells is required: a missing ID throws a
                    // NullPointerException naming the resource, so the layout must keep all four.
                    val textView1 =
                        viewHeader.findViewById<TextView>(R.id.tv_column_header_1)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    viewHeader.resources.getResourceName(R.id.tv_column_header_1)
                            )
                    val textView2 =
                        viewHeader.findViewById<TextView>(R.id.tv_column_header_2)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    viewHeader.resources.getResourceName(R.id.tv_column_header_2)
                            )
                    val textView3 =
                        viewHeader.findViewById<TextView>(R.id.tv_column_header_3)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    viewHeader.resources.getResourceName(R.id.tv_column_header_3)
                            )
                    val textView4 =
                        viewHeader.findViewById<TextView>(R.id.tv_column_header_4)
                            ?: throw NullPointerException(
                                "Missing required view with ID: " +
                                    viewHeader.resources.getResourceName(R.id.tv_column_header_4)
                            )

                    // The text is assigned directly rather than through String.format, so the
                    // percent sign shows as written.
                    textView1.text = "%1RM"
                    textView2.text = String.format("%s %s", context.getString(R.string.txt_weight), textUnit)
                    textView3.text = holderData.itemView.context.getString(R.string.txt_repetitions_legend)
                    // Columns 2 and 4 both hold a weight in the same unit, matching weightRM and
                    // weightRepetition in the data rows.
                    textView4.text = String.format("%s %s", context.getString(R.string.txt_weight), textUnit)

                    // Extra is cleared on each bind before the header and rows are added, so
                    // recycled holders show only the current table.
                    extraTableLayout.removeAllViews()
                    extraTableLayout.addView(viewHeader)
                    // One data row per strengthRepetition, in list order. An empty list leaves
                    // only the header in the table.
                    item.strengthRepetitions.forEach { strengthRepetition ->
                        val viewData =
                            layoutInflater.inflate(R.layout.item_row_quad_data, null, false)

                        // The four data cells follow the same required-ID rule as the header.
                        val column1TextView =
                            viewData.findViewById<TextView>(R.id.tv_column_1)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        viewData.resources.getResourceName(R.id.tv_column_1)
                                )
                        val column2TextView =
                            viewData.findViewById<TextView>(R.id.tv_column_2)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        viewData.resources.getResourceName(R.id.tv_column_2)
                                )
                        val column3TextView =
                            viewData.findViewById<TextView>(R.id.tv_column_3)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        viewData.resources.getResourceName(R.id.tv_column_3)
                                )
                        val column4TextView =
                            viewData.findViewById<TextView>(R.id.tv_column_4)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        viewData.resources.getResourceName(R.id.tv_column_4)
                                )

                        column1TextView.text = strengthRepetition.progress.toString()
                        // A converted weight is turned into a Double for convertWeight and then
                        // back to an Int with toInt, which truncates toward zero, so a result of
                        // 22.9 shows as 22. An unconverted weight is shown as stored.
                        column2TextView.text = (strengthRepetition.weightRM.takeIf { !isKilograms }
                            ?: strengthRepetition.weightRM.toDouble().convertWeight().toInt()).toString()
                        column3TextView.text = strengthRepetition.repetition.toString()
                        // weightRepetition follows the same rule as weightRM, including the
                        // truncation after conversion.
                        column4TextView.text =
                            (strengthRepetition.weightRepetition.takeIf { !isKilograms }
                                ?: strengthRepetition.weightRepetition.toDouble().convertWeight().toInt())
                                .toString()

                        extraTableLayout.addView(viewData)
                    }
                    // The click listener is replaced on each bind and gets the rebuilt table,
                    // text5 and the argument 9.
                    holderData.itemView.setOnClickListener(
                        SecondaryActionClickListener(
                            extraTableLayout,
                            imageView,
                            9,
                        )
                    )
                }
            }
        }
    }
}
