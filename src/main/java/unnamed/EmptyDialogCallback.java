/*
 * DialogCallback2 whose callbacks all do nothing, with onBackPressed returning false to leave back
 * presses unhandled.
 */
package unnamed;

public class EmptyDialogCallback implements DialogCallback2 {


    @Override
    public void onStart() {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDismiss() {

    }


    @Override
    public void onShow() {

    }
}
