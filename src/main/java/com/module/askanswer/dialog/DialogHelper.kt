/*
 * Builds and shows the result popup for the daily question, styled for either a wrong or a right
 * answer. `showAskResultDialog` inflates the dialog layout, looks up its views and hides every
 * optional reward row. It then fills in the title, background and reward text for the chosen
 * branch, hands the Lottie view to ServiceHub for an animation, wires the dismiss button and shows
 * the dialog. `setHlyTvKnowTopMargin` adds space above the dismiss button only when a reward row
 * is shown.
 */
package com.module.askanswer.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.pelvivel.jk.weabxzl.R
import unnamed.CommDialog
import unnamed.DensityUtils
import unnamed.ServiceHub

object DialogHelper {

    /**
     * Converts `margin` from dp to pixels and sets it as the top margin of the dismiss button.
     */
    private fun setHlyTvKnowTopMargin(
        mContext: Context,
        hlyTvKnow: TextView,
        margin: Int
    ) {
        // The cast only succeeds while the button's parent in the layout is a LinearLayout; any
        // other parent throws ClassCastException here.
        val layoutParams = hlyTvKnow.layoutParams as LinearLayout.LayoutParams
        layoutParams.topMargin = DensityUtils.dp2px(mContext, margin)
        // Assigning the params back requests a new layout, so the changed margin takes effect.
        hlyTvKnow.layoutParams = layoutParams
    }


    /**
     * 今日问答弹框
     *
     * @param isError true:错误，false:正确
     * @param integral     正确能量
     * @param tomIntegral        明日可得能量
     */
    fun showAskResultDialog(
        mContext: Context,
        isError: Boolean,
        integral: String,
        tomIntegral: String
    ): CommDialog {
        // Every `findView` cast below requires the layout to hold a view of exactly that type
        // under each id.
        val askResultDialog = CommDialog(mContext, R.layout.view_ask_result_dialog, false, false)
        val hlyTvTitle = askResultDialog.findView(R.id.hly_tv_title) as TextView
        val hlyTvCorrect = askResultDialog.findView(R.id.hly_tv_correct) as TextView
        val hlyTvRemindError = askResultDialog.findView(R.id.hly_tv_remind_error) as TextView
        val hlyTvRemindCorrect = askResultDialog.findView(R.id.hly_tv_remind_correct) as TextView
        val hlyTvError = askResultDialog.findView(R.id.hly_tv_error) as TextView
        val hlyTvKnow = askResultDialog.findView(R.id.hly_tv_know) as TextView
        val hlyIvIsError = askResultDialog.findView(R.id.hly_iv_IsError) as LottieAnimationView
        val hlyCorrectCoinLL = askResultDialog.findView(R.id.hly_correct_coin_ll) as LinearLayout
        val hlyErrorCoinLL = askResultDialog.findView(R.id.hly_error_coin_ll) as LinearLayout
        val dialogBgLL = askResultDialog.findView(R.id.dialog_bg_ll) as LinearLayout

        // All optional rows start hidden, so each branch only has to reveal its own rows. If no
        // reward row is shown, the dismiss button keeps its default margin.
        hlyTvCorrect.visibility = View.GONE
        hlyTvError.visibility = View.GONE
        hlyCorrectCoinLL.visibility = View.GONE
        hlyErrorCoinLL.visibility = View.GONE
        hlyTvRemindError.visibility = View.GONE
        hlyTvRemindCorrect.visibility = View.GONE

        //错误的答题结果
        if (isError) {
            hlyTvTitle.text = "很遗憾 答错了"
            dialogBgLL.setBackgroundResource(R.drawable.health_dialog_err_bg)
            // When `tomIntegral` is empty, the wrong-answer dialog shows only the title,
            // background and animation. With "5", it shows "明天再战，可得" and "+5".
            if (!TextUtils.isEmpty(tomIntegral)) {
                setHlyTvKnowTopMargin(mContext,hlyTvKnow,20)
                hlyErrorCoinLL.visibility = View.VISIBLE
                hlyTvRemindError.visibility = View.VISIBLE
                hlyTvError.visibility = View.VISIBLE
                hlyTvRemindError.text = "明天再战，可得"
                hlyTvError.text = "+$tomIntegral"
            }
            //播放痛哭的动画
            ServiceHub.getInstance().startGrievanceLottie(mContext, hlyIvIsError)
        } else {
            hlyTvTitle.text = "恭喜你 答对了"
            dialogBgLL.setBackgroundResource(R.drawable.health_dialog_ok_bg)
            // This branch checks only `integral`. The reminder still embeds `tomIntegral` even if
            // it is empty, e.g. "明天继续，可再得分".
            if (!TextUtils.isEmpty(integral)) {
                setHlyTvKnowTopMargin(mContext,hlyTvKnow,20)
                hlyCorrectCoinLL.visibility = View.VISIBLE
                hlyTvCorrect.visibility = View.VISIBLE
                hlyTvRemindCorrect.visibility = View.VISIBLE
                hlyTvCorrect.text = "+$integral"
                hlyTvRemindCorrect.text = "明天继续，可再得${tomIntegral}分"
            }
            //播放爱心动画
            ServiceHub.getInstance().startLoveLottie(mContext, hlyIvIsError)
        }
        // The dialog is shown before it is returned, so callers receive a dialog that is already
        // visible and can still dismiss it themselves.
        hlyTvKnow.setOnClickListener { askResultDialog.dismiss() }
        askResultDialog.show()
        return askResultDialog
    }
}
