/*
 * Lazily created singleton that shows a dialog saying the network is unavailable, with a button
 * that opens the network settings screen and a cancel button. A static reference to the last built
 * dialog stops a second one from stacking on top while the first is still showing.
 */
package com.talnetor.vegetable.net.rxjava;

import android.content.Context;

import com.talnetor.vegetable.net.util.NetUtil;
import com.talnetor.vegetable.widget.dialog.DialogTextViewBuilder;

public class NetWorkNotHint {
    /**
     * The holder class delays creating the instance until getInstance is first called, and JVM
     * class initialization makes that creation happen once.
     */
    private static class SingletonHolder {
        private static final NetWorkNotHint INSTANCE = new NetWorkNotHint();
    }

    private NetWorkNotHint() {
    }

    public static final NetWorkNotHint getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static DialogTextViewBuilder dialogTextViewBuilder;

    public void show(Context ctx) {
        // If the last dialog is still on screen the call does nothing. Otherwise a new dialog is
        // built for the given Context and replaces the stored reference.
        if (dialogTextViewBuilder != null && dialogTextViewBuilder.getAlertDialog().isShowing()) {
            return;
        }
        dialogTextViewBuilder = new DialogTextViewBuilder.Builder(ctx, "网络提示", "网络未连接，请连接网络后再试", "打开设置")
                .twoButton("取消")
                .listener(new DialogTextViewBuilder.ListenerRealize() {
                    @Override
                    public void oneClick() {
                        NetUtil.openNetWorkSettingUI(ctx);
                    }
                })
                .build(false);


    }

}
