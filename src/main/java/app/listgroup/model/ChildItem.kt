package app.listgroup.model

/** One item of a group in the group page's expandable list. */
class ChildItem(val text: String)
