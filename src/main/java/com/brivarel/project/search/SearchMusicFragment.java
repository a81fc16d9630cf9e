/*
 * Shows the music search screen. Pressing Enter or the search button stores a new query in the
 * view model and refreshes it. Result lists come back through the setAdapterItems and
 * addAdapterItems overrides into SearchMusicAdapter. Tapping a result asks for confirmation, then
 * looks up the room for that music id; the view model answers through joinRoom, which opens it as
 * a chat room.
 */
package com.brivarel.project.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.brivarel.project.BaseRecyclerViewFragment;
import com.brivarel.project.R;
import com.brivarel.project.databinding.FragmentSearchBinding;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.MusicBean;
import com.brivarel.project.search.view.SearchMusicView;
import com.brivarel.project.search.viewmodel.SearchMusicViewModel;
import com.brivarel.project.common.utils.CommonUtil;
import com.brivarel.project.utils.JumpUtil;
import androidx.appcompat.app.AlertDialog;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class SearchMusicFragment extends BaseRecyclerViewFragment<List<MusicBean>, SearchMusicView,
        SearchMusicViewModel, FragmentSearchBinding>
        implements SearchMusicView {

    /**
     * One handler serves both the search button in the layout binding and every result row, so
     * both kinds of click arrive here.
     */
    private SearchHandler mSearchHandler = new SearchHandler() {
        @Override
        public void onClickSearch(View v) {
            startSearch();
            CommonUtil.hideImm(getActivity());
        }

        @Override
        public void onItemClick(MusicBean musicBean) {
            showCreateTimeDialog(musicBean);
            CommonUtil.hideImm(getActivity());
        }
    };

    public static SearchMusicFragment newInstance() {
        return new SearchMusicFragment();
    }

    private void showCreateTimeDialog(final MusicBean musicBean) {

        // The positive button starts the room lookup for this music id; the negative button only
        // dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.create_room_title)
                .setMessage("你将要创建时空：" + musicBean.artist + " "+ musicBean.name )
                .setPositiveButton(R.string.enen, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((SearchMusicViewModel) viewModel).getRoomMsgByMusicId(musicBean.id);
                    }
                })
                .setNegativeButton(R.string.press_error, null)
                .show();
    }


    @Override
    public RecyclerView.Adapter createAdapter() {
        return new SearchMusicAdapter(mSearchHandler);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_search;
    }

    @Override
    protected void addAdapterItems(List<MusicBean> list) {
        ((SearchMusicAdapter) getAdapter()).addData(list);
    }

    @Override
    protected void setAdapterItems(List<MusicBean> list) {
        ((SearchMusicAdapter) getAdapter()).setData(list);
    }


    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        // The list view from the binding is assigned before super.initView runs.
        mXRecyclerView = ((FragmentSearchBinding) mViewDataBinding).recyclerview;
        super.initView(view, savedInstanceState);
        // Hides the host activity's navigation container while this screen is shown.
        getBaseActivity().mActivityBaseBinding.navigation.natvigationContainer.setVisibility(View.GONE);
        setKeyListener();
        mViewDataBinding.setHandler(mSearchHandler);
    }

    private void startSearch() {
        // Searches only when the text is non-empty and differs from the last stored query; typing
        // "abc" again after searching "abc" does not reload.
        if (!TextUtils.isEmpty(((FragmentSearchBinding) mViewDataBinding).editQuery.getText())
                && !TextUtils.equals(((FragmentSearchBinding) mViewDataBinding).editQuery.getText(), ((SearchMusicViewModel) viewModel).mSearchContent)) {
            ((SearchMusicViewModel) viewModel).mSearchContent = ((FragmentSearchBinding) mViewDataBinding).editQuery.getText().toString();
            viewModel.refresh();
        }
    }

    private void setKeyListener() {
        ((FragmentSearchBinding) mViewDataBinding).editQuery.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter arrives as both a key-down and a key-up event, so startSearch runs twice
                // per press. The repeated-query check makes the second call do nothing. Returning
                // true consumes the key, so the default Enter handling is skipped.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    showLoading(false);
                    startSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public Class<SearchMusicViewModel> getViewModelClass() {
        return SearchMusicViewModel.class;
    }

    @Override
    public void joinRoom(HomeItem item) {
        // The looked-up item is always forced to the CHATROOM type before the chat screen opens.
        item.conversationType = Conversation.ConversationType.CHATROOM;
        JumpUtil.startChatActivity(getActivity(), item, true);
    }

    /**
     * Click callbacks set on the search layout binding and on each result row binding.
     */
    public interface SearchHandler {
        void onClickSearch(View v);

        void onItemClick(MusicBean musicBean);
    }
}
