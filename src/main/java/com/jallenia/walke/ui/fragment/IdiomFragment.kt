package com.jallenia.walke.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ViewClickHelper
import app.prefs.IdiomUtils
import app.tallazo.FunctionLambda1
import app.tallazo.IdiomAnswerClickListener
import app.ui.handlers.ViewClickAction
import app.util.IdiomRecordUtil
import com.cscm.union.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.presenter.IdiomFragmentPresenter
import com.jallenia.walke.databinding.FragmentIdiomBinding
import user.UserManager

/**
 * The idiom quiz: two idioms cross at one character, which is hidden in both; the user picks it
 * from the options. Every rewardInterval answers a reward video grants the next ones, and the
 * correct answers of the day unlock the extra-reward tiers.
 */
class IdiomFragment : BaseFragment<BaseViewModel<*>, FragmentIdiomBinding>() {
    /** An extra-reward tier: its gold once successGuessNum more answers are right. */
    data class ExtraRewardParams(val successGuessNum: Int, val rewardPoint: Int)

    lateinit var presenter: IdiomFragmentPresenter
    var idiomGuessDetail: IdiomGuessDetail? = null
    val maxDailyQuestions = 50
    val rewardInterval = 5
    var chanceCount = rewardInterval
    var submitCount = 0

    /** An answer is being checked; the answer's next idiom clears it. */
    var isQuerying = false

    /** The reward video for the next answers was watched, so its prompt is not shown again. */
    var rewardIssued = false

    val extraRewardParamsList: List<ExtraRewardParams>? = EXTRA_REWARDS

    /** The extra-reward entry. */
    var extraRewardEntry: View? = null
    var startButton: View? = null
    var countText: TextView? = null
    var adapter: RecyclerView.Adapter<*>? = null

    override fun getLayoutId(): Int = R.layout.fragment_idiom

    override fun initView() {
        presenter = IdiomFragmentPresenter()
        IdiomUtils.resetOnNewDay(requireContext(), UserManager.getUser(requireContext()).id.toString())
        extraRewardEntry = binding.imageView
        ViewClickHelper.setOnClickListenerWithDelay(binding.imageView, 2000L, ViewClickAction(this, 3))
        startButton = binding.root.findViewById(R.id.iv_center)
        startButton?.setOnClickListener { loadGuess() }
        adapter = OptionAdapter(this)
        binding.recyclerview.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.recyclerview.adapter = adapter
        (requireActivity() as BaseActivity<*, *>).showBannerAd(binding.llAdContent)
        loadGuess()
    }

    override fun initDataObserver() {
    }

    /** Loads the idiom of the current answer count. */
    fun loadGuess() {
        isQuerying = true
        presenter.loadDetail(requireActivity(), submitCount, FunctionLambda1(0, this))
    }

    private class OptionAdapter(private val fragment: IdiomFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_idiom_option, parent, false)
        ) {}

        override fun getItemCount(): Int = fragment.idiomGuessDetail?.option?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val detail = fragment.idiomGuessDetail!!
            (holder.itemView as TextView).text = detail.option[position]
            ViewClickHelper.setOnClickListenerWithDelay(holder.itemView, 0L, IdiomAnswerClickListener(fragment, detail, position))
        }
    }

    companion object {
        val EXTRA_REWARDS = listOf(ExtraRewardParams(5, 500), ExtraRewardParams(10, 1000), ExtraRewardParams(20, 2000))

        /** Shows the idiom loaded last, with the character they share hidden, and today's counts. */
        @JvmStatic
        fun refreshGuess(fragment: IdiomFragment) {
            val detail = fragment.idiomGuessDetail ?: return
            val binding = fragment.binding
            val shared = detail.idiomOne.toSet().intersect(detail.idiomTwo.toSet())
            fun hidden(idiom: String) = idiom.map { if (it in shared) "？" else it.toString() }
            val words = listOf(binding.tvWord1, binding.tvWord2, binding.tvWord3, binding.tvWord4)
            hidden(detail.idiomOne).forEachIndexed { i, word -> words.getOrNull(i)?.text = word }
            binding.tvDes.text = hidden(detail.idiomTwo).joinToString("")
            val context = fragment.requireContext()
            val userId = UserManager.getUser(context).id.toString()
            val completeKey = "idiomTodayCompleteNum$userId"
            binding.tvTodayNum.text = context.getSharedPreferences(completeKey, Context.MODE_PRIVATE).getInt(completeKey, 0).toString()
            val correct = IdiomRecordUtil.getCorrectNum(context, userId)
            binding.tvCorrectNum.text = correct.toString()
            // progress toward the first extra-reward tier not yet reached
            var needed = 0
            val tier = EXTRA_REWARDS.firstOrNull { needed += it.successGuessNum; correct < needed }
            binding.pbMotionProcess.max = tier?.successGuessNum ?: 1
            binding.pbMotionProcess.progress = if (tier == null) 1 else tier.successGuessNum - (needed - correct)
            binding.tvProgress.text = if (tier == null) "已完成" else "再答对${needed - correct}题"
            binding.tvGold.text = UserManager.getUser(context).point.toString()
            fragment.adapter?.notifyDataSetChanged()
        }
    }
}
