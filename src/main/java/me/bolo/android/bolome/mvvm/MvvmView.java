package me.bolo.android.bolome.mvvm;

/**
 * View interface
 */
public interface MvvmView {
}
