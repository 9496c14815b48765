/*
 * Splits each Resource that an observed LiveData delivers into one hook per status, so a subclass
 * overrides only the states it handles; every hook does nothing by default.
 */
package com.talnetor.vegetable.activity.base;

import androidx.lifecycle.Observer;

import com.talnetor.vegetable.business.repository.Resource;

/**
 * Written in Java so that its hooks take a platform type: an override may declare its Resource
 * nullable or not.
 */
public class SimpleObserver<T> implements Observer<Resource<T>> {
    @Override
    public void onChanged(Resource<T> resource) {
        // A null Resource reaches no hook.
        if (resource == null) return;
        // A status matching none of the four cases falls through the switch and calls nothing.
        switch (resource.status) {
            case Resource.STATUS_CANCEL:
                onCancel(resource);
                break;
            case Resource.STATUS_LOADING:
                onLoading(resource);
                break;
            case Resource.STATUS_SUCCESS:
                onSuccess(resource);
                break;
            case Resource.STATUS_ERROR:
                onError(resource);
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
