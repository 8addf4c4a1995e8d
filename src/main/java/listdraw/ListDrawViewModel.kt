package listdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import data.ListRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import rx.RxProvider
import vic.tools.random.pick.contain.mvvm.model.room.ListData

/**
 * One list at a time, for the list draw and group pages: the list chosen by id (the first list
 * when no id matches, null when there are none) and all lists for the picker. Reads run on the io
 * scheduler and values are set on the main scheduler.
 */
class ListDrawViewModel(
    private val rxProvider: RxProvider,
    private val repository: ListRepository,
) : BaseViewModel() {

    private val currentList = MutableLiveData<ListData?>()
    private val allLists = MutableLiveData<List<ListData>>()

    fun getCurrentList(): LiveData<ListData?> = currentList

    fun getAllLists(): LiveData<List<ListData>> = allLists

    fun queryListById(id: Int) {
        loadAll { lists -> currentList.value = lists.firstOrNull { it.id == id } ?: lists.firstOrNull() }
    }

    fun queryAllLists() {
        loadAll { lists -> allLists.value = lists }
    }

    private fun loadAll(deliver: (List<ListData>) -> Unit) {
        Observable.fromCallable { repository.getAll() }
            .subscribeOn(rxProvider.io())
            .observeOn(rxProvider.main())
            .subscribe(DeliverObserver(deliver))
    }

    /** Hands each value to [deliver] on the main scheduler. Errors leave the LiveData unchanged. */
    inner class DeliverObserver(private val deliver: (List<ListData>) -> Unit) : ManagedObserver<List<ListData>>() {

        override fun onSubscribed(d: Disposable) {}

        override fun onSuccess(value: List<ListData>) = deliver(value)

        override fun onFailure(e: Throwable) {}

        override fun onDone() {}
    }
}
