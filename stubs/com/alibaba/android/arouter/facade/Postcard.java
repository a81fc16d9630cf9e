// Stand-in for ARouter (com.alibaba.android.arouter): one navigation request: the path, the
// extras, flags and transition; navigation() hands it to ARouter, which starts the screen.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.ArrayList;

public final class Postcard {
    private final String path;
    private final Bundle extras = new Bundle();
    private int flags;
    private int enterAnim = -1;
    private int exitAnim = -1;

    public Postcard(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getFlags() {
        return flags;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withParcelable(String key, Parcelable value) {
        extras.putParcelable(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    public Postcard withStringArrayList(String key, ArrayList<String> value) {
        extras.putStringArrayList(key, value);
        return this;
    }

    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Postcard addFlags(int flag) {
        this.flags |= flag;
        return this;
    }

    /** Starts the screen from the application context; null, as for every screen. */
    public Object navigation() {
        // Every path resolves to an Activity here, so this always gives null; in ARouter the same
        // call returns the Fragment or IProvider instance when the path names one of those.
        return ARouter.getInstance().navigation(null, this, -1);
    }

    /** Starts the screen for a result to {@code activity}. */
    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }

    @Override
    public String toString() {
        return "Postcard{path='" + path + "', extras=" + extras + ", flags=" + flags + '}';
    }
}
