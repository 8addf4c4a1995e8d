package vic.tools.random.pick

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import vic.tools.random.pick.contain.mvvm.model.room.ListData
import vic.tools.random.pick.contain.mvvm.model.room.ListDataRoomDatabase
import vic.tools.random.pick.contain.ui.activity.MainActivity
import java.time.Duration

/** Starts the app as Android does (manifest: MyApplication, then the launcher MainActivity) and drives it by clicks. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()

    @Before
    fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun close() {
        controller.pause().stop().destroy()
        stopKoin()
        // the database is a process-wide singleton: the next test's app gets a new one
        ListDataRoomDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper, moving the clock on by [ms] (debounced clicks need a second between them). */
    protected fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits for work on the io threads (Room, Rx) to come back to the main thread. */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        repeat(300) {
            idle(10)
            if (condition()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    protected fun click(view: View) {
        idle(1100)
        view.performClick()
        idle(100)
    }

    protected fun click(id: Int) = click(activity.findViewById<View>(id))

    protected fun page(tag: String): Fragment? = activity.supportFragmentManager.findFragmentByTag(tag)

    /** Saves a list the way the repository stores it, as the add page would. */
    protected fun saveList(title: String, vararg items: String) {
        val contain = org.json.JSONArray(items.toList()).toString()
        val repository = org.koin.core.context.GlobalContext.get().koin.get<data.ListRepository>()
        // Room refuses the main thread
        val thread = Thread { repository.insert(ListData(title, contain, false, System.currentTimeMillis(), System.currentTimeMillis())) }
        thread.start()
        thread.join()
    }
}
