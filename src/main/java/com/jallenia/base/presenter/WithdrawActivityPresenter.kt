package com.jallenia.base.presenter

import androidx.lifecycle.MutableLiveData

/**
 * The withdraw screen's data: the amounts offered (yuan, as text) and the withdraw method the
 * backend gave, -1 until it is known.
 */
class WithdrawActivityPresenter {
    val withdrawAmounts = MutableLiveData<ArrayList<String>>()

    var selectedMethod = -1

    /** Publishes the six amounts the screen offers. */
    fun loadNotice() {
        withdrawAmounts.value = arrayListOf("0.3", "1", "5", "20", "50", "100")
    }
}
