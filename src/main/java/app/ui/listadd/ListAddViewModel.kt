/*
 * Saves a titled list entry off the main thread and reports the outcome through result. addContain
 * runs saveContain on the io scheduler and delivers a ListAddViewResultItem on the main scheduler
 * to ListAddCallback. saveContain inserts a row only when no entry with that title exists.
 * ListAddCallback then posts the item.
 */
package app.ui.listadd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import io.reactivex.disposables.Disposable
import data.ListRepository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import rx.RxProvider
import vic.tools.random.pick.contain.mvvm.model.room.ListData
import vic.tools.random.pick.contain.mvvm.viewmodel.listAdd.ListAddViewResultItem

class ListAddViewModel(
    private val mRxProvider: RxProvider, private val repository: ListRepository,
) : BaseViewModel() {

    /**
     * Carries 0 after a successful insert and -1 for a duplicate title or a rejected insert.
     */
    private var resultData = MutableLiveData<ListAddViewResultItem>()
    val result: LiveData<ListAddViewResultItem>
        get() = resultData

    inner class ListAddCallback : ManagedObserver<ListAddViewResultItem>() {
        override fun onSubscribed(disposable: Disposable) {}
        override fun onSuccess(item: ListAddViewResultItem) {
            resultData.value = item
        }

        override fun onFailure(e: Throwable) {}
        override fun onDone() {}
    }

    fun addContain(keyTitleName: String, containStr: String, time: Long) {
        // Each call subscribes a new stream, so two quick calls with one title both run
        // saveContain.
        Observable.create<ListAddViewResultItem> { saveContain(keyTitleName, containStr, time, this, it) }
            .subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(ListAddCallback())
    }

    private companion object {
        private fun saveContain(
            keyTitleName: String, containStr: String, time: Long, viewModel: ListAddViewModel,
            emitter: ObservableEmitter<ListAddViewResultItem>,
        ) {
            // The same time is passed to both time arguments, so a new row starts with equal time
            // values.
            val dataObj = ListData(keyTitleName, containStr, false, time, time)
            val existing = viewModel.repository.findByTitle(keyTitleName)
            existing?.listContain = containStr
            existing?.updateTime = time
            // Example: with "x" absent and insert returning id 3, the result is 0; if insert
            // returns 0 or less, it is -1.
            if (existing == null) {
                val curId = viewModel.repository.insert(dataObj)

                if (curId > 0) {
                    emitter.onNext(ListAddViewResultItem(0))
                } else {
                    emitter.onNext(ListAddViewResultItem(-1))
                }
            } else {
                // 重复的
                emitter.onNext(ListAddViewResultItem(-1))
            }
        }
    }
}
