package listedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import data.ListRepository
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import rx.RxProvider
import vic.tools.random.pick.contain.mvvm.model.room.ListData
import vic.tools.random.pick.contain.mvvm.viewmodel.listEdit.ListEditViewResultItem

/**
 * Stores an edited list and reports the outcome through getResult.
 */
class ListEditViewModel(
    private val rxProvider: RxProvider,
    private val repository: ListRepository
) : BaseViewModel() {

    /****************************************************************
     * private data
     */

    private val result = MutableLiveData<ListEditViewResultItem>()

    /****************************************************************
     * public api
     */

    fun updateList(listData: ListData) {
        // update runs on the io scheduler; the result item reaches ResultObserver on
        // the main scheduler.
        Observable
            .create<ListEditViewResultItem> { emitter -> emitUpdateResult(listData, emitter) }
            .subscribeOn(rxProvider.io())
            .observeOn(rxProvider.main())
            .subscribe(ResultObserver())
    }

    // Emits result code 0 when the update changed a row, -1 otherwise
    private fun emitUpdateResult(
        listData: ListData,
        emitter: ObservableEmitter<ListEditViewResultItem>
    ) {
        val resultItem =
            if (repository.update(listData) > 0)
                ListEditViewResultItem(0)
            else
                ListEditViewResultItem(-1)
        emitter.onNext(resultItem)
    }

    /**
     * Exposed only as LiveData, so callers can observe but not post results.
     */
    fun getResult(): LiveData<ListEditViewResultItem> = result

    /**
     * Inner class so callbacks can reach the enclosing result holder.
     */
    inner class ResultObserver : ManagedObserver<ListEditViewResultItem>() {

        override fun onSubscribed(disposable: Disposable) {
        }

        override fun onSuccess(item: ListEditViewResultItem) {
            result.value = item
        }

        override fun onFailure(error: Throwable) {
        }

        override fun onDone() {
        }

    }

}
