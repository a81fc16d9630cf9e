package com.brivarel.audioChatroom.pattern;

/**
 * Shared state of a room, one value per class: boards provide, acquire and observe values by type.
 */
public interface IProvider {
    <T> Observable<T> observe(Class<T> clz);

    <T> T acquire(Class<T> clz);

    <T> void remove(Class<T> clz);

    void provide(Object any);

    void clear();
}
