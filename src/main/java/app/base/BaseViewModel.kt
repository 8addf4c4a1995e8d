package app.base

import androidx.lifecycle.ViewModel
import c6.a_2
import c6.b_2
import z5.g_2

open class BaseViewModel : ViewModel() {

    private val disposables = a_2()

    override fun onCleared() {
        disposables.b()
        super.onCleared()
    }

    fun getDisposables() = disposables

    abstract inner class ManagedObserver<T>: g_2<T>{
        /**
         * Set in e(); reaching a() or onError before that throws.
         */
        private lateinit var disposable: b_2

        // completion: release the subscription unless it is already disposed
        override fun a() {
            onDone()
            if (!disposable.i()) {
                getDisposables().d(disposable)
                disposable.b()
            }
        }

        // subscription: keep the disposable so it is released when the view model is cleared
        override fun e(d: b_2) {
            // onSubscribed runs before the field is set, so hooks must use the argument, not the
            // stored disposable.
            onSubscribed(d)
            this.disposable = d
            getDisposables().a(disposable)
        }

        /**
         * onDone is not called on error, so onFailure must do its own cleanup.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            onFailure(e)
            if (!disposable.i()) {
                getDisposables().d(disposable)
                disposable.b()
            }
        }

        // each emitted value
        override fun c(t: T) {
            onSuccess(t)
        }

        protected abstract fun onDone()

        protected abstract fun onFailure(e: Throwable)

        protected abstract fun onSuccess(value: T)

        protected abstract fun onSubscribed(d: b_2)
    }

}
