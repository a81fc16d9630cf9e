/*
 * Full-screen Dialog base that inflates a subclass's layout, through data binding when the layout
 * supports it and by plain inflation otherwise, then hands the view to initView. onCreate is
 * final, so subclasses customise only through getLayoutResId, initView, setAnimation and the
 * binding from getDataBinding.
 */
package com.brivarel.project.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.brivarel.project.R;

public abstract class CommonDialogWrapper extends Dialog {

    private LayoutInflater mLayoutInflater;
    private ViewDataBinding viewDataBinding;

    public CommonDialogWrapper(@NonNull Context context) {
        // Always uses the commonDialog style; no constructor takes another theme.
        super(context, R.style.commonDialog);
    }


    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置dialog 顶头的style
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置dialog宽高为全屏
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        mLayoutInflater = LayoutInflater.from(getContext());

        // DataBindingUtil returns null for a layout without a data-binding root, which is the case
        // the plain inflate below handles.
        viewDataBinding = DataBindingUtil.inflate(mLayoutInflater, getLayoutResId(), null, false);
        View contentView;
        if (viewDataBinding != null) {
            contentView = viewDataBinding.getRoot();
        } else {
            contentView = mLayoutInflater.inflate(getLayoutResId(), null, false);
        }
        // The content is inflated with no parent, so its root's layout size attributes are
        // ignored; the window size set above governs the dialog.
        setContentView(contentView);

        initView(contentView, mLayoutInflater);
    }

    protected void setAnimation(int animationResId) {
        getWindow().getAttributes().windowAnimations = animationResId;
    }

    @SuppressWarnings("unchecked")
    protected <T extends ViewDataBinding> T getDataBinding() {
        return (T) viewDataBinding;
    }

    /**
     * init Dialog view.
     * 侧重于实现dialog ui以外的东西，例如设置监听器等等
     *
     * @param contentView inflate view of contentView
     * @param lf          inflater used for the content view
     * @see #getLayoutResId()
     */
    protected abstract void initView(View contentView, LayoutInflater lf);

    /**
     * @return the layout id of the dialog content
     */
    @LayoutRes
    protected abstract int getLayoutResId();

}
