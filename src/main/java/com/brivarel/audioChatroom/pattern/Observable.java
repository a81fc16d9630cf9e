package com.brivarel.audioChatroom.pattern;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds one value and tells its observers whenever it is set; adding an observer does not call it
 * with the current value.
 */
public class Observable<T> {
    private final List<IObserver<T>> observers = new CopyOnWriteArrayList<>();
    private volatile T value;

    public T getValue() {
        return value;
    }

    public void addObserver(IObserver<T> observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void removeObserver(IObserver<T> observer) {
        observers.remove(observer);
    }

    /**
     * The new value is what the setter returns for the current one.
     */
    public void update(Setter<T> setter) {
        T newValue;
        synchronized (this) {
            newValue = setter.update(value);
            value = newValue;
        }
        notifyObservers(newValue);
    }

    void set(T newValue) {
        synchronized (this) {
            value = newValue;
        }
        notifyObservers(newValue);
    }

    /**
     * A null value is kept but not passed on: observers only ever see values.
     */
    private void notifyObservers(T newValue) {
        if (newValue == null) {
            return;
        }
        for (IObserver<T> observer : observers) {
            observer.onChanged(newValue);
        }
    }
}
