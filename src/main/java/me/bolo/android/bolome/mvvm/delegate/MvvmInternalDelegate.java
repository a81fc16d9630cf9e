/*
 * Holds the steps every lifecycle delegate shares, all routed through the host callback: obtaining
 * a view model, attaching the host's view to it, and detaching it with the host's retain flag.
 */
package me.bolo.android.bolome.mvvm.delegate;

import android.os.Bundle;
import androidx.annotation.Nullable;

import me.bolo.android.bolome.mvvm.MvvmView;
import me.bolo.android.bolome.mvvm.MvvmViewModel;

class MvvmInternalDelegate<V extends MvvmView, VM extends MvvmViewModel<V>> {

    protected MvvmDelegateCallback<V, VM> delegateCallback;

    MvvmInternalDelegate(MvvmDelegateCallback<V, VM> delegateCallback){
        if (delegateCallback == null) {
            throw new NullPointerException("MvvmDelegateCallback is null!");
        }
        this.delegateCallback = delegateCallback;
    }

    /**
     * Reuses the view model the callback already holds and builds one only when none exists. A
     * null result from the factory throws, and the chosen instance is always stored back through
     * setViewModel.
     */
    void createViewModel(@Nullable Bundle savedInstanceState, @Nullable Class<VM> viewModelClass, @Nullable Bundle arguments) {
        VM viewModel = delegateCallback.getViewModel();
        if (viewModel == null) {
            viewModel = delegateCallback.createViewModel(savedInstanceState,viewModelClass, arguments);
        }

        if (viewModel == null) {
            throw new NullPointerException("ViewModel is null! Do you return null in createViewModel()?");
        }
        delegateCallback.setViewModel(viewModel);
    }

    void attachView() {
        VM viewModel = getViewModel();
        viewModel.attachView( delegateCallback.getMvvmView());
    }

    void detachView() {
        VM viewModel = getViewModel();
        viewModel.detachView(delegateCallback.isRetainingInstance());
    }

    /**
     * After this call, each other method here throws on the null callback, so it must be the last
     * call.
     */
    void removeCallback(){
        delegateCallback = null;
    }

    private VM getViewModel() {
        VM viewModel = delegateCallback.getViewModel();
        if (viewModel == null) {
            throw new NullPointerException("ViewModel returned from getViewModel() is null");
        }
        return viewModel;
    }
}
