package unnamed;

import android.content.Context;

import com.comm.regular.bean.DialogBean;

/**
 * The permission-request dialog. Shown like an AskDialog.
 */
public class NormalDialog extends AskDialog {

    public NormalDialog(Context context, DialogBean dialogBean) {
        super(context, dialogBean);
    }
}
