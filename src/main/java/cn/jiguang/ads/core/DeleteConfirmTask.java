/*
 * Builds and shows a two-button dialog on whatever thread runs it, using the text
 * DownloadTaskManager.showDeleteConfirm prepared. The negative button only closes the dialog. The
 * positive button hands this task to CancelClickListener, which reads the manager, context and
 * entity fields to request the cancel.
 */
package cn.jiguang.ads.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DeleteConfirmTask implements Runnable {
    /**
     * Read by CancelClickListener together with context and entity, so these fields must stay
     * reachable from outside the class.
     */
    public final DownloadTaskManager manager;
    public final Activity activity;
    public final String title;
    public final String message;
    public final String negativeText;
    public final String positiveText;
    public final Context context;
    public final DownloadEntry entity;

    public DeleteConfirmTask(DownloadTaskManager manager, Activity activity, String title, String message, String negativeText, String positiveText, Context context, DownloadEntry entity) {
        this.manager = manager;
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.context = context;
        this.entity = entity;
    }

    @Override
    public void run() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(positiveText, new CancelClickListener(this));
        // Back presses and outside taps cannot close the dialog, so the user has to pick one of
        // the two buttons.
        dialog.setCancelable(false);
        dialog.create().show();
    }
}
