package com.talnetor.vegetable.business.splash

import androidx.lifecycle.LiveData

interface SplashRepository {

    /**
     * Counts down once a second from tick to 0.
     */
    fun getTick(tick: Int): LiveData<Int>
}
