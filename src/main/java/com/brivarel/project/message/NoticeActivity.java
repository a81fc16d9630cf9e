/*
 * Lists system notifications from the Rong IM client. onCreate starts an asynchronous fetch of at
 * most 100 history messages from the SYSTEM conversation with target "0". The callback wraps the
 * content and relative send time of each text message in a SystemMessage inside a
 * ConversationWrapper, then replaces the adapter's list. noticeAdapter is assigned further down in
 * onCreate, and the callback depends on it being set by the time results arrive.
 */
package com.brivarel.project.message;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.R;
import com.brivarel.project.databinding.ActivityNoticeBinding;
import com.brivarel.project.group.view.ConversationWrapper;
import com.brivarel.project.message.adapter.NoticeAdapter;
import com.brivarel.project.message.view.NoticeView;
import com.brivarel.project.message.viewmodel.NoticeViewModel;
import com.brivarel.project.utils.RelativeDateFormat;
import com.brivarel.project.widget.recyclerview.divider.DividerItemDecoration;
import com.youngfeng.snake.annotations.EnableDragToClose;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

@EnableDragToClose
public class NoticeActivity extends BaseActivity<ConversationWrapper, NoticeView, NoticeViewModel, ActivityNoticeBinding> implements NoticeView {

    public static final String LIST = "LIST";

    protected NoticeAdapter noticeAdapter;

    @Override
    public Class<NoticeViewModel> getViewModelClass() {
        return NoticeViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, "0", -1, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                List<ConversationWrapper> wrapperList = new ArrayList<>();
                // Each message gets its own wrapper. The wrapper is built before the type check
                // but is added to the list only for text messages.
                for (Message message : list) {
                    ConversationWrapper conversationWrapper = new ConversationWrapper(null);
                    // Only system messages with TextMessage content are listed. Any other
                    // content type is skipped here.
                    if (!(message.getContent() instanceof TextMessage)) {
                        continue;
                    }
                    TextMessage textMessage = (TextMessage) message.getContent();

                    SystemMessage systemMessage = new SystemMessage();
                    systemMessage.content = textMessage.getContent();
                    // Send times are turned into relative text here, once, so the adapter only
                    // displays the stored string.
                    systemMessage.time = RelativeDateFormat.format(message.getSentTime());
                    conversationWrapper.setSystemMessage(systemMessage);
                    wrapperList.add(conversationWrapper);
                }
                // The whole list is replaced rather than appended to, and then redrawn.
                noticeAdapter.setList(wrapperList);
                noticeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // On an error the list is left unchanged.
                Log.e("", "");
            }
        });

        mActivityBaseBinding.navigation.title.setText("通知");
        // The back button in the shared navigation bar finishes this activity.
        mActivityBaseBinding.navigation.goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        noticeAdapter = new NoticeAdapter();
        mDataBinding.noticeList.setAdapter(noticeAdapter);
        mDataBinding.noticeList.setLayoutManager(new LinearLayoutManager(this));

        Drawable dividerDrawable = ContextCompat.getDrawable(this, R.drawable.shape_line_f5_1);
        RecyclerView.ItemDecoration dividerItemDecoration = new DividerItemDecoration(dividerDrawable);
        mDataBinding.noticeList.addItemDecoration(dividerItemDecoration);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice;
    }

    @Override
    public void loadData(boolean isLoadMore) {

    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return null;
    }
}
