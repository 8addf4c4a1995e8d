/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards each value.
 */
package app.listgroup

import androidx.lifecycle.Observer

/**
 * LiveData 觀察者包裝器。
 */
class ObserverWrapper<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) = function(t)
}
