/*
 * Renders the daily question card and submits the user's chosen answer. `refreshData` resets
 * visibility, draws the card through `refreshSetData` and attaches listeners to the two option
 * buttons. A click goes through `updateAnswerResult`, which checks sign-in and sends the answer
 * over Retrofit on the io scheduler, handling the response on the main thread. On success,
 * `userAnswerQuestion` shows the result dialog, marks the bean as answered and redraws the card.
 * The `scoreValue` field is written by `refreshSetData` and read by `userAnswerQuestion`, so
 * `refreshData` must run before any answer is submitted.
 */
package com.module.askanswer.mvp.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.comm.common_sdk.base.response.BaseResponse
import com.component.statistic.plus.NPStatisticHelper
import com.component.statistic.plus.item.HealthItem
import com.pelvivel.jk.weabxzl.R
import com.jess.arms.integration.EventBusManager
import com.module.askanswer.dialog.DialogHelper
import com.service.askanswer.bean.AskAnswerBean
import com.service.sginin.event.ClearSignInDataEvent
import com.service.sginin.event.SignInEvent
import com.quatatec.askanswer.databinding.ViewAskBinding
import com.quatatec.netlibrary.XNOkHttpWrapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import unnamed.AskApi
import unnamed.ClickUtils2
import unnamed.DensityUtils
import unnamed.ErrorHandlerHolder
import unnamed.ServiceHub
import unnamed.ToastUtils2

class AskAnswerView(context: Context) : ConstraintLayout(context) {
    /**
     * Assigned in `init` before any other method runs, which is what the many `!!` uses below rely
     * on.
     */
    var binding: ViewAskBinding? = null
    /**
     * Energy reward of the "question" task as text. It is null when the task or its energy is
     * missing.
     */
    var scoreValue: String? = null
    var mContext: Context = context

    init {
        mContext = context
        initView()
    }

