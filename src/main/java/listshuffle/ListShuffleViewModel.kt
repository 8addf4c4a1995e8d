package listshuffle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import data.ListRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import rx.RxProvider
import vic.tools.random.pick.contain.mvvm.model.room.ListData

/**
 * Two lists at a time, for the list combination page (list one and list two) and the Q&A page
 * (question list and answer list): each slot holds the list chosen by id (the first list when no
 * id matches, null when there are none); all lists feed the picker. Reads run on the io scheduler
 * and values are set on the main scheduler.
 */
class ListShuffleViewModel(
    private val rxProvider: RxProvider,
    private val repository: ListRepository,
) : BaseViewModel() {

    private val listOne = MutableLiveData<ListData?>()
    private val listTwo = MutableLiveData<ListData?>()
    private val allLists = MutableLiveData<MutableList<ListData>>()

    // Q&A: the question list is slot one, the answer list slot two.
    fun listOneData(): LiveData<ListData?> = listOne

    fun listTwoData(): LiveData<ListData?> = listTwo

    fun allListsData(): LiveData<MutableList<ListData>> = allLists

    /** Loads the list [id] into slot one when [first] is true, else into slot two. */
    fun loadList(id: Int, first: Boolean) {
        val slot = if (first) listOne else listTwo
        loadAll { lists -> slot.value = lists.firstOrNull { it.id == id } ?: lists.firstOrNull() }
    }

    fun loadAllLists() {
        loadAll { lists -> allLists.value = lists }
    }

    private fun loadAll(deliver: (MutableList<ListData>) -> Unit) {
        Observable.fromCallable { repository.getAll().toMutableList() }
            .subscribeOn(rxProvider.io())
            .observeOn(rxProvider.main())
            .subscribe(DeliverObserver(deliver))
    }

    /** Hands each value to [deliver] on the main scheduler. Errors leave the LiveData unchanged. */
    inner class DeliverObserver(private val deliver: (MutableList<ListData>) -> Unit) : ManagedObserver<MutableList<ListData>>() {

        override fun onSubscribed(d: Disposable) {}

        override fun onSuccess(value: MutableList<ListData>) = deliver(value)

        override fun onFailure(e: Throwable) {}

        override fun onDone() {}
    }
}
