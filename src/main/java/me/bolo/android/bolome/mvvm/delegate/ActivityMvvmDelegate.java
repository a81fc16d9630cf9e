/*
 * Declares the lifecycle hooks an activity forwards to an MVVM helper: onCreate takes the saved
 * state, an optional view-model class and arguments, and the other hooks mirror the activity's own
 * callbacks.
 */
package me.bolo.android.bolome.mvvm.delegate;

import android.os.Bundle;
import androidx.annotation.Nullable;

import me.bolo.android.bolome.mvvm.MvvmView;
import me.bolo.android.bolome.mvvm.MvvmViewModel;

public interface ActivityMvvmDelegate<V extends MvvmView, VM extends MvvmViewModel<V>> {

    void onCreate(@Nullable Bundle savedInstanceState, @Nullable Class<VM> viewModelClass, @Nullable Bundle arguments);

    void onStart();

    void onRestart();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onContentChanged();

    void onPostCreate(Bundle savedInstanceState);

    void onPause();

    void onStop();

    void onDestroy();
}
