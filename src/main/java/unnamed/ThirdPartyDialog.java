package unnamed;

import android.content.Context;

import com.comm.regular.bean.DialogBean;

/**
 * The dialog that leads to the system settings. Shown like an AskDialog.
 */
public class ThirdPartyDialog extends AskDialog {

    public ThirdPartyDialog(Context context, DialogBean dialogBean) {
        super(context, dialogBean);
    }
}
