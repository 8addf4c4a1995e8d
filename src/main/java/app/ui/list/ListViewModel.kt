/*
 * Loads, checks, adds and deletes titled lists through ListRepository without blocking the caller,
 * and posts each outcome to its own LiveData. Each public method wraps one companion helper in
 * Observable.create, runs it on the io scheduler and delivers on the main scheduler to a matching
 * inner callback. That callback writes the single value it receives into a private
 * MutableLiveData, which the page reads through a read-only property. The helpers emit one value
 * and never complete the emitter. The item and delete callbacks therefore call onComplete
 * themselves.
 */
package app.ui.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import io.reactivex.disposables.Disposable
import data.ListRepository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import rx.RxProvider
import vic.tools.random.pick.contain.mvvm.model.room.ListData

class ListViewModel(
    private val mRxProvider: RxProvider, private val repository: ListRepository,
) : BaseViewModel() {

    private var listsData: MutableLiveData<List<ListData>> = MutableLiveData()
    private var titleExistsData = MutableLiveData<Boolean>()
    private var currentItemData = MutableLiveData<ListData>()
    private var deletedData = MutableLiveData<Boolean>()
    /**
     * Holds the addOrUpdate outcome: 0 for a newly inserted row, -1 for an existing title or an
     * insert id of zero or less, and -99 when the stream fails.
     */
    private var resultCodeData = MutableLiveData<Int>()

    /**
     * Read-only views of the mutable holders, so only this class can post values.
     */
    val lists: LiveData<List<ListData>>
        get() = listsData
    val titleExists: LiveData<Boolean>
        get() = titleExistsData
    val currentItem: LiveData<ListData>
        get() = currentItemData
    val deleted: LiveData<Boolean>
        get() = deletedData
    val resultCode: LiveData<Int>
        get() = resultCodeData

    inner class ListCallback : ManagedObserver<List<ListData>>() {
        override fun onSubscribed(disposable: Disposable) {}
        override fun onSuccess(lists: List<ListData>) {
            // LiveData assignment must happen on the main thread, so this relies on each caller's
            // observeOn(mRxProvider.main()) delivering there.
            listsData.value = lists
        }

        override fun onFailure(e: Throwable) {}

        override fun onDone() {}
    }

    inner class ExistsCallback : ManagedObserver<Boolean?>() {
        override fun onSubscribed(disposable: Disposable) {}
        override fun onSuccess(exists: Boolean?) {
            // checkExistsAsync only emits true or false, so null is not expected here despite the
            // nullable type.
            titleExistsData.value = exists
        }

        override fun onFailure(e: Throwable) {}
        override fun onDone() {}
    }

    /**
     * 返回值 0 表示插入加入数据库
     * */
    inner class CountCallback : ManagedObserver<Int>() {
        override fun onSubscribed(disposable: Disposable) {}
        override fun onSuccess(resultCode: Int) {
            resultCodeData.value = resultCode
        }

        override fun onFailure(e: Throwable) {
            // -99 keeps a failed stream apart from the -1 of a duplicate title or a rejected
            // insert.
            resultCodeData.value = -99
        }

        override fun onDone() {}
    }

    inner class ItemCallback : ManagedObserver<ListData>() {
        override fun onSubscribed(disposable: Disposable) {}
        override fun onSuccess(listData: ListData) {
            currentItemData.value = listData
            // The emitter is never completed by loadItemAsync, so completion is signalled here
            // after the one value.
            onComplete()
        }

        override fun onFailure(throwable: Throwable) {}

        override fun onDone() {}
    }

    inner class DeleteCallback : ManagedObserver<Int?>() {
        override fun onSubscribed(disposable: Disposable) {}
        override fun onSuccess(count: Int?) {
            // True only when exactly one row was removed; a count of 0 or 2 gives false.
            deletedData.value = count == 1
            onComplete()
        }

        override fun onFailure(e: Throwable) {}
        override fun onDone() {}
    }

    /**
     * An unknown title makes loadItemAsync throw. Observable.create passes that to the observer as
     * an error rather than a value, so no new currentItem is posted.
     */
    fun loadItem(titleName: String) {
        Observable.create<ListData> { loadItemAsync(this, titleName, it) }
            .subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(ItemCallback())
    }

    fun loadAll() {
        Observable.create<List<ListData>> { loadAllAsync(this, it) }
            .subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(ListCallback())
    }

    /**
     * Reloads the saved lists; the list data page calls it when shown and after each change.
     */
    fun reset() {
        // Reloading means starting a fresh loadAll stream; no cached state is cleared first.
        loadAll()
    }

    fun checkExists(title: String) {
        Observable.create<Boolean> { checkExistsAsync(this, title, it) }
            .subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(ExistsCallback())
    }

    /**
     * The outcome arrives later through resultCode; the call itself returns at once.
     */
    fun addOrUpdate(title: String, containStr: String, curTime: Long) {
        Observable.create<Int> { addOrUpdateAsync(title, containStr, curTime, this, it) }
            .subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(CountCallback())
    }

    fun deleteByTitle(titleName: String) {
        Observable.create<Int> { deleteByTitleAsync(this, titleName, it) }
            .subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(DeleteCallback())
    }

    /**
     * The helpers take the view model as an argument because the companion has no instance access
     * to repository. They run on the io thread inside Observable.create.
     */
    private companion object {
        private fun loadItemAsync(
            viewModel: ListViewModel, titleName: String, emitter: ObservableEmitter<ListData>,
        ) {
            emitter.onNext(viewModel.repository.findByTitle(titleName)!!)
        }

        private fun deleteByTitleAsync(
            viewModel: ListViewModel, titleName: String, emitter: ObservableEmitter<Int>,
        ) {
            // An unknown title throws before delete is reached, so no count is emitted.
            val data = viewModel.repository.findByTitle(titleName)!!
            // The emitted number is the repository's delete result, which DeleteCallback treats as
            // a row count.
            emitter.onNext(viewModel.repository.delete(data))
        }

        private fun loadAllAsync(
            viewModel: ListViewModel, emitter: ObservableEmitter<List<ListData>>,
        ) {
            emitter.onNext(viewModel.repository.getAll())
        }

        private fun checkExistsAsync(
            viewModel: ListViewModel, title: String, emitter: ObservableEmitter<Boolean>,
        ) {
            // Any non-null result from findByTitle means present, whatever its value.
            viewModel.repository.findByTitle(title)?.let {
                emitter.onNext(true)
                return
            }
            emitter.onNext(false)
        }

        private fun addOrUpdateAsync(
            title: String, containStr: String, curTime: Long, viewModel: ListViewModel,
            emitter: ObservableEmitter<Int>,
        ) {
            // Built up front with curTime for both time arguments, but only inserted when the
            // title is absent.
            val newData = ListData(
                title,
                containStr,
                false,
                curTime,
                curTime
            )
            val curListData = viewModel.repository.findByTitle(title)
            curListData?.listContain = containStr
            curListData?.updateTime = curTime
            // Example: with "a" absent and insert returning id 5, 0 is emitted; if insert returns
            // 0, -1 is emitted. With "a" present, -1 is emitted without any insert.
            if (curListData == null) {
                if (viewModel.repository.insert(newData) > 0) {
                    emitter.onNext(0)
                } else {
                    emitter.onNext(-1)
                }
            } else {
                emitter.onNext(-1)
            }
        }
    }
}
