/*
 * Shows a message board from a list of LeaveMsg entries in which special negative ids stand for
 * layout rows: -100 a hot divider, -101 an empty state, -102 a footer, -103 a newest divider, and
 * any other id a message. Message rows are bound with the shared ConversationBean and the handler
 * passed to the constructor; divider and footer rows get nothing bound. setData swaps the list and
 * refreshes all rows, while setConversationBean does not notify.
 */
package com.brivarel.project.ux.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.network.bean.LeaveMsg;
import com.brivarel.project.common.utils.DisplayUtils;
import com.brivarel.project.common.utils.UIUtils;
import com.brivarel.project.databinding.ItemViewMsgBoardBinding;
import com.brivarel.project.ux.fragments.MessageBoardFragment;
import com.brivarel.project.ux.viewholders.EmptyViewHolder;
import com.brivarel.project.ux.viewholders.MsgBoardItemViewHolder;
import com.brivarel.project.ux.viewholders.OnlyViewHolder;

import java.util.List;

/**
 * Uses the raw adapter type, so onBindViewHolder casts holders per view type.
 */
public class MessageBoardAdapter extends RecyclerView.Adapter {
    /**
     * These view-type numbers are separate from the id sentinels; getItemViewType maps each
     * sentinel id to one of them.
     */
    private static final int HOT_DIVIDER = 1;
    private static final int MESSAGE = 2;
    private static final int EMPTY = 3;
    private static final int BOTTOM = 4;
    private static final int NEWEST = 5;
    private List<LeaveMsg> mDataList;
    private ConversationBean conversationBean;
    private MessageBoardFragment.MessageBoardItemHandler mMessageBoardItemHandler;

    public MessageBoardAdapter(MessageBoardFragment.MessageBoardItemHandler messageBoardItemHandler) {
        this.mMessageBoardItemHandler = messageBoardItemHandler;
    }

    public void setData(List<LeaveMsg> list) {
        this.mDataList = list;
        notifyDataSetChanged();
    }

    public void setConversationBean(ConversationBean conversationBean) {
        this.conversationBean = conversationBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case HOT_DIVIDER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_divider, parent, false);
                return new OnlyViewHolder(view);
            }
            case NEWEST: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newest_divider, parent, false);
                return new OnlyViewHolder(view);
            }

            case EMPTY: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
                // The "- +" parses as minus then unary plus, so 98 dp (16 + 68 + 14) is subtracted
                // along with both system bars. Example: 2340 - 294 - 72 - 126 = 1848 px when
                // dpToPx(98) is 294.
                int h = UIUtils.getDisplayHeight(parent.getContext()) -
                        + UIUtils.dpToPx(parent.getContext(), 16 + 68 + 14) -
                        DisplayUtils.getStatusBarHeight(parent.getContext()) -
                        DisplayUtils.getNavigationBarHeight(parent.getContext());
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = h;
                return new EmptyViewHolder(view);
            }
            case BOTTOM: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
                // The footer needs no binding, so an empty anonymous ViewHolder is enough.
                return new RecyclerView.ViewHolder(view) {
                };
            }
            case MESSAGE: {
                return new MsgBoardItemViewHolder(ItemViewMsgBoardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            // Any unknown type falls back to a message row.
            default: {
                return new MsgBoardItemViewHolder(ItemViewMsgBoardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case MESSAGE: {
                ((MsgBoardItemViewHolder) holder).bind(conversationBean, mDataList.get(position), mMessageBoardItemHandler);
                break;
            }
            case EMPTY: {
                ((EmptyViewHolder) holder).bind("暂无留言");
                break;
            }
            // Divider and footer rows carry fixed content and need no binding.
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Assumes mDataList is non-null. That holds here because getItemCount returns 0 for a null
        // list, so no position is ever requested.
        if (mDataList.get(position).id == -100L) {
            return HOT_DIVIDER;
        }
        if (mDataList.get(position).id == -101L) {
            return EMPTY;
        }
        if (mDataList.get(position).id == -102L) {
            return BOTTOM;
        }
        if (mDataList.get(position).id == -103L) {
            return NEWEST;
        }
        return MESSAGE;
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }
}
