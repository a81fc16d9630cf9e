/*
 * View contract for notices; it adds nothing to TkpView.
 */
package com.brivarel.project.message.view;

import com.brivarel.project.group.view.ConversationWrapper;
import com.brivarel.project.view.TkpView;

public interface NoticeView extends TkpView<ConversationWrapper> {

}
