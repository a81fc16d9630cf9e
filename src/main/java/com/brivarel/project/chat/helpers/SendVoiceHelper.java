/*
 * Turns a long press on the chat input field into push-to-talk voice recording. A touch-down
 * starts an 800 ms handler timer; when the press lasts, the timer or the view's own long-click
 * runs InputLongClickListener, which shows the mask button and starts recording through
 * AudioRecordManagerEx. While longClick is set, touch events go to onVoiceInputToggleTouch:
 * sliding up past a 70 dp limit marks the recording for cancel, sliding back resumes it, and
 * lifting stops it. The constructor hands the send listener to the record manager and requests
 * RECORD_AUDIO, which needs an Activity context.
 */
package com.brivarel.project.chat.helpers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brivarel.project.R;
import com.brivarel.project.chat.SendMessageSuccessListener;
import com.brivarel.project.chat.model.MusicEvent;
import com.brivarel.project.network.model.HomeItem;

import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManagerEx;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class SendVoiceHelper {

    private Context context;
    private EditText chatInput;
    private Button inputMask;

    /**
     * True while the finger is in the cancel zone above the start point.
     */
    private boolean mUpDirection;

    private float mOffsetLimit;
    private float mLastTouchY;

    /**
     * Set once recording has been triggered for the current press; reset on each ACTION_DOWN.
     */
    private boolean longClick;
    private InputLongClickListener longClickListener;

    private HomeItem homeItem;
    private String permissions[] = {Manifest.permission.RECORD_AUDIO};


    public SendVoiceHelper(EditText editText, Button input_mask, HomeItem homeItem, SendMessageSuccessListener sendMessageSuccessListener) {
        context = editText.getContext();

        chatInput = editText;
        this.homeItem = homeItem;
        inputMask = input_mask;

        // The slide limit in pixels, e.g. density 2.0 gives 140 px.
        mOffsetLimit = context.getResources().getDisplayMetrics().density * 70;
        AudioRecordManagerEx.getInstance().setSendMessageSuccessListener(sendMessageSuccessListener);


        longClickListener = new InputLongClickListener();
        chatInput.setOnLongClickListener(longClickListener);

        chatInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mLastTouchY = event.getY();
                    mUpDirection = false;
                    longClick = false;
                    // The message number is not read; any message reaching mHandler triggers the
                    // long-press path.
                    mHandler.sendEmptyMessageDelayed(1, 800);
                }
                if (longClick) {
                    onVoiceInputToggleTouch(event);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Lifting or cancelling hides the mask and drops the pending timer, so a short
                    // tap never starts a recording.
                    input_mask.setVisibility(View.GONE);
                    mHandler.removeCallbacksAndMessages(null);
                }
                // Returning false lets the EditText keep handling the touch, including its own
                // long-click detection.
                return false;
            }
        });

        if (!PermissionCheckUtil.checkPermissions(context, permissions)) {
            PermissionCheckUtil.requestPermissions((Activity) context, permissions, 100);
        }
    }


    public void clearOnLongClickListener() {
        // Only the view loses the listener; the 800 ms timer still calls longClickListener
        // directly.
        chatInput.setOnLongClickListener(null);
    }

    public void resetOnLongClickListener(){
        chatInput.setOnLongClickListener(longClickListener);
    }

    public void onVoiceInputToggleTouch(MotionEvent event) {
        if (!PermissionCheckUtil.checkPermissions(context, permissions)) {
            PermissionCheckUtil.requestPermissions((Activity) context, permissions, 100);
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float curTouchY = event.getY();
            // Upward slide: last Y 500, current 350 and limit 140 give 150 > 140, which enters the
            // cancel zone once.
            if ((mLastTouchY - curTouchY) > mOffsetLimit && !mUpDirection) {
                AudioRecordManagerEx.getInstance().willCancelRecord();
                mUpDirection = true;
                inputMask.setText(R.string.rc_audio_input);
            } else if ((curTouchY - mLastTouchY) > -mOffsetLimit && mUpDirection) {
                AudioRecordManagerEx.getInstance().continueRecord();
                mUpDirection = false;
                inputMask.setText(R.string.rc_audio_input_hover);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            AudioRecordManagerEx.getInstance().stopRecord();
            inputMask.setText(R.string.rc_audio_input);
        }
        // In private chats a voice typing status is sent for every forwarded touch event, not just
        // once.
        if (homeItem.conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            RongIMClient.getInstance().sendTypingStatus(homeItem.conversationType, homeItem.id, "RC:VcMsg");
        }
    }


    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the call when recording was already triggered by the system long-click.
            if (longClickListener != null && !longClick) {
                longClickListener.onLongClick(chatInput);
            }
        }
    };


    class InputLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {

            // Posted on every call, before the guard, so repeated calls post it again.
            EventBus.getDefault().post(new MusicEvent(false));

            // Prevents the timer and the system long-click from starting two recordings for one
            // press.
            if (longClick) {
                return true;
            }
            longClick = true;
            mHandler.removeCallbacksAndMessages(null);
            inputMask.setVisibility(View.VISIBLE);
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }
            //语音对讲时，将不允许发送语音
            if (!AudioPlayManager.getInstance().isInNormalMode(context)) {
                // longClick stays true here, so the press still goes to onVoiceInputToggleTouch
                // even though nothing was recorded.
                Toast.makeText(context, context.getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT).show();
                return true;
            }
            // The root view is passed as the place where the record manager shows its UI, with the
            // target taken from homeItem.
            AudioRecordManagerEx.getInstance().startRecord(v.getRootView(), homeItem.conversationType, homeItem.id);
            inputMask.setText(R.string.rc_audio_input_hover);
            return true;
        }
    }


}
