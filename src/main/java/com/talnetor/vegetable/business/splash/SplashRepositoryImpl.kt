/*
 * Counts down from tick to 0 into a new LiveData, one value a second.
 */
package com.talnetor.vegetable.business.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class SplashRepositoryImpl : SplashRepository {

    override fun getTick(tick: Int): LiveData<Int> {
        // postValue is needed because the interval emits on RxJava's computation thread, not on
        // the main thread.
        val ticks = MutableLiveData<Int>()
        // tick, tick - 1, ... 0, the first at once
        Observable.intervalRange(0, tick + 1L, 0, 1, TimeUnit.SECONDS)
            .subscribe { ticks.postValue(tick - it.toInt()) }
        return ticks
    }
}
