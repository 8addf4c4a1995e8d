package vic.tools.random.pick.contain.mvvm.viewmodel.listAdd

/**
 * Outcome of a list save: status 0 = stored, -1 = title taken or not stored.
 */
class ListAddViewResultItem(val status: Int)
