/*
 * Text input that doubles as a hold-to-talk voice button. A long press, with the soft keyboard
 * hidden and RECORD_AUDIO granted, shows the mask button and starts recording for the conversation
 * in homeItem. The remaining touch events of that gesture go to onVoiceInputToggleTouch, where
 * dragging up past about 70dp marks the recording for cancel, dragging back resumes it, and
 * lifting stops it. A keyboard visibility detector removes the long-press listener while the
 * keyboard is shown. setInputMask and setHomeItem must be called before the user touches the field
 * or the keyboard changes, as the handlers dereference both.
 */
package com.brivarel.project.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.brivarel.project.R;
import com.brivarel.project.network.model.HomeItem;
import com.brivarel.project.utils.KeyboardStatusDetector;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.utilities.PermissionCheckUtil;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ChatEditText extends EditText {

    HomeItem homeItem;
    /**
     * 长按录音时盖在输入框上的蒙版，松手或软键盘弹出时隐藏。
     */
    Button inputMask;

    public void setInputMask(Button inputMask) {
        this.inputMask = inputMask;
    }

    public void setHomeItem(HomeItem homeItem) {
        this.homeItem = homeItem;
    }

    /**
     * Drag threshold in pixels: 70 density-independent pixels, e.g. 210 px on a density-3.0
     * screen.
     */
    float mOffsetLimit = getResources().getDisplayMetrics().density * 70;
    /**
     * Y of the ACTION_DOWN that began the current gesture; every move is measured against it, not
     * against the previous move.
     */
    float mLastTouchY;
    /**
     * True while the finger is past the cancel threshold, so each crossing calls the record
     * manager only once.
     */
    boolean mUpDirection;
    /**
     * 长按后为 true，之后的触摸事件用于控制语音录制。
     */
    boolean longClick;


    public ChatEditText(Context context) {
        this(context, null);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final InputLongClickListener longClickListener=new InputLongClickListener();
        KeyboardStatusDetector detector=new KeyboardStatusDetector();
        // The cast requires the view to be created with an Activity context.
        detector.registerActivity((Activity) context);
        detector.setmVisibilityListener(new KeyboardStatusDetector.KeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean keyBoardVisible) {
                // Keyboard shown: hide the mask and drop the long-press listener so a long press
                // no longer starts recording; keyboard hidden: restore it.
                if (keyBoardVisible){
                    inputMask.setVisibility(GONE);
                    setOnLongClickListener(null);
                }else{
                    setOnLongClickListener(longClickListener);
                }
            }
        });
        setOnLongClickListener(longClickListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each new gesture resets the drag state and clears longClick, so recording control
        // applies only to events after a long press within the same gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mLastTouchY = event.getY();
            mUpDirection = false;
            longClick=false;
        }
        // longClick is set by the long-click listener mid-gesture; from then on every event,
        // including the final UP, is routed to recording control.
        if (longClick)
            onVoiceInputToggleTouch(event);

        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Hides the mask at the end of every gesture, whether or not recording ran.
            inputMask.setVisibility(GONE);
        }
        // The EditText's normal handling and long-press detection still run for every event.
        return super.onTouchEvent(event);
    }

    public void onVoiceInputToggleTouch(MotionEvent event) {
        String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
        if (!PermissionCheckUtil.checkPermissions(getContext(), permissions) && event.getAction() == MotionEvent.ACTION_DOWN) {
            PermissionCheckUtil.requestPermissions((Activity) getContext(), permissions, 100);
        } else {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Up-drag past the limit: with a 210 px limit, DOWN at y=800 and MOVE at y=560
                // gives 240 > 210, so the recording is marked for cancel.
                if (mLastTouchY - event.getY() > mOffsetLimit && !mUpDirection) {
                    AudioRecordManager.getInstance().willCancelRecord();
                    mUpDirection = true;
                    inputMask.setText(R.string.rc_audio_input);
                } else if (event.getY() - mLastTouchY > -mOffsetLimit && mUpDirection) {
                    AudioRecordManager.getInstance().continueRecord();
                    mUpDirection = false;
                    inputMask.setText(R.string.rc_audio_input_hover);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Lifting or a cancelled gesture stops recording in every case and resets the mask
                // text.
                AudioRecordManager.getInstance().stopRecord();
                inputMask.setText(R.string.rc_audio_input);
            }

            // For private conversations each event handled here also sends a typing status with
            // the fixed type string shown.
            if (homeItem.conversationType.equals(Conversation.ConversationType.PRIVATE)) {
                RongIMClient.getInstance().sendTypingStatus(homeItem.conversationType, homeItem.id, "RC:VcMsg");
            }
        }
    }

    /**
     * Starts recording on long press; returning true on every path consumes the long click so the
     * EditText's own long-press handling does not also run.
     */
    private class InputLongClickListener implements OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            Context context = v.getContext();

            String[] permissions = new String[]{Manifest.permission.RECORD_AUDIO};
            // Without the permission it only requests it; longClick stays false, so the rest of
            // the gesture is not treated as recording.
            if (!PermissionCheckUtil.checkPermissions(context, permissions)) {
                PermissionCheckUtil.requestPermissions((Activity) context, permissions, 100);
                return true;
            }

            // Set before the audio-mode check below, so later events of this gesture go to
            // onVoiceInputToggleTouch whether or not recording starts.
            longClick = true;

            inputMask.setVisibility(VISIBLE);

            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }

            // When the audio mode is not normal, only a toast is shown and no recording starts.
            if (!AudioPlayManager.getInstance().isInNormalMode(context) ) {
                // 正常模式: NORMAL   通话模式: IN_COMMUNICATION   响铃模式: RINGTONE
                Toast.makeText(context, context.getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT).show();
                return true;
            } else {
                // Recording is tied to the root view and to homeItem's conversation type and id.
                AudioRecordManager.getInstance().startRecord(v.getRootView(), homeItem.conversationType, homeItem.id);
                inputMask.setText(R.string.rc_audio_input_hover);
            }
            return true;
        }
    }


}
