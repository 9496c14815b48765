/*
 * Callbacks for one request. Subclasses must implement onSuccess. onFailure and onComplete do
 * nothing by default, and isShowFailureMessage returns true by default, which lets RetrofitUtils
 * toast the server's failure message.
 */
package com.talnetor.vegetable.net.rxjava;

public abstract class RequestListener<T> {
    public boolean isShowFailureMessage(){
        return true;
    }
    public void onFailure(NetFailureInfo failureInfo){
    }
    public abstract void onSuccess(T data);

    public void onComplete() {
    }
}
