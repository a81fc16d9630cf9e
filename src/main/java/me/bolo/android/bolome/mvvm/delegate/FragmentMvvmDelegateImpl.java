/*
 * Ties a view model to a fragment whose view can be rebuilt while the fragment lives. onCreate
 * only creates or reuses the view model. onViewCreated attaches the view, and onDestroyView
 * detaches it with the callback's retain flag, so this pair can run more than once. onDestroy then
 * releases the callback from both this object and the internal delegate.
 */
package me.bolo.android.bolome.mvvm.delegate;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import me.bolo.android.bolome.mvvm.MvvmView;
import me.bolo.android.bolome.mvvm.MvvmViewModel;

public class FragmentMvvmDelegateImpl<V extends MvvmView, VM extends MvvmViewModel<V>>
        implements FragmentMvvmDelegate<V, VM> {

    protected MvvmDelegateCallback<V , VM> delegateCallback;
    protected MvvmInternalDelegate<V, VM> internalDelegate;

    public FragmentMvvmDelegateImpl(MvvmDelegateCallback<V, VM> delegateCallback) {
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
        // The view is attached later, in onViewCreated, not here.
        getInternalDelegate().createViewModel(savedInstanceState, viewModelClass, arguments);
    }

    @Override
    public void onAttach(Activity activity) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {
        getInternalDelegate().detachView();
    }

    @Override
    public void onDestroy() {
        // This method reads internalDelegate directly rather than through getInternalDelegate. It
        // therefore needs an earlier call that built the delegate, and a second onDestroy throws
        // on the null field.
        delegateCallback = null;
        internalDelegate.removeCallback();
        internalDelegate = null;
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Pairs with the detach in onDestroyView, once per view instance.
        getInternalDelegate().attachView();
    }

}
