package withdraw

import com.jallenia.base.presenter.WithdrawActivityPresenter

class WithdrawMethodItemGetter(
    private val presenter: WithdrawActivityPresenter,
    private val index: Int
) : Function0<String?> {
    override fun invoke(): String? {
        // Null while withdrawAmounts has no value yet; read each time it is called.
        return presenter.withdrawAmounts.value?.get(index)
    }
}
