package com.talnetor.vegetable.activity.base

import androidx.lifecycle.Observer
import com.talnetor.vegetable.business.repository.Resource

open class SimpleObserver<T>
    : Observer<Resource<T>> {
    /**
     * Null values and statuses other than 0 to 3 reach no hook; each hook does nothing unless
     * overridden.
     */
    override fun onChanged(tResource: Resource<T>?) {
        if (tResource == null) return
        // status: 0 loading, 1 success, 2 error, 3 cancel
        when (tResource.status) {
            3 -> {
                onCancel(tResource)
            }
            0 -> {
                onLoading(tResource)
            }
            1 -> {
                onSuccess(tResource)
            }
            2 -> {
                onError(tResource)
            }
        }
    }

    open fun onSuccess(resource: Resource<T>) {

    }

    open fun onCancel(resource: Resource<T>) {

    }

    open fun onLoading(resource: Resource<T>) {

    }

    open fun onError(resource: Resource<T>) {

    }

}
