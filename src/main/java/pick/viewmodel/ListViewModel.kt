/*
 * Loads ListData records from ListRepository on RxProvider's io scheduler and publishes them on
 * its main scheduler through LiveData. loadItem and loadAll each build a one-shot Observable that
 * queries the repository. They then subscribe an inner ManagedObserver that writes the result into
 * a private MutableLiveData, exposed read-only as itemLiveData or listLiveData. An empty
 * repository completes without emitting, so the LiveData keeps its previous value.
 */
package pick.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import data.ListRepository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import rx.RxProvider
import vic.tools.random.pick.contain.mvvm.model.room.ListData

class ListViewModel(
    private val mRxProvider: RxProvider,
    private val repository: ListRepository,
) : BaseViewModel() {

    /**
     * Written only by the observers, after observeOn has moved delivery to the main scheduler.
     */
    private val itemData = MutableLiveData<ListData>()
    private val listData = MutableLiveData<List<ListData>>()

    /**
     * Each call runs a fresh repository query on the io scheduler. It delivers to ItemObserver on
     * the main scheduler, where LiveData.value may be set.
     */
    fun loadItem(id: Int) {
        Observable.create<ListData> { emitter ->
            findItem(id, emitter)
        }
            .subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(ItemObserver())
    }

    fun loadAll() {
        Observable.create<List<ListData>> { emitter ->
            fetchAll(emitter)
        }
            .subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(ListObserver())
    }

    // Emits the item with the given id, or the first item when no id matches.
    private fun findItem(id: Int, emitter: ObservableEmitter<ListData>) {
        val items = repository.getAll()
        if (items.isEmpty()) {
            emitter.onComplete()
            return
        }
        // With ids 3, 5 and 8, id 5 gives item 5 and id 9 gives item 3.
        val result = items.firstOrNull { it.id == id } ?: items[0]
        emitter.onNext(result)
    }

    private fun fetchAll(emitter: ObservableEmitter<List<ListData>>) {
        // An empty repository completes without emitting, so listLiveData keeps whatever value it
        // had.
        if (repository.getAll().isEmpty()) {
            emitter.onComplete()
            return
        }
        emitter.onNext(repository.getAll())
    }

    val listLiveData: LiveData<List<ListData>>
        get() = listData

    val itemLiveData: LiveData<ListData>
        get() = itemData

    inner class ItemObserver : ManagedObserver<ListData>() {

        override fun onSubscribed(d: Disposable) {}

        override fun onSuccess(item: ListData) {
            itemData.value = item
        }

        override fun onFailure(error: Throwable) {}

        override fun onDone() {}
    }

    inner class ListObserver : ManagedObserver<List<ListData>>() {

        override fun onSubscribed(d: Disposable) {}

        override fun onSuccess(items: List<ListData>) {
            listData.value = items
        }

        override fun onFailure(error: Throwable) {}

        override fun onDone() {}
    }
}
