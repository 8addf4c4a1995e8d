package vic.tools.random.pick.contain.ui.fragment.aboutList.listData.adapter

/**
 * One row of the saved lists page: title, item count, the list's JSON content and its update time
 * (milliseconds since the epoch).
 */
data class ListDataForListDataItem(
    val keyName: String,
    val numberOfElement: String,
    val containString: String,
    val updateTime: Long,
)
