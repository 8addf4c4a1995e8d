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
) : app.base.BaseViewModel() {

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

    /**
     * Runs the save on the io scheduler and posts the result code on the ui scheduler. 0 means a
     * new row was inserted, and -1 means the title already existed or the insert gave no positive
     * id.
     */
    fun addContain(keyTitleName: String, containStr: String, l: Long) {
        Observable.create<ListAddViewResultItem> { saveContain(keyTitleName, containStr, l, this, it) }
            .subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(ListAddCallback())
    }

    private companion object {
        private fun saveContain(
            keyTitleName: String, containStr: String, l: Long, viewModel: ListAddViewModel,
            it: ObservableEmitter<ListAddViewResultItem>,
        ) {
            // The same l is passed to both time arguments, so a new row starts with equal time
            // values.
            val dataObj = ListData(keyTitleName, containStr, false, l, l)
            val curTitleName = viewModel.repository.findByTitle(keyTitleName)
            curTitleName?.listContain = containStr
            curTitleName?.updateTime = l
            // Only an unknown title leads to an insert. A known title always yields -1.
            if (curTitleName == null) {
                val curId = viewModel.repository.insert(dataObj)

                // A positive insert return counts as success. Zero or less is reported like a
                // duplicate.
                if (curId > 0) {
                    val item = ListAddViewResultItem(0)
                    it.onNext(item)
                } else {
                    val item = ListAddViewResultItem(-1)
                    it.onNext(item)
                }
            } else {
                // 重复的
                val item = ListAddViewResultItem(-1)
                it.onNext(item)
            }
        }
    }
}
