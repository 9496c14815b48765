/*
 * Adapts an RxJava Single or Completable into LiveData holding Resource values. The constructor
 * subscribes, so the work starts as soon as of is called, not when an observer attaches. A
 * subscriber first reports LOADING, then either SUCCESS with the result or ERROR with the
 * throwable. The Single path delivers each state through a shared Handler and setValue, while the
 * Completable path uses postValue.
 */
package com.talnetor.vegetable.business.repository;

import android.os.Handler;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.LogUtils;
import com.talnetor.vegetable.business.exception.BizException;
import com.talnetor.vegetable.network.response.ApiException;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;

public class RxLiveData<T> extends LiveData<Resource<T>> {
    private static final String TAG = "RxLiveData";

    /**
     * This is created when the class is initialized, so it binds to the Looper of the thread that
     * first touches RxLiveData, and that thread must have a Looper.
     */
    private static final Handler mainHandler = new Handler();

    private final DataProvider<T> provider;

    private RxLiveData(Single<T> single, DataProvider<T> provider) {
        this.provider = provider;
        single.subscribe(new LiveDataSubscriber(this));
    }

    private RxLiveData(Completable completable) {
        this.provider = null;
        completable.subscribe(new CompletableSubscriber(this));
    }

    public static <T> RxLiveData<T> of(Single<T> single) {
        return new RxLiveData<>(single, null);
    }

    public static <T> RxLiveData<T> of(Single<T> single, DataProvider<T> provider) {
        return new RxLiveData<>(single, provider);
    }

    public static <T> RxLiveData<T> of(Completable completable) {
        return new RxLiveData(completable);
    }

    /**
     * Read once, when the subscription starts, to fill the data of the LOADING resource.
     */
    public interface DataProvider<T> {
        T get();
    }

    private static class LiveDataSubscriber<T> extends DisposableSingleObserver<T> {
        private RxLiveData<T> rxLiveData;

        public LiveDataSubscriber(RxLiveData<T> liveData) {
            this.rxLiveData = liveData;
        }

        @Override
        protected void onStart() {
            T data = rxLiveData.provider != null ? rxLiveData.provider.get() : null;
            // Posting a runnable that calls setValue queues each state separately, so LOADING and
            // SUCCESS both reach observers in order; postValue would keep only the latest pending
            // value.
            mainHandler.post(new PostRunnable<>(rxLiveData, new Resource<>(Resource.STATUS_LOADING, null, null, data)));
        }

        @Override
        public void onSuccess(T t) {
            mainHandler.post(new PostRunnable<>(rxLiveData, new Resource<>(Resource.STATUS_SUCCESS, null, null, t)));
        }

        @Override
        public void onError(Throwable e) {
            LogUtils.e(TAG, e.getMessage(), e);

            // Only BizException and ApiException messages go into msg; for any other error msg is
            // null and the cause is available only in throwable.
            mainHandler.post(new PostRunnable<>(rxLiveData,
                    new Resource<>(Resource.STATUS_ERROR, e instanceof BizException || e instanceof ApiException ? e.getMessage() : null, e, null)));
        }
    }

    public static class PostRunnable<T> implements Runnable {
        private RxLiveData<T> liveData;
        private Resource<T> data;

        public PostRunnable(RxLiveData<T> liveData, Resource<T> data) {
            this.liveData = liveData;
            this.data = data;
        }

        @Override
        public void run() {
            liveData.setValue(data);
            // Clearing the references after delivery lets the LiveData and the payload be released
            // even while the runnable object is still held.
            liveData = null;
            data = null;
        }
    }

    private static class CompletableSubscriber<T> extends DisposableCompletableObserver {

        private RxLiveData<Void> rxLiveData;

        public CompletableSubscriber(RxLiveData<Void> rxLiveData) {
            this.rxLiveData = rxLiveData;
        }

        @Override
        protected void onStart() {
            // postValue keeps only the latest pending value, so a LOADING followed quickly by
            // SUCCESS may reach observers as SUCCESS alone; here only BizException messages are
            // copied into msg.
            rxLiveData.postValue(new Resource<>(Resource.STATUS_LOADING, null ,null ,null));
        }

        @Override
        public void onComplete() {
            rxLiveData.postValue(new Resource<>(Resource.STATUS_SUCCESS,null ,null ,null));
        }

        @Override
        public void onError(Throwable e) {
            rxLiveData.postValue(new Resource<>(Resource.STATUS_ERROR,e instanceof BizException?e.getMessage():null ,e ,null));
        }
    }
}
