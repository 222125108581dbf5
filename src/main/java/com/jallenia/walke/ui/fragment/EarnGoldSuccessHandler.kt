/*
 * Wraps a won EarnGoldBean in an EarnGoldEvent and posts it on the default EventBus, so any
 * subscriber receives the reward data.
 */
package com.jallenia.walke.ui.fragment

import com.jallenia.base.data.bean.EarnGoldBean
import event.EarnGoldEvent
import org.greenrobot.eventbus.EventBus

/**
 * 获取金币成功后发送事件
 */
object EarnGoldSuccessHandler : ((EarnGoldBean) -> Unit) {

    override fun invoke(bean: EarnGoldBean) {
        EventBus.getDefault().post(
            EarnGoldEvent().apply {
                data = bean
            })
    }
}
