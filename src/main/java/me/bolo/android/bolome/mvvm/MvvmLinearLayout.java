/*
 * Base linear layout that creates its view model in each constructor, with no saved state or
 * arguments, and attaches itself when it is added to a window. Removal from the window does not
 * end the attachment.
 */
package me.bolo.android.bolome.mvvm;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 针对MvvmLinearLayout的特殊处理:
 * <p>
 * 1. 在创建时就创建viewModel;
 * 2. mViewModeHelper.attachView()是在onAttachedToWindow中;
 * 3. 解除view需由子类调用detachView();
 */
public abstract class MvvmLinearLayout<V extends MvvmView, VM extends MvvmViewModel<V>> extends LinearLayout implements MvvmView{

    private final ViewModelHelper<V, VM> mViewModeHelper;
    protected VM viewModel;

    public MvvmLinearLayout(Context context) {
        super(context);
        mViewModeHelper = new ViewModelHelper<>();
        // getViewModelClass is called during construction, before the subclass's fields are set,
        // so it should return a fixed class.
        mViewModeHelper.onCreate(null, getViewModelClass(), null);
        viewModel = mViewModeHelper.getViewModel();
    }

    public MvvmLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewModeHelper = new ViewModelHelper<>();
        mViewModeHelper.onCreate(null, getViewModelClass(), null);
        viewModel = mViewModeHelper.getViewModel();
    }

    public MvvmLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewModeHelper = new ViewModelHelper<>();
        mViewModeHelper.onCreate(null, getViewModelClass(), null);
        viewModel = mViewModeHelper.getViewModel();
    }

    public abstract Class<VM> getViewModelClass();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mViewModeHelper.attachView((V) this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaves the view model attached, so the layout can leave the screen and return without a
        // new attach; the attachment ends only when detachView is called.
        super.onDetachedFromWindow();
    }

    protected void detachView() {
        mViewModeHelper.onDestroyView();
    }

}
