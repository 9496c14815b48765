package com.talnetor.vegetable.activity.base;

import androidx.lifecycle.Observer;

import com.talnetor.vegetable.business.repository.Resource;

/**
 * Written in Java so that its hooks take a platform type: an override may declare its Resource
 * nullable or not.
 */
public class SimpleObserver<T> implements Observer<Resource<T>> {
    /**
     * Null values and statuses other than 0 to 3 reach no hook; each hook does nothing unless
     * overridden.
     */
    @Override
    public void onChanged(Resource<T> tResource) {
        if (tResource == null) return;
        // status: 0 loading, 1 success, 2 error, 3 cancel
        switch (tResource.status) {
            case 3:
                onCancel(tResource);
                break;
            case 0:
                onLoading(tResource);
                break;
            case 1:
                onSuccess(tResource);
                break;
            case 2:
                onError(tResource);
                break;
        }
    }

    public void onSuccess(Resource<T> resource) {

    }

    public void onCancel(Resource<T> resource) {

    }

    public void onLoading(Resource<T> resource) {

    }

    public void onError(Resource<T> resource) {

    }

}
