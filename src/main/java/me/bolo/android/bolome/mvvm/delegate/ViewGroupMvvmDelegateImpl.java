/*
 * Binds a view model to a view group's window attachment. onCreate creates or reuses the view
 * model. Each window attach attaches the view, and each detach detaches it with the host's retain
 * flag. Nothing here releases the callback.
 */
package me.bolo.android.bolome.mvvm.delegate;

import android.os.Bundle;
import androidx.annotation.Nullable;

import me.bolo.android.bolome.mvvm.MvvmView;
import me.bolo.android.bolome.mvvm.MvvmViewModel;

public class ViewGroupMvvmDelegateImpl<V extends MvvmView, VM extends MvvmViewModel<V>>
        implements ViewGroupMvvmDelegate<V, VM> {

    protected MvvmDelegateCallback<V, VM> delegateCallback;
    protected MvvmInternalDelegate<V, VM> internalDelegate;

    public ViewGroupMvvmDelegateImpl(MvvmDelegateCallback<V, VM> delegateCallback) {
        if (delegateCallback == null) {
            throw new NullPointerException("MvvmDelegateCallback is null!");
        }
        this.delegateCallback = delegateCallback;
    }

    protected MvvmInternalDelegate<V, VM> getInternalDelegate() {
        if (internalDelegate == null) {
            internalDelegate = new MvvmInternalDelegate<V, VM>(delegateCallback);
        }
        return internalDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Class<VM> viewModelClass, @Nullable Bundle arguments) {
        getInternalDelegate().createViewModel(savedInstanceState, viewModelClass, arguments);
    }

    @Override
    public void onAttachedToWindow() {
        // Attaching can occur more than once; detaching keeps this delegate for the next attach.
        getInternalDelegate().attachView();
    }

    @Override
    public void onDetachedFromWindow() {
        // Detach runs on every window detach, so a later onAttachedToWindow pairs with it. The
        // view model must already exist, or getViewModel throws.
        getInternalDelegate().detachView();
    }

}
