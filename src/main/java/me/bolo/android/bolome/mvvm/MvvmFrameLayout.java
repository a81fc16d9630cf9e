/*
 * Base frame layout that creates its view model as soon as it is constructed, with no saved state
 * or arguments. It attaches itself when added to a window and releases the view through the helper
 * when removed, so a layout that is detached and reattached keeps the same view model.
 */
package me.bolo.android.bolome.mvvm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class MvvmFrameLayout<V extends MvvmView, VM extends MvvmViewModel<V>> extends FrameLayout implements MvvmView {
    protected VM viewModel;
    protected final ViewModelHelper<V, VM> mViewModeHelper;

    public MvvmFrameLayout(Context context) {
        super(context);
        mViewModeHelper = new ViewModelHelper<>();
        onCreateViewModel();
    }


    public MvvmFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewModeHelper = new ViewModelHelper<>();
        onCreateViewModel();
    }

    public MvvmFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewModeHelper = new ViewModelHelper<>();
        onCreateViewModel();
    }

    protected void onCreateViewModel() {
        // Runs inside the constructor, so a subclass's getViewModelClass runs before that
        // subclass's own fields are initialized and must not depend on them.
        mViewModeHelper.onCreate(null, getViewModelClass(), null);
        viewModel = mViewModeHelper.getViewModel();
    }

    public abstract Class<VM> getViewModelClass();

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mViewModeHelper.attachView((V) this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mViewModeHelper.onDestroyView();
    }
}
