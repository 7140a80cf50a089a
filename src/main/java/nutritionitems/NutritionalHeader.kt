package nutritionitems

/** The health test header, under the name the nutritional analysis uses. */
typealias NutritionalHeader = testheader.TestHeaderViewHolder<String>
