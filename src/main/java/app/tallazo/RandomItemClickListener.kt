/*
 * Handles a click on one entry of the main fragment's random list, branching on the bean's random
 * type. Point entries, and barrier entries once the ad count reaches 7, call handleRandomClick
 * with a status action. Other barrier entries show an ad first. H5 entries advance a saved pattern
 * index, rewrite the bean and notify the view.
 */
package app.tallazo

import android.content.Context
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.ui.fragment.MainFragment
import app.ui.handlers.DeferredActionFunction
import app.toast.ToastUtil
import types.RandomTypeCodes
import app.idiom.presenter.BarrierAdCallback
import app.idiom.presenter.SetRandomStatusAction
import app.dialog.AppContextHolder
import app.dialog.ChannelConfig

class RandomItemClickListener(val fragment: MainFragment, val position: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // The list must be non-null and the position must be in range, or this line throws.
        val bean = fragment.randomDataList!![position]
        // This check reads h5Type before the branching, so when the h5 branch sets it to 5, the ad
        // check runs only on the next click.
        if (bean.h5Type == 5) {
            (fragment.requireContext() as BaseActivity<*, *>).checkAd(null, DeferredActionFunction(3, fragment))
        }
        val presenter = fragment.requirePresenter()
        val context = fragment.activity

        when (bean.randomType) {
            RandomTypeCodes.point.code -> {
                ToastUtil.show("加载中，请稍后")
                presenter.handleRandomClick(
                    context,
                    bean.point.toString(),
                    SetRandomStatusAction(bean, presenter, position)
                )
            }
            //解锁关卡
            RandomTypeCodes.barrier.code -> {
                if (presenter.adCount >= 7) {
                    presenter.handleRandomClick(context, "666", SetRandomStatusAction(bean, presenter, position))
                } else {
                    presenter.showAd(context, BarrierAdCallback(bean, presenter, position))
                }
            }
            //换一换 换位置
            RandomTypeCodes.h5.code -> {
                // The index wraps to 0 after the last pattern slot, so with 3 patterns it runs 0,
                // 1, 2, 0. It is saved under a preference file and key that share the same name.
                presenter.positionIndex++
                if (presenter.positionIndex > presenter.pattern.size - 1) {
                    presenter.positionIndex = 0
                }
                AppContextHolder.get().getSharedPreferences(
                    "h5:positionIndex",
                    Context.MODE_PRIVATE
                ).edit()
                    .putInt("h5:positionIndex", presenter.positionIndex).apply()
                bean.status = 1
                bean.h5Type = if (ChannelConfig.defaultRequestChannel == "005" || ChannelConfig.defaultRequestChannel == "001") {
                    5
                } else {
                    presenter.pattern[presenter.positionIndex]
                }
                presenter.view?.onRandomItemUpdated(position, bean)
            }
            else -> {
            }
        }
    }
}
