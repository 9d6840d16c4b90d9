/*
 * Shows a custom centered toast whose text is the given value prefixed with "+", inflating a fresh
 * layout and Toast on every show. The constructor shows it at once, and updateText stores new text
 * and shows another toast. Display itself is handed to ToastUtil.show.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvivel.jk.weabxzl.R;

public class CorrectToast {

    public String text;
    public Context context;


    public CorrectToast(Context context, String text) {
        this.context = context;
        this.text = text;
        show(context);
    }

    public static int dpToPx(Context c, float dp) {
        float scale = c.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 120 dp at density 3 gives 360.5, which the cast turns into
        // 360.
        return (int) (dp * scale + 0.5f);
    }


    public void updateText(Context context, String text) {
        this.text = text;
        show(context);
    }

    public void show(Context context) {
        // The empty text is never shown, because setView below replaces the default view.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout toastLinearLayout = (LinearLayout) inflater.inflate(R.layout.ask_ok_toast, null);
        TextView textView = toastLinearLayout.findViewById(R.id.hly_tv_correct);
        LinearLayout rootView = toastLinearLayout.findViewById(R.id.rootView);

        //设置宽和高
        LinearLayout.LayoutParams rootViewLp = new LinearLayout.LayoutParams(dpToPx(context, 120), dpToPx(context, 100));
        // Fixes the root at 120 by 100 dp whatever the length of the text.
        rootView.setLayoutParams(rootViewLp);

        textView.setText("+" + text);

        //设置Toast相关信息
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(toastLinearLayout);
        ToastUtil.show(toast);
    }
}
