/*
 * Base activity that builds its view model through a ViewModelHelper in onCreate from the intent
 * extras, attaches itself as the view, and passes state saving and teardown to the same helper.
 * Subclasses name the view model type in getViewModelClass.
 */
package me.bolo.android.bolome.mvvm;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * 一些辅助的自动操作。
 */
public abstract class MvvmActivity<V extends MvvmView, VM extends MvvmViewModel<V>> extends FragmentActivity implements MvvmView {
    private ViewModelHelper<V, VM> mViewModeHelper;
    protected VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModeHelper = new ViewModelHelper<>();
        mViewModeHelper.onCreate(savedInstanceState, getViewModelClass(), getIntent().getExtras());
        // The cast is unchecked, so a subclass must itself implement V.
        mViewModeHelper.attachView((V) this);
        viewModel = mViewModeHelper.getViewModel();
    }

    @Override
    protected void onDestroy() {
        if (mViewModeHelper != null) {
            mViewModeHelper.onDestroy(this);
            mViewModeHelper = null;
        }
        viewModel = null;
        // The helper and viewModel are released before super.onDestroy, and the null check keeps a
        // repeated call harmless.
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mViewModeHelper.onSaveInstanceState(outState);
    }

    public abstract Class<VM> getViewModelClass();
}
