/*
 * Hosts a JsBridge-enabled WebView in a fragment and wraps it with an error view, a progress bar
 * and pull-to-refresh, loading the link from a serialized config argument. The web view is created
 * and configured in onCreate and destroyed in onDestroy. initView attaches it to the layout and
 * onDestroyView detaches it, so the page and mStatus outlive the fragment's view being recreated.
 * Pages call a single "nativeAPI" handler with JSON. Its "method" field is routed to an
 * HXCommonSchemeStrategy (by default one built on this fragment's private helpers), or for unknown
 * methods to an HXJsBridgeListener. The web view and chrome clients feed progress, titles and load
 * errors back into the fragment, and subclasses draw navigation changes through
 * updateNativationUI.
 */
package com.example.hxjsbridgelibary;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AlertDialog;
import com.example.hxjsbridgelibary.model.NavigationBean;
import com.example.hxjsbridgelibary.model.NavigationBtnRightBean;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class HXJsBridgeWebViewFragment extends HXBaseWebViewFragment {
    /**
     * Argument key under which onCreate expects a WebViewFragmentConfig; without it onCreate fails
     * on the null config.
     */
    public static final String CONFIG_KEY = "hx_web_config";
    private static final int NORMAL_STATUS = 1;
    private static final int ERROR_STATUS = 2;
    public HXJsBridgeWebView mHXWebView;
    public WebViewFragmentConfig mWebViewFragmentConfig;
    public ProgressBar mProgressBar;
    public ViewGroup mWebViewLayout;
    public View mWebErrorLayout;
    public TextView mWebErrorTextView;
    public HXSwipeRefreshLayout mSwipeRefreshLayout;
    private PullRefreshListener mPullRefreshListener;
    private HXJsBridgeListener mHXJsBridgeListener;
    /**
     * 是否实现回退
     */
    private boolean mGoBack;
    /**
     * 页面显示状态
     */
    private int mStatus = NORMAL_STATUS;
    /**
     * Set from bridge data whose "refreshPage" is the YES constant. onResume consumes it once,
     * reloading the page after the user returns from an opened native page.
     */
    protected boolean mRefreshWebViewOnResume;

    /**
     * Filled lazily with the default strategy if no custom one was set before onCreate or
     * requested through the getter; handleBridgeHandlerData reads the field directly.
     */
    private HXCommonSchemeStrategy mHXCommonSchemeStrategy;

    /**
     * WebView的滚动监听
     */
    private WebViewScrollListener mWebViewScrollListener = new WebViewScrollListener() {
        @Override
        public void onScroll(int l, int t, int oldl, int oldt) {
            // Pull-to-refresh is allowed only while t is 0. For example, t = 0 enables the gesture
            // and t = 240 disables it, so a downward drag mid-page scrolls the page instead of
            // refreshing.
            if (mWebViewFragmentConfig.swipeRefresh) {
                mSwipeRefreshLayout.setEnabled(t == 0);
            }
        }
    };

    public void setHXJsBridgeListener(HXJsBridgeListener hxJsBridgeListener) {
        mHXJsBridgeListener = hxJsBridgeListener;
    }

    /**
     * 显示WebView错误提示，子类可重写该方法来显示自己的内容
     *
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    protected void showErrorView(int errorCode, String description, String failingUrl) {
        // The default ignores the error details; subclasses can override this to show something
        // based on errorCode or failingUrl.
        showErrorView();
    }

    /**
     * 显示WebView错误提示
     */
    protected void showErrorView() {
        // The status is recorded as well as shown so that onViewCreated can restore the error
        // overlay when the view is rebuilt.
        mStatus = ERROR_STATUS;
        mWebErrorLayout.setVisibility(View.VISIBLE);
        setProgressVisibility(View.GONE);
    }

    protected void showContentView() {
        // Acts only when leaving the error state, so the frequent calls from progress updates cost
        // nothing in the normal state.
        if (mStatus == ERROR_STATUS) {
            mStatus = NORMAL_STATUS;
            mWebErrorLayout.setVisibility(View.GONE);
        }
    }

    public void clearScrollListener() {
        mHXWebView.clearScrollListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The web view belongs to the fragment rather than its view, which is why onDestroyView
        // only detaches it and onDestroy destroys it.
        mHXWebView = new HXJsBridgeWebView(getActivity());
        mWebViewFragmentConfig = (WebViewFragmentConfig) getArguments().getSerializable(CONFIG_KEY);
        initWebView();

        // A strategy set before onCreate is kept; otherwise the default, which calls this
        // fragment's own helpers, is installed before the first page can send bridge calls.
        if (mHXCommonSchemeStrategy == null) {
            mHXCommonSchemeStrategy = new DefaultHXCommonSchemeStrategy();
        }

        String link = mWebViewFragmentConfig.link;
        if (!TextUtils.isEmpty(link) && !link.startsWith("http") && !link.startsWith("https")) {
            link = "http://" + link;
        }
        mHXWebView.loadUrl(link);
    }

    /**
     * 设置HXCommonSchemeStrategy
     *
     * @param strategy
     */
    public void setHXCommonSchemeStrategy(HXCommonSchemeStrategy strategy) {
        mHXCommonSchemeStrategy = strategy;
    }

    /**
     * 获取HXCommonSchemeStrategy
     *
     * @return
     */
    public HXCommonSchemeStrategy getHXCommonSchemeStrategy() {
        if (mHXCommonSchemeStrategy == null) {
            mHXCommonSchemeStrategy = new DefaultHXCommonSchemeStrategy();
        }
        return mHXCommonSchemeStrategy;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-applies the status kept across view recreation, since the newly inflated error layout
        // starts out visible.
        if (mStatus == NORMAL_STATUS) {
            showContentView();
        } else if (mStatus == ERROR_STATUS) {
            showErrorView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so each bridge request triggers exactly one
        // reload.
        if (mRefreshWebViewOnResume) {
            mRefreshWebViewOnResume = false;
            mHXWebView.reload();
        }
    }

    protected int getErrorViewLayoutId() {
        return R.layout.fragment_webview_error_layout;
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        mWebViewLayout = root.findViewById(R.id.webview_layout);
        mSwipeRefreshLayout = root.findViewById(R.id.swipe_refresh_view);
        mProgressBar = root.findViewById(R.id.web_load_progress);

        // The web view kept from onCreate is attached to the new layout here; onDestroyView must
        // detach it first, because a view can only have one parent.
        mWebViewLayout.addView(mHXWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mWebErrorLayout = LayoutInflater.from(getActivity()).inflate(getErrorViewLayoutId(), null);
        // The error layout is added after the web view as a full-size sibling and is hidden or
        // shown through mWebErrorLayout's visibility.
        mWebViewLayout.addView(mWebErrorLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Looked up from root because the error layout now lives under it; the null check allows a
        // custom error layout from getErrorViewLayoutId without this id.
        mWebErrorTextView = root.findViewById(R.id.webview_error_reload_text);
        if (mWebErrorTextView != null) {
            mWebErrorTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHXWebView.reload();
                }
            });
        }
        initSwipeRefreshLayout();
    }

    @Override
    public void onDestroyView() {
        // Detaching lets the same web view be added again in the next initView, while the scroll
        // listener registered by initSwipeRefreshLayout is removed alongside it.
        mWebViewLayout.removeView(mHXWebView);
        if (mWebViewFragmentConfig != null && mWebViewFragmentConfig.swipeRefresh) {
            mHXWebView.removeWebViewScrollListener(mWebViewScrollListener);
        }
        super.onDestroyView();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_hx_webview;
    }

    /**
     * Called from onCreate before any page is loaded, so the settings, clients and bridge handler
     * are in place for the first request.
     */
    protected void initWebView() {
        mHXWebView.getSettings().setJavaScriptEnabled(true);
        mHXWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mHXWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mHXWebView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mHXWebView.getSettings().setSavePassword(false);
        }

        mHXWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the web view; the URL is handed to whatever app
                // handles ACTION_VIEW, and if none exists the exception is only logged.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        mHXWebView.setWebChromeClient(new HXWebChromeClient());
        // The bridge client is built around this web view so the bridge library can process its
        // messages during URL loading.
        mHXWebView.setWebViewClient(new HXJsBridgeWebViewClient(mHXWebView));

        mHXWebView.setDefaultHandler(new DefaultHandler());
        mHXWebView.registerHandler("nativeAPI", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // While the fragment is not visible the call is dropped and the page's callback
                // never receives a reply.
                if (!isVisible()) {
                    return;
                }
                handleBridgeHandlerData(data, function);
            }
        });
    }

    /**
     * The full raw JSON string is passed on to the strategy, not just the parsed fields. A missing
     * "method" yields an empty string, which falls to the default branch. Input that is not valid
     * JSON is only logged and no callback is made.
     */
    protected void handleBridgeHandlerData(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String action = jsonObject.optString("method");
            switch (action) {
                case HXWebViewConstant.SCHEME_CLEAR_HISTORY:
                    mHXCommonSchemeStrategy.clearHistory(mHXWebView, data, function);
                    break;
                case HXWebViewConstant.SCHEME_OPEN_NATIVE:
                    // Opening a native page is skipped when the check has already loaded a
                    // fallback page for an app that is not installed.
                    if (checkOpenNativePageData(data, function)) {
                        mHXCommonSchemeStrategy.openNativePage(mHXWebView, data, function);
                    }
                    break;
                case HXWebViewConstant.SCHEME_ALERT_DIALOG:
                    mHXCommonSchemeStrategy.showAlertDialog(mHXWebView, data, function);
                    break;
                case HXWebViewConstant.SCHEME_CHECK_INSTALL_STATUS:
                    mHXCommonSchemeStrategy.checkAppInstallStatus(mHXWebView, data, function);
                    break;
                case HXWebViewConstant.SCHEME_UPDATE_NAVIGATION:
                    mHXCommonSchemeStrategy.updateNavigation(mHXWebView, data, function);
                    break;
                case HXWebViewConstant.SCHEME_UPDATE_UI_CONFIG:
                    mHXCommonSchemeStrategy.updateUiConfig(mHXWebView, data, function);
                    break;
                default:
                    // Methods unknown to the built-in strategy are forwarded to the external
                    // listener; with no listener set they are silently ignored.
                    if (mHXJsBridgeListener != null) {
                        mHXJsBridgeListener.handleBridgeHandlerData(mHXWebView, data, function);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a native dialog from "title", "content" (rendered as HTML) and up to two buttons.
     * Nothing is shown unless at least one button label is present.
     */
    private void handleAlertDialogData(String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String title = jsonObject.optString("title");
            String content = jsonObject.optString("content", "");
            String positiveLabel = jsonObject.optString("positiveButtonLabel");
            final String positiveButtonData = jsonObject.optString("positiveButtonData");
            String negativeLabel = jsonObject.optString("negativeButtonLabel");
            final String negativeButtonData = jsonObject.optString("negativeButtonData");
            if (TextUtils.isEmpty(positiveLabel) && TextUtils.isEmpty(negativeLabel)) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(Html.fromHtml(content));
            if (!TextUtils.isEmpty(title)) {
                builder.setTitle(title);
            }
            if (!TextUtils.isEmpty(positiveLabel)) {
                builder.setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //执行回调动作
                        dialog.dismiss();

                        // Button data is a nested bridge request dispatched through
                        // handleBridgeHandlerData with the same callback, before the callback
                        // receives the clickId result.
                        if (!TextUtils.isEmpty(positiveButtonData)) {
                            handleBridgeHandlerData(positiveButtonData, function);
                        }

                        if (function != null) {
                            function.onCallBack(alertDialogCallBack(HXWebViewConstant.YES));
                        }
                    }
                });
            }
            if (!TextUtils.isEmpty(negativeLabel)) {
                builder.setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //执行回调动作
                        dialog.dismiss();

                        if (!TextUtils.isEmpty(negativeButtonData)) {
                            handleBridgeHandlerData(negativeButtonData, function);
                        }

                        if (function != null) {
                            function.onCallBack(alertDialogCallBack(HXWebViewConstant.NO));
                        }
                    }
                });
            }
            // The dialog cannot be dismissed by back or an outside touch, so the page always
            // learns of the choice through a button.
            builder.setCancelable(false);
            builder.show();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces the reply for dialog buttons, e.g. {"clickId": value of HXWebViewConstant.YES} for
     * the positive button.
     */
    private String alertDialogCallBack(String clickId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clickId", clickId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    /**
     * 在应用商店打开APP
     *
     * @param packageName
     */
    private void findAppInAndroidMarket(String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Returns false only when the target scheme matches one of two known prefixes and its package
     * is missing; the web view then loads a fallback page instead. The refresh flag is set before
     * the check, even when false is returned. A URI without a scheme throws inside the try, is
     * logged, and the method returns true.
     */
    protected boolean checkOpenNativePageData(String data, CallBackFunction function) {
        try {
            JSONObject object = new JSONObject(data);
            mRefreshWebViewOnResume = TextUtils.equals(object.optString("refreshPage"), HXWebViewConstant.YES);

            Uri uri = Uri.parse(object.optString("uri"));
            if (uri.getScheme().startsWith(HXWebViewConstant.XJB_SCHEME) && !isAppInstalled(HXWebViewConstant.XJB_PKG_NAME)) {
                mHXWebView.loadUrl("http://m.broker.example/m.html");
                return false;
            }
            if (uri.getScheme().startsWith(HXWebViewConstant.ZTB_SCHEME_START) && !isAppInstalled(HXWebViewConstant.ZTB_PKG_NAME)) {
                mHXWebView.loadUrl("https://wechat.broker.example/OpenAcc");
                return false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Starts the URI as ACTION_VIEW through the web view's context. If starting fails, the
     * exception skips both the closePage step and the refresh flag. With "closePage" equal to YES
     * the hosting activity is finished after the launch.
     */
    private void handleOpenNativePageData(HXJsBridgeWebView webView, String data, CallBackFunction function) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            JSONObject object = new JSONObject(data);
            intent.setData(Uri.parse(object.optString("uri")));
            webView.getContext().startActivity(intent);
            if (TextUtils.equals(object.optString("closePage"), HXWebViewConstant.YES)) {
                getActivity().finish();
            }
            mRefreshWebViewOnResume = TextUtils.equals(object.optString("refreshPage"), HXWebViewConstant.YES);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the two known "appInfo" values get an answer; any other value leaves the callback
     * uncalled.
     */
    private void handleCheckAppInstallStatus(HXJsBridgeWebView webView, String data, CallBackFunction function) {
        try {
            JSONObject object = new JSONObject(data);
            String appInfo = object.optString("appInfo");
            if (TextUtils.equals(appInfo, HXWebViewConstant.XJB_APP_ONFO)) {
                if (function != null) {
                    function.onCallBack(generateInstallResult(HXWebViewConstant.XJB_PKG_NAME));
                }
            } else if (TextUtils.equals(appInfo, HXWebViewConstant.ZTB_APP_ONFO)) {
                if (function != null) {
                    function.onCallBack(generateInstallResult(HXWebViewConstant.ZTB_PKG_NAME));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The status starts as UNINSTALLED and is overwritten only when the package is found, so a
     * NameNotFoundException leaves the default in place. When found, the result also carries
     * "versionName".
     */
    private String generateInstallResult(String packageName) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("installStatus", HXWebViewConstant.UNINSTALLED);
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                jsonObject.put("installStatus", HXWebViewConstant.INSTALLED);
                jsonObject.put("versionName", packageInfo.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * A package is reported as installed exactly when the package manager returns its info; a
     * lookup failure counts as not installed.
     */
    private boolean isAppInstalled(String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = getActivity().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    protected void setProgressVisibility(int visibility) {
        if (mProgressBar != null) {
            // When the config turns the bar off it is hidden whatever visibility was requested.
            if (mWebViewFragmentConfig.showProgressBar) {
                mProgressBar.setVisibility(visibility);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    protected void setProgress(int progress) {
        if (mProgressBar != null) {
            if (mWebViewFragmentConfig.showProgressBar) {
                // Any value below 100 shows the bar with that value and 100 hides it; e.g. 45
                // shows a bar at 45 and 100 hides it.
                if (progress < 100) {
                    setProgressVisibility(View.VISIBLE);
                    mProgressBar.setProgress(progress);
                } else {
                    setProgressVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Called from initView and again from handleUiConfig when a page toggles refresh. The final
     * setEnabled call always mirrors the current config flag.
     */
    private void initSwipeRefreshLayout() {
        if (mSwipeRefreshLayout != null && mWebViewFragmentConfig != null && mWebViewFragmentConfig.swipeRefresh) {
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A registered PullRefreshListener replaces the default reload; the spinner is
                    // cleared by onPageFinished when a page finishes loading.
                    if (mPullRefreshListener != null) {
                        mPullRefreshListener.onPullToRefresh(mHXWebView, mSwipeRefreshLayout);
                    } else {
                        mHXWebView.reload();
                    }
                }
            });
            mHXWebView.addWebViewScrollListener(mWebViewScrollListener);
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setEnabled(mWebViewFragmentConfig.swipeRefresh);
        }
    }

    @Override
    public void onDestroy() {
        // Destroyed here rather than in onDestroyView, because the web view is kept across view
        // recreation.
        mHXWebView.destroy();
        super.onDestroy();
    }

    /**
     * WebView可回退时回退一页并返回true
     */
    public boolean backPress() {
        // Returns false when there is no page history, letting the caller handle back itself.
        if (mHXWebView.canGoBack()) {
            mHXWebView.goBack();
            mGoBack = true;
            return true;
        }
        return false;
    }

    public void setPullRefreshListener(PullRefreshListener listener) {
        mPullRefreshListener = listener;
    }

    /**
     * Routes load progress into the progress bar and error state.
     */
    public class HXWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setProgress(newProgress);
            // Progress below 100 means a new load is under way, so an earlier error overlay is
            // hidden. The error view shown during that load stays, because 100 never clears it.
            if (newProgress != 100) {
                showContentView();
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    private void updateNavigation(String from) {
        try {
            JSONObject jsonObject = new JSONObject();
            if (!TextUtils.isEmpty(from)) {
                jsonObject.put("from", from);
            }
            mHXWebView.callHandler(HXWebViewConstant.SCHEME_UPDATE_NAVIGATION, jsonObject.toString(), new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    if (!isVisible()) {
                        return;
                    }
                    handleNavigationData(data);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads "title" and an optional "navigationBtnRight" value holding a JSON object. That value
     * is read as a string and parsed again, so malformed nested JSON aborts the whole update. The
     * result goes to the subclass through updateNativationUI.
     */
    protected void handleNavigationData(String data) {
        try {
            JSONObject object = new JSONObject(data);
            NavigationBean bean = new NavigationBean();
            bean.title = object.optString("title");

            String navigationBtnRight = object.optString("navigationBtnRight");
            if (!TextUtils.isEmpty(navigationBtnRight)) {
                bean.navigationBtnRight = generateNavigationBtnRightBean(new JSONObject(navigationBtnRight), null);
            }

            updateNativationUI(bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void handleUiConfig(String data) {
        try {
            JSONObject object = new JSONObject(data);
            // Only the YES constant enables refresh; any other value, including a missing key,
            // disables it. The change is applied only when the layout has a swipe refresh view.
            boolean refreshEnable = TextUtils.equals(object.optString("refreshEnable"), HXWebViewConstant.YES);
            if (mSwipeRefreshLayout != null) {
                mWebViewFragmentConfig.swipeRefresh = refreshEnable;
                initSwipeRefreshLayout();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Extends the bridge library's client with handling for phone and messaging links, progress
     * and title updates, and errors.
     */
    public class HXJsBridgeWebViewClient extends BridgeWebViewClient {

        public HXJsBridgeWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // An empty URL is left to the web view to load normally.
            if (TextUtils.isEmpty(url)) {
                return false;
            }

            // Phone and messaging schemes are handed to a system app, and true is returned so the
            // web view does not try to load them itself. A failure to start one is only logged.
            if (url.startsWith("tel:") || url.startsWith("sms:") ||
                    url.startsWith("smsto:") || url.startsWith("mms:")
                    || url.startsWith("mmsto:")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url)); // 交给系统的电话/短信应用处理
                try {
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
            // Everything else goes to the bridge client so its own URL handling still runs.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setProgressVisibility(View.GONE);
            // Ends a pull-to-refresh spinner once the reloaded page has finished.
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            // The document title is pushed to the subclass with no right-hand button; an empty
            // title leaves the navigation unchanged.
            if (!TextUtils.isEmpty(view.getTitle())) {
                NavigationBean bean = new NavigationBean();
                bean.title = view.getTitle();
                updateNativationUI(bean);
            }

            mGoBack = false;
        }

        @Override
        public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
            try {
                // The user decides: OK calls proceed and Cancel calls cancel on the handler. If
                // the dialog cannot be built or shown, the load is cancelled.
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                builder.setMessage(R.string.webview_notification_error_ssl_cert_invalid);
                builder.setPositiveButton(R.string.webview_public_btn_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton(R.string.webview_public_btn_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        handler.cancel();
                    }
                }).show();
            } catch (Exception e) {
                handler.cancel();
            }

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // An HTTP error is mapped onto the same path as network errors. For example, a 404
            // response passes 404 and its reason phrase as the code and description.
            onReceivedError(view, errorResponse.getStatusCode(), errorResponse.getReasonPhrase(), request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only a failure of the main page's own URL shows the error view; failing subresources
            // such as images or scripts are ignored.
            if (TextUtils.equals(failingUrl, view.getUrl())) {
                showErrorView(errorCode, description, failingUrl);
            }

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // The request-based callback is turned into the URL-based one so both API levels share
            // one rule.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    }

    /**
     * Copies the button fields from the JSON object; any missing key becomes an empty string, as
     * optString returns.
     */
    public NavigationBtnRightBean generateNavigationBtnRightBean(JSONObject object, CallBackFunction function) {
        NavigationBtnRightBean bean = new NavigationBtnRightBean();
        bean.lable = object.optString("label");
        bean.iconType = object.optString("iconType");


        bean.clickActionData = object.optString("clickActionData");
        bean.jsMethod = object.optString("jsMethod");
        bean.jsMethodParam = object.optString("jsMethodParam");
        return bean;
    }

    /**
     * Serializable so it can travel in the fragment's argument Bundle under CONFIG_KEY.
     * swipeRefresh can also be changed at runtime by handleUiConfig.
     */
    public static class WebViewFragmentConfig implements Serializable {
        public String link;
        public String title;
        public boolean showProgressBar = true;

        /**
         * 是否使用下拉刷新组件，默认true
         */
        public boolean swipeRefresh = true;
    }

    /**
     * Called from onPageFinished with only a title, and from handleNavigationData with a title and
     * possibly a right-hand button.
     */
    protected abstract void updateNativationUI(NavigationBean bean);

    /**
     * Replaces the default reload when the user pulls to refresh.
     */
    public interface PullRefreshListener {
        void onPullToRefresh(HXJsBridgeWebView webView, HXSwipeRefreshLayout swipeRefreshLayout);
    }

    /**
     * Receives every bridge call whose "method" the built-in dispatch does not recognise.
     */
    public interface HXJsBridgeListener {
        void handleBridgeHandlerData(HXJsBridgeWebView webView, String data, CallBackFunction function);
    }

    /**
     * Each method receives the raw JSON string from the page and the page's callback, selected by
     * the "method" field in handleBridgeHandlerData.
     */
    public interface HXCommonSchemeStrategy {
        /**
         * 打开原生页面
         *
         * @param webView
         * @param data
         * @param function
         */
        void openNativePage(HXJsBridgeWebView webView, String data, CallBackFunction function);

        /**
         * 展示原生弹窗
         *
         * @param webView
         * @param data
         * @param function
         */
        void showAlertDialog(HXJsBridgeWebView webView, String data, CallBackFunction function);

        /**
         * 检查APP是否安装
         *
         * @param webView
         * @param data
         * @param function
         */
        void checkAppInstallStatus(HXJsBridgeWebView webView, String data, CallBackFunction function);

        /**
         * 更新导航栏
         *
         * @param webView
         * @param data
         * @param function
         */
        void updateNavigation(HXJsBridgeWebView webView, String data, CallBackFunction function);

        /**
         * UI相关操作
         *
         * @param webView
         * @param data
         * @param function
         */
        void updateUiConfig(HXJsBridgeWebView webView, String data, CallBackFunction function);

        /**
         * webview清除历史记录
         *
         * @param webView
         * @param data
         * @param function
         */
        void clearHistory(HXJsBridgeWebView webView, String data, CallBackFunction function);
    }

    /**
     * An inner class, so it can reach the fragment's private helpers. clearHistory,
     * updateNavigation and updateUiConfig never use the callback, so the page gets no reply for
     * them.
     */
    public class DefaultHXCommonSchemeStrategy implements HXCommonSchemeStrategy {
        @Override
        public void clearHistory(HXJsBridgeWebView webView, String data, CallBackFunction function) {
            webView.clearHistory();
        }

        @Override
        public void openNativePage(HXJsBridgeWebView webView, String data, CallBackFunction function) {
            handleOpenNativePageData(webView, data, function);
        }

        @Override
        public void showAlertDialog(HXJsBridgeWebView webView, String data, CallBackFunction function) {
            handleAlertDialogData(data, function);
        }

        @Override
        public void checkAppInstallStatus(HXJsBridgeWebView webView, String data, CallBackFunction function) {
            handleCheckAppInstallStatus(webView, data, function);
        }

        @Override
        public void updateNavigation(HXJsBridgeWebView webView, String data, CallBackFunction function) {
            handleNavigationData(data);
        }

        @Override
        public void updateUiConfig(HXJsBridgeWebView webView, String data, CallBackFunction function) {
            handleUiConfig(data);
        }
    }
}
