package sorting

/**
 * Order of a category's products: the column the shop sorts by (1 the name, 2 the price) and the
 * direction.
 */
enum class SortParams(val column: Int, val direction: String) {
    PRICE_ASCENDING(2, "asc"),
    PRICE_DESCENDING(2, "desc"),
    ALPHABETICAL(1, "asc"),
    ALPHABETICAL_DESCENDING(1, "desc")
}
