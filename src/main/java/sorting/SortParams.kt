/*
 * Each constant pairs a sort column number with a direction string, the two values the shop's sort
 * takes.
 */
package sorting

/**
 * Order of a category's products: the column the shop sorts by (1 the name, 2 the price) and the
 * direction.
 */
enum class SortParams(val column: Int, val direction: String) {
    PRICE_ASC(2, "asc"),
    PRICE_DESC(2, "desc"),
    NAME_ASC(1, "asc"),
    NAME_DESC(1, "desc")
}
