package app.listgroup.model

import expandlist.BaseExpandableAdapter

/** One group of the group page's expandable list: its title, its items and whether they show. */
class GroupData(
    val title: String,
    override val children: ArrayList<ChildItem>,
) : BaseExpandableAdapter.ExpandableGroup<ChildItem> {

    override var isExpanded = false
}
