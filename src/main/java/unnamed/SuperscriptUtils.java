/*
 * Applies SuperscriptSpan to ranges of text. setSuperscript marks one half-open range,
 * superscriptPeriods raises the first and last full-width period in a TextView's text, and
 * setSuperscriptSuffix replaces a TextView's text with a string whose last character is raised.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

/**
 * 上标工具集
 */
public class SuperscriptUtils {
    /**
     * 将指定下标范围内的文本设为上标
     *
     * @param spannableStringBuilder SpannableStringBuilder对象
     * @param firstIndex             需要修改字形的第一个下标
     * @param endIndex               需要修改字形文本结束下标,不包含当前下标
     */
    public static void setSuperscript(SpannableStringBuilder spannableStringBuilder, int firstIndex, int endIndex) {
        //新建一个SuperscriptSpan类
        //设第一个和第二个下标间的文本上标
        spannableStringBuilder.setSpan(new SuperscriptSpan(), firstIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 修改TextView中第一个和最后一个句号的字形
     *
     * @param tv 需要修改的TextView
     */
    public static void superscriptPeriods(TextView tv) {
        CharSequence text = tv.getText();
        // The builder holds exactly the current text, so indices found in the plain string line up
        // one to one with the builder.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.clear();
        builder.append(text);
        //将第1个 "。" 设置为上标
        int firstPeriodIndex = text.toString().indexOf("。");
        if (firstPeriodIndex != -1) {
            setSuperscript(builder, firstPeriodIndex, firstPeriodIndex + 1);
        }
        // 将文本中最后一个 "。" 设置为上标
        int lastIndex = text.toString().lastIndexOf("。");
        if (lastIndex != -1) {
            setSuperscript(builder, lastIndex, lastIndex + 1);
        }
        //设置更改过的文本
        tv.setText(builder);
    }

    /****
     * 设置TextView末尾上标
     * @param textView
     * @param superscriptSuffix
     */
    public static void setSuperscriptSuffix(TextView textView, String superscriptSuffix) {
        // An empty suffix leaves the view's existing text as it was.
        if (StringUtils.isEmpty(superscriptSuffix)) {
            return;
        }
        SuperscriptSpan superscriptSpan = new SuperscriptSpan();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(superscriptSuffix);
        // For example, "25°" has length 3, so only index 2, the degree sign, is raised. The view's
        // previous text is replaced, not extended.
        spannableStringBuilder.setSpan(superscriptSpan, superscriptSuffix.length() - 1, superscriptSuffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

}
