package rx

import io.reactivex.Scheduler

/**
 * The schedulers view models subscribe on (io) and observe on (main); tests can supply others.
 */
interface RxProvider {
    fun io(): Scheduler
    fun main(): Scheduler
}
