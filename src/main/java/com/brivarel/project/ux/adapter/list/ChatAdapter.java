/*
 * Turns a list of conversation messages into chat rows, choosing a row layout and view holder from
 * each message's numeric type. getItemViewType reads the type from the message, onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder reads the type again, casts the message
 * to the class that type implies and hands it to the holder. The list, the event handler and the
 * conversation bean are plain fields set from outside. None of the setters refresh the view, so
 * the caller must notify the adapter after changing them. Several holders receive the handler or
 * the bean, so these should be set before rows are created or bound.
 */
package com.brivarel.project.ux.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarel.project.R;
import com.brivarel.project.common.im.message.AudioCallTerminateMessage;
import com.brivarel.project.common.im.message.AudioMessage;
import com.brivarel.project.common.im.message.ChatLonelyMessage;
import com.brivarel.project.common.im.message.ClapBackMessage;
import com.brivarel.project.common.im.message.ClapMessage;
import com.brivarel.project.common.im.message.ConversationMessage;
import com.brivarel.project.common.im.message.HotCommentsMessage;
import com.brivarel.project.common.im.message.HugMessage;
import com.brivarel.project.common.im.message.ImageMessage;
import com.brivarel.project.common.im.message.IntroductionMessage;
import com.brivarel.project.common.im.message.InvitationMessage;
import com.brivarel.project.common.im.message.InviteFriendMessage;
import com.brivarel.project.common.im.message.InviteUserOpenMicMsg;
import com.brivarel.project.common.im.message.InvitedMessage;
import com.brivarel.project.common.im.message.LikeLeaveMessage;
import com.brivarel.project.common.im.message.LikeMomentClapMessage;
import com.brivarel.project.common.im.message.LikeMomentMessage;
import com.brivarel.project.common.im.message.MessageBoardMessage;
import com.brivarel.project.common.im.message.MessageType;
import com.brivarel.project.common.im.message.MomentDiscussMessage;
import com.brivarel.project.common.im.message.NoticeMessage;
import com.brivarel.project.common.im.message.OthersEnterAudioChatRoomMsg;
import com.brivarel.project.common.im.message.PokeMessage;
import com.brivarel.project.common.im.message.RobotMessage;
import com.brivarel.project.common.im.message.RoomSystemMessage;
import com.brivarel.project.common.im.message.SpaceLikeMessage;
import com.brivarel.project.common.im.message.TextMessage;
import com.brivarel.project.common.im.message.UpgradeMessage;
import com.brivarel.project.common.im.message.UpgradeRoomMessage;
import com.brivarel.project.common.im.message.VideoMessage;
import com.brivarel.project.common.network.bean.ConversationBean;
import com.brivarel.project.databinding.ChatHintItemBinding;
import com.brivarel.project.databinding.ChatIntroductionItemBinding;
import com.brivarel.project.databinding.ChatInvitationReciveItemBinding;
import com.brivarel.project.databinding.ChatInvitationSendItemBinding;
import com.brivarel.project.databinding.ChatInviteFriendItemBinding;
import com.brivarel.project.databinding.ChatMyImageItemBinding;
import com.brivarel.project.databinding.ChatMyTextItemBinding;
import com.brivarel.project.databinding.ChatMyVoiceItemBinding;
import com.brivarel.project.databinding.ChatOtherImageItemBinding;
import com.brivarel.project.databinding.ChatOtherTextItemBinding;
import com.brivarel.project.databinding.ChatOtherVoiceItemBinding;
import com.brivarel.project.databinding.ChatPokeItemBinding;
import com.brivarel.project.databinding.ItemClapBackBinding;
import com.brivarel.project.databinding.ItemClapBinding;
import com.brivarel.project.databinding.ItemHugItemBinding;
import com.brivarel.project.databinding.ItemLeaveMessageFakeLikedBinding;
import com.brivarel.project.databinding.ItemLeaveMessageLikeBinding;
import com.brivarel.project.databinding.ItemLeaveMessageLikedBinding;
import com.brivarel.project.databinding.ItemMyCallTerminateBinding;
import com.brivarel.project.databinding.ItemMyVideoBinding;
import com.brivarel.project.databinding.ItemNoticeMessageBinding;
import com.brivarel.project.databinding.ItemOtherCallTerminateBinding;
import com.brivarel.project.databinding.ItemOtherVideoBinding;
import com.brivarel.project.databinding.ItemRobotMessageBinding;
import com.brivarel.project.databinding.ItemSpaceLikeBinding;
import com.brivarel.project.databinding.ItemSpaceLikedBinding;
import com.brivarel.project.databinding.ItemSpaceMessageBinding;
import com.brivarel.project.databinding.ItemTextBinding;
import com.brivarel.project.ux.activity.ConversationActivity;
import com.brivarel.project.ux.viewholder.ChatLonelyMessageViewHolder;
import com.brivarel.project.ux.viewholder.ChatMessageBoardViewHolder;
import com.brivarel.project.ux.viewholder.ChatRoomIntroductionViewHolder;
import com.brivarel.project.ux.viewholder.ChatRoomInviteFriendViewHolder;
import com.brivarel.project.ux.viewholder.ClapBackViewHolder;
import com.brivarel.project.ux.viewholder.ClapViewHolder;
import com.brivarel.project.ux.viewholder.HintViewHolder;
import com.brivarel.project.ux.viewholder.HotCommentsViewHolder;
import com.brivarel.project.ux.viewholder.HugViewHolder;
import com.brivarel.project.ux.viewholder.InvitationReceiveViewHolder;
import com.brivarel.project.ux.viewholder.InvitationSendViewHolder;
import com.brivarel.project.ux.viewholder.InviteUserOpenMicViewHolder;
import com.brivarel.project.ux.viewholder.LeaveMessageFakeLikedViewHolder;
import com.brivarel.project.ux.viewholder.LeaveMessageLikedViewHolder;
import com.brivarel.project.ux.viewholder.LikeLeaveMessageViewHolder;
import com.brivarel.project.ux.viewholder.MomentDiscussViewHolder;
import com.brivarel.project.ux.viewholder.MomentLikeClapViewHolder;
import com.brivarel.project.ux.viewholder.MomentLikeViewHolder;
import com.brivarel.project.ux.viewholder.MyCallViewHolder;
import com.brivarel.project.ux.viewholder.MyImageViewHolder;
import com.brivarel.project.ux.viewholder.MyTextViewHolder;
import com.brivarel.project.ux.viewholder.MyVideoViewHolder;
import com.brivarel.project.ux.viewholder.MyVoiceViewHolder;
import com.brivarel.project.ux.viewholder.NoticeMessageViewHolder;
import com.brivarel.project.ux.viewholder.OtherCallViewHolder;
import com.brivarel.project.ux.viewholder.OtherImageViewHolder;
import com.brivarel.project.ux.viewholder.OtherTextViewHolder;
import com.brivarel.project.ux.viewholder.OtherVideoViewHolder;
import com.brivarel.project.ux.viewholder.OtherVoiceViewHolder;
import com.brivarel.project.ux.viewholder.OthersEnterAudioChatRoomViewHolder;
import com.brivarel.project.ux.viewholder.PokeViewHolder;
import com.brivarel.project.ux.viewholder.RobotMessageViewHolder;
import com.brivarel.project.ux.viewholder.RoomUpgradeViewHolder;
import com.brivarel.project.ux.viewholder.SpaceLikeViewHolder;
import com.brivarel.project.ux.viewholder.SpaceLikedViewHolder;
import com.brivarel.project.ux.viewholder.UpgradeViewHolder;

