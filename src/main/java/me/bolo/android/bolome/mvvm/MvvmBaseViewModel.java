/*
 * Base view model that holds one attached view and a list of further bound views, both behind weak
 * references so the view model never keeps a screen alive, plus loaded data of type M and a loaded
 * flag. attachView replaces the single view, while bindView appends to the list, which
 * initializeViewSubscribes must create first. The lifecycle hooks are empty so subclasses override
 * only what they need.
 */
package me.bolo.android.bolome.mvvm;

import android.databinding.BaseObservable;
import android.os.Bundle;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import me.bolo.android.bolome.mvvm.lce.MvvmLceView;

public abstract class MvvmBaseViewModel<M, V extends MvvmLceView<M>> extends BaseObservable
    implements MvvmViewModel<V> {

    private String mViewModelId;
    private WeakReference<V> viewRef;
    private boolean isLoaded;

    /**
     * 通过{@link #bindView(MvvmView)}绑定到该viewModel的View，使用弱引用保存。
     * 需先调用{@link #initializeViewSubscribes()}创建该列表。
     */
    private ArrayList<WeakReference<MvvmView>> weakReferenceArrayList;


    @Override
    public String getViewModelId() {
        return mViewModelId;
    }

    @Override
    public void setViewModelId(String viewModelId) {
        this.mViewModelId = viewModelId;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public void setLoaded(boolean loaded) {
        isLoaded = loaded;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle args) {
    }

    @Override
    public void attachView(V view) {
        // Each call replaces the earlier reference, so getView returns only the latest view.
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void bindView(MvvmView view) {
        WeakReference<MvvmView> viewWeakReference= new WeakReference<MvvmView>(view);
        weakReferenceArrayList.add(viewWeakReference);
    }

    @Nullable
    public V getView() {
        // Null before attachView, after detachView, or once the view has been garbage collected.
        return viewRef == null ? null : viewRef.get();
    }

    public ArrayList<WeakReference<MvvmView>> getViews() {
        return weakReferenceArrayList;
    }


    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public boolean isDataReady() {
        // Depends only on data being non-null; the isLoaded flag is set separately and is not
        // checked here.
        return data != null;
    }

    protected M data;

    public M getData() {
        return data;
    }

    public void setData(M data) {
        this.data = data;
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (viewRef != null) {
            // retainInstance is ignored, so the reference is dropped every time.
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void onModelRemoved() {

    }

    @Override
    public void saveState(Bundle outState) {

    }

    @Override
    public boolean isRetainingInstance() {
        return false;
    }

    @Override
    public void initializeViewSubscribes() {
        if (weakReferenceArrayList == null) {
            weakReferenceArrayList = new ArrayList<>();
        }
    }

    @Override
    public void clearSubscribers() {
        // References are cleared but stay in the list, so its size does not change and each get()
        // returns null afterwards.
        if (weakReferenceArrayList != null) {
            int size = weakReferenceArrayList.size();
            for (int i = 0; i < size; i++) {
                WeakReference<MvvmView> mvvmViewWeakReference = weakReferenceArrayList.get(i);
                if (mvvmViewWeakReference != null) {
                    mvvmViewWeakReference.clear();
                }
            }
        }
    }
}
