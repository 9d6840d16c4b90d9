/*
 * Positive-button handler for the delete prompt: it sends the prompt's entry to the download
 * service as a download_cancel request, then closes the dialog.
 */
package cn.jiguang.ads.core;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {

    public final DeleteConfirmTask task;

    public CancelClickListener(DeleteConfirmTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.manager.addDownloadTask(task.context, "download_cancel", task.entity);
        dialog.dismiss();
    }
}
