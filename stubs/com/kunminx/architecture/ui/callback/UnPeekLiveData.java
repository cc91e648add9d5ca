// Stand-in for UnPeekLiveData, com.kunminx.architecture.ui.callback (not served by any registry): only the members this app calls.
package com.kunminx.architecture.ui.callback;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * A MutableLiveData for events: an observer gets only the values set after it started observing,
 * never the one already held when it came.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {

    /** Counts the values set; an observer takes values newer than the count when it came. */
    private int version;
    private final Map<Observer<? super T>, Observer<T>> wrappers = new HashMap<>();

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.remove(observer);
        if (wrapper == null) {
            // LiveData itself removes the wrapper when its owner is destroyed.
            wrappers.values().remove(observer);
        }
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    private Observer<T> wrap(Observer<? super T> observer) {
        Observer<T> wrapper = wrappers.get(observer);
        if (wrapper == null) {
            wrapper = new Fresh(observer, version);
            wrappers.put(observer, wrapper);
        }
        return wrapper;
    }

    private final class Fresh implements Observer<T> {
        final Observer<? super T> observer;
        final int seen;

        Fresh(Observer<? super T> observer, int seen) {
            this.observer = observer;
            this.seen = seen;
        }

        @Override
        public void onChanged(T value) {
            if (version > seen) {
                observer.onChanged(value);
            }
        }
    }
}
