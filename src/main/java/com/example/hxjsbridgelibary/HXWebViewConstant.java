/*
 * Holds fixed values shared between the web page bridge and native code. These are yes and no
 * flags, scheme prefixes, package names and download pages for two companion apps, the bridge
 * action names a page can send, and install status codes.
 */
package com.example.hxjsbridgelibary;

/**
 * @Description 不经常改变的需要使用的 数据
 */
public class HXWebViewConstant {

    /**
     * Flags travel as strings, with "1" meaning true and "0" false.
     */
    public static final String YES = "1";
    public static final String NO = "0";

    /** webView app拉起|下载，js 调用 native Action Schema Start */
    /** app ZTB*/
    public static final String ZTB_SCHEME_START = "hxztb";
    public static final String ZTB_PKG_NAME = "com.shhxzq.ztb";
    public static final String ZTB_APP_ONFO = "ZTB";
    public static final String ZTB_DOWNLOAD_URL = "https://wechath5.fundco.example/OpenAcc";

    /** app XJB*/
    public static final String XJB_SCHEME = "hxxjb";
    public static final String XJB_PKG_NAME = "com.shhxzq.xjb";
    public static final String XJB_APP_ONFO = "XJB";
    public static final String XJB_DOWNLOAD_URL = "http://m.fundco.example/m.html";


    // 打开 原生
    public static final String SCHEME_OPEN_NATIVE = "openNativePage";
    // 更新 导航栏
    public static final String SCHEME_UPDATE_NAVIGATION = "updateNavigation";
    // 检查 应用安装情况
    public static final String SCHEME_CHECK_INSTALL_STATUS = "checkAppInstallStatus";
    public static final String SCHEME_ALERT_DIALOG = "alertDialog";


    /** 更新 UIConfig */
    public static final String SCHEME_UPDATE_UI_CONFIG = "uiConfig";
    /** 清除 历史 */
    public static final String SCHEME_CLEAR_HISTORY = "clearHistory";
    public static final String GO_BACK = "goBack";
    public static final String LOAD_FINISH = "loadFinish";


    /** 安装状态*/
    public static final String INSTALLED = "1";
    public static final String UNINSTALLED = "0";
}
