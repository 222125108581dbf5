package app.tallazo

import android.view.View
import app.toast.ToastUtil

/** 兑换 on the lucky tab: a phone is exchanged for 100 phone fragments, which the tip says. */
class ExchangeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ToastUtil.show("集齐100个手机碎片即可兑换")
    }
}
