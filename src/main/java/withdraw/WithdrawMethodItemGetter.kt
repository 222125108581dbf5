package withdraw

import com.jallenia.base.presenter.WithdrawActivityPresenter

class WithdrawMethodItemGetter(
    private val presenter: WithdrawActivityPresenter,
    private val index: Int
) : Function0<String?> {
    override fun invoke(): String? {
        // Null while methodNames has no value yet; read each time it is called.
        return presenter.methodNames.value?.get(index)
    }
}
