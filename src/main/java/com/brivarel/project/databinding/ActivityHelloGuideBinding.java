/*
 * Declares the typed view of activity_hello_guide: thirteen view references (a RelativeLayout, a
 * ScrollView and eleven TextViews). It also has three bindable slots, for a HelloGuideViewModel, a
 * HelloGuideActivity.HelloGuideHandler and a UserInfo, each with an abstract setter and a plain
 * getter. Construction only stores the view references a subclass hands in. The static inflate and
 * bind overloads all resolve to R.layout.activity_hello_guide and return an instance typed as this
 * class. When no component is given they use DataBindingUtil.getDefaultComponent().
 */
package com.brivarel.project.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.ux.activity.HelloGuideActivity;
import com.brivarel.project.viewmodel.HelloGuideViewModel;

public abstract class ActivityHelloGuideBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlName;
    @NonNull
    public final ScrollView scrollView2;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final TextView tv7;
    @NonNull
    public final TextView tvBtn;
    @NonNull
    public final TextView tvHello;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTop;

    /**
     * Set through setViewModel. In the implementation that setter also registers the model for
     * change callbacks, unlike the other two slots.
     */
    @Bindable
    protected HelloGuideViewModel mViewModel;
    @Bindable
    protected HelloGuideActivity.HelloGuideHandler mHandler;
    @Bindable
    protected UserInfo mUserInfo;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks and is passed on
     * unchanged; every view argument is stored as given.
     */
    protected ActivityHelloGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RelativeLayout rlName, ScrollView scrollView2, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5, TextView tv6, TextView tv7, TextView tvBtn, TextView tvHello, TextView tvName, TextView tvTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlName = rlName;
        this.scrollView2 = scrollView2;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tvBtn = tvBtn;
        this.tvHello = tvHello;
        this.tvName = tvName;
        this.tvTop = tvTop;
    }

    /**
     * The implementation registers the model as an observable before storing it, so changes the
     * model reports lead to a rebind.
     */
    public abstract void setViewModel(@Nullable HelloGuideViewModel viewModel);

    @Nullable
    public HelloGuideViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The handler whose onClickGoNext the implementation installs as the click action of tvBtn.
     */
    public abstract void setHandler(@Nullable HelloGuideActivity.HelloGuideHandler handler);

    @Nullable
    public HelloGuideActivity.HelloGuideHandler getHandler() {
        return mHandler;
    }

    /**
     * The implementation reads only userInfo.name from this value and shows it in tvName.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    @Nullable
    public UserInfo getUserInfo() {
        return mUserInfo;
    }


    /**
     * root may be null; attachToRoot decides whether the inflated layout is added to it.
     */
    @NonNull
    public static ActivityHelloGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Deprecated form taking an explicit component; inflateInternal does the actual inflating with
     * the fixed layout id.
     */
    @NonNull
    @Deprecated
    public static ActivityHelloGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHelloGuideBinding>inflateInternal(inflater,
                                        R.layout.activity_hello_guide, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent and without attaching; the caller must place getRoot() in a
     * hierarchy.
     */
    @NonNull
    public static ActivityHelloGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityHelloGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<ActivityHelloGuideBinding>inflateInternal(inflater,
                                        R.layout.activity_hello_guide, null, false, component);
    }


    /**
     * Binds a view already inflated from activity_hello_guide instead of inflating a new one.
     */
    @NonNull
    public static ActivityHelloGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Deprecated form taking an explicit component; the layout id lets the base class resolve the
     * matching binding.
     */
    @NonNull
    @Deprecated
    public static ActivityHelloGuideBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        return bind(component, view,
                                        R.layout.activity_hello_guide);
    }


}
