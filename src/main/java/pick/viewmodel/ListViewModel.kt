package pick.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.r_2
import app.base.BaseViewModel
import repository.ListRepository
import rx.RxProvider
import vic.tools.random.pick.contain.mvvm.model.room.ListData

/**
 * Loads run on the io scheduler and deliver on the main scheduler, so LiveData values are set on
 * the main thread.
 */
class ListViewModel(
    private val mRxProvider: RxProvider,
    private val repository: ListRepository,
) : BaseViewModel() {

    private val itemData = r_2<ListData>()
    private val listData = r_2<List<ListData>>()

    fun loadItem(id: Int) {
        z5.c_2.c<ListData> { emitter ->
            findItem(id, emitter)
        }
            .g(mRxProvider.io())
            .d(mRxProvider.main())
            .a(ItemObserver())
    }

    fun loadAll() {
        z5.c_2.c<List<ListData>> { emitter ->
            fetchAll(emitter)
        }
            .g(mRxProvider.io())
            .d(mRxProvider.main())
            .a(ListObserver())
    }

    // Emits the item with the given id, or the first item when no id matches.
    private fun findItem(id: Int, emitter: z5.d_2<ListData>) {
        // An empty repository passes nothing to the emitter, so itemData keeps its previous value.
        val items = repository.run { getAll() }
        if (items.isEmpty()) {
            emitter.a()
            return
        }
        // With ids [3, 5] and id 7, no id matches and the item with id 3 is emitted.
        val result = items.firstOrNull { it.id == id } ?: items[0]
        emitter.c(result)
    }

    private fun fetchAll(emitter: z5.d_2<List<ListData>>) {
        // An empty list is never emitted, so listLiveData keeps its previous value.
        if (repository.run { getAll() }.isEmpty()) {
            emitter.a()
            return
        }
        emitter.c(repository.run { getAll() })
    }

    val listLiveData: LiveData<List<ListData>>
        get() = listData

    val itemLiveData: LiveData<ListData>
        get() = itemData

    /**
     * Declared inner so it can write to the outer itemData. Errors leave itemData unchanged.
     */
    inner class ItemObserver : ManagedObserver<ListData>() {

        override fun onSubscribed(d: c6.b_2) {}

        override fun onSuccess(item: ListData) {
            itemData.run { n(item) }
        }

        override fun onFailure(error: Throwable) {}

        override fun onDone() {}
    }

    /**
     * Declared inner so it can write to the outer listData. Errors leave listData unchanged.
     */
    inner class ListObserver : ManagedObserver<List<ListData>>() {

        override fun onSubscribed(d: c6.b_2) {}

        override fun onSuccess(items: List<ListData>) {
            listData.run { n(items) }
        }

        override fun onFailure(error: Throwable) {}

        override fun onDone() {}
    }
}
