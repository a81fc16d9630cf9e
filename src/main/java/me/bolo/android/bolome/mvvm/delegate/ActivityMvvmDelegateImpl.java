/*
 * Binds a view model to an activity's lifecycle through an MvvmInternalDelegate that is built on
 * first use and works through the supplied callback. onCreate creates or reuses the view model and
 * attaches the view right away. onDestroy detaches it and drops both references. The remaining
 * hooks are empty.
 */
package me.bolo.android.bolome.mvvm.delegate;

import android.os.Bundle;
import androidx.annotation.Nullable;

import me.bolo.android.bolome.mvvm.MvvmView;
import me.bolo.android.bolome.mvvm.MvvmViewModel;

public class ActivityMvvmDelegateImpl<V extends MvvmView, VM extends MvvmViewModel<V>>
        implements ActivityMvvmDelegate<V, VM> {

    protected MvvmDelegateCallback<V, VM> delegateCallback;
    protected MvvmInternalDelegate<V, VM> internalDelegate;

    /**
     * Rejects a null callback at once, since every later step reads the view model and the view
     * through it.
     */
    public ActivityMvvmDelegateImpl(MvvmDelegateCallback<V, VM> delegateCallback) {
        if (delegateCallback == null) {
            throw new NullPointerException("MvvmDelegateCallback is null!");
        }
        this.delegateCallback = delegateCallback;
    }

    /**
     * Builds the internal delegate on first use. After onDestroy has cleared delegateCallback, a
     * call here throws, because the internal delegate's constructor rejects null.
     */
    protected MvvmInternalDelegate<V, VM> getInternalDelegate() {
        if (internalDelegate == null) {
            internalDelegate = new MvvmInternalDelegate<V, VM>(delegateCallback);
        }
        return internalDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Class<VM> viewModelClass, @Nullable Bundle arguments) {
        getInternalDelegate().createViewModel(savedInstanceState, viewModelClass, arguments);
        getInternalDelegate().attachView();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onContentChanged() {

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Detach has to run before the fields are nulled, since it reads the view model through
        // the callback.
        getInternalDelegate().detachView();
        internalDelegate = null;
        delegateCallback = null;
    }
}
