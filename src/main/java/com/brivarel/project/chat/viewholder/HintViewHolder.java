/*
 * Renders a hint row for a chat message and, for two kinds of CustomizeMessage payload, shows a
 * poke button. An EnterRoomEvent from another user lets the current user poke that sender. A
 * PokedEvent naming the current user as pokedUserId lets them poke back. A click sends a group
 * message to the same conversation target through SendMessageHelper. Only on send success does it
 * grey out the button and post a PokedEvent or PokeBackEvent on the default EventBus.
 */
package com.brivarel.project.chat.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brivarel.project.R;
import com.brivarel.project.account.UserManager;
import com.brivarel.project.chat.SendMessageSuccessListener;
import com.brivarel.project.chat.helpers.SendMessageHelper;
import com.brivarel.project.chat.message.CustomizeMessage;
import com.brivarel.project.chat.model.MessageWrapper;
import com.brivarel.project.chat.model.PokeBackEvent;
import com.brivarel.project.chat.model.PokedEvent;
import com.brivarel.project.databinding.ChatHintItemBinding;

import io.rong.eventbus.EventBus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

public class HintViewHolder extends RecyclerView.ViewHolder {
    private ChatHintItemBinding binding;

    public HintViewHolder(ChatHintItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(final MessageWrapper messageWrapper) {
        MessageContent messageContent = messageWrapper.getMessageContent();

        // Hidden and re-enabled on every bind so a recycled holder does not carry a previous
        // message's button state; only the two matching payload types below show it again.
        binding.pokeBtn.setVisibility(View.GONE);
        binding.pokeBtn.setEnabled(true);

        if (messageContent instanceof CustomizeMessage){
            JSONObject jsonObject = ((CustomizeMessage) messageContent).getPayLoadJson();
            // optString does not throw on a missing key, so a payload without a type matches
            // neither branch and the button stays hidden.
            String type = jsonObject.optString("type");
            // The sender of the hint message is the user the button acts on, both for a poke and
            // for a poke back.
            final String pokedUserId = messageWrapper.message.getSenderUserId();

            // Shown only when someone other than the current user entered, so the current user is
            // never offered a poke at themselves.
            if (type.equals("EnterRoomEvent")
                    && !pokedUserId.equals(UserManager.getInstance().getUserInfo().id)){
                binding.pokeBtn.setVisibility(View.VISIBLE);
                binding.pokeBtn.setClickable(true);
                binding.pokeBtn.setBackgroundResource(R.drawable.poke_enable);
                binding.pokeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isEnabled acts as a one-shot guard: it turns false after a successful
                        // send, so further clicks on this row do nothing until the holder is bound
                        // again.
                        if (binding.pokeBtn.isEnabled()){
                            // The poke goes to the same target id as the hint message, as a GROUP
                            // conversation message whose content names the poked user.
                            Message wmessage = Message.obtain(messageWrapper.message.getTargetId(), Conversation.ConversationType.GROUP,
                                    SendMessageHelper.obtainPokedEvent(pokedUserId));
                            SendMessageHelper.Instance.sendMessage(wmessage, new SendMessageSuccessListener() {
                                @Override
                                public void sendSuccess(Message message) {
                                    // Disabled only after the send succeeds; sendError changes
                                    // nothing, so after a failed send the button stays enabled and
                                    // can be pressed again.
                                    binding.pokeBtn.setClickable(false);
                                    binding.pokeBtn.setBackgroundResource(R.drawable.poke_disable);
                                    binding.pokeBtn.setEnabled(false);
                                    PokedEvent pokedEvent = new PokedEvent();
                                    pokedEvent.pokedUserId = pokedUserId;
                                    pokedEvent.senderId = UserManager.getInstance().getUserInfo().id;
                                    pokedEvent.pokedUserName = ((CustomizeMessage)messageWrapper.getMessageContent()).getUserName();
                                    // Posted with the poked user's id, the current user as sender,
                                    // and the name taken from the hint message's CustomizeMessage.
                                    EventBus.getDefault().post(pokedEvent);
                                }

                                @Override
                                public void sendError(Message message, int errorCode) {

                                }
                            });
                        }
                    }
                });

            }
            // A PokedEvent whose pokedUserId is the current user means this user was poked; the
            // poke back is aimed at the sender of that message, held in pokedUserId.
            if (type.equals("PokedEvent") && jsonObject.optString("pokedUserId")
                    .equals(UserManager.getInstance().getUserInfo().id)){
                binding.pokeBtn.setVisibility(View.VISIBLE);
                binding.pokeBtn.setClickable(true);
                binding.pokeBtn.setBackgroundResource(R.drawable.poke_enable);
                binding.pokeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same one-shot guard as the poke branch: a successful poke back disables
                        // the button until the next bind.
                        if (binding.pokeBtn.isEnabled()){
                            Message wmessage = Message.obtain(messageWrapper.message.getTargetId(), Conversation.ConversationType.GROUP,
                                    SendMessageHelper.obtainPokeBackEvent(pokedUserId));
                            SendMessageHelper.Instance.sendMessage(wmessage, new SendMessageSuccessListener() {
                                @Override
                                public void sendSuccess(Message message) {
                                    binding.pokeBtn.setClickable(false);
                                    binding.pokeBtn.setBackgroundResource(R.drawable.poke_disable);
                                    binding.pokeBtn.setEnabled(false);
                                    PokeBackEvent pokeBackEvent = new PokeBackEvent();
                                    pokeBackEvent.pokedUserId = pokedUserId;
                                    pokeBackEvent.senderId = UserManager.getInstance().getUserInfo().id;
                                    pokeBackEvent.pokedUserName = ((CustomizeMessage)messageWrapper.getMessageContent()).getUserName();
                                    EventBus.getDefault().post(pokeBackEvent);
                                }

                                @Override
                                public void sendError(Message message, int errorCode) {

                                }
                            });
                        }
                    }
                });
            }
        }

        // Bound after the button set-up and applied immediately, so a recycled row never shows the
        // old message's data.
        binding.setMessagewrapper(messageWrapper);
        binding.executePendingBindings();
    }
}
