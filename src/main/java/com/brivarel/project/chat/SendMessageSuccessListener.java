/*
 * Callback pair reporting whether sending a message succeeded or failed, with the error code on
 * failure.
 */
package com.brivarel.project.chat;

import io.rong.imlib.model.Message;

public interface SendMessageSuccessListener {
    void sendSuccess(Message message);
    void sendError(Message message, int errorCode);
}
