/*
 * Turns a press-and-hold on a text view into voice recording for an IM target. A touch-down arms
 * an 800 ms handler message, and the view also keeps its own long-click listener. Whichever fires
 * first runs the shared InputLongClickListener, which checks the record-audio permission, posts
 * MusicEvent(false), stops audio playback and starts recording. While the finger is held, dragging
 * up past 70 dp marks the recording for cancel and dragging back resumes it. Lifting or cancelling
 * the touch either performs a plain click (no long press) or stops recording, and in both cases
 * posts MusicEvent(true).
 */
package com.brivarel.project.conversation.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brivarel.project.Boss7Application;
import com.brivarel.project.R;
import com.brivarel.project.common.im.IMTarget;
import com.brivarel.project.common.utils.UIUtils;
import com.brivarel.project.event.MusicEvent;

import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.AudioRecordManagerEx;
import io.rong.imkit.utilities.PermissionCheckUtil;

/**
 * 录音
 */
public class SendVoiceHelper {
    private String[] permissions = {Manifest.permission.RECORD_AUDIO};
    private IMTarget imTarget;
    private TextView inputMask;


    /**
     * True while the finger is past the cancel threshold, so each crossing switches the recorder
     * state only once.
     */
    private boolean mUpDirection;
    /**
     * Reset on every touch-down and set when the long press starts; on release it decides between
     * click and stopRecord, and it blocks a second start.
     */
    private boolean longClick;
    private float mLastTouchY;// 之前触摸屏幕Y点值
    /**
     * 70 dp in pixels, e.g. 210 px at density 3.
     */
    private float mOffsetLimit;// 移动范围边界值
    private InputLongClickListener longClickListener;

    /**
     * Fallback long press: runs 800 ms after touch-down unless the view's own long-click already
     * set longClick.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (longClickListener != null && !longClick) {
                longClickListener.onLongClick(inputMask);
            }
            return false;
        }
    });

    public SendVoiceHelper(TextView inputMask, IMTarget imTarget) {
        this.imTarget = imTarget;
        final Context context = inputMask.getContext();
        this.inputMask = inputMask;

        mOffsetLimit = 70 * context.getResources().getDisplayMetrics().density;

        longClickListener = new InputLongClickListener();

        inputMask.setOnLongClickListener(longClickListener);
        inputMask.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN) {
                    mLastTouchY = event.getY();
                    mUpDirection = false;
                    longClick = false;
                    // Removed again on release or cancel, and when the long press starts.
                    mHandler.sendEmptyMessageDelayed(1, 800);
                } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                    if (longClick) {
                        // Without permission, the drag is not tracked; the request (code 100) is
                        // made only when the view's context is an Activity.
                        if (!PermissionCheckUtil.checkPermissions(context, permissions)) {
                            if (context instanceof Activity) {
                                PermissionCheckUtil.requestPermissions((Activity) context, permissions, 100);
                            }
                            return false;
                        }

                        // Example: down at y=500 with a 210 px limit; moving to y=280 gives 220 >
                        // 210, so the recording is marked for cancel.
                        if (mLastTouchY - event.getY() > mOffsetLimit && !mUpDirection) {
                            AudioRecordManagerEx.getInstance().willCancelRecord();
                            mUpDirection = true;
                            inputMask.setText(R.string.rc_audio_input);
                        } else if (event.getY() - mLastTouchY > -mOffsetLimit && mUpDirection) {
                            AudioRecordManagerEx.getInstance().continueRecord();
                            mUpDirection = false;
                            inputMask.setText(R.string.rc_audio_input_hover);
                        }
                    }
                } else {
                    // Drops the pending 800 ms message so that a quick tap cannot start recording
                    // after the finger is lifted.
                    mHandler.removeCallbacksAndMessages(null);
                    if (!longClick) {
                        inputMask.performClick();
                    } else {
                        AudioRecordManagerEx.getInstance().stopRecord();
                        inputMask.setText(R.string.voice_hint);
                    }
                    EventBus.getDefault().post(new MusicEvent(true));
                }
                // Returning false lets the view run its own touch handling, which detects the long
                // click and click.
                return false;
            }
        });
    }

    /**
     * The 800 ms handler still calls the listener directly, so holding still starts recording
     * after this is cleared.
     */
    public void clearOnLongClickListener() {
        inputMask.setOnLongClickListener(null);
    }

    class InputLongClickListener implements View.OnLongClickListener {
        @Override
        public boolean onLongClick(View v) {

            // Both the handler and the view can call this for the same press; only the first call
            // acts.
            if (longClick) {
                return true;
            }

            longClick = true;
            Context context = Boss7Application.getAppContext();

            // longClick stays true here, so releasing takes the stopRecord branch rather than
            // performing a click.
            if (!PermissionCheckUtil.checkPermissions(context, permissions)) {
                return true;
            }

            EventBus.getDefault().post(new MusicEvent(false));

            mHandler.removeCallbacksAndMessages(null);
            if (AudioPlayManager.getInstance().isPlaying()) {
                AudioPlayManager.getInstance().stopPlay();
            }
            // A failing start only shows a toast; the hint text is still switched to the hover
            // state.
            try {
                AudioRecordManagerEx.getInstance().startRecord(v.getRootView(), imTarget);
            } catch (Exception e) {
                UIUtils.showToast(context, "语音出错");
            }
            inputMask.setText(R.string.rc_audio_input_hover);
            return true;
        }
    }

}
