package vic.tools.random.pick.contain.mvvm.viewmodel.listEdit

/**
 * Outcome of a list edit save: status 0 = stored, -1 = not stored.
 */
class ListEditViewResultItem(val status: Int)
