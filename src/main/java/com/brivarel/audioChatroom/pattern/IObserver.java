package com.brivarel.audioChatroom.pattern;

/**
 * Told each time the value of the {@link Observable} it is added to changes.
 */
public interface IObserver<T> {
    void onChanged(T t);
}
