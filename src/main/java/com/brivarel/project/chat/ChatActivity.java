/*
 * Runs a single conversation screen for three kinds of chat: a chat room, a group or a private
 * chat. The kind comes from the HomeItem read in onCreate, and it decides the header icons, the
 * more-button action, the back behaviour and whether history is loaded. Rows reach chatAdapter
 * from four sources: loaded history, incoming MessageWrapper events, the results of
 * SendSuccessListener for every outgoing send, and local items built for invite and poke events.
 * Leaving a chat room goes through checkFirstRoomOut, then viewModel.outRoom, and only
 * outRoomSuccess finishes the screen. onDestroy stops music, the user refresh and the saved room
 * state.
 */
package com.brivarel.project.chat;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.brivarel.project.BaseActivity;
import com.brivarel.project.ICallbackAidl;
import com.brivarel.project.R;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.chat.helpers.FirstHintHelper;
import com.brivarel.project.chat.helpers.MusicPlayHelper;
import com.brivarel.project.chat.helpers.RefreshRoomUserHelper;
import com.brivarel.project.chat.helpers.ReportHelper;
import com.brivarel.project.chat.helpers.ResolveMessageHelper;
import com.brivarel.project.chat.helpers.SendMessageHelper;
import com.brivarel.project.chat.helpers.SendVoiceHelper;
import com.brivarel.project.chat.model.ChatItem;
import com.brivarel.project.chat.model.ChatType;
import com.brivarel.project.chat.model.HomeItemWrapper;
import com.brivarel.project.chat.model.KickGroupEvent;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.chat.model.MusicEvent;
import com.brivarel.project.chat.model.PokeBackEvent;
import com.brivarel.project.chat.model.PokedEvent;
import com.brivarel.project.chat.model.RenameGroupEvent;
import com.brivarel.project.chat.model.UserChangeEvent;
import com.brivarel.project.chat.view.ChatView;
import com.brivarel.project.chat.viewmodel.ChatViewModel;
import com.brivarel.project.databinding.ActivityChatBinding;
import com.brivarel.project.databinding.ChatPopBinding;
import com.brivarel.project.databinding.RoomUserItemBinding;
import com.brivarel.project.group.model.ChangeGroupNameEvent;
import com.brivarel.project.group.model.InviteGroup;
import com.brivarel.project.group.model.OutGroupEvent;
import com.brivarel.project.network.model.GroupDetail;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.network.model.UserInfo;
import com.brivarel.project.rong.RongUtils;
import com.brivarel.project.utils.DisplayUtils;
import com.brivarel.project.utils.ExecutorsUtils;
import com.brivarel.project.utils.JsonUtils;
import com.brivarel.project.utils.JumpUtil;
import com.brivarel.project.utils.KeyboardStatusDetector;
import com.brivarel.project.utils.SharePreferenceUtils;
import com.brivarel.project.utils.UIUtils;
import com.brivarel.project.widget.dialog.ShareDialogFragment;
import androidx.appcompat.app.AlertDialog;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@EnableDragToClose
public class ChatActivity extends BaseActivity<HomeItem, ChatView, ChatViewModel, ActivityChatBinding>
        implements ChatView {

    /**
     * Serves as both the launch Intent extra key and the saved-state key, so onCreate can read
     * homeItem the same way in both cases.
     */
    public static final String INTENT_HOME_ITEM_KEY = "INTENT_HOME_ITEM_KEY";
    /**
     * Preference flag that defaults to true; once the leave dialog is confirmed it is written
     * false and never shown again.
     */
    private static final String CHAT_SHOW_WARN_KEY = "CHAT_SHOW_WARN_KEY";
    /**
     * Preference key that holds the current chat room's HomeItem as JSON while the room is open;
     * onDestroy overwrites it.
     */
    public static final String CURRENT_CHAT ="CURRENT_CHAT" ;
    private HomeItem homeItem;
    private ChatAdapter chatAdapter;
    /**
     * Copied from homeItem.conversationType in onCreate; every branch that depends on the chat
     * kind compares against it.
     */
    private Conversation.ConversationType currentType;
    private RefreshRoomUserHelper refreshRoomUserHelper;
    /**
     * Counts finished loops of the room music; the first completion sends a music event carrying
     * 1, the next one 2, and so on.
     */
    private int musicPlayCount = 0;
    private SendVoiceHelper sendVoiceHelper;
    private SendSuccessListener sendSuccessListener;
    /**
     * Stays null until getRoomUsersSuccess runs, so the zudui button hands the group screen null
     * if it is tapped before the first user list arrives.
     */
    private ArrayList<UserInfo> userInfos;

    @Override
    public Class<ChatViewModel> getViewModelClass() {
        return ChatViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // chatAdapter is assigned in initView and is used further down in this method, so this
        // method depends on initView having run before that point.
        super.onCreate(savedInstanceState);
        KeyboardStatusDetector keyboardStatusDetector = new KeyboardStatusDetector();
        sendSuccessListener = new SendSuccessListener();
        keyboardStatusDetector.registerActivity(this);
        // A restored state takes priority over the Intent, so homeItem survives recreation through
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            homeItem = savedInstanceState.getParcelable(INTENT_HOME_ITEM_KEY);
        } else {
            Intent intent = getIntent();
            homeItem = intent.getParcelableExtra(INTENT_HOME_ITEM_KEY);
        }

        mDataBinding.setWrapper(new HomeItemWrapper(homeItem));
        currentType = homeItem.conversationType;

        mDataBinding.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choicePhotoWrapper();
            }
        });

        // Chat rooms get the introduction row, the saved room state, the user list, the background
        // music, periodic user refresh and a join message; they also turn off drag-to-close, so
        // leaving always passes through checkFirstRoomOut.
        if (currentType.equals(Conversation.ConversationType.CHATROOM)) {
            // The introduction row is added before any messages, so it stays at the top of the
            // list.
            if(!TextUtils.isEmpty(homeItem.introduce)){
                ChatItem chatItem = new ChatItem();
                chatItem.chatType = ChatType.INTRODUCTION;chatItem.homeItem = homeItem;
                chatAdapter.getItems().add(chatItem);
            }
            if (homeItem.type > 0) {
                mDataBinding.itemType.setBackgroundResource(homeItem.getItemTypeImage());
            }
            // Stored so other code can tell which room is open; onDestroy clears it.
            SharePreferenceUtils.keepContent(this,CURRENT_CHAT, JsonUtils.Instance.toJson(homeItem));
            mDataBinding.left.setBackgroundResource(R.drawable.down);
            viewModel.getRoomUsers(homeItem.id);
            mDataBinding.zudui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.startGroupActivity(ChatActivity.this, userInfos,homeItem.id);
                }
            });

            if (!TextUtils.isEmpty(homeItem.musicUrl)) {
                // The player is started and its callback set inside the submitted Runnable, not
                // directly in onCreate.
                ExecutorsUtils.Instance.rnn(new Runnable() {
                    @Override
                    public void run() {
                        MusicPlayHelper.instance.play(homeItem.musicUrl);
                        MusicPlayHelper.instance.setCallBack(new ICallbackAidl.Stub() {
                            @Override
                            public void update(int progress) throws RemoteException {
                                mDataBinding.progressbar.setProgress(progress);
                            }

                            @Override
                            public void onCompletion() throws RemoteException {
                                Log.e("ExecutorsUtils:--", "--"+musicPlayCount);
                                MusicPlayHelper.instance.play(homeItem.musicUrl);
                                musicPlayCount++;
                                SendMessageHelper.Instance.sendMessage(Message.obtain(homeItem.id,
                                        Conversation.ConversationType.GROUP,
                                        SendMessageHelper.obtainMusicEvent(musicPlayCount)), sendSuccessListener);
                            }
                        });

                    }
                });
            }
            // Kept in a field so checkFirstRoomOut and onDestroy can stop the periodic user
            // refresh.
            refreshRoomUserHelper = new RefreshRoomUserHelper();
            refreshRoomUserHelper.startRefresh(viewModel, homeItem.id);

            SendMessageHelper.Instance.sendInRoom(homeItem.id, sendSuccessListener);
            mDataBinding.more.setBackgroundResource(R.drawable.more);
            Snake.enableDragToClose(ChatActivity.this, false);
        } else {
            Snake.enableDragToClose(ChatActivity.this, true);
            if (currentType.equals(Conversation.ConversationType.GROUP)) {
                viewModel.getGroupDetail(homeItem.id);
                mDataBinding.left.setBackgroundResource(R.drawable.ic_go_back);
                mDataBinding.more.setBackgroundResource(R.drawable.group);
            } else if (currentType.equals(Conversation.ConversationType.PRIVATE)) {
               mDataBinding.left.setBackgroundResource(R.drawable.ic_go_back);
               mDataBinding.more.setBackgroundResource(R.drawable.private_more);
            }
        }
        // Only private and group chats load stored history: up to 50 messages, with -1 as the
        // starting message id, fetched asynchronously.
        if (currentType.equals(Conversation.ConversationType.PRIVATE) || currentType.equals(Conversation.ConversationType.GROUP)) {
            RongIMClient.getInstance().getHistoryMessages(currentType,
                    homeItem.id, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
                        @Override
                        public void onSuccess(List<Message> messages) {
                            // Reversed before it is appended so the rows run from top to bottom,
                            // and scrollToBottom then shows the last one.
                            Collections.reverse(messages);
                            List<ChatItem> chatItems = new ArrayList<>();
                            for (Message message : messages) {
                                // Messages the helper cannot turn into a row come back as null and
                                // are skipped.
                                ChatItem chatItem = ResolveMessageHelper.Instance.message2ChatItem(message);
                                if (chatItem != null) {
                                    chatItems.add(chatItem);
                                }
                            }
                            chatAdapter.getItems().addAll(chatItems);
                            scrollToBottom();
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            Log.e("getHistoryMessages--", String.valueOf(e));
                            UIUtils.showToast(ChatActivity.this, "历史消息加载失败");
                        }
                    });
        }
        // The navigation bar height is taken out of the gap below the visible frame, so a bar
        // alone does not count as a keyboard.
        final int otherHeight = DisplayUtils.getNavigationBarHeight(this);

        mDataBinding.chatInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                // Example: with a root height of 1920, a visible bottom of 1000 and a bar of 120,
                // the result is 800, so the text hint shows; with the keyboard closed the visible
                // bottom is 1800, the result is 0, and the voice hint shows.
                int keyboardHeight = screenHeight - r.bottom - otherHeight;
                if (keyboardHeight > 0) {
                    mDataBinding.chatInput.setHint(R.string.chat_hint);
                } else {
                    mDataBinding.chatInput.setHint(R.string.voice_hint);
                }
            }
        });
        // The voice helper shares inputMask and sendSuccessListener, so failed and sent voice
        // messages land in the list the same way text does.
        sendVoiceHelper = new SendVoiceHelper(mDataBinding.chatInput,mDataBinding.inputMask,homeItem,sendSuccessListener);
        keyboardStatusDetector.setmVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyboardVisible) {
                // While the keyboard is up, the mask is hidden and long-press voice recording is
                // removed so it cannot clash with typing; both are put back when the keyboard
                // closes.
                if(keyboardVisible){
                    scrollToBottom();
                    mDataBinding.inputMask.setVisibility(View.GONE);
                    sendVoiceHelper.clearOnLongClickListener();
                }else{
                    sendVoiceHelper.resetOnLongClickListener();
                }
            }
        });

        mDataBinding.left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat rooms go through the leave confirmation; group and private chats call the
                // base back behaviour directly and skip the overridden onBackPressed.
                if (currentType.equals(Conversation.ConversationType.CHATROOM)) {
                    checkFirstRoomOut();
                } else if(currentType.equals(Conversation.ConversationType.GROUP)
                        || currentType.equals(Conversation.ConversationType.PRIVATE)){
                    ChatActivity.super.onBackPressed();
                }
            }
        });
        // Enlarges the touch areas of the small header buttons beyond their drawn bounds.
        UIUtils.setTouchDelegate(mDataBinding.more,150);
        UIUtils.setTouchDelegate(mDataBinding.left,100);
        UIUtils.setTouchDelegate(mDataBinding.zudui,100);
        mDataBinding.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentType.equals(Conversation.ConversationType.CHATROOM)){
                    showPop();
                }else if(currentType.equals(Conversation.ConversationType.GROUP)){
                    JumpUtil.startGroupDetail(ChatActivity.this,homeItem.id);
                }else if(currentType.equals(Conversation.ConversationType.PRIVATE)){
                    ReportHelper.Instance.black(ChatActivity.this,homeItem.id);
                }
            }
        });
        // The zudui view is passed twice, in the second and fourth positions.
        FirstHintHelper.Instance.checkShow(mDataBinding.headerLayout,mDataBinding.zudui,mDataBinding.users,mDataBinding.zudui);
    }

    /**
     * EasyPermissions calls this method again once the permissions asked for under RC_CHOOSE_PHOTO
     * are granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(RC_CHOOSE_PHOTO)
    private void choicePhotoWrapper() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without permission, a rationale is shown and permission is requested; the picker is only
        // built once all listed permissions are held.
        if (EasyPermissions.hasPermissions(this, perms)) {
            File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerTakePhoto");
            // Allows one photo, with camera shots saved under the named folder on external
            // storage; the chosen path comes back through onActivityResult.
            BGAPhotoPickerActivity.IntentBuilder photoPickerIntentBuilder = new BGAPhotoPickerActivity.IntentBuilder(this)
                    .cameraFileDir(takePhotoDir)
                    .maxChooseCount(1)
                    .selectedPhotos(null)
                    .pauseOnScroll(false);// 滚动列表时是否暂停加载图片

            startActivityForResult(photoPickerIntentBuilder.build(), RC_CHOOSE_PHOTO);
        } else {
            EasyPermissions.requestPermissions(this, "图片选择需要以下权限:\n\n1.访问设备上的照片\n\n2.拍照",
                    RC_CHOOSE_PHOTO, perms);
        }
    }

    /**
     * Builds a fixed-width menu of 176 dp under the more button, with entries for the message
     * board, sharing and collecting.
     */
    private void showPop() {
        final PopupWindow popupWindow = new PopupWindow(this);
        // A fully transparent background drawable is set on the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(
                0x00000000));
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        popupWindow.setWidth(UIUtils.dpToPx(this,176));
        final ChatPopBinding popBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.chat_pop, mDataBinding.headerLayout, false);
        popupWindow.setContentView(popBinding.getRoot());
        // The collect state shown comes from homeItem.isCollect, which collectRoom updates after
        // each server reply.
        popBinding.setCollect(homeItem.isCollect);
        popBinding.inputLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                JumpUtil.startMessageBoardctivity(ChatActivity.this, homeItem.id);
            }
        });
        popBinding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ShareDialogFragment.newInstance(homeItem).show(getSupportFragmentManager(), "share");
            }
        });
        popBinding.collectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses cancel or collect from the current flag; the flag itself changes only
                // when collectRoom is called back.
                if (homeItem.isCollect) {
                    viewModel.cancelCollectRoom(homeItem.id);
                } else {
                    viewModel.collectRoom(homeItem.id);
                }
                popupWindow.dismiss();
            }
        });

        // The x offset moves the menu left by the button's width plus 136 dp; for example, a 40 px
        // button at density 2 gives -40 - 272 = -312 px.
        popupWindow.showAsDropDown(mDataBinding.more, -mDataBinding.more.getWidth() - UIUtils.dpToPx(this,136), 0);
    }

    private void scrollToBottom() {
        // Select the last row so it will scroll into view...
        mDataBinding.chatList.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDataBinding.chatList.scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }, 200);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(INTENT_HOME_ITEM_KEY, homeItem);
    }

    @Override
    protected void initView() {
        super.initView();
        // The base navigation container is hidden because this screen draws its own header.
        mActivityBaseBinding.navigation.natvigationContainer.setVisibility(View.GONE);
        animateContentViewIn();

        chatAdapter = new ChatAdapter();
        mDataBinding.chatList.setAdapter(chatAdapter);
        mDataBinding.chatList.setLayoutManager(new LinearLayoutManager(this));
        // Handles the keyboard send action: the box is cleared first, empty text only shows a
        // toast, and any other text is sent as a TextMessage carrying the current user's Rong
        // profile.
        mDataBinding.chatInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = mDataBinding.chatInput.getText().toString();
                    mDataBinding.chatInput.setText("");
                    if (TextUtils.isEmpty(content)) {
                        UIUtils.showToast(ChatActivity.this, "请输入内容");
                        return true;
                    }
                    TextMessage textMessage = TextMessage.obtain(content);
                    textMessage.setUserInfo(UserManager.getInstance().getRongUserInfo());
                    // The HomeItem conversation type is mapped through RongUtils.handleType before
                    // sending; the sent or failed message comes back through sendSuccessListener,
                    // which adds the row.
                    SendMessageHelper.Instance.sendText(textMessage, RongUtils.handleType(homeItem.conversationType),
                            homeItem.id, sendSuccessListener);

                }
                // Returns true for every action id, so the editor never applies its default
                // handling for any action.
                return true;
            }
        });
    }


    @Override
    public void onEventMainThread(MessageWrapper wrapper) {
        super.onEventMainThread(wrapper);
        Message message = wrapper.message;

        // Only messages whose target is this conversation and whose message id is above zero are
        // shown; everything else passes through untouched.
        if (homeItem.id.equals(message.getTargetId()) && message.getMessageId() > 0) {
            ChatItem chatItem = ResolveMessageHelper.Instance.message2ChatItem(message);
            if (chatItem != null) {
                chatAdapter.getItems().add(chatItem);
            }

            scrollToBottom();
        }

    }

    /**
     * In a chat room, an invitation is shown locally to the sender without being sent, and a
     * separate received-invitation event is sent as a GROUP message with the current user set as
     * sender.
     */
    public void onEventMainThread(InviteGroup inviteGroup) {
        if (currentType == Conversation.ConversationType.CHATROOM) {

            //发送者显示
            ChatItem chatItem = ResolveMessageHelper.Instance.message2ChatItem(Message.obtain(homeItem.id,
                    homeItem.conversationType, SendMessageHelper.obtainInvitationSendEvent(inviteGroup)));
            chatAdapter.getItems().add(chatItem);

            //接收者
            Message message = Message.obtain(homeItem.id, Conversation.ConversationType.GROUP,
                    SendMessageHelper.obtainInvitationReceivedEvent(inviteGroup));
            message.setSenderUserId(UserManager.getInstance().getUserInfo().id);
            // The null listener means this outgoing message adds no row; the local row added above
            // already covers the sender.
            SendMessageHelper.Instance.sendMessage(message, null);
        }
    }


    public void onEventMainThread(OutGroupEvent outGroupEvent) {
        // Reacts only when the quit is for this exact group: it announces the quit to the group,
        // then closes the screen through the base back behaviour.
        if (homeItem.conversationType == Conversation.ConversationType.GROUP && homeItem.id.equals(outGroupEvent.getId())) {
            SendMessageHelper.Instance.sendMessage(Message.obtain(outGroupEvent.getId(),
                    Conversation.ConversationType.GROUP, SendMessageHelper.obtainGroupQuitedEvent()), null);
            super.onBackPressed();
        }
    }

    /**
     * After a rename, the title is refreshed through getGroupDetail and the new name is announced
     * to the group.
     */
    public void onEventMainThread(ChangeGroupNameEvent changeGroupNameEvent) {
        if (homeItem.conversationType == Conversation.ConversationType.GROUP) {
            viewModel.getGroupDetail(homeItem.id);
            SendMessageHelper.Instance.sendMessage(Message.obtain(homeItem.id,
                    Conversation.ConversationType.GROUP,
                    SendMessageHelper.obtainRenameGroupEvent(changeGroupNameEvent.name)), sendSuccessListener);
        }
    }

    public void onEventMainThread(UserChangeEvent useChangeEvent) {
        if(currentType.equals(Conversation.ConversationType.CHATROOM)){
            viewModel.getRoomUsers(homeItem.id);
        }
    }

    public void onEventMainThread(RenameGroupEvent renameGroupEvent) {
        if(currentType.equals(Conversation.ConversationType.GROUP)){
            viewModel.getGroupDetail(homeItem.id);
        }
    }

    public void onEventMainThread(KickGroupEvent kickGroupEvent) {
        if(currentType.equals(Conversation.ConversationType.GROUP)){
            // The kick announcement is addressed to the event's groupId, not homeItem.id, although
            // it is only sent while a group chat is open.
            SendMessageHelper.Instance.sendMessage(Message.obtain(kickGroupEvent.groupId,
                    Conversation.ConversationType.GROUP,
                    SendMessageHelper.obtainKickGroupEvent(kickGroupEvent.kickedUserId,
                            kickGroupEvent.kickedUserName,kickGroupEvent.groupId,
                            kickGroupEvent.groupName)),sendSuccessListener);
        }
    }

    public void onEventMainThread(MusicEvent musicEvent) {
        // Pausing and resuming only apply where onCreate started music, that is a chat room with a
        // music URL.
        if(currentType.equals(Conversation.ConversationType.CHATROOM) && !TextUtils.isEmpty(homeItem.musicUrl)){
            if(musicEvent.isPlay){
                MusicPlayHelper.instance.resume();
            }else{
                MusicPlayHelper.instance.pause();
            }
        }
    }

    /**
     * The poke row is added only for pokes the current user sent; it is built locally and never
     * sent.
     */
    public void onEventMainThread(PokedEvent pokedEvent) {
        if(currentType.equals(Conversation.ConversationType.CHATROOM)){
            if(pokedEvent.senderId.equals(UserManager.getInstance().getUserInfo().id)){
                Message message = Message.obtain(homeItem.id,Conversation.ConversationType.CHATROOM,
                        SendMessageHelper.obtainMyPokeEvent(pokedEvent.pokedUserName));
                ChatItem chatItem = ResolveMessageHelper.Instance.message2ChatItem(message);
                if (chatItem != null) {
                    chatAdapter.getItems().add(chatItem);
                }
            }
        }
    }

    /**
     * Same rule as pokes: only the current user's own poke-backs get a local row.
     */
    public void onEventMainThread(PokeBackEvent pokeBackEvent) {
        if(currentType.equals(Conversation.ConversationType.CHATROOM)){
            if(pokeBackEvent.senderId.equals(UserManager.getInstance().getUserInfo().id)){
                Message message = Message.obtain(homeItem.id,Conversation.ConversationType.CHATROOM,
                        SendMessageHelper.obtainMyPokeBackEvent(pokeBackEvent.pokedUserName));
                ChatItem chatItem = ResolveMessageHelper.Instance.message2ChatItem(message);
                if (chatItem != null) {
                    chatAdapter.getItems().add(chatItem);
                }
            }
        }
    }

    /**
     * Shared by every send path on this screen, so each sent or failed message becomes exactly one
     * row, provided ResolveMessageHelper can convert it.
     */
    class SendSuccessListener implements SendMessageSuccessListener{
        @Override
        public void sendSuccess(Message message) {
            Log.e("onSuccess--", message.getContent().toString());
            ChatItem chatItem1 = ResolveMessageHelper.Instance.message2ChatItem(message);
            if (chatItem1 != null) {
                chatAdapter.getItems().add(chatItem1);
                scrollToBottom();
            }
        }

        @Override
        public void sendError(Message message, int i) {
            Log.e("sendError--", message.getContent().toString());
            // The sender is set to the current user so the failed message converts like an own
            // message, and the error code is stored on the row's wrapper.
            message.setSenderUserId(UserManager.getInstance().getUserInfo().id);

            ChatItem chatItem = ResolveMessageHelper.Instance.message2ChatItem(message);
            if (chatItem != null) {
                chatItem.messageWrapper.setErrorCode(i);
                chatAdapter.getItems().add(chatItem);
                scrollToBottom();
            }
        }
    }

    /**
     * Back is routed to checkFirstRoomOut, so a chat room never closes directly; it closes only
     * after outRoomSuccess.
     */
    @Override
    public void onBackPressed() {
        checkFirstRoomOut();
    }

    /**
     * Non-room chats go straight back. In a room, the first exit shows a confirm dialog, and
     * confirming turns the warning off for later exits; both paths stop the user refresh and ask
     * the server to leave.
     */
    private void checkFirstRoomOut(){

        if(!currentType.equals(Conversation.ConversationType.CHATROOM)){
            super.onBackPressed();
            return;
        }
        if(SharePreferenceUtils.readBoolean(ChatActivity.this,CHAT_SHOW_WARN_KEY,true) && currentType==Conversation.ConversationType.CHATROOM){
            new AlertDialog.Builder(ChatActivity.this).setTitle("要走吗")
                    .setMessage("离开后收不到该时空消息，且不会保存时空的聊天记录")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharePreferenceUtils.keepContent(ChatActivity.this,CHAT_SHOW_WARN_KEY,false);
                            if (refreshRoomUserHelper != null) {
                                refreshRoomUserHelper.stopRefresh();
                            }
                            viewModel.outRoom(homeItem.id);
                        }
                    }).setNegativeButton("再待会", null).show();
        }else {
            if(refreshRoomUserHelper!=null){
                refreshRoomUserHelper.stopRefresh();
            }
            viewModel.outRoom(homeItem.id);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chat;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any music started in onCreate; the URL check mirrors the check that started it.
        if (!TextUtils.isEmpty(homeItem.musicUrl)) {
            MusicPlayHelper.instance.stop();
        }
        if(currentType.equals(Conversation.ConversationType.CHATROOM)){
            if(refreshRoomUserHelper!=null){
                refreshRoomUserHelper.stopRefresh();
            }
            // Clears the saved room state and removes the local GROUP conversation with the room
            // id, which is where the looping music events were sent.
            SharePreferenceUtils.keepContent(this, CURRENT_CHAT,"");
            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP, homeItem.id);
        }
    }

    @Override
    protected String getErrorMessage(Throwable cause, boolean pullToRefresh) {
        return null;
    }

    @Override
    public void outRoomSuccess() {
        // The server confirmed the leave, so the screen now closes with the base back behaviour
        // rather than passing through checkFirstRoomOut again.
        super.onBackPressed();
    }

    @Override
    public void getRoomUsersSuccess(final List<UserInfo> list) {
        // The cast requires the view model to pass an ArrayList; the list is kept so the zudui
        // button can hand it to the group screen.
        userInfos = (ArrayList<UserInfo>) list;
        // The row of users is rebuilt from scratch on each reload, with one name chip per user,
        // each 10 dp apart and opening that user's profile when tapped.
        mDataBinding.users.removeAllViews();
        for(UserInfo userInfo  : list){
            RoomUserItemBinding roomUserItemBinding = DataBindingUtil.inflate(LayoutInflater.from(this),R.layout.room_user_item,mDataBinding.users,false);
            roomUserItemBinding.setName(userInfo.name);
            roomUserItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpUtil.startAccountInfoActivity(ChatActivity.this,userInfo);
                }
            });
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            ll.leftMargin = UIUtils.dpToPx(this,10);
            mDataBinding.users.addView(roomUserItemBinding.getRoot(),ll);
        }
    }

    @Override
    public void getGroupDetailSuccess(GroupDetail groupDetail) {
        // Group titles come from the server's detail rather than the HomeItem, so renames appear
        // after each getGroupDetail call.
        mDataBinding.title.setText(groupDetail.name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo-picker result is used; the first selected path becomes a file
        // Uri used as both Uri arguments of the image message.
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                List<String> filePaths = BGAPhotoPickerActivity.getSelectedPhotos(data);
                if(filePaths!=null && filePaths.size()>0){
                    Uri uri = Uri.parse("file://" + filePaths.get(0));
                    ImageMessage imageMessage = ImageMessage.obtain(uri, uri, false);
                    SendMessageHelper.Instance.sendImage(imageMessage,RongUtils.handleType(homeItem.conversationType),
                                                    homeItem.id,sendSuccessListener);
                }
            }
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void collectRoom(boolean collection) {
        // Storing the server result keeps the popup's collect or cancel choice in step with the
        // real state.
        homeItem.isCollect = collection;
        if(collection){
            UIUtils.showToast(ChatActivity.this,"收藏成功");
        }else{
            UIUtils.showToast(ChatActivity.this,"取消收藏成功");
        }
    }

    /**
     * Serves as both the permission request code and the picker activity request code, matched in
     * choicePhotoWrapper's annotation and in onActivityResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int PRC_PHOTO_PICKER = 1;
}
