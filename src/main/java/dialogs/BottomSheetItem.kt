package dialogs

/** One row of a [DialogFragmentBase]: its text, an optional second line and icon, and whether it is checked. */
class BottomSheetItem(
    val title: String,
    val subtitle: String?,
    val icon: Int,
    val isSelected: Boolean
)
