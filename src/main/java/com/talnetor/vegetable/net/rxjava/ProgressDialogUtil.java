/*
 * Wraps a single lazily created spinner ProgressDialog. Either showDialog overload creates the
 * dialog on its first call, then applies the message and cancelable flag and shows it.
 * dismissDialog hides the dialog if one exists, and the instance can show it again later.
 */
package com.talnetor.vegetable.net.rxjava;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressDialogUtil {
    private ProgressDialog progDialog = null;

    public ProgressDialogUtil() {
    }

    public void showDialog(Context context, boolean isCancelable) {
        // The dialog is tied to the Context from the first call only. Later calls with a different
        // Context reuse that first dialog.
        if (this.progDialog == null) {
            this.progDialog = new ProgressDialog(context);
            this.progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progDialog.setIndeterminate(false);
        }

        // The message and cancelable flag are applied again on every call, so a reused dialog
        // always shows the latest values.
        this.progDialog.setMessage("正在加载...");
        this.progDialog.setCancelable(isCancelable);
        this.progDialog.show();

    }

    public void showDialog(Context context, String message, boolean isCancelable) {
        if (this.progDialog == null) {
            this.progDialog = new ProgressDialog(context);
            this.progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            this.progDialog.setIndeterminate(false);
        }

        this.progDialog.setMessage(message);
        this.progDialog.setCancelable(isCancelable);
        this.progDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if no showDialog call has created the dialog yet.
        if (this.progDialog != null) {
            this.progDialog.dismiss();
        }

    }
}
