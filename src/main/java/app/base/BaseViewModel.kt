package app.base

import androidx.lifecycle.ViewModel
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun getDisposables() = disposables

    abstract inner class ManagedObserver<T>: Observer<T>{
        /**
         * Set in onSubscribe(); reaching onComplete() or onError before that throws.
         */
        private lateinit var disposable: Disposable

        // completion: release the subscription unless it is already disposed
        override fun onComplete() {
            onDone()
            if (!disposable.isDisposed) {
                getDisposables().delete(disposable)
                disposable.dispose()
            }
        }

        // subscription: keep the disposable so it is released when the view model is cleared
        override fun onSubscribe(d: Disposable) {
            // onSubscribed runs before the field is set, so hooks must use the argument, not the
            // stored disposable.
            onSubscribed(d)
            disposable = d
            getDisposables().add(disposable)
        }

        /**
         * onDone is not called on error, so onFailure must do its own cleanup.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            onFailure(e)
            if (!disposable.isDisposed) {
                getDisposables().delete(disposable)
                disposable.dispose()
            }
        }

        // each emitted value
        override fun onNext(t: T & Any) {
            onSuccess(t)
        }

        protected abstract fun onDone()

        protected abstract fun onFailure(e: Throwable)

        protected abstract fun onSuccess(value: T)

        protected abstract fun onSubscribed(d: Disposable)
    }

}
