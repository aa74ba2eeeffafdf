/*
 * Mirrors whichever LiveData was last passed to setSource(), and observes that source only while
 * this LiveData has active observers. Repeated emissions of the same non-null object are dropped;
 * null always passes through.
 */
package com.garlazo.trainingbase.school.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceLiveData<T> extends MutableLiveData<T> {

    private final Observer<T> observer = new Observer<T>() {
        @Override
        public void onChanged(T data) {
            // setSource() does not reset lastData, so a new source that first emits the object the
            // old source last sent is dropped.
            if (data == null || data != lastData) {
                lastData = data;
                setValue(data);
            }
        }
    };

    private LiveData<T> lastSource;
    private T lastData;

    public void setSource(final LiveData<T> source) {

        if (lastSource == source) {
            return;
        }

        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }

        lastSource = source;

        if (hasActiveObservers()) {
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (lastSource != null) {
            lastSource.observeForever(observer);
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (lastSource != null) {
            lastSource.removeObserver(observer);
        }
    }

}
