/*
 * Renders a message board in a RecyclerView, where each LeaveMsg is either a real entry or carries
 * a negative sentinel id marking a sub-title header, an empty placeholder or a bottom footer.
 * getItemViewType maps each id to a view type, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder fills only moment rows and the empty placeholder. Binding the newest header
 * records its position, which getNewestTop reports once that row has been bound.
 */
package com.brivarel.project.ux.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.common.network.bean.comment.LeaveMsg;
import com.brivarel.project.common.utils.DisplayUtils;
import com.brivarel.project.common.utils.UIUtils;
import com.brivarel.project.databinding.ItemViewMsgBoardBinding;
import com.brivarel.project.eventhandler.MessageBoardItemEventHandler;
import com.brivarel.project.moments.util.MomentUtil;
import com.brivarel.project.moments.viewholder.MomentViewHolder;
import com.brivarel.project.ux.custom.TextViewWrapper;
import com.brivarel.project.ux.viewholder.EmptyViewHolder;
import com.brivarel.project.ux.viewholder.MsgBoardItemViewHolder;
import com.brivarel.project.ux.viewholder.OnlyViewHolder;

import java.util.List;

public class MessageBoardAdapter extends RecyclerView.Adapter {

    private MessageBoardItemEventHandler mMessageBoardItemHandler;
    /**
     * Held by reference as given to setData; null until then, which getItemCount treats as an
     * empty list.
     */
    private List<LeaveMsg> mDataList;
    private int mPosition = 0; // position of the "NEWEST" sub-title in mDataList, recorded when it is bound
    /**
     * Passed unchanged to each moment row when it binds; setting it alone does not rebind rows
     * already shown.
     */
    private ConversationBean conversationBean;

    public MessageBoardAdapter(MessageBoardItemEventHandler handler) {
        this.mMessageBoardItemHandler = handler;
    }

    /**
     * Rebinds every row, so a newest header in the new list refreshes mPosition when bound; if the
     * new list lacks one, the old position stays.
     */
    public void setData(List<LeaveMsg> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    public List<LeaveMsg> getData() {
        return mDataList;
    }

    /**
     * Returns 0 until a newest header row has been bound.
     */
    public int getNewestTop() {

        return mPosition;
    }
    public void setConversationBean(ConversationBean conversationBean) {
        this.conversationBean = conversationBean;
    }

    /**
     * View type codes derived in getItemViewType that pick the layout in onCreateViewHolder.
     */
    private static final int HOT_DIVIDER = 1;
    private static final int MESSAGE = 2;
    private static final int EMPTY = 3;
    private static final int BOTTOM = 4;
    private static final int NEWEST = 5;
    private static final int SPACE_OWNER_ONLY = 6;
    private static final int SPACE_ASC = 7;
    private static final int SPACE_SELF = 8;
    private static final int MOMENT = 9;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each sub-title type inflates the same header layout and differs only in its fixed label,
        // so those rows need no binding later.
        switch (viewType) {
            case MOMENT:
                return new MomentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.moments_item,parent,false));
            case HOT_DIVIDER: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_board_sub_title, parent, false);
                TextViewWrapper textView = view.findViewById(R.id.tv_sub_title);
                textView.setText("热门");
                return new OnlyViewHolder(view);
            }
            case EMPTY: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
                // Sizes the placeholder to fill the screen below the top bar; for example a 2000px
                // display minus 294px (98dp at density 3), a 75px status bar and a 130px
                // navigation bar gives 1501px.
                int height = UIUtils.getDisplayHeight(parent.getContext())
                        - UIUtils.dpToPx(parent.getContext(), 98)
                        - DisplayUtils.getStatusBarHeight(parent.getContext())
                        - DisplayUtils.getNavigationBarHeight(parent.getContext());
                // Layout params exist here because inflating with a parent, even unattached, gives
                // the root params from that parent.
                view.getLayoutParams().height = height;
                return new EmptyViewHolder(view);
            }
            case SPACE_ASC: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_board_sub_title, parent, false);
                TextViewWrapper textView = view.findViewById(R.id.tv_sub_title);
                textView.setText("时间顺序");
                return new OnlyViewHolder(view);
            }
            case NEWEST: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_board_sub_title, parent, false);
                TextViewWrapper textView = view.findViewById(R.id.tv_sub_title);
                textView.setText("最新");
                return new OnlyViewHolder(view);
            }
            case SPACE_OWNER_ONLY: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_board_sub_title, parent, false);
                TextViewWrapper textView = view.findViewById(R.id.tv_sub_title);
                textView.setText("时空主人");
                return new OnlyViewHolder(view);
            }
            case SPACE_SELF: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_board_sub_title, parent, false);
                TextViewWrapper textView = view.findViewById(R.id.tv_sub_title);
                textView.setText("只看自己");
                return new OnlyViewHolder(view);
            }
            case BOTTOM: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom, parent, false);
                // ViewHolder is abstract, so the footer uses an empty anonymous subclass with
                // nothing to bind.
                return new RecyclerView.ViewHolder(view) {
                };
            }
            default:
                return new MsgBoardItemViewHolder(ItemViewMsgBoardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows keep what they got at creation, so only moment, newest and empty
        // rows do work here.
        switch (getItemViewType(position)) {
            case HOT_DIVIDER:
            case SPACE_ASC:
            case SPACE_OWNER_ONLY:
            case SPACE_SELF:
            case BOTTOM:
            case MESSAGE:
                break;
            // Converts the entry to a moment on every bind, passing the flag true and the current
            // conversation.
            case MOMENT:
                ((MomentViewHolder) holder). setMomentInCommentList(MomentUtil.convertLeaveMsgToMoment(mDataList.get(position)), true,conversationBean);
                break;
            case NEWEST:
                // For example a hot header, two entries, then the newest header at index 3 sets
                // mPosition to 3 once that row binds.
                mPosition = position;
                break;
            case EMPTY:
                ((EmptyViewHolder) holder).bind("暂无留言");
                break;
        }

    }

    /**
     * Needs a non-null mDataList; RecyclerView only asks for positions below getItemCount, which
     * is 0 while the list is null.
     */
    @Override
    public int getItemViewType(int position) {
        // Sentinel ids -100 to -106 mark synthetic rows; the first matching check wins.
        if (mDataList.get(position).id == -100L) {
            return HOT_DIVIDER;
        } else if (mDataList.get(position).id == -101L) {
            return EMPTY;
        } else if (mDataList.get(position).id == -102L) {
            return BOTTOM;
        } else if (mDataList.get(position).id == -103L) {
            return NEWEST;
        } else if (mDataList.get(position).id == -104L) {
            return SPACE_OWNER_ONLY;
        } else if (mDataList.get(position).id == -105L) {
            return SPACE_ASC;
        } else if (mDataList.get(position).id == -106L) {
            return SPACE_SELF;
        }

        // Any other id, including 0 or positive ids, is shown as a moment.
        return MOMENT;
    }


    @Override
    public int getItemCount() {

        return mDataList != null ? mDataList.size() : 0;

    }
}
