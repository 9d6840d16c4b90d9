package unnamed;

import android.content.Context;

import com.comm.regular.bean.DialogBean;

/**
 * The dialog that asks to agree to an updated protocol. Shown like an AskDialog.
 */
public class UpdateProtocolDialog extends AskDialog {

    public UpdateProtocolDialog(Context context, DialogBean dialogBean) {
        super(context, dialogBean);
    }
}
