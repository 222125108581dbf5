package com.jallenia.walke.ui.activity

import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.walke.databinding.ActivityIpBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Looks up where an IP address or a phone number is: the search action of each field sends it to
 * the backend off the main thread, and the place comes back into the rows under it.
 */
class IpActivity : BaseActivity<BaseViewModel<*>, ActivityIpBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_ip

    override fun initView() {
        getBinding().etIp.setOnEditorActionListener { _, _, _ ->
            launch(Dispatchers.IO) { IpLookupCoroutine(this@IpActivity).lookup() }
            true
        }
        getBinding().etMobile.setOnEditorActionListener { _, _, _ ->
            launch(Dispatchers.IO) { IpMobileQueryCoroutine(this@IpActivity)(this) }
            true
        }
    }

    override fun initDataObserver() {
    }
}
