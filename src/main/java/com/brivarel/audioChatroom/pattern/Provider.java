/*
 * observe creates an Observable on first use and acquire never does, so acquire gives null both
 * for a class never seen and for one observed but not yet set. remove and clear drop the
 * Observable with its observers, so values provided afterwards go to a fresh one they are not on.
 */
package com.brivarel.audioChatroom.pattern;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IProvider keeping one Observable per class; provide(any) stores any under any.getClass().
 */
public class Provider implements IProvider {
    private final Map<Class<?>, Observable<?>> observables = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    @Override
    public <T> Observable<T> observe(Class<T> clz) {
        Observable<?> observable = observables.get(clz);
        if (observable == null) {
            Observable<?> created = new Observable<T>();
            // When two threads race, both get whichever Observable was stored first.
            observable = observables.putIfAbsent(clz, created);
            if (observable == null) {
                observable = created;
            }
        }
        return (Observable<T>) observable;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T acquire(Class<T> clz) {
        Observable<?> observable = observables.get(clz);
        return observable == null ? null : (T) observable.getValue();
    }

    @Override
    public <T> void remove(Class<T> clz) {
        observables.remove(clz);
    }

    /**
     * Stored under the exact runtime class: acquire of a superclass does not find it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void provide(Object any) {
        ((Observable<Object>) (Observable<?>) observe(any.getClass())).set(any);
    }

    @Override
    public void clear() {
        observables.clear();
    }
}
