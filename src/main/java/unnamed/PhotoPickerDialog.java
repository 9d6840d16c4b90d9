/*
 * Shows a bottom dialog with two option buttons and a cancel button, and reports the chosen
 * option's text to a PhotoPickerListener. show builds a new PhotoPickerWindow, whose constructor
 * calls back into createView through inflateView and tags the inflated root with the window. The
 * click handlers use that tag to dismiss the window that owns their view. Each show therefore
 * replaces the dialog field and rebinds container and the three button fields to the new view.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelvivel.jk.weabxzl.R;

public class PhotoPickerDialog {


    public interface PhotoPickerListener {
        void onOptionSelected(String text);

        void onOptionIndexSelected(int i);
    }

    /**
     * Called from both option buttons; the cancel button never calls it.
     */
    public PhotoPickerListener listener;
    public PhotoPickerWindow dialog;
    public FrameLayout container;
    public Context context;
    public TextView btn_cancel;

    public TextView takePhotoButton;
    public TextView fromPhotoButton;

    public PhotoPickerDialog(Context context, PhotoPickerListener listener) {
        this.context = context;
        this.listener = listener;
    }


    private View createView(Context context) {


        View view = LayoutInflater.from(context).inflate(R.layout.layout_getphoto_dialog, null);
        container = (FrameLayout) view.findViewById(R.id.share_blue_layout);


        fromPhotoButton = (TextView) view.findViewById(R.id.fromphoto);
        takePhotoButton = (TextView) view.findViewById(R.id.takephoto);
        btn_cancel = (TextView) view.findViewById(R.id.btn_cancel);

        // The listener gets the button's visible text rather than an index, so callers match on
        // the label shown.
        fromPhotoButton.setOnClickListener(v -> {
            TextView textView = (TextView) v;
            listener.onOptionSelected(textView.getText().toString());
            // The view's tag holds the window that owns this view, set when the window is built.
            ((Dialog) view.getTag()).dismiss();
        });

        takePhotoButton.setOnClickListener(v -> {
            TextView textView = (TextView) v;
            listener.onOptionSelected(textView.getText().toString());
            ((Dialog) view.getTag()).dismiss();
        });

        btn_cancel.setOnClickListener(v -> {
            TextView textView = (TextView) v;
            ((Dialog) view.getTag()).dismiss();
        });

        return view;

    }


    public void show() {
        dialog = new PhotoPickerWindow(context);


        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        dialog.setCanceledOnTouchOutside(true);

        dialog.show();


    }

    public class PhotoPickerWindow extends Dialog {

        public PhotoPickerWindow(@NonNull Context context) {
            super(context, R.style.DialogTheme);
            // Tagging right after inflation means a click handler always finds the window; an
            // untagged view would give a null tag, and the dismiss call would throw.
            View view = PhotoPickerDialog.inflateView(PhotoPickerDialog.this, context);
            view.setTag(this);
            setContentView(view);
        }

        @Override
        public void dismiss() {
            super.dismiss();
        }

        @Override
        public void show() {
            super.show();
        }
    }

    /**
     * Static bridge that lets the inner window class run the outer instance's private createView.
     */
    public static View inflateView(PhotoPickerDialog photoPickerDialog, Context context) {
        return photoPickerDialog.createView(context);

    }
}
