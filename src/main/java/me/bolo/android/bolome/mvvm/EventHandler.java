package me.bolo.android.bolome.mvvm;

/**
 * Command interface
 */
public interface EventHandler {
}
