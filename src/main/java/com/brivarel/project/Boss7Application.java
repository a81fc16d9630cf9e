package com.brivarel.project;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brivarel.project.common.im.IMManagerDelegate;
import com.brivarel.project.common.im.rongcloud.RCloudCallManager;
import com.brivarel.project.common.network.bean.user.UserInfo;
import com.brivarel.project.common.trace.TraceImpl;
import com.brivarel.project.common.trace.TraceManager;
import com.brivarel.project.common.trace.UMengTrace;
import com.brivarel.project.common.utils.EventBusManager;
import com.brivarel.project.common.utils.SharePreferenceUtils;
import com.brivarel.project.event.NightModeEvent;
import com.brivarel.project.router.Boss7Routes;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.tencent.mmkv.MMKV;
import com.youngfeng.snake.Snake;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: holds the app-wide context and state, and sets up the SDKs that nothing else
 * starts.
 */
public class Boss7Application extends Application {

    private static Boss7Application sInstance;

    public static Context appContext;

    /** Room of the running lian mai (1v1 voice match) and its filter. */
    public static String roomId;
    public static boolean lianMai;
    public static int sexType;
    public static int ageType;
    public static int likeType;

    public static Boss7Application getsInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** Push is addressed to the signed-in user by an alias: the user's id. */
    public void setJpushAlias(UserInfo user) {
        JPushInterface.setAlias(this, 1, user.id);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        appContext = getApplicationContext();
        // without native code the pipeline keeps its bytes in Java memory (native memory needs its library)
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build();
        Fresco.initialize(this, config, null, false);
        MMKV.initialize(this);
        ARouter.init(this);
        ARouter.getInstance().addRouteGroup(new Boss7Routes());
        IMManagerDelegate.Companion.get().init();
        RCloudCallManager.Companion.get().addReceiverListener();
        JPushInterface.init(this);
        Snake.init(this);
        TraceManager.INSTANCE.addTrace(new UMengTrace());
        TraceManager.INSTANCE.addTrace(new TraceImpl());
        TraceManager.INSTANCE.onInit(this);
        onEventMainThread(new NightModeEvent());
        EventBusManager.INSTANCE.register(this);
    }

    /** The settings' night-mode switch (and the start) applies the stored mode to every screen. */
    public void onEventMainThread(NightModeEvent event) {
        AppCompatDelegate.setDefaultNightMode(SharePreferenceUtils.INSTANCE.readBoolean(this, "nightModeOpen", false)
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }
}
