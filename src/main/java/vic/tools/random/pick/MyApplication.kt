/*
 * Sets up Koin dependency injection when the app process starts. One module registers shared
 * singletons (settings, tools, Rx provider, Room DAO, repository) and a view model entry for each
 * screen, and Koin fills each get() by type from these entries. onCreate starts Koin before any
 * screen asks for a dependency.
 */
package vic.tools.random.pick

import android.app.Application
import data.ListRepository
import tools.AppTools
import app.ui.listadd.ListAddViewModel
import listdraw.ListDrawViewModel
import listedit.ListEditViewModel
import app.ui.list.ListViewModel
import listshuffle.ListShuffleViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import quickdraw.QuickDrawViewModel
import randomnumber.RandomNumberViewModel
import rx.RxProvider
import rx.RxProviderImpl
import settings.AppSettings
import vic.tools.random.pick.contain.mvvm.model.room.ListDataRoomDatabase

class MyApplication : Application() {

    /**
     * Singles are built lazily on first request and then shared; viewModel entries give each owner
     * its own instance.
     */
    private val appModule: Module = module {
        single { AppSettings(get()) }
        single { AppTools(get()) }
        single<RxProvider> { RxProviderImpl() }
        // Only the DAO is put in the graph, so the database object itself cannot be injected.
        single { ListDataRoomDatabase.getDatabase(get()).getListDataDao() }
        single { ListRepository(get()) }

        viewModel { RandomNumberViewModel(get()) }
        viewModel { QuickDrawViewModel(get()) }
        viewModel { ListShuffleViewModel(get(), get()) }
        viewModel { ListDrawViewModel(get(), get()) }
        viewModel { ListViewModel(get(), get()) }
        viewModel { ListAddViewModel(get(), get()) }
        viewModel { ListEditViewModel(get(), get()) }
        viewModel { app.picker.BackupViewModel(get(), get(), get()) }
        // The fully qualified name keeps this apart from the imported ListViewModel with the same
        // simple name.
        viewModel { pick.viewmodel.ListViewModel(get(), get()) }
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidLogger()
            // This makes the Application available as the Context for definitions that need one.
            androidContext(this@MyApplication)
            modules(appModule)
        }
    }
}
