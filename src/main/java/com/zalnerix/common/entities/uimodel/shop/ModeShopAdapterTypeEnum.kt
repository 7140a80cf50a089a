/*
 * Switches the category screen's list between a category's products and the results of a search.
 */
package com.zalnerix.common.entities.uimodel.shop

/** What the category screen's list shows: the category's products, or a text search's results. */
enum class ModeShopAdapterTypeEnum {
    GETPRODUCTS,
    SEARCHDOOFINDERPRODUCTS
}
