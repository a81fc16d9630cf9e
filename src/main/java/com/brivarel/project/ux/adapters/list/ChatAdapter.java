/*
 * Turns a conversation's ConversationMessage list into chat rows for a RecyclerView, choosing the
 * layout and view holder from each message's numeric msgType. getItemViewType reads that number.
 * onCreateViewHolder inflates the matching data-binding layout and holder for it. onBindViewHolder
 * casts the message to its concrete class and hands it to that holder, along with the event
 * handler or conversation bean for some types. The list, handler and bean are set from outside
 * through setters and read at create and bind time, so they should be in place before the list is
 * laid out.
 */
package com.brivarel.project.ux.adapters.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.common.im.message.AudioMessage;
import com.brivarel.project.common.im.message.ClapBackMessage;
import com.brivarel.project.common.im.message.ClapMessage;
import com.brivarel.project.common.im.message.ConversationMessage;
import com.brivarel.project.common.im.message.HugMessage;
import com.brivarel.project.common.im.message.ImageMessage;
import com.brivarel.project.common.im.message.IntroductionMessage;
import com.brivarel.project.common.im.message.InvitationMessage;
import com.brivarel.project.common.im.message.InvitedMessage;
import com.brivarel.project.common.im.message.LikeLeaveMessage;
import com.brivarel.project.common.im.message.MessageBoardMessage;
import com.brivarel.project.common.im.message.PokeMessage;
import com.brivarel.project.common.im.message.RoomSystemMessage;
import com.brivarel.project.common.im.message.SpaceLikeMessage;
import com.brivarel.project.common.im.message.TextMessage;
import com.brivarel.project.common.im.message.UpgradeMessage;
import com.brivarel.project.common.network.bean.ConversationBean;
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
import com.brivarel.project.databinding.ChatPokeItemBinding;
import com.brivarel.project.databinding.ItemChatMessageBoardBinding;
import com.brivarel.project.databinding.ItemClapBackBinding;
import com.brivarel.project.databinding.ItemClapBinding;
import com.brivarel.project.databinding.ItemHugItemBinding;
import com.brivarel.project.databinding.ItemLeaveMessageFakeLikedBinding;
import com.brivarel.project.databinding.ItemLeaveMessageLikeBinding;
import com.brivarel.project.databinding.ItemLeaveMessageLikedBinding;
import com.brivarel.project.databinding.ItemSpaceLikeBinding;
import com.brivarel.project.databinding.ItemSpaceLikedBinding;
import com.brivarel.project.databinding.ItemTextBinding;
import com.brivarel.project.ux.activities.ConversationActivity;
import com.brivarel.project.ux.viewholders.ChatLonelyMessageViewHolder;
import com.brivarel.project.ux.viewholders.ChatMessageBoardViewHolder;
import com.brivarel.project.ux.viewholders.ChatRoomIntroductionViewHolder;
import com.brivarel.project.ux.viewholders.ClapBackViewHolder;
import com.brivarel.project.ux.viewholders.ClapViewHolder;
import com.brivarel.project.ux.viewholders.HintViewHolder;
import com.brivarel.project.ux.viewholders.HugViewHolder;
import com.brivarel.project.ux.viewholders.InvitationReceiveViewHolder;
import com.brivarel.project.ux.viewholders.InvitationSendViewHolder;
import com.brivarel.project.ux.viewholders.LeaveMessageFakeLikedViewHolder;
import com.brivarel.project.ux.viewholders.LeaveMessageLikedViewHolder;
import com.brivarel.project.ux.viewholders.LikeLeaveMessageViewHolder;
import com.brivarel.project.ux.viewholders.MyImageViewHolder;
import com.brivarel.project.ux.viewholders.MyTextViewHolder;
import com.brivarel.project.ux.viewholders.MyVoiceViewHolder;
import com.brivarel.project.ux.viewholders.OtherImageViewHolder;
import com.brivarel.project.ux.viewholders.OtherTextViewHolder;
import com.brivarel.project.ux.viewholders.OtherVoiceViewHolder;
import com.brivarel.project.ux.viewholders.PokeViewHolder;
import com.brivarel.project.ux.viewholders.SpaceLikeViewHolder;
import com.brivarel.project.ux.viewholders.SpaceLikedViewHolder;
import com.brivarel.project.ux.viewholders.UpgradeViewHolder;

import java.util.List;

/**
 * Raw RecyclerView.Adapter, so holders come back as the base ViewHolder type, and each bind step
 * casts them back to the holder class created for the same view type number.
 */
