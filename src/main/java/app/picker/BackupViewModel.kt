/*
 * Backs up the stored list to a file as JSON and restores it from a JSON string or a file. Each
 * operation builds an Observable that does repository and file work on the io scheduler and
 * delivers one result code on the main scheduler to a ManagedObserver, which holds the
 * subscription in the base disposables until it ends. Loading is true from subscription until
 * either terminal callback.
 */
package app.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import data.ListRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import tools.AppTools
import rx.RxProvider
import vic.tools.random.pick.contain.mvvm.model.room.ListData
import java.lang.reflect.Type

class BackupViewModel(
    private val mRxProvider: RxProvider,
    private val mTools: AppTools,
    private val repository: ListRepository
) : BaseViewModel() {

    /**
     * Holds 0 after a successful write, and -1 when the write returned false or the work threw.
     */
    private var saveResult = MutableLiveData<Int>()
    /**
     * Shared by importJson and importFile, so whichever of the two finishes last decides its
     * value.
     */
    private var loadResult = MutableLiveData<Int>()

    private var loading = MutableLiveData<Boolean>()

    fun getSaveResult(): LiveData<Int> = saveResult
    fun getLoading(): LiveData<Boolean> = loading
    fun getLoadResult(): LiveData<Int> = loadResult

    fun saveToFile(path: String, fileName: String) {
        // emits 0 when the file was written, -1 otherwise; runs on the io scheduler, observed on the main one
        Observable.create<Int> {
            // Serializes every stored entry as one JSON array; an empty repository still writes a
            // file holding an empty array.
            val list: List<ListData> = repository.getAll()
            val jsonString = Gson().toJson(list)
            if (mTools.writeFile(jsonString, path, fileName)) {
                it.onNext(0)
            } else {
                it.onNext(-1)
            }
            it.onComplete()
        }.subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(object : ManagedObserver<Int>() {

                override fun onDone() {
                    loading.value = false
                }

                override fun onFailure(e: Throwable) {
                    saveResult.value = -1
                    loading.value = false
                }

                // Receives the 0 or -1 code on the main scheduler, so LiveData can be set
                // directly.
                override fun onSuccess(value: Int) {
                    saveResult.value = value
                }

                override fun onSubscribed(d: Disposable) {
                    loading.value = true
                }
            })
    }

    fun importJson(json: String?) {
        // replaces the stored list with the parsed one; emits 0 on success, -1 for an empty list
        Observable.create<Int> {
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build ListData objects rather than maps.
            val type: Type = object : TypeToken<ArrayList<ListData?>?>() {}.type
            // Malformed JSON makes Gson throw here, which ends in onFailure with -2.
            val list: List<ListData> = Gson().fromJson(json, type)
            if (list.isNotEmpty()) {
                // Old entries are cleared before any insert, so an exception mid-loop leaves only
                // the entries inserted so far.
                repository.clear()
                list.forEach {
                    repository.insert(it)
                }
                it.onNext(0)
            } else {
                it.onNext(-1)
            }
            it.onComplete()
        }.subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(object : ManagedObserver<Int>() {
                override fun onDone() {
                    loading.value = false
                }

                override fun onFailure(e: Throwable) {
                    // -2 keeps a thrown error apart from the -1 of an empty list.
                    loadResult.value = -2
                    loading.value = false
                }

                override fun onSuccess(value: Int) {
                    loadResult.value = value
                }

                override fun onSubscribed(d: Disposable) {
                    loading.value = true
                }
            })
    }

    fun importFile(fileName: String) {
        // replaces the stored list with the one read from the file; emits 0 on success, -1 for an empty list
        Observable.create<Int> {
            // A read or parse exception here goes to onFailure, which reports -1.
            val jsonString: String = mTools.readFile(fileName)
            val type: Type = object : TypeToken<ArrayList<ListData?>?>() {}.type
            val list: List<ListData> = Gson().fromJson(jsonString, type)
            if (list.isNotEmpty()) {
                repository.clear()
                list.forEach {
                    repository.insert(it)
                }
                it.onNext(0)
            } else {
                it.onNext(-1)
            }
            it.onComplete()
        }.subscribeOn(mRxProvider.io())
            .observeOn(mRxProvider.main())
            .subscribe(object : ManagedObserver<Int>() {

                override fun onDone() {
                    loading.value = false
                }

                override fun onFailure(e: Throwable) {
                    // This is the same -1 as an empty list, so readers of getLoadResult cannot
                    // tell the two apart for file imports.
                    loadResult.value = -1
                    loading.value = false
                }

                override fun onSuccess(value: Int) {
                    loadResult.value = value
                }

                override fun onSubscribed(d: Disposable) {
                    loading.value = true
                }
            })
    }

}
