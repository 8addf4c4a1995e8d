package listedit

import androidx.lifecycle.LiveData
import androidx.lifecycle.r_2
import app.base.BaseViewModel
import disposables.Disposable
import reactive.RxSingle
import reactive.SingleEmitter
import repository.ListRepository
import rx.RxProvider
import vic.tools.random.pick.contain.mvvm.model.room.ListData
import vic.tools.random.pick.contain.mvvm.viewmodel.listEdit.ListEditViewResultItem

/**
 * Checks whether a list is still in use and reports the outcome through getResult.
 */
class ListEditViewModel(
    private val rxProvider: RxProvider,
    private val repository: ListRepository
) : BaseViewModel() {

    /****************************************************************
     * private data
     */

    private val result = r_2<ListEditViewResultItem>()

    /****************************************************************
     * public api
     */

    fun checkListUsage(listData: ListData) {
        // countUsages runs on the subscribe scheduler; the result item reaches ResultObserver on
        // the observe scheduler.
        RxSingle
            .create { e -> emitUsage(listData, e) }
            .subscribeOn(rxProvider.subscribeScheduler())
            .observeOn(rxProvider.observeScheduler())
            .subscribe(ResultObserver())
    }

    // Emits result code 0 when the repository reports a positive count, -1 otherwise
    private fun emitUsage(
        listData: ListData,
        emitter: SingleEmitter<ListEditViewResultItem>
    ) {
        val result =
            if (repository.countUsages(listData) > 0)
                ListEditViewResultItem(0)
            else
                ListEditViewResultItem(-1)
        emitter.onSuccess(result)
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
            result.n(item)
        }

        override fun onFailure(error: Throwable) {
        }

        override fun onDone() {
        }

    }

}
