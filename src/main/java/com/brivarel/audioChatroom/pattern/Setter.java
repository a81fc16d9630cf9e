package com.brivarel.audioChatroom.pattern;

/**
 * Computes the new value of an {@link Observable} from its current one (null when none is set).
 */
public interface Setter<T> {
    T update(T old);
}
