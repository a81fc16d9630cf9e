/*
 * Searches for places near the user and lets the user turn one into a chat room. Pressing ENTER in
 * the query field starts a search once the view model reports a location, storing the trimmed
 * query in viewModel.mSearchContent and refreshing. Results reach the screen through the base
 * fragment's setAdapterItems and addAdapterItems hooks. One SearchPoiHandler instance serves both
 * the layout's cancel button and the adapter's rows: cancel clears the query, while tapping a
 * place asks for confirmation and then requests the room for its mapId. joinRoom, declared by
 * SearchPoiView, opens the chat screen for a room item.
 */
package com.brivarel.project.nearby;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.brivarel.project.BaseRecyclerViewFragment;
import com.brivarel.project.R;
import com.brivarel.project.databinding.FragmentSearchPoiBinding;
import com.brivarel.project.nearby.view.SearchPoiView;
import com.brivarel.project.nearby.viewmodel.SearchPoiViewModel;
import com.brivarel.project.network.model.NearbyBean;
import com.brivarel.project.network.model.NearbyHomeItem;
import com.brivarel.project.common.utils.CommonUtil;
import com.brivarel.project.utils.JumpUtil;
import androidx.appcompat.app.AlertDialog;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class SearchPoiFragment extends BaseRecyclerViewFragment<List<NearbyBean>, SearchPoiView, SearchPoiViewModel, FragmentSearchPoiBinding> implements SearchPoiView {

    @Override
    public void joinRoom(NearbyHomeItem item) {
        // Marks the item as a chat-room conversation before passing it to the chat screen.
        item.conversationType = Conversation.ConversationType.CHATROOM;
        JumpUtil.startChatActivity(getActivity(), item,true);
    }

    public interface SearchPoiHandler {
        void onClickCancel(View view);

        void onItemClick(NearbyBean item);
    }

    /**
     * Created when the field is initialised, so it exists before initView binds it to the layout
     * and before createAdapter hands it to the adapter.
     */
    private SearchPoiHandler mSearchHandler = new SearchPoiHandler() {
        @Override
        public void onClickCancel(View view) {
            view.setVisibility(View.GONE);
            mViewDataBinding.editQuery.setText("");
            // Resetting the stored query means the next ENTER with any non-empty text differs from
            // it and runs a search again.
            viewModel.mSearchContent = "";
        }

        @Override
        public void onItemClick(NearbyBean item) {
            // The keyboard is hidden after the confirmation dialog is shown.
            showCreateTimeDialog(item);
            CommonUtil.hideImm(getActivity());
        }
    };

    private void showCreateTimeDialog(final NearbyBean nearbyBean) {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.create_room_title)
                .setMessage("你将要创建时空：" + nearbyBean.name)
                .setPositiveButton(R.string.enen, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button sends the request. The negative button has no
                        // listener and just closes the dialog.
                        viewModel.getRoomMsgByMapId(nearbyBean.mapId);
                    }
                })
                .setNegativeButton(R.string.press_error, null).show();
    }

    public static SearchPoiFragment newInstance() {
        return new SearchPoiFragment();
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // The recycler field is assigned before the base initView runs, so the base setup already
        // sees this fragment's list view.
        mXRecyclerView = mViewDataBinding.recyclerview;
        super.initView(view, savedInstanceState);
        getBaseActivity().mActivityBaseBinding.navigation.natvigationContainer.setVisibility(View.GONE);
        setKeyListener();
        mViewDataBinding.setHandler(mSearchHandler);
        mXRecyclerView.setEmptyView(new View(getContext()));
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new SearchPoiAdapter(mSearchHandler);
    }

    /**
     * Both hooks cast getAdapter() to SearchPoiAdapter, which holds because createAdapter returns
     * that type.
     */
    @Override
    protected void addAdapterItems(List<NearbyBean> nearbyHomeItems) {
        ((SearchPoiAdapter) getAdapter()).addData(nearbyHomeItems);
    }

    @Override
    protected void setAdapterItems(List<NearbyBean> nearbyHomeItems) {
        ((SearchPoiAdapter) getAdapter()).setData(nearbyHomeItems);
    }

    @Override
    public Class<SearchPoiViewModel> getViewModelClass() {
        return SearchPoiViewModel.class;
    }

    private void startSearch() {
        // Compares the raw field text with the stored trimmed query, so a search runs only when
        // the text changed since the last one. For example, after searching "cafe", pressing ENTER
        // again with the same text does nothing. Editing it to "bar" shows loading, stores "bar"
        // and refreshes.
        if (!TextUtils.equals(mViewDataBinding.editQuery.getText(), viewModel.mSearchContent)) {
            showLoading(false);
            viewModel.mSearchContent = mViewDataBinding.editQuery.getText().toString().trim();
            viewModel.refresh();
        }
    }

    private void setKeyListener() {
        mViewDataBinding.editQuery.setOnKeyListener(new View.OnKeyListener() {// 输入完后按键盘上的搜索键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // ENTER is consumed even when the location is not ready, so the field does not act
                // on it, and the search is skipped until the view model reports a location.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (viewModel.isLocationReady()) {
                        startSearch();
                    }
                    return true;
                }
                return false;
            }
        });

        mViewDataBinding.editQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the field becomes empty, the view model's suggestion data replaces the
                // results and the cancel button hides; any non-empty text shows the cancel button.
                // Clearing through onClickCancel also reaches this branch, because setText("")
                // fires the watcher.
                if (s.length() != 0) {
                    mViewDataBinding.cancelBtn.setVisibility(View.VISIBLE);
                } else {
                    viewModel.replaceSuggestionData();
                    mViewDataBinding.cancelBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_search_poi;
    }
}
