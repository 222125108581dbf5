package withdraw

import com.jallenia.base.presenter.WithdrawActivityPresenter

class WithdrawAccountItemGetter(
    val presenter: WithdrawActivityPresenter,
    val index: Int
) : Function0<String?> {
    override fun invoke(): String? {
        // Reads the same withdrawAmounts entry as WithdrawMethodItemGetter.
        return presenter.withdrawAmounts.value?.get(index)
    }
}
