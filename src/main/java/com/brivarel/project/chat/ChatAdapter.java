/*
 * RecyclerView adapter for a chat timeline of ChatItem entries. Callers change the observable list
 * from getItems, and a listener set in the constructor turns each change into a RecyclerView
 * notification. A row's view type is the position of its ChatType in ChatType.values(). That
 * number picks both the holder class and the ChatItem field it binds: homeItem for the
 * introduction row and messageWrapper for the rest. Types with no holder get an IngoreViewHolder
 * that is never bound.
 */
package com.brivarel.project.chat;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brivarel.project.chat.model.ChatItem;
import com.brivarel.project.chat.model.ChatType;
import com.brivarel.project.chat.viewholder.ChatRoomIntroductionViewHolder;
import com.brivarel.project.chat.viewholder.HintViewHolder;
import com.brivarel.project.chat.viewholder.IngoreViewHolder;
import com.brivarel.project.chat.viewholder.InvitationReceiveViewHolder;
import com.brivarel.project.chat.viewholder.InvitationSendViewHolder;
import com.brivarel.project.chat.viewholder.MyImageViewHolder;
import com.brivarel.project.chat.viewholder.MyTextViewHolder;
import com.brivarel.project.chat.viewholder.MyVoiceViewHolder;
import com.brivarel.project.chat.viewholder.OtherImageViewHolder;
import com.brivarel.project.chat.viewholder.OtherTextViewHolder;
import com.brivarel.project.chat.viewholder.OtherVoiceViewHolder;
import com.brivarel.project.databinding.ChatHintItemBinding;
import com.brivarel.project.databinding.ChatIntroductionItemBinding;
import com.brivarel.project.databinding.ChatInvitationReciveItemBinding;
import com.brivarel.project.databinding.ChatInvitationSendItemBinding;
import com.brivarel.project.databinding.ChatMyImageItemBinding;
import com.brivarel.project.databinding.ChatMyTextItemBinding;
import com.brivarel.project.databinding.ChatMyVoiceItemBinding;
import com.brivarel.project.databinding.ChatOtherImageItemBinding;
import com.brivarel.project.databinding.ChatOtherTextItemBinding;
import com.brivarel.project.databinding.ChatOtherVoiceItemBinding;

public class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Live list behind the adapter. Each change fires a RecyclerView notification, so change it on
     * the UI thread.
     */
    private ObservableList<ChatItem> items = new ObservableArrayList<>();

    /**
     * The callback is registered once and stays for the adapter's lifetime, so later list changes
     * refresh the rows with no manual notify calls.
     */
    public ChatAdapter() {
        items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<ChatItem>>() {
            @Override
            public void onChanged(ObservableList<ChatItem> sender) {
                // A full-list change, such as one reported when many items are replaced at once,
                // redraws every row.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<ChatItem> sender, int positionStart, int itemCount) {
                notifyItemChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(ObservableList<ChatItem> sender, int positionStart, int itemCount) {
                // Insert and remove keep their start and count, so RecyclerView can animate just
                // those rows.
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(ObservableList<ChatItem> sender, int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }

            @Override
            public void onItemRangeRemoved(ObservableList<ChatItem> sender, int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    /**
     * Returns the list itself, not a copy. Changing it is how callers update the chat.
     */
    public ObservableList<ChatItem> getItems() {
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cases here must match those in onBindViewHolder, since binding casts the holder by
        // the same view type. A mismatch throws ClassCastException.
        switch (viewType) {
            case 0:
                return new ChatRoomIntroductionViewHolder(ChatIntroductionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 2:
                return new OtherTextViewHolder(ChatOtherTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 3:
                return new OtherImageViewHolder(ChatOtherImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 4:
                return new OtherVoiceViewHolder(ChatOtherVoiceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 5:
                return new MyTextViewHolder(ChatMyTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 6:
                return new MyImageViewHolder(ChatMyImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 7:
                return new MyVoiceViewHolder(ChatMyVoiceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 8:
                return new HintViewHolder(ChatHintItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 10:
                return new InvitationSendViewHolder(ChatInvitationSendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 11:
                return new InvitationReceiveViewHolder(ChatInvitationReciveItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                break;
        }
        // Catches types 1 and 9, any index above 11, and -1 from a null chatType. These rows get a
        // holder that onBindViewHolder never binds.
        return new IngoreViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item and its view type both come from the same position, so the cast below matches
        // the holder created for that type.
        ChatItem item = items.get(position);
        // Type 0 binds item.homeItem; every other handled type binds item.messageWrapper.
        switch (getItemViewType(position)) {
            case 0:
                ChatRoomIntroductionViewHolder viewHolder = (ChatRoomIntroductionViewHolder) holder;
                viewHolder.bind(item.homeItem);
                break;
            case 2:
                OtherTextViewHolder otherTextViewHolder = (OtherTextViewHolder) holder;
                otherTextViewHolder.bind(item.messageWrapper);
                break;
            case 3:
                OtherImageViewHolder otherImageViewHolder = (OtherImageViewHolder) holder;
                otherImageViewHolder.bind(item.messageWrapper);
                break;
            case 4:
                OtherVoiceViewHolder otherVoiceViewHolder = (OtherVoiceViewHolder) holder;
                otherVoiceViewHolder.bind(item.messageWrapper);
                break;
            case 5:
                MyTextViewHolder myTextViewHolder = (MyTextViewHolder) holder;
                myTextViewHolder.bind(item.messageWrapper);
                break;
            case 6:
                MyImageViewHolder myImageViewHolder = (MyImageViewHolder) holder;
                myImageViewHolder.bind(item.messageWrapper);
                break;
            case 7:
                MyVoiceViewHolder myVoiceViewHolder = (MyVoiceViewHolder) holder;
                myVoiceViewHolder.bind(item.messageWrapper);
                break;
            case 8:
                HintViewHolder hintViewHolder = (HintViewHolder) holder;
                hintViewHolder.bind(item.messageWrapper);
                break;
            case 10:
                InvitationSendViewHolder invitationSendViewHolder = (InvitationSendViewHolder) holder;
                invitationSendViewHolder.bind(item.messageWrapper);
                break;
            case 11:
                InvitationReceiveViewHolder invitationReceiveViewHolder = (InvitationReceiveViewHolder) holder;
                invitationReceiveViewHolder.bind(item.messageWrapper);
                break;
            // Unmapped types skip binding, which matches the holder created for them.
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the item's chatType on every call, so a changed chatType changes the row's layout
        // on the next rebind.
        return getType(items.get(position).chatType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Gives the declaration position of chatType, so the first constant is 0 and the third is 2.
     * Reordering or adding constants in ChatType shifts these numbers and the switch mappings with
     * them. A null chatType matches nothing and returns -1.
     */
    private int getType(ChatType chatType) {
        int count = ChatType.values().length;
        for (int i = 0; i < count; i++) {
            if (ChatType.values()[i].equals(chatType)) {
                return i;
            }
        }
        return -1;
    }
}