    private fun initView() {
        // Inflating with `this` as root attaches the layout to this view and returns this view, so
        // `bind` finds the children here.
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.view_ask, this)
        binding = ViewAskBinding.bind(rootView)
    }

    /**
     * Draws either the unanswered state (reward, participant count, options) or the answered state
     * (correct answer, right or wrong result), then fills in the shared question and explanation
     * text.
     */
    private fun refreshSetData(mAskBean: AskAnswerBean) {
        // 今日问答任务可得的能量
        val question =
            ServiceHub.getInstance().getTask("question")
        // Recomputed on every redraw, so the dialog always uses the latest task reward.
        scoreValue = question?.energy?.toString()
        if (!mAskBean.isAnswerToday) {
            binding!!.hlyNoAskLl.visibility = View.VISIBLE
            binding!!.hlyTvAnswerUsers.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(scoreValue)) {
                binding!!.noAskAnswerLl.visibility = View.VISIBLE
                binding!!.hlyTvIntegral01.text = "+$scoreValue"
            } else {
                binding!!.noAskAnswerLl.visibility = View.GONE
            }

            setLeftGoldCoinTextView(binding!!.hlyTvIntegral01)
            val participants = mAskBean.participants.toString()
            val allScore = mAskBean.allScore.toString()
            setTextRemindExport(participants, allScore, binding!!.hlyTvAnswerUsers)
        } else {
            //他是否答对了
            binding!!.hlyNoAskLl.visibility = View.GONE
            binding!!.hlyTvAnswerUsers.visibility = View.GONE
            // If the answer is empty, `tvAnswerResult` keeps whatever text it had before.
            if (!TextUtils.isEmpty(mAskBean.answer)) {
                binding!!.tvAnswerResult.text =
                    String.format(mContext.resources.getString(R.string.ask_answer), mAskBean.answer)
            }
            val isToDaySuccess = mAskBean.isToDaySuccess
            //答对问题
            if (isToDaySuccess) {
                binding!!.hlyIvAskIsOk.visibility = View.VISIBLE
                binding!!.hlyAskResult.visibility = View.VISIBLE
                binding!!.hlyIvAskIsOk.setImageResource(R.mipmap.icon_ask_correct_remind)
                // With an empty reward, `hlyTvIntegral02` keeps its earlier visibility, which
                // `refreshData` sets to GONE.
                if (!TextUtils.isEmpty(scoreValue)) {
                    binding!!.hlyTvIntegral02.visibility = View.VISIBLE
                    binding!!.hlyTvIntegral02.text = "+$scoreValue"
                }
                setLeftGoldCoinTextView(binding!!.hlyTvIntegral02)
                binding!!.tvAskResult.setTextColor(mContext.resources.getColor(R.color.color_FF07D78A))
                binding!!.tvAskResult.text = "恭喜你，答对啦！"
            } else {
                binding!!.hlyIvAskIsOk.visibility = View.VISIBLE
                binding!!.hlyAskResult.visibility = View.VISIBLE
                binding!!.hlyIvAskIsOk.setImageResource(R.mipmap.icon_ask_error_remind)
                binding!!.tvAskResult.setTextColor(mContext.resources.getColor(R.color.color_FF6178B4))
                binding!!.tvAskResult.text = "有点可惜，答错了..."
            }
        }
        binding!!.tvAskName.text = mAskBean.question
        binding!!.tvAskName02.text = mAskBean.question
        // Fewer than two options leaves both button texts unchanged. The first option goes to the
        // "yes" button and the second to the "no" button.
        if (mAskBean.options != null && mAskBean.options.size >= 2) {
            binding!!.hlyAskYes.text = mAskBean.options[0]
            binding!!.hlyAskNo.text = mAskBean.options[1]
        }
        binding!!.hlyTvAnswerExplain.text = mAskBean.questionExplain
    }


    /**
     * 把金币放在 文案的最左侧
     */
    private fun setLeftGoldCoinTextView(textView: TextView) {
        val drawable = mContext.getDrawable(R.mipmap.healthy_icon_gold_coin)
        val width: Int = DensityUtils.dp2px(mContext, 15.0f)
        drawable?.setBounds(0, 0, width, width)
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * 设置部分字体：2222人参与，瓜分了 500 能量分
     */
    private fun setTextRemindExport(content01: String, content02: String, textView: TextView?) {
        if (TextUtils.isEmpty(content01) || TextUtils.isEmpty(content02) || textView == null) return
        val result = "已有 $content01 人参与，瓜分了 $content02 能量分"
        val startIndex01 = 3
        // The prefix "已有 " is 3 characters and " 人参与，瓜分了 " is 9. For "2222" and "500", the blue
        // spans cover 3–7 and 16–19, exactly the two numbers.
        val startIndex02 = 3 + content01.length + 9
        val endIndex01 = 3 + content01.length
        val endIndex02 = 3 + content01.length + 9 + content02.length
        val spannableString = SpannableString(result)
        val span01 = ForegroundColorSpan(Color.parseColor("#FF2A81FF"))
        val span02 = ForegroundColorSpan(Color.parseColor("#FF2A81FF"))
        spannableString.setSpan(
            span01,
            startIndex01,
            endIndex01,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            span02,
            startIndex02,
            endIndex02,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableString
    }

    /**
     * 更新答题结果
     */
    @SuppressLint("CheckResult")
    private fun updateAnswerResult(askBean: AskAnswerBean, selectValue: String) {
        // A signed-out user is sent to sign-in, and no request is made.
        if (ServiceHub.getInstance().isSignedIn() != null && !ServiceHub.getInstance().isSignedIn()) {
            ServiceHub.getInstance().openSignIn(mContext)
            return
        }
        // A rapid second tap is ignored, so one answer is not submitted twice.
        if (ClickUtils2.isFastDoubleClick()) return
        // If the Retrofit instance, the API or the observable is missing, the method stops without
        // notifying the user.
        val retrofit = XNOkHttpWrapper.getInstance().retrofit ?: return
        val askApi = retrofit.create(AskApi::class.java) ?: return
        val observable = askApi.submitAnswer(askBean.id, selectValue) ?: return
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .doFinally {

            }.subscribe(object :
                ErrorHandleSubscriber<BaseResponse<String>>(ErrorHandlerHolder(mContext).getErrorHandler()) {
                override fun onNext(response: BaseResponse<String>) {
                    if (response.isSuccess) {
                        //签到状态刷新
                        EventBusManager.getInstance().post(SignInEvent(false))
                        // Only the exact string "true" counts as correct. Any other data,
                        // including null, is treated as a wrong answer.
                        if (TextUtils.equals(response.data, "true")) {
                            //true 回答正确
                            userAnswerQuestion(askBean, true)
                        } else {
                            userAnswerQuestion(askBean, false)
                        }
                    } else {
                        //签到令牌失效
                        if (response.isTokenInvalid) {
                            EventBusManager.getInstance()
                                .post(ClearSignInDataEvent(2))
                        }
                        ToastUtils2.showShortToastCenter(response.msg)
                    }
                }
            })
    }

    private fun userAnswerQuestion(
        askBean: AskAnswerBean,
        isToDaySuccess: Boolean
    ) {
        // The empty-string fallback makes the dialog hide its reward rows. The same value is
        // passed as both the current and the tomorrow reward.
        val scoreValue = scoreValue ?: ""
        if (isToDaySuccess) {
            DialogHelper.showAskResultDialog(mContext, false, scoreValue, scoreValue)
        } else {
            DialogHelper.showAskResultDialog(mContext, true, scoreValue, scoreValue)
        }
        // Marks the bean locally so the redraw below shows the answered state without reloading
        // from the server. The listeners set in `refreshData` hold this same bean.
        askBean.isToDaySuccess = isToDaySuccess
        askBean.isAnswerToday = true
        refreshSetData(askBean)
    }


    /**
     * Public entry point. Views that only the answered state shows are hidden first, then redrawn.
     * The listeners are replaced on every call, so clicks always submit against the latest bean.
     */
    fun refreshData(askBean: AskAnswerBean) {
        //答题的区域显示，答题过与未答题，都显示
        binding!!.rootAskView.visibility = View.VISIBLE
        binding!!.hlyAskResult.visibility = View.GONE
        binding!!.hlyNoAskLl.visibility = View.GONE
        binding!!.hlyIvAskIsOk.visibility = View.GONE
        binding!!.hlyTvIntegral02.visibility = View.GONE
        refreshSetData(askBean)
        binding!!.hlyAskYes.setOnClickListener {
            // The button's current text, set from the options in `refreshSetData`, is both
            // reported (with index "0" or "1") and submitted as the answer.
            NPStatisticHelper.askClick(binding!!.hlyAskYes.text.toString(), "0")
            val selectValue = binding!!.hlyAskYes.text.toString()
            updateAnswerResult(askBean, selectValue)
        }
        binding!!.hlyAskNo.setOnClickListener {
            NPStatisticHelper.askClick(binding!!.hlyAskNo.text.toString(), "1")
            val selectValue = binding!!.hlyAskNo.text.toString()
            updateAnswerResult(askBean, selectValue)
        }
        NPStatisticHelper.healthLifeShow(HealthItem.ASK)
    }
}
