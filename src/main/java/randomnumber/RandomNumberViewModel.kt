/*
 * generate sets loading, runs drawDistinct on the io scheduler and posts the numbers as strings on
 * the main scheduler; onCleared disposes draws still running.
 */
package randomnumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import rx.RxProvider

/**
 * Draws distinct random numbers for the random number page (repeat off) on the io scheduler.
 */
class RandomNumberViewModel(private val rxProvider: RxProvider) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val results = MutableLiveData<ArrayList<String>>()
    private val loadingState = MutableLiveData<Boolean>()

    val resultList: LiveData<ArrayList<String>> = results
    val loading: LiveData<Boolean> = loadingState

    /**
     * Emits [count] distinct values of min..max through [resultList]; the count is cut to the
     * size of the range.
     */
    fun generate(min: Int, max: Int, count: Int) {
        loadingState.value = true
        disposables.add(
            Single.fromCallable { drawDistinct(min, max, count) }
                .subscribeOn(rxProvider.io())
                .observeOn(rxProvider.main())
                .subscribe({ values ->
                    loadingState.value = false
                    results.value = values
                }, { e ->
                    e.printStackTrace()
                    // On error only loading is cleared, so resultList keeps the last draw.
                    loadingState.value = false
                })
        )
    }

    private fun drawDistinct(min: Int, max: Int, count: Int): ArrayList<String> {
        // Longs keep max - min + 1 from overflowing. With min 1, max 5 and count 8, size is 5, so
        // the loop can end. If max is below min or count is 0, size is 0 or less and the list is
        // empty.
        val size = minOf(count.toLong(), max.toLong() - min.toLong() + 1).toInt()
        // The set drops repeated picks and keeps the order they were drawn in.
        val picked = LinkedHashSet<Int>()
        while (picked.size < size) {
            picked.add((min..max).random())
        }
        return picked.mapTo(ArrayList()) { it.toString() }
    }

    override fun onCleared() {
        // Disposing keeps a pending draw from setting LiveData after the view model is gone.
        disposables.clear()
        super.onCleared()
    }
}
