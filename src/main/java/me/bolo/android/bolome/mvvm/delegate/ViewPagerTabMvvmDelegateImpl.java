/*
 * Ties a view model to a pager tab through a single create, attach and destroy sequence. onCreate
 * creates or reuses the view model, and onViewCreated attaches the host's view. onDestroy detaches
 * it and clears both references, after which any further call throws.
 */
package me.bolo.android.bolome.mvvm.delegate;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import me.bolo.android.bolome.mvvm.MvvmView;
import me.bolo.android.bolome.mvvm.MvvmViewModel;

public class ViewPagerTabMvvmDelegateImpl<V extends MvvmView, VM extends MvvmViewModel<V>>
        implements ViewPagerTabMvvmDelegate<V, VM> {

    protected MvvmDelegateCallback<V, VM> delegateCallback;
    protected MvvmInternalDelegate<V, VM> internalDelegate;

    public ViewPagerTabMvvmDelegateImpl(MvvmDelegateCallback<V, VM> delegateCallback) {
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

    /**
     * The view argument is unused; the view that gets attached comes from the callback's
     * getMvvmView.
     */
    @Override
    public void onViewCreated(View view) {
        getInternalDelegate().attachView();
    }

    @Override
    public void onDestroy() {
        // Detach must come before the fields are cleared, since it reads the view model through
        // the callback.
        getInternalDelegate().detachView();
        internalDelegate = null;
        delegateCallback = null;
    }

}