import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter {
    /**
     * Message list shown by the adapter, held by reference. Changes made through the list passed
     * to setItems or the one returned by getItems show up here, but they reach the screen only
     * after a notify call. Null is allowed and counts as zero rows.
     */
    private ArrayList<ConversationMessage> items;
    /**
     * Callback passed to the holders for the user's own text, image, voice and video rows and to
     * the like rows. It may be null, and only the SPACE_LIKE case checks for that.
     */
    private ConversationActivity.EventHandler eventHandler;
    /**
     * Conversation context handed to several holders. Most receive it at bind time; the
     * SPACE_LONELY holder receives it only when it is created.
     */
    private ConversationBean mConversationBean;

    /**
     * Stores the bean without refreshing. Bound rows see a new bean only when they are bound
     * again, and SPACE_LONELY holders that already exist never receive it, because this adapter
     * passes it to them only in their constructor.
     */
    public void setConversationBean(ConversationBean conversationBean) {
        mConversationBean = conversationBean;
    }

    /**
     * Stores the handler without refreshing, so only rows bound afterwards receive it. Until it is
     * set, SPACE_LIKE rows are skipped during binding.
     */
    public void setEventHandler(ConversationActivity.EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Replaces the list reference without calling any notify method. The caller must follow up
     * with notifyDataSetChanged or a finer notify call, or RecyclerView keeps using counts and
     * positions from the old list.
     */
    public void setItems(ArrayList<ConversationMessage> items) {
        this.items = items;
    }

    /**
     * Returns the live list, not a copy, so callers can add or remove messages in place and then
     * notify the adapter.
     */
    public ArrayList<ConversationMessage> getItems() {
        return items;
    }

    /**
     * Maps a view type to a freshly inflated row and its holder. Every layout is inflated against
     * parent with attachToRoot false, so it picks up the parent's layout params while RecyclerView
     * stays in charge of attaching it. Most rows use generated binding classes; a few inflate a
     * layout resource into a bare View.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            // Each case pairs one MessageType constant with one layout and one holder class.
            // onBindViewHolder must cast the holder for the same constant to that same class, or
            // binding throws a ClassCastException.
            case MessageType.SPACE_INTRODUCE:
                ChatIntroductionItemBinding introductionItemBinding = ChatIntroductionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ChatRoomIntroductionViewHolder(introductionItemBinding);
            case MessageType.SPACE_MESSAGE:
                // Inflated without a binding class; the holder is given the bare root View.
                View item_chat_message_board = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message_board, parent, false);
                return new ChatMessageBoardViewHolder(item_chat_message_board);
            case MessageType.MY_TEXT:
                ChatMyTextItemBinding binding = ChatMyTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyTextViewHolder(binding);
            case MessageType.OTHER_TEXT:
                ChatOtherTextItemBinding otherTextItemBinding = ChatOtherTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtherTextViewHolder(otherTextItemBinding);
            case MessageType.MY_IMAGE:
                ChatMyImageItemBinding img_binding = ChatMyImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyImageViewHolder(img_binding);
            case MessageType.OTHER_IMAGE:
                ChatOtherImageItemBinding other_img_binding = ChatOtherImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtherImageViewHolder(other_img_binding);
            case MessageType.MY_VOICE:
                ChatMyVoiceItemBinding audio_binding = ChatMyVoiceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyVoiceViewHolder(audio_binding);
            case MessageType.OTHER_VOICE:
                ChatOtherVoiceItemBinding other_audio_binding = ChatOtherVoiceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtherVoiceViewHolder(other_audio_binding);
            // INVITE and INVITED rows use separate send and receive layouts and holders, and only
            // the receive side is later bound with the conversation bean.
            case MessageType.INVITE:
                ChatInvitationSendItemBinding invitationSendItemBinding = ChatInvitationSendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new InvitationSendViewHolder(invitationSendItemBinding);
            case MessageType.INVITED:
                ChatInvitationReciveItemBinding invitationReciveItemBinding = ChatInvitationReciveItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new InvitationReceiveViewHolder(invitationReciveItemBinding);
            case MessageType.POKE:
                ChatPokeItemBinding pokeItemBinding = ChatPokeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new PokeViewHolder(pokeItemBinding);
            case MessageType.SPACE_SYSTEM:
                ChatHintItemBinding hintItemBinding = ChatHintItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HintViewHolder(hintItemBinding);
            case MessageType.SPACE_LIKED:
                ItemSpaceLikedBinding likedBinding = ItemSpaceLikedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SpaceLikedViewHolder(likedBinding);
            // SPACE_LONELY is the only row that gets the conversation bean through its
            // constructor. The bean must therefore already be set when the first such row is
            // created, and if it is null at that moment, null is what the holder receives.
            case MessageType.SPACE_LONELY:
                ItemSpaceMessageBinding messageBinding = ItemSpaceMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ChatLonelyMessageViewHolder(messageBinding, mConversationBean);
            case MessageType.CLAP_BACK:
                ItemClapBackBinding clapBackBinding = ItemClapBackBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ClapBackViewHolder(clapBackBinding);
            case MessageType.SPACE_HUG:
                ItemHugItemBinding hugItemBinding = ItemHugItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HugViewHolder(hugItemBinding);
            case MessageType.CLAP:
                ItemClapBinding clapBinding = ItemClapBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ClapViewHolder(clapBinding);
            case MessageType.SPACE_LIKE:
                ItemSpaceLikeBinding likeBinding = ItemSpaceLikeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SpaceLikeViewHolder(likeBinding);
            case MessageType.LEAVE_MESSAGE_LIKE:
                //点击留言牌点赞
                ItemLeaveMessageLikeBinding like = ItemLeaveMessageLikeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LikeLeaveMessageViewHolder(like);
            case MessageType.LEAVE_MESSAGE_LIKED:
                // 留言牌被赞
                ItemLeaveMessageLikedBinding liked = ItemLeaveMessageLikedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LeaveMessageLikedViewHolder(liked);
            case MessageType.LEAVE_MESSAGE_FAKE_LIKED:
                //空间内留言牌虚拟点赞
                ItemLeaveMessageFakeLikedBinding fakeLiked = ItemLeaveMessageFakeLikedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new LeaveMessageFakeLikedViewHolder(fakeLiked);
            case MessageType.MY_VIDEO:
                ItemMyVideoBinding video = ItemMyVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyVideoViewHolder(video);
            case MessageType.OTHER_VIDEO:
                ItemOtherVideoBinding otherVideo = ItemOtherVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtherVideoViewHolder(otherVideo);
            case MessageType.MY_CALL_TERMINATE:
                ItemMyCallTerminateBinding callTerminateBinding = ItemMyCallTerminateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new MyCallViewHolder(callTerminateBinding);
            case MessageType.OTHER_CALL_TERMINATE:
                ItemOtherCallTerminateBinding otherCallTerminateBinding = ItemOtherCallTerminateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OtherCallViewHolder(otherCallTerminateBinding);
            case MessageType.INVITE_FRIEND:
                //邀请你的好友 item
                ChatInviteFriendItemBinding inviteFriendItemBinding = ChatInviteFriendItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ChatRoomInviteFriendViewHolder(inviteFriendItemBinding);
            case MessageType.ROBOT_MESSAGE:
                ItemRobotMessageBinding robotMessageBinding = ItemRobotMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RobotMessageViewHolder(robotMessageBinding);
            case MessageType.NOTICE_MESSAGE:
                //通知消息
                ItemNoticeMessageBinding itemNoticeMessageBinding = ItemNoticeMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new NoticeMessageViewHolder(itemNoticeMessageBinding);
            case MessageType.HOT_COMMENTS_MESSAGE:
                View hot_comments = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_comments, parent, false);
                return new HotCommentsViewHolder(hot_comments);
            // MOMENT_MESSAGE_LIKED and MOMENT_MESSAGE_LIKE share the MomentLikeViewHolder class
            // but inflate different layouts. Keeping them as separate view types stops
            // RecyclerView from reusing a row of one layout for the other.
            case MessageType.MOMENT_MESSAGE_LIKED:
                View liked_moment = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_liked, parent, false);
                return new MomentLikeViewHolder(liked_moment);
            case MessageType.MOMENT_MESSAGE_LIKE:
                View item_moment_like = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_like, parent, false);
                return new MomentLikeViewHolder(item_moment_like);
            case MessageType.MOMENT_MESSAGE_LIKE_CLAP:
                View item_moment_liked_clap = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_like_clap, parent, false);
                return new MomentLikeClapViewHolder(item_moment_liked_clap);
            // Follows the same pattern as the moment like rows. MOMENT_DISCUSSED and
            // MOMENT_DISCUSS share MomentDiscussViewHolder but use different layouts, so they stay
            // separate view types.
            case MessageType.MOMENT_DISCUSSED:
                View item_moment_discuss = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_discussed, parent, false);
                return new MomentDiscussViewHolder(item_moment_discuss);
            case MessageType.MOMENT_DISCUSS:
                View i_m_m_discuss = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_moment_discuss, parent, false);
                return new MomentDiscussViewHolder(i_m_m_discuss);
            case MessageType.ROOM_UPGRADE:
                // 房间升级
                View i_m_m_room_upgrade = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_upgrade, parent, false);
                return new RoomUpgradeViewHolder(i_m_m_room_upgrade);
            case MessageType.INVITE_USER_OPEN_MIC:
                // 邀请上麦消息
                View invite_user_open_mic = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_user_open_mic, parent, false);
                return new InviteUserOpenMicViewHolder(invite_user_open_mic);
            case MessageType.OTHERS_ENTER_AUDIO_CHAT_ROOM:
                // 有人进入语音房提示
                View ohters_enter_audio_chat_room = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ohters_enter_audio_chat_room, parent, false);
                return new OthersEnterAudioChatRoomViewHolder(ohters_enter_audio_chat_room);
            // Fallback for any type without its own case. Type 999 always lands here:
            // onBindViewHolder lists 999 alongside every named constant used above, and the
            // compiler rejects duplicate case labels, so none of those constants can equal 999.
            default:
                ItemTextBinding itemTextBinding = ItemTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new UpgradeViewHolder(itemTextBinding);
        }
    }

    /**
     * Fetches the message at the position, recomputes its view type, and casts both the message
     * and the holder to the classes that type implies. The holder cast holds because RecyclerView
     * hands back only holders created for the same view type. The message cast relies on each
     * message class reporting the matching type; otherwise a ClassCastException is thrown. Types
     * with no case here, other than 999, leave the holder as it was inflated or last bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationMessage conversationModel = items.get(position);
        // Reads the type from the current message. If the list is changed without notifying the
        // adapter, this type can disagree with the type the holder was created for, and the holder
        // cast then fails.
        switch (getItemViewType(position)) {
            case MessageType.SPACE_INTRODUCE:
                IntroductionMessage introductionMessage = (IntroductionMessage) conversationModel;
                ((ChatRoomIntroductionViewHolder) holder).bind(introductionMessage);
                break;
            // Rows for the user's own messages (text, image, voice, video) are bound with the
            // event handler, while the matching rows for the other side are bound with the message
            // alone.
            case MessageType.MY_TEXT:
                TextMessage textMessage = (TextMessage) conversationModel;
                ((MyTextViewHolder) holder).bind(textMessage, eventHandler);
                break;
            case MessageType.OTHER_TEXT:
                ((OtherTextViewHolder) holder).bind((TextMessage) conversationModel);
                break;
            case MessageType.MY_IMAGE:
                ImageMessage imageMessage = (ImageMessage) conversationModel;
                ((MyImageViewHolder) holder).bind(imageMessage, eventHandler);
                break;
            case MessageType.OTHER_IMAGE:
                ((OtherImageViewHolder) holder).bind((ImageMessage) conversationModel);
                break;
            case MessageType.MY_VOICE:
                AudioMessage audioMessage = (AudioMessage) conversationModel;
                ((MyVoiceViewHolder) holder).bind(audioMessage, eventHandler);
                break;
            case MessageType.OTHER_VOICE:
                AudioMessage otherAudioMessage = (AudioMessage) conversationModel;
                ((OtherVoiceViewHolder) holder).bind(otherAudioMessage);
                break;
            case MessageType.INVITE:
                InvitationMessage invitationMessage = (InvitationMessage) conversationModel;
                ((InvitationSendViewHolder) holder).bind(invitationMessage);
                break;
            // INVITED, POKE, SPACE_MESSAGE, SPACE_HUG and HOT_COMMENTS_MESSAGE rows receive the
            // current conversation bean at every bind, so a newly set bean reaches them on their
            // next bind.
            case MessageType.INVITED:
                InvitedMessage invitedMessage = (InvitedMessage) conversationModel;
                ((InvitationReceiveViewHolder) holder).bind(invitedMessage, mConversationBean);
                break;
            case MessageType.POKE:
                PokeMessage pokeMessage = (PokeMessage) conversationModel;
                ((PokeViewHolder) holder).bind(pokeMessage, this.mConversationBean);
                break;
            case MessageType.SPACE_SYSTEM:
                RoomSystemMessage roomSystemMessage = (RoomSystemMessage) conversationModel;
                ((HintViewHolder) holder).bind(roomSystemMessage);
                break;
            case MessageType.SPACE_MESSAGE:
                MessageBoardMessage messageBoardMessage = (MessageBoardMessage) conversationModel;
                ((ChatMessageBoardViewHolder) holder).bind(messageBoardMessage, this.mConversationBean);
                break;
            // SPACE_LIKED and SPACE_LIKE both carry a SpaceLikeMessage but use different holders,
            // and only SPACE_LIKE needs the event handler.
            case MessageType.SPACE_LIKED:
                SpaceLikeMessage spaceLikeMessage3 = (SpaceLikeMessage) conversationModel;
                ((SpaceLikedViewHolder) holder).bind(spaceLikeMessage3);
                break;
            case MessageType.SPACE_LONELY:
                ChatLonelyMessage chatLonelyMessage = (ChatLonelyMessage) conversationModel;
                ((ChatLonelyMessageViewHolder) holder).bind(chatLonelyMessage);
                break;
            case MessageType.CLAP:
                ClapMessage clapMessage = (ClapMessage) conversationModel;
                ((ClapViewHolder) holder).bind(clapMessage);
                break;
            case MessageType.CLAP_BACK:
                ClapBackMessage clapBackMessage = (ClapBackMessage) conversationModel;
                ((ClapBackViewHolder) holder).bind(clapBackMessage);
                break;
            case MessageType.SPACE_HUG:
                HugMessage hugMessage = (HugMessage) conversationModel;
                ((HugViewHolder) holder).bind(hugMessage, this.mConversationBean);
                break;
            case MessageType.SPACE_LIKE:
                SpaceLikeMessage spaceLikeMessage4 = (SpaceLikeMessage) conversationModel;
                SpaceLikeViewHolder holder1 = ((SpaceLikeViewHolder) holder);
                // With no handler set, the SPACE_LIKE row is not bound at all. A recycled holder
                // then keeps the content of its previous message until a handler exists and the
                // row is bound again.
                if (eventHandler != null)
                    holder1.bind(spaceLikeMessage4, eventHandler);
                break;
            // LEAVE_MESSAGE_LIKE, LEAVE_MESSAGE_LIKED and LEAVE_MESSAGE_FAKE_LIKED all carry a
            // LikeLeaveMessage. Only the first passes the event handler, and it does so even when
            // the handler is null.
            case MessageType.LEAVE_MESSAGE_LIKE:
                LikeLeaveMessage likeLeaveMessage = (LikeLeaveMessage) conversationModel;
                ((LikeLeaveMessageViewHolder) holder).bind(likeLeaveMessage, eventHandler);
                break;
            case MessageType.LEAVE_MESSAGE_LIKED:
                LikeLeaveMessage likedLeaveMessage2 = (LikeLeaveMessage) conversationModel;
                ((LeaveMessageLikedViewHolder) holder).bind(likedLeaveMessage2);
                break;
            case MessageType.LEAVE_MESSAGE_FAKE_LIKED:
                LikeLeaveMessage fLikeLeaveMessage = (LikeLeaveMessage) conversationModel;
                ((LeaveMessageFakeLikedViewHolder) holder).bind(fLikeLeaveMessage);
                break;
            case MessageType.MY_VIDEO:
                VideoMessage videoMessage = (VideoMessage) conversationModel;
                ((MyVideoViewHolder) holder).bind(videoMessage, eventHandler);
                break;
            case MessageType.OTHER_VIDEO:
                VideoMessage otherVideoMessage = (VideoMessage) conversationModel;
                ((OtherVideoViewHolder) holder).bind(otherVideoMessage);
                break;
            case MessageType.MY_CALL_TERMINATE:
                AudioCallTerminateMessage terminateMessage = (AudioCallTerminateMessage) conversationModel;
                ((MyCallViewHolder) holder).bind(terminateMessage);
                break;
            case MessageType.OTHER_CALL_TERMINATE:
                AudioCallTerminateMessage otherTerminateMessage = (AudioCallTerminateMessage) conversationModel;
                ((OtherCallViewHolder) holder).bind(otherTerminateMessage);
                break;
            case MessageType.INVITE_FRIEND:
                InviteFriendMessage inviteFriendMessage = (InviteFriendMessage) conversationModel;
                ((ChatRoomInviteFriendViewHolder) holder).bind(inviteFriendMessage);
                break;
            case MessageType.ROBOT_MESSAGE:
                RobotMessage robotMessage = (RobotMessage) conversationModel;
                ((RobotMessageViewHolder) holder).bind(robotMessage);
                break;
            case MessageType.NOTICE_MESSAGE:
                NoticeMessage noticeMessage = (NoticeMessage) conversationModel;
                ((NoticeMessageViewHolder) holder).bind(noticeMessage);
                break;
            case MessageType.HOT_COMMENTS_MESSAGE:
                HotCommentsMessage hotCommentsMessage = (HotCommentsMessage) conversationModel;
                ((HotCommentsViewHolder) holder).bind(hotCommentsMessage, this.mConversationBean);
                break;
            // Both moment like types cast to LikeMomentMessage and bind through the same holder
            // class, which onCreateViewHolder created with different layouts.
            case MessageType.MOMENT_MESSAGE_LIKED:
                LikeMomentMessage likeMomentMessage = (LikeMomentMessage) conversationModel;
                ((MomentLikeViewHolder) holder).bind(likeMomentMessage);
                break;
            case MessageType.MOMENT_MESSAGE_LIKE:
                LikeMomentMessage likeMoment = (LikeMomentMessage) conversationModel;
                ((MomentLikeViewHolder) holder).bind(likeMoment);
                break;
            case MessageType.MOMENT_MESSAGE_LIKE_CLAP:
                LikeMomentClapMessage clapMomentMessage = (LikeMomentClapMessage) conversationModel;
                ((MomentLikeClapViewHolder) holder).bind(clapMomentMessage);
                break;
            case MessageType.MOMENT_DISCUSSED:
                MomentDiscussMessage discussMomentMessage = (MomentDiscussMessage) conversationModel;
                ((MomentDiscussViewHolder) holder).bind(discussMomentMessage);
                break;
            // Both moment discuss types cast to MomentDiscussMessage and share one holder class,
            // mirroring the like rows above.
            case MessageType.MOMENT_DISCUSS:
                MomentDiscussMessage discussM_MomentMessage = (MomentDiscussMessage) conversationModel;
                ((MomentDiscussViewHolder) holder).bind(discussM_MomentMessage);
                break;
            case MessageType.ROOM_UPGRADE:
                UpgradeRoomMessage upgradeRoomMessage = (UpgradeRoomMessage) conversationModel;
                ((RoomUpgradeViewHolder) holder).bind(upgradeRoomMessage);
                break;
            case MessageType.INVITE_USER_OPEN_MIC:
                InviteUserOpenMicMsg inviteUserOpenMicMsg= (InviteUserOpenMicMsg) conversationModel;
                ((InviteUserOpenMicViewHolder) holder).bind(inviteUserOpenMicMsg);
                break;
            case MessageType.OTHERS_ENTER_AUDIO_CHAT_ROOM:
                OthersEnterAudioChatRoomMsg othersEnterAudioChatRoomMsg= (OthersEnterAudioChatRoomMsg) conversationModel;
                ((OthersEnterAudioChatRoomViewHolder) holder).bind(othersEnterAudioChatRoomMsg);
                break;
            // Type 999 has no named constant. Its row comes from the default branch of
            // onCreateViewHolder, so the holder here is an UpgradeViewHolder and the message must
            // be an UpgradeMessage.
            case 999:
                UpgradeMessage upgradeMessage = (UpgradeMessage) conversationModel;
                ((UpgradeViewHolder) holder).bind(upgradeMessage);
                break;
        }
    }

    /**
     * Uses the message's boxed type as the view type and maps null to -1, so unboxing cannot throw
     * a NullPointerException. For example, a message whose type is 999 returns 999 and takes the
     * fallback holder.
     */
    @Override
    public int getItemViewType(int position) {
        Integer msgType = items.get(position).getMsgType();
        return msgType != null ? msgType : -1;
    }

    /**
     * Treats a null list as empty. With zero items, RecyclerView does not call getItemViewType or
     * onBindViewHolder on the missing list.
     */
    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

}
