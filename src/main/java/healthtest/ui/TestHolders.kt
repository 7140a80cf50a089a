package healthtest.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowWrapTextInfoBinding
import testbinding.FlexibilityTestBinding
import testbinding.StrengthTestBinding

/** The flexibility test's header row. */
class FlexibilityHeaderViewHolder(val binding: FlexibilityTestBinding) : RecyclerView.ViewHolder(binding.root)

/** One flexibility result, shown in [unit] (inches when [isInches]) with the [gender]'s categories. */
class FlexibilityItemViewHolder(
    val unit: String,
    val gender: Int,
    val isInches: Boolean,
    val binding: RowWrapTextInfoBinding
) : RecyclerView.ViewHolder(binding.relativeLayout)

/** The strength test's header row. */
class StrengthHeaderViewHolder(val binding: StrengthTestBinding) : RecyclerView.ViewHolder(binding.root)

/** A test result row whose table opens and closes under its arrow (SwitchClickListener 14). */
class TestResultViewHolder(@JvmField val itemBinding: TestResultBinding) : RecyclerView.ViewHolder(itemBinding.root)

/** A result row's views: the table and its arrow. */
class TestResultBinding(val root: View, @JvmField val layoutContentTable: LinearLayout, @JvmField val ivTableTestInfoArrow: ImageView)
