/*
 * Turns posted input events into a stream of results. Each event is passed to a function that
 * returns a LiveData, and this object mirrors whichever source the latest event produced;
 * switchMap drops the previous source when a new event arrives. Callers build it with of, observe
 * it, and call postEvent, which uses postValue and so may be called from any thread.
 */
package com.talnetor.vegetable.activity.base;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

public class EventLiveData<I, O> extends MediatorLiveData<O> {
    private final MutableLiveData<I> eventLiveData;

    private EventLiveData(MutableLiveData<I> event) {
        eventLiveData = event;
    }

    public void postEvent(I event) {
        eventLiveData.postValue(event);
    }

    public static <I, O> EventLiveData<I, O> of(Function<I, LiveData<O>> fun) {
        SingleLiveEvent<I> event = new SingleLiveEvent<>();
        EventLiveData<I, O> mergeLiveData = new EventLiveData<>(event);
        mergeLiveData.addSource(Transformations.switchMap(event, input -> fun.apply(input)), result -> mergeLiveData.setValue(result));
        return mergeLiveData;
    }

}