public class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Passed only to holders of types 1, 3, 5, 18 and 19. It is null until setEventHandler runs,
     * and those holders then receive null.
     */
    private ConversationActivity.EventHandler eventHandler;
    /**
     * Stored by reference, not copied, and the same object is returned by getItems, so edits made
     * through either side change what the adapter shows once it is notified.
     */
    private List<ConversationMessage> items;
    /**
     * Handed to holders of types 8, 9, 11, 14 and 16. Type 14 gets it when the holder is created;
     * the others get it each time a row is bound.
     */
    private ConversationBean mConversationBean;

    /**
     * Does not notify or rebind. Rows already bound keep the bean they were given until they are
     * bound again, and type 14 holders were given the earlier value when they were created.
     */
    public void setConversationBean(ConversationBean conversationBean) {
        this.mConversationBean = conversationBean;
    }

    public void setEventHandler(ConversationActivity.EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Only swaps the list reference, so nothing is redrawn until the caller calls a notify method.
     * Passing null makes getItemCount report 0.
     */
    public void setItems(List<ConversationMessage> items) {
        this.items = items;
    }

    public List<ConversationMessage> getItems() {
        return items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The numbers are the msgType values from getItemViewType. A type with no case of its own,
        // such as 13 or the -1 used for a missing msgType, falls through to the default and gets
        // an UpgradeViewHolder.
        switch (viewType) {
            // Every layout is inflated against parent with attachToRoot false, so it takes the
            // parent's layout params but is left for the RecyclerView to attach itself.
            case 0:
                return new ChatRoomIntroductionViewHolder(ChatIntroductionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // Types 1 and 2, and likewise 3/4 and 5/6, use the same message class split between
            // the My… and Other… holders. Only the My… holders are later bound with the event
            // handler.
            case 1:
                return new MyTextViewHolder(ChatMyTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 2:
                return new OtherTextViewHolder(ChatOtherTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 3:
                return new MyImageViewHolder(ChatMyImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 4:
                return new OtherImageViewHolder(ChatOtherImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 5:
                return new MyVoiceViewHolder(ChatMyVoiceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 6:
                return new OtherVoiceViewHolder(ChatOtherVoiceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 7:
                return new InvitationSendViewHolder(ChatInvitationSendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 8:
                return new InvitationReceiveViewHolder(ChatInvitationReciveItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 9:
                return new PokeViewHolder(ChatPokeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 10:
                return new HintViewHolder(ChatHintItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 11:
                return new ChatMessageBoardViewHolder(ItemChatMessageBoardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 12:
                return new SpaceLikedViewHolder(ItemSpaceLikedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // Only this holder receives the conversation bean at construction, so
            // mConversationBean should be set before the first type 14 row is created.
            case 14:
                return new ChatLonelyMessageViewHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), mConversationBean);
            case 15:
                return new ClapBackViewHolder(ItemClapBackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 16:
                return new HugViewHolder(ItemHugItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 17:
                return new ClapViewHolder(ItemClapBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 18:
                return new SpaceLikeViewHolder(ItemSpaceLikeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 19:
                return new LikeLeaveMessageViewHolder(ItemLeaveMessageLikeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 20:
                return new LeaveMessageLikedViewHolder(ItemLeaveMessageLikedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 21:
                return new LeaveMessageFakeLikedViewHolder(ItemLeaveMessageFakeLikedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // 999 shares the default branch, and both inflate ItemTextBinding, the same layout
            // type 14 uses.
            case 999: // upgrade请求
            default:
                return new UpgradeViewHolder(ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Looks the message up again and derives its view type anew instead of inspecting the holder,
     * then downcasts both holder and message to the pair made for that type. The message class
     * must agree with its msgType: a TextMessage carrying type 3 would fail the ImageMessage cast
     * with a ClassCastException.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions come from RecyclerView and stay below getItemCount, which reads this same
        // list, so the list must not change size without a matching notify call.
        ConversationMessage item = items.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                ChatRoomIntroductionViewHolder itemHolder = (ChatRoomIntroductionViewHolder) holder;
                itemHolder.bind((IntroductionMessage) item);
                break;
            case 1:
                MyTextViewHolder myTextHolder = (MyTextViewHolder) holder;
                myTextHolder.bind((TextMessage) item, eventHandler);
                break;
            case 2:
                OtherTextViewHolder otherTextHolder = (OtherTextViewHolder) holder;
                otherTextHolder.bind((TextMessage) item);
                break;
            case 3:
                MyImageViewHolder myImageHolder = (MyImageViewHolder) holder;
                myImageHolder.bind((ImageMessage) item, eventHandler);
                break;
            case 4:
                OtherImageViewHolder otherImageHolder = (OtherImageViewHolder) holder;
                otherImageHolder.bind((ImageMessage) item);
                break;
            case 5:
                MyVoiceViewHolder myVoiceHolder = (MyVoiceViewHolder) holder;
                myVoiceHolder.bind((AudioMessage) item, eventHandler);

                break;
            case 6:
                OtherVoiceViewHolder otherVoiceHolder = (OtherVoiceViewHolder) holder;
                otherVoiceHolder.bind((AudioMessage) item);
                break;
            case 7:
                InvitationSendViewHolder invitationSendViewHolder = (InvitationSendViewHolder) holder;
                invitationSendViewHolder.bind((InvitationMessage) item);
                break;
            // Types 8, 9, 11 and 16 read mConversationBean at bind time, so they see whichever
            // bean was set most recently.
            case 8:
                InvitationReceiveViewHolder invitationReceiveViewHolder = (InvitationReceiveViewHolder) holder;
                invitationReceiveViewHolder.bind((InvitedMessage) item, mConversationBean);
                break;
            case 9:
                PokeViewHolder pokeViewHolder = (PokeViewHolder) holder;
                pokeViewHolder.bind((PokeMessage) item, mConversationBean);
                break;
            case 10:
                HintViewHolder hintViewHolder = (HintViewHolder) holder;
                hintViewHolder.bind((RoomSystemMessage) item);
                break;
            case 11:
                ChatMessageBoardViewHolder boardViewHolder = (ChatMessageBoardViewHolder) holder;
                boardViewHolder.bind((MessageBoardMessage) item, mConversationBean);
                break;
            // Types 12 and 18 both carry a SpaceLikeMessage; the msgType alone decides which
            // holder draws it, and only type 18 is bound with eventHandler.
            case 12:
                SpaceLikedViewHolder likedViewHolder = (SpaceLikedViewHolder) holder;
                likedViewHolder.bind((SpaceLikeMessage) item);
                break;
            case 15:
                ClapBackViewHolder clapBackViewHolder = (ClapBackViewHolder) holder;
                clapBackViewHolder.bind((ClapBackMessage) item);
                break;
            case 16:
                HugViewHolder hugViewHolder = (HugViewHolder) holder;
                hugViewHolder.bind((HugMessage) item, mConversationBean);
                break;
            case 17:
                ClapViewHolder clapViewHolder = (ClapViewHolder) holder;
                clapViewHolder.bind((ClapMessage) item);
                break;
            case 18:
                SpaceLikeViewHolder likeViewHolder = (SpaceLikeViewHolder) holder;
                likeViewHolder.bind((SpaceLikeMessage) item, eventHandler);
                break;
            // Types 19, 20 and 21 all use LikeLeaveMessage, told apart only by msgType. Only 19
            // gets the handler.
            case 19:
                LikeLeaveMessageViewHolder likeLeaveMessageViewHolder = (LikeLeaveMessageViewHolder) holder;
                likeLeaveMessageViewHolder.bind((LikeLeaveMessage) item, eventHandler);
                break;
            case 20:
                LeaveMessageLikedViewHolder leaveMessageLikedViewHolder = (LeaveMessageLikedViewHolder) holder;
                leaveMessageLikedViewHolder.bind((LikeLeaveMessage) item);
                break;
            case 21:
                LeaveMessageFakeLikedViewHolder leaveMessageFakeLikedViewHolder = (LeaveMessageFakeLikedViewHolder) holder;
                leaveMessageFakeLikedViewHolder.bind((LikeLeaveMessage) item);
                break;
            case 999:
                UpgradeViewHolder upgradeViewHolder = (UpgradeViewHolder) holder;
                upgradeViewHolder.bind((UpgradeMessage) item);
                break;
            // Types with no case above, such as 14 or the -1 from a null msgType, end here without
            // a bind call.
            default:
                break;
        }
    }

    /**
     * Uses the message's msgType directly as the view type, so RecyclerView pools holders by that
     * number and reuses a holder only for rows with the same msgType.
     */
    @Override
    public int getItemViewType(int position) {
        ConversationMessage item = items.get(position);
        Integer type = item.getMsgType();
        // msgType is a boxed Integer, and unboxing null would throw. A missing type therefore
        // becomes -1, which onCreateViewHolder sends to its default branch.
        return type != null ? type : -1;
    }

    /**
     * Reports 0 while items is null, so no holder is created or bound before setItems supplies a
     * list.
     */
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
