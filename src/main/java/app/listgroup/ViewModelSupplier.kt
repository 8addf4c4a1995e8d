package app.listgroup

import androidx.lifecycle.LifecycleOwner
import listdraw.ListDrawViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * ViewModel 延遲初始化供應器。
 *
 * @param owner ViewModel 所屬的 LifecycleOwner。
 * @param qualifier 用於區分同類型 ViewModel 的限定符。
 * @param parameters 傳遞給 ViewModel 的參數。
 */
class ViewModelSupplier(
    private val owner: LifecycleOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ListDrawViewModel {
    /**
     * This is used as a lazy() initializer, so invoke runs on first access. The fragment passes
     * null for the qualifier and the parameters.
     */
    override fun invoke(): ListDrawViewModel =
        owner.getViewModel(ListDrawViewModel::class, qualifier, parameters)
}
