package app.listgroup

import androidx.lifecycle.LifecycleOwner
import app.listdraw.ListDrawViewModel

/**
 * ViewModel 延遲初始化供應器。
 *
 * @param owner ViewModel 所屬的 LifecycleOwner。
 * @param qualifier 用於區分同類型 ViewModel 的限定符。
 * @param parameters 傳遞給 ViewModel 的參數。
 */
class ViewModelSupplier(
    private val owner: LifecycleOwner,
    private val qualifier: f8.a_2?,
    private val parameters: (() -> Any?)?
) : () -> ListDrawViewModel {
    /**
     * This is used as a lazy() initializer, so invoke runs on first access. The fragment passes
     * null for the qualifier and the parameters.
     */
    override fun invoke(): ListDrawViewModel =
        w7.a_2.b(owner, ListDrawViewModel::class, qualifier, parameters)
}
