/*
 * Provides a tick stream for the splash screen: startDelay posts a starting tick into an
 * EventLiveData whose values come from SplashRepository.getTick.
 */
package com.talnetor.vegetable.activity.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.talnetor.vegetable.activity.base.EventLiveData
import com.talnetor.vegetable.business.splash.SplashRepository
import com.talnetor.vegetable.business.splash.SplashRepositoryImpl

class SplashViewModel(application: Application) : AndroidViewModel(application) {

    private val splashRepository: SplashRepository = SplashRepositoryImpl()

    /**
     * A getter rather than a stored value, so it returns the eventTicks instance declared below at
     * call time.
     */
    val ticks: MutableLiveData<Int>
        get() = eventTicks

    fun startDelay(startTick: Int) {
        eventTicks.postEvent(startTick)
    }

    private val eventTicks: EventLiveData<Int, Int> = EventLiveData.of { tick ->
        splashRepository.getTick(tick)
    }

}
