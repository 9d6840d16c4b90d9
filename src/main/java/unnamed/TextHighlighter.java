/*
 * Applies a color span, and optionally bold, to part of a string and sets the result on a
 * TextView. highlightRange takes explicit bounds, while highlightKeyword finds them from the first
 * occurrence of a substring. The color argument is a color resource id resolved through the view's
 * context. On any exception the view gets the plain text instead.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TextHighlighter {

    /**
     * Spans cover start inclusive to end exclusive; bounds outside the text throw, and the catch
     * then shows plain text.
     */
    public static void highlightRange(final TextView mTvTop
            , final String distance, int start
            , int end, final int color, boolean isBold) {
        try {
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(distance);

            if (isBold) {
                final StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableStringBuilder.setSpan(styleSpan, start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mTvTop.getContext(), color));
            spannableStringBuilder.setSpan(foregroundColorSpan, start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvTop.setText(spannableStringBuilder);
        } catch (Exception e) {
            mTvTop.setText(distance);
        }

    }


    public static void highlightKeyword(final TextView mTvTop, final String text, final String aqiHanziLevel, final int color, boolean isBold) {
        try {
            final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);

            // With an empty keyword or empty text both bounds stay 0, so the spans have zero
            // length and nothing is visibly highlighted.
            int index = 0;
            int high = 0;
            if (!TextUtils.isEmpty(aqiHanziLevel) && !TextUtils.isEmpty(text)) {
                // Only the first match is styled: "AQI good" with keyword "good" gives 4 to 8. A
                // missing keyword gives -1, the setSpan call throws, and the plain text is shown.
                index = text.indexOf(aqiHanziLevel);
                high = index + aqiHanziLevel.length();
            }

            if (isBold) {
                final StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableStringBuilder.setSpan(styleSpan, index, high,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mTvTop.getContext(), color));
            spannableStringBuilder.setSpan(foregroundColorSpan, index, high,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvTop.setText(spannableStringBuilder);
        } catch (Exception e) {
            mTvTop.setText(text);
        }
    }
}
