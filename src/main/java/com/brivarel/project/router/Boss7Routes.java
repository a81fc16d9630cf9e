package com.brivarel.project.router;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.brivarel.audioChatroom.activity.AgreementActivity;
import com.brivarel.audioChatroom.activity.BlackListActivity;
import com.brivarel.audioChatroom.activity.BlockUserActivity;
import com.brivarel.audioChatroom.activity.ChatRoomActivity;
import com.brivarel.audioChatroom.activity.ResidentPermissionsActivity;
import com.brivarel.audioChatroom.activity.SpaceResidentActivity;
import com.brivarel.project.moments.MomentPhotosPreviewActivity;
import com.brivarel.project.moments.MomentsDetailActivity;
import com.brivarel.project.ux.activity.ChatActivity;
import com.brivarel.project.ux.activity.LoginActivity;
import com.brivarel.project.ux.activity.MainActivity;
import com.brivarel.project.ux.activity.MessageBoardActivity;
import com.brivarel.project.ux.activity.UserInfoActivity;
import com.brivarel.project.ux.activity.WebFragmentActivity;

import java.util.Map;

/**
 * The app's route table, in place of the tables ARouter's annotation processor generates from
 * route, interceptor and service annotations. Registered once after ARouter.init with
 * ARouter.getInstance().addRouteGroup(new Boss7Routes()). "/jump/post/moment" has no screen yet,
 * so navigating there finds no route.
 */
public class Boss7Routes implements IRouteGroup {
  @Override
  public void loadInto(Map<String, Class<?>> atlas) {
    atlas.put("/jump/chat", ChatActivity.class);
    atlas.put("/jump/chatroom/agreement", AgreementActivity.class);
    atlas.put("/jump/chatroom/audio", ChatRoomActivity.class);
    atlas.put("/jump/grid", MainActivity.class);
    atlas.put("/jump/login", LoginActivity.class);
    atlas.put("/jump/moments", MessageBoardActivity.class);
    atlas.put("/jump/moments/detail", MomentsDetailActivity.class);
    atlas.put("/jump/moments/preview", MomentPhotosPreviewActivity.class);
    atlas.put("/jump/profile", UserInfoActivity.class);
    atlas.put("/jump/resident/permissions", ResidentPermissionsActivity.class);
    atlas.put("/jump/space/blackList", BlackListActivity.class);
    atlas.put("/jump/space/block", BlockUserActivity.class);
    atlas.put("/jump/space/resident", SpaceResidentActivity.class);
    atlas.put("/jump/webview", WebFragmentActivity.class);
    // Runs before every navigation to a screen.
    atlas.put("/router/interceptor", Boss7RouterInterceptor.class);
    // The SerializationService the autowired injectors fetch.
    atlas.put("/router/json", JsonServiceImpl.class);
  }
}
