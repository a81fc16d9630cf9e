/*
 * Declares the fragment lifecycle hooks forwarded to an MVVM helper. Unlike the activity variant,
 * it separates view creation (onViewCreated) and view teardown (onDestroyView) from onCreate and
 * onDestroy, so binding can follow the fragment's view.
 */
package me.bolo.android.bolome.mvvm.delegate;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import me.bolo.android.bolome.mvvm.MvvmView;
import me.bolo.android.bolome.mvvm.MvvmViewModel;

public interface FragmentMvvmDelegate<V extends MvvmView, VM extends MvvmViewModel<V>> {

    void onCreate(@Nullable Bundle savedInstanceState, @Nullable Class<VM> viewModelClass, @Nullable Bundle arguments);

    void onAttach(Activity activity);

    void onActivityCreated(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onSaveInstanceState(Bundle outState);

    void onViewCreated(View view, @Nullable Bundle savedInstanceState);

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onDetach();

}
