/*
 * Holds the message board's LeaveMsg items in a list of its own and binds each one to an
 * MsgBoardItemViewHolder, together with the handler given at construction. Callers change the
 * contents only through deleteData, setData, addData and addDataFirst. Each of these redraws the
 * whole list with notifyDataSetChanged rather than sending item-level notifications.
 */
package com.brivarel.project.message.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.databinding.ItemViewMsgBoardBinding;
import com.brivarel.project.message.MessageBoardFragment;
import com.brivarel.project.message.viewholder.MsgBoardItemViewHolder;
import com.brivarel.project.network.model.LeaveMsg;
import com.brivarel.project.common.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 留言板适配器
 */
public class MessageBoardAdapter extends RecyclerView.Adapter<MsgBoardItemViewHolder> {

    /**
     * Owned by the adapter: setData and addData copy elements into it, so later changes to the
     * caller's list do not affect it.
     */
    private List<LeaveMsg> mDataList = new ArrayList<>();
    /**
     * Passed to every bound row. The view holder's long-click listener checks it for null.
     */
    private MessageBoardFragment.MessageBoardItemHandler mMessageBoardItemHandler;

    public MessageBoardAdapter(MessageBoardFragment.MessageBoardItemHandler messageBoardItemHandler) {
        mMessageBoardItemHandler = messageBoardItemHandler;
    }

    /**
     * 删除数据
     * @param leaveMsg
     */
    public void deleteData(LeaveMsg leaveMsg) {
        // Removes the first element equal to leaveMsg. If none matches, the list is unchanged but
        // a full refresh is still sent.
        mDataList.remove(leaveMsg);
        notifyDataSetChanged();
    }

    /**
     * 重置数据
     * @param msgList
     */
    public void setData(List<LeaveMsg> msgList) {
        // A list that CommonUtil.isListEmpty reports as empty is ignored, so the current items
        // stay shown and setData cannot clear the board.
        if (!CommonUtil.isListEmpty(msgList)) {
            mDataList.clear();
            mDataList.addAll(msgList);
            notifyDataSetChanged();
        }
    }

    /**
     * 追加数据
     * @param msgList
     */
    public void addData(List<LeaveMsg> msgList) {
        if (!CommonUtil.isListEmpty(msgList)) {
            mDataList.addAll(msgList);
            notifyDataSetChanged();
        }
    }

    /**
     * 在前面插入一条数据
     * @param msg
     */
    public void addDataFirst(LeaveMsg msg) {
        if (msg != null) {
            // Index 0 puts the new message at the top of the list.
            mDataList.add(0, msg);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public MsgBoardItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MsgBoardItemViewHolder(ItemViewMsgBoardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MsgBoardItemViewHolder holder, int position) {
        holder.bind(mDataList.get(position),mMessageBoardItemHandler);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
