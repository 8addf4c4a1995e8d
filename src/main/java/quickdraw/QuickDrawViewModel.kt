package quickdraw

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import data.ListRepository
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import vic.tools.random.pick.contain.mvvm.model.room.ListData

/**
 * Serves the quick draw page (tile layout with the targets at random places) and the card draw
 * page (saved lists and the order in which a list's items are dealt). Repository calls run on the
 * io scheduler; results arrive on the main thread through LiveData.
 */
class QuickDrawViewModel(private val repository: ListRepository) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val selectedList = MutableLiveData<ListData?>()
    private val allLists = MutableLiveData<List<ListData>>()
    private val loading = MutableLiveData<Boolean>()
    private val result = MutableLiveData<ArrayList<Int>>()

    fun selectedListData(): LiveData<ListData?> = selectedList

    fun allListData(): LiveData<List<ListData>> = allLists

    fun loadingState(): LiveData<Boolean> = loading

    /** Card draw: the indices of the list's items in the order they are dealt; quick draw: one entry per tile, 1 for a target. */
    fun drawResult(): LiveData<ArrayList<Int>> = result

    /** The list with this id, or the first stored list when the id is not stored (null when there is none). */
    fun loadListData(id: Int) {
        loading.value = true
        disposables.add(
            Maybe.fromCallable<ListData> { repository.findById(id) ?: repository.getAll().firstOrNull() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ listData ->
                    loading.value = false
                    selectedList.value = listData
                }, { e ->
                    e.printStackTrace()
                    loading.value = false
                }, {
                    loading.value = false
                    selectedList.value = null
                })
        )
    }

    fun loadAllListData() {
        loading.value = true
        disposables.add(
            Single.fromCallable { repository.getAll() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ lists ->
                    loading.value = false
                    allLists.value = lists
                }, { e ->
                    e.printStackTrace()
                    loading.value = false
                })
        )
    }

    /** Deals all [totalCount] cards: the indices 0 until totalCount in random order. */
    fun drawCards(totalCount: Int) {
        emit { (0 until totalCount).shuffled().toCollection(ArrayList()) }
    }

    /**
     * Lays out [totalCount] tiles numbered from [from] and puts [numberTarget] targets at random
     * places among them.
     */
    fun startDraw(from: Int, totalCount: Int, numberTarget: Int) {
        emit {
            val targets = (from until from + totalCount).shuffled().take(numberTarget).toSet()
            (from until from + totalCount).mapTo(ArrayList()) { if (it in targets) 1 else 0 }
        }
    }

    private fun emit(draw: () -> ArrayList<Int>) {
        loading.value = true
        disposables.add(
            Single.fromCallable { draw() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ values ->
                    loading.value = false
                    result.value = values
                }, { e ->
                    e.printStackTrace()
                    loading.value = false
                })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
