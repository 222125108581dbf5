/*
 * Supplies the presenter's currently selected withdraw method, read fresh on each call.
 */
package withdraw

import com.jallenia.base.presenter.WithdrawActivityPresenter

class WithdrawMethodIdGetter(private val presenter: WithdrawActivityPresenter) :
    Function0<Int> {
    override fun invoke(): Int {
        return presenter.selectedMethod
    }
}
