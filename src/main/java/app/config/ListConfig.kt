package app.config

import app.billing.BillingCache

/** Item limit of one list; the list_item_limit_extend purchase raises it. */
object ListConfig {

    private const val MAX_ITEM_COUNT = 50
    private const val EXTENDED_MAX_ITEM_COUNT = 200

    fun maxItemCount(): Int = if (BillingCache.isListLimitExtended()) EXTENDED_MAX_ITEM_COUNT else MAX_ITEM_COUNT
}
