/*
 * Hosts the project's JS bridge web page inside the shared base fragment and fits it to the app
 * shell. It sends page navigation updates to the host activity's action bar title, styles the
 * inherited swipe refresh layout, and meets the app's back press contract by delegating to the
 * base fragment's back handling. The host activity must be an ActivityBase, since the title update
 * casts it to one.
 */
package com.brivarel.project.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivarel.project.common.utils.UIUtils;
import com.brivarel.project.event.BackPressAction;
import com.brivarel.project.ux.actionbar.ActionBarHelper;
import com.brivarel.project.ux.activity.ActivityBase;
import com.example.hxjsbridgelibary.HXJsBridgeWebView;
import com.example.hxjsbridgelibary.HXJsBridgeWebViewFragment;
import com.example.hxjsbridgelibary.model.NavigationBean;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class CCJsBridgeWebViewFragment extends HXJsBridgeWebViewFragment implements BackPressAction {

    private static final String SHARE_CANCEL = "0";
    private static final String SHARE_FAIL = "-1";
    private static final String SHARE_SUCCESS = "1";
    private static final String SHARE_ICON_TYPE = "1";

    /**
     * Extends the base fragment config with a share flag.
     */
    public static class TkpWebViewConfig extends HXJsBridgeWebViewFragment.WebViewFragmentConfig {
        public boolean showShare;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHXJsBridgeListener(new HXJsBridgeListener(){
            @Override
            public void handleBridgeHandlerData(HXJsBridgeWebView webView, String data, CallBackFunction function) {

            }
        });
    }

    @Override
    protected void initWebView() {
        super.initWebView();

    }


    @Override
    protected void updateNativationUI(NavigationBean bean) {
        // Only a non-null bean with a non-empty title changes the title; an empty title leaves the
        // current one in place.
        if (bean != null && !TextUtils.isEmpty(bean.title)) {
            ActionBarHelper actionBar = getBaseActivity().getMActionBar();
            if (actionBar != null) {
                actionBar.setTitle(bean.title);
            }
        }
    }

    /**
     * Requires the fragment to be attached to an ActivityBase host.
     */
    private ActivityBase getBaseActivity(){
        return (ActivityBase)getActivity();
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        UIUtils.setCommonSwipeRefreshStyle(mSwipeRefreshLayout);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPress() {
        return backPress();
    }
}
