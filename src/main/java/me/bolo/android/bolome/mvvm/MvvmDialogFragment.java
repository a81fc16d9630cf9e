/*
 * Base dialog fragment that creates its view model once per fragment in onCreate, from the
 * fragment arguments, and attaches itself only while its view exists. Attaching in onViewCreated
 * and releasing in onDestroyView lets the view model outlive a destroyed and rebuilt view until
 * onDestroy.
 */
package me.bolo.android.bolome.mvvm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * 一些辅助的自动操作
 */
public abstract class MvvmDialogFragment<V extends MvvmView, VM extends MvvmViewModel<V>> extends DialogFragment implements MvvmView {

    private final ViewModelHelper<V, VM> mViewModeHelper;
    protected VM viewModel;

    public MvvmDialogFragment() {
        super();
        // The helper is built in the constructor, so it exists before any lifecycle callback and
        // is reused when the view is recreated.
        mViewModeHelper = new ViewModelHelper<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModeHelper.onCreate(savedInstanceState, getViewModelClass(), getArguments());
        viewModel = mViewModeHelper.getViewModel();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModeHelper.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewModeHelper.onDestroyView(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mViewModeHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewModeHelper.onDestroy(this);
        viewModel = null;
    }

    public abstract Class<VM> getViewModelClass();
}
