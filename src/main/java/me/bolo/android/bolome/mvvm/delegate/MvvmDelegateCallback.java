/*
 * Lets the host give the delegates its view model, build and store a new one, supply the view to
 * attach, and report whether it is retained when detaching.
 */
package me.bolo.android.bolome.mvvm.delegate;

import android.os.Bundle;
import androidx.annotation.Nullable;

import me.bolo.android.bolome.mvvm.MvvmView;
import me.bolo.android.bolome.mvvm.MvvmViewModel;

public interface MvvmDelegateCallback<V extends MvvmView, VM extends MvvmViewModel<V>> {

    VM getViewModel();

    Class<VM> getViewModelClass();

    void setViewModel(VM viewModel);

    VM createViewModel(@Nullable Bundle savedInstanceState, @Nullable Class<VM> viewModelClass, @Nullable Bundle arguments);

    V getMvvmView();

    boolean isRetainingInstance();

}
