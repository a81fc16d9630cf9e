/*
 * Declares the hooks a custom view group forwards: onCreate sets up the view model, and the window
 * attach and detach callbacks bind and unbind its view.
 */
package me.bolo.android.bolome.mvvm.delegate;

import android.os.Bundle;
import androidx.annotation.Nullable;

import me.bolo.android.bolome.mvvm.MvvmView;
import me.bolo.android.bolome.mvvm.MvvmViewModel;

public interface ViewGroupMvvmDelegate<V extends MvvmView, VM extends MvvmViewModel<V>> {

    void onCreate(@Nullable Bundle savedInstanceState, @Nullable Class<VM> viewModelClass, @Nullable Bundle arguments);

    void onAttachedToWindow();

    void onDetachedFromWindow();

}
