/*
 * Base RxJava observer that handles one request's lifecycle. onSubscribe keeps the Disposable and,
 * when asked, shows a spinner dialog. onNext passes each item to the subclass's onNextRealize.
 * onError and onComplete both close the dialog and dispose the subscription. On error,
 * showConnectError first turns the throwable into a Chinese message and toasts it, and the
 * subclass's two-argument onError then receives that same message.
 */
package com.talnetor.vegetable.net.rxjava;

import android.content.Context;

import com.talnetor.vegetable.net.util.LogUtils;
import com.talnetor.vegetable.net.util.NetUtil;
import com.talnetor.vegetable.net.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class MyObserver<T> implements Observer<T> {

    private static final String TAG = "MyObserver";

    private Context ctx;
    private Disposable disposable;
    /**
     * Stays null when no loading dialog was requested, and dismissDialog checks for that.
     */
    private ProgressDialogUtil dialogUtil;
    private boolean isShowLoadDialog;

    public MyObserver(Context context, boolean isShowLoadDialog) {
        ctx = context;
        this.isShowLoadDialog = isShowLoadDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The Disposable is kept so that disposeIt can release it once the stream ends in either
        // error or completion.
        disposable = d;
        if (isShowLoadDialog) {
            // Each subscription gets its own dialog helper, so one observer's spinner does not
            // affect another's.
            dialogUtil = new ProgressDialogUtil();
            dialogUtil.showDialog(ctx, true);
        }
        LogUtils.i(TAG, "Disposable");
    }

    @Override
    public void onNext(T t) {
        onNextRealize(t);
        LogUtils.d(TAG, "onNext: ");

    }

    @Override
    public void onError(Throwable e) {
        // The subclass callback runs before the dialog closes and before disposal, and the message
        // it gets has already been shown as a toast.
        onError(e, showConnectError(e));
        dismissDialog();
        disposeIt();
    }

    @Override
    public void onComplete() {
        dismissDialog();
        disposeIt();
        LogUtils.i(TAG, "onComplete");
    }

    private void dismissDialog() {
        if (dialogUtil != null) {
            dialogUtil.dismissDialog();
        }
    }

    private void disposeIt() {
        // Null and already-disposed cases are skipped, and the field is cleared only after this
        // method has disposed it.
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        }
    }

    public abstract void onNextRealize(T t);

    public abstract void onError(Throwable e, String errorMsg);

    public String showConnectError(Throwable e) {
        String errorMsg = "";
        // Connectivity is checked before the exception type. With no network, every throwable,
        // including a timeout, gets the not-connected message and also opens the network dialog.
        if (!NetUtil.isNetWorkAvailable(ctx)) {
            NetWorkNotHint.getInstance().show(ctx);
            errorMsg = "网络未连接";
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "连接超时，请重试";
        } else if (e instanceof HttpException) {
            errorMsg = "网络请求出错，请重试";
        } else if (e instanceof IOException) {
            errorMsg = "网络出错，请重试";
        } else if (e instanceof ParseException || e instanceof JSONException) {
            errorMsg = "数据解析错误";
        } else {
            errorMsg = "连接失败，请重试,";
        }
        // This toast appears for every error. RequestListener.isShowFailureMessage does not
        // suppress it, because that switch only covers server-side failure messages.
        ToastUtils.show(errorMsg);
        return errorMsg;
    }

}
