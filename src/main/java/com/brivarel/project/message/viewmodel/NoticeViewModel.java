/*
 * TkpViewModel bound to NoticeView, adding no behaviour of its own.
 */
package com.brivarel.project.message.viewmodel;

import com.brivarel.project.group.view.ConversationWrapper;
import com.brivarel.project.message.view.NoticeView;
import com.brivarel.project.viewmodel.TkpViewModel;

public class    NoticeViewModel extends TkpViewModel<ConversationWrapper ,NoticeView>{

}
