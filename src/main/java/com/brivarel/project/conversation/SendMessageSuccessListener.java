/*
 * Callbacks for sending one IM message: local attach first, then either success or an error with
 * an integer code.
 */
package com.brivarel.project.conversation;

public interface SendMessageSuccessListener {
    void onLocalMessageAttach(io.rong.imlib.model.Message imMessage);

    void sendSuccess(io.rong.imlib.model.Message imMessage);

    void sendError(io.rong.imlib.model.Message imMessage, int code);
}
