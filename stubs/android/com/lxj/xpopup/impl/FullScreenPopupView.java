// Stand-in for XPopup's FullScreenPopupView (com.lxj.xpopup), not served by any registry: the popup's
// layout is shown full screen in a Dialog.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public abstract class FullScreenPopupView extends FrameLayout {
    private Dialog dialog;

    public FullScreenPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    // Runs once, after the layout is inflated into this view
    protected void onCreate() {
    }

    public FullScreenPopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            dialog = new Dialog(getContext(), android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            dialog.setContentView(this);
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
