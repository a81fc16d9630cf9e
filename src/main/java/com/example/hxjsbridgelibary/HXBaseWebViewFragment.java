/*
 * Abstract fragment base that inflates a layout chosen by the subclass and then passes the root
 * view to an overridable setup hook.
 */
package com.example.hxjsbridgelibary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * @Description webView 基类
 */
public abstract class HXBaseWebViewFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached, since the fragment manager adds the returned root itself; initView
        // runs before the root is returned.
        View root = inflater.inflate(getContentView(), container, false);
        initView(root);
        return root;
    }

    /**
     *  采用 WebView 的时候， 请务必指定布局文件，
     *  否则 HXBaseWebViewFragment  找不到对应的布局文件对应的布局文件
     * @return  @layout.id
     */
    protected abstract int getContentView();

    protected void initView(View view){

    }
}
