/*
 * Declares the hooks a pager tab forwards: onCreate sets up the view model, onViewCreated binds
 * the tab's view, and onDestroy unbinds it.
 */
package me.bolo.android.bolome.mvvm.delegate;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import me.bolo.android.bolome.mvvm.MvvmView;
import me.bolo.android.bolome.mvvm.MvvmViewModel;

public interface ViewPagerTabMvvmDelegate<V extends MvvmView, VM extends MvvmViewModel<V>> {

    void onCreate(@Nullable Bundle savedInstanceState, @Nullable Class<VM> viewModelClass, @Nullable Bundle arguments);

    void onViewCreated(View view);

    void onDestroy();

}
