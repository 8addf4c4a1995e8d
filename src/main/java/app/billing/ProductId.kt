package app.billing

/** Play in-app product ids. */
@Suppress("EnumEntryName")
enum class ProductId(val id: String) {
    remove_ads("remove_ads"),
    list_item_limit_extend("list_item_limit_extend")
}
