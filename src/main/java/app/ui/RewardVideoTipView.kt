/*
 * Builds the reward-video waiting dialog. inflateView creates the data binding and must run before
 * bindView, which fills the message with the current business id.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.cscm.union.R
import com.jallenia.walke.databinding.DialogRewardVideoTipBinding
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import app.common.DialogViewFactory

class RewardVideoTipView : DialogViewFactory {
    lateinit var mDataBinding: DialogRewardVideoTipBinding

    override fun inflateView(inflater: LayoutInflater): View {
        mDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.dialog_reward_video_tip, null, false
        )
        return mDataBinding.root
    }

    override fun bindView(view: View) {
        // businessId is read at bind time, so the text shows the cached value at that moment.
        val content = "奖励申请中(${AdConfigCache.businessId})...请勿退出"
        mDataBinding.tvContent.text = content
    }
}
