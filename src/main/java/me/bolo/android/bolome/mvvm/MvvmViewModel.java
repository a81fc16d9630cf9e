package me.bolo.android.bolome.mvvm;

import android.os.Bundle;
import androidx.annotation.Nullable;

/**
 * ViewModel生命周期常用方法
 */
public interface MvvmViewModel<V extends MvvmView> {
    /**
     * 传递给viewModel的标识
     */
    String getViewModelId();

    /**
     * The id given to a view model; stored as is by the base class.
     */
    void setViewModelId(String id);

    /**
     * Method that control the lifecycle of the view. It should be called in the view's
     * (Activity or {@link android.app.Fragment android.app.Fragment}) onCreate()
     * method.
     *
     * @param savedInstanceState the view's saved instance state.
     */
    void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle appendParams);

    /**
     * initialize the container of the {@link MvvmView views} bound by {@link #bindView(MvvmView)}.
     */
    void initializeViewSubscribes();

    /**
     * 当{@link MvvmViewModel#detachView(boolean)} 调用时，是否真正进行remove,析构资源。
     */
    boolean isRetainingInstance();

    /**
     * 当前Model被删除时调用。
     */
    void onModelRemoved();

    /**
     * 创建好view，调用bindView来将view和viewModel建立绑定关系。
     * <p> view将会储存在bindViews中，使用弱引用。
     *
     * @param view
     */
    void bindView(MvvmView view);

    /**
     * 创建好view,调用attachView来将view与viewModel建立附加关系。
     * <p> view将会储存在attachView中，使用弱引用。
     *
     * @param view
     * @see MvvmActivity
     * @see MvvmDialogFragment
     */
    void attachView(V view);

    /**
     * view 与viewModel解绑。
     *
     * @param keepViewModel 是否保留viewModel
     */
    void detachView(boolean keepViewModel);

    /**
     * 页面退出时，清除所有订阅的View。
     */
    void clearSubscribers();

    /**
     * view can forces the viewModel to store state.
     *
     * @param outState to save view's this viewModel's instance state.
     */
    void saveState(Bundle outState);
}
