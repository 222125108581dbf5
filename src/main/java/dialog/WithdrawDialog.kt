package dialog

/** The withdraw dialog's button callback, which its click handlers implement. */
class WithdrawDialog {
    interface OnClickCallback {
        fun onClick()
    }
}
