/*
 * Handles taps on voice-message bubbles. It toggles playback through the IM kit's shared
 * AudioPlayManager and keeps the bubble's icon and listened state in step with playback.
 * clickVoice decides whether to stop, switch or start playback. A per-play listener then marks the
 * message as listened, drives the wave animation through handlePlayUi and posts a MusicEvent on
 * the EventBus: false when a clip starts, true when it stops or completes.
 */
package com.brivarel.project.chat.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.brivarel.project.R;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.chat.model.MusicEvent;

import io.rong.eventbus.EventBus;
import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.manager.IAudioPlayListener;
import io.rong.imkit.model.Event;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.VoiceMessage;

public enum PlayVoiceHelper {

    Instance;

    public void clickVoice(View v, MessageWrapper msg){
        ImageView voiceImage = (ImageView) v.findViewById(R.id.voice_image);

        Context context = v.getContext();

        VoiceMessage voiceMessage = (VoiceMessage) msg.message.getContent();
        if (voiceMessage != null) {

            // Tapping the clip that is already playing stops it and returns. Tapping a different
            // clip stops the current one and falls through to start the new one.
            if (AudioPlayManager.getInstance().isPlaying()) {
                if (AudioPlayManager.getInstance().getPlayingUri().equals(voiceMessage.getUri())) {
                    AudioPlayManager.getInstance().stopPlay();
                    return;
                } else {
                    AudioPlayManager.getInstance().stopPlay();
                }
            }
            // Playback is refused with a toast only when audio is outside normal mode and also in
            // VOIP mode; any other non-normal mode still plays.
            if (!AudioPlayManager.getInstance().isInNormalMode(context)) {
                if (AudioPlayManager.getInstance().isInVOIPMode(context)) {
                    Toast.makeText(context, context.getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            boolean listened = msg.message.getReceivedStatus().isListened();

            AudioPlayManager.getInstance().startPlay(context, voiceMessage.getUri(), new VoiceMessagePlayListener(voiceImage, msg, listened));


        }
    }

    private class VoiceMessagePlayListener implements IAudioPlayListener {
        private ImageView imageView;
        private MessageWrapper messageWrapper;
        private boolean isMe;

        public VoiceMessagePlayListener(ImageView imageView, MessageWrapper messageWrapper, boolean listened) {
            this.imageView = imageView;
            // The sender flag is captured once here and later selects the own-side or other-side
            // drawables.
            this.isMe=messageWrapper.isMe();

            this.messageWrapper = messageWrapper;
        }

        @Override
        public void onStart(Uri uri) {
            messageWrapper.setListening(true);

            // The listened flag is set locally, then persisted through RongIMClient with no result
            // callback.
            messageWrapper.message.getReceivedStatus().setListened();

            RongIMClient.getInstance().setMessageReceivedStatus(messageWrapper.message.getMessageId(), messageWrapper.message.getReceivedStatus(), null);

            handlePlayUi(true, imageView, isMe);

            EventBus.getDefault().post(new Event.AudioListenedEvent(messageWrapper.message));
            EventBus.getDefault().post(new MusicEvent(false));


        }

        @Override
        public void onStop(Uri uri) {

            // Stop handling is skipped unless the wrapper still holds a VoiceMessage.
            if (messageWrapper.message.getContent() instanceof VoiceMessage) {
                messageWrapper.setListening(false);
                PlayVoiceHelper.this.handlePlayUi(false, imageView, isMe);
                EventBus.getDefault().post(new MusicEvent(true));
            }
        }

        @Override
        public void onComplete(Uri uri) {
            Event.PlayAudioEvent playAudioEvent = Event.PlayAudioEvent.obtain();
            playAudioEvent.messageId = messageWrapper.message.getMessageId();
            if (messageWrapper.isListening() && messageWrapper.message.getMessageDirection().equals(Message.MessageDirection.RECEIVE)) {
                try {
                    playAudioEvent.continuously = false;
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
            // The play event is posted only while continuously is true. A received message still
            // marked as listening has it set to false above, so that case posts nothing.
            if (playAudioEvent.continuously) {
                EventBus.getDefault().post(playAudioEvent);
            }

            // This reset runs on every completion whatever the branch above took: it restores the
            // static icon and posts MusicEvent(true).
            messageWrapper.setListening(false);
            PlayVoiceHelper.this.handlePlayUi(false, imageView, isMe);
            EventBus.getDefault().post(new MusicEvent(true));

        }

    }

    private void handlePlayUi(boolean play, ImageView imageView, boolean isInComing){
        Context context = imageView.getContext();
        Resources resources=context.getResources();

        // A true flag picks the own-side images. The first drawable is the static frame shown when
        // idle; the second is the animation used while playing.
        Drawable reselt1=resources.getDrawable(isInComing?R.drawable.me_voice3:R.drawable.other_voice3);
        Drawable reselt2=resources.getDrawable(isInComing?R.drawable.my_voice:R.drawable.other_voice);


        AnimationDrawable animationDrawable=(AnimationDrawable)reselt2;

        if(play){
            imageView.setImageDrawable(animationDrawable);

            if(animationDrawable!=null) animationDrawable.start();
        }else{
            imageView.setImageDrawable(reselt1);
            if(animationDrawable!=null) animationDrawable.stop();
        }
    }
}
