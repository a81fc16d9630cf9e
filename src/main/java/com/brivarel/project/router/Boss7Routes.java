package com.brivarel.project.router;

import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * The app's route table, in place of the tables ARouter's annotation processor generates from
 * route, interceptor and service annotations. Registered once after ARouter.init with
 * ARouter.getInstance().addRouteGroup(new Boss7Routes()).
 */
public class Boss7Routes implements IRouteGroup {
  @Override
  public void loadInto(Map<String, String> atlas) {
    atlas.put("/jump/chat", "com.brivarel.project.ux.activity.ChatActivity");
    atlas.put("/jump/chatroom/agreement", "com.brivarel.audioChatroom.activity.AgreementActivity");
    atlas.put("/jump/chatroom/audio", "com.brivarel.audioChatroom.activity.ChatRoomActivity");
    atlas.put("/jump/grid", "com.brivarel.project.ux.activity.MainActivity");
    atlas.put("/jump/login", "com.brivarel.project.ux.activity.LoginActivity");
    atlas.put("/jump/moments", "com.brivarel.project.ux.activity.MessageBoardActivity");
    atlas.put("/jump/moments/detail", "com.brivarel.project.moments.MomentsDetailActivity");
    atlas.put("/jump/moments/preview", "com.brivarel.project.moments.MomentPhotosPreviewActivity");
    atlas.put("/jump/post/moment", "com.brivarel.project.moments.PostMomentActivity");
    atlas.put("/jump/profile", "com.brivarel.project.ux.activity.UserInfoActivity");
    atlas.put("/jump/resident/permissions", "com.brivarel.audioChatroom.activity.ResidentPermissionsActivity");
    atlas.put("/jump/space/blackList", "com.brivarel.audioChatroom.activity.BlackListActivity");
    atlas.put("/jump/space/block", "com.brivarel.audioChatroom.activity.BlockUserActivity");
    atlas.put("/jump/space/resident", "com.brivarel.audioChatroom.activity.SpaceResidentActivity");
    atlas.put("/jump/webview", "com.brivarel.project.ux.activity.WebFragmentActivity");
    // Runs before every navigation to a screen.
    atlas.put("/router/interceptor", "com.brivarel.project.router.Boss7RouterInterceptor");
    // The SerializationService the autowired injectors fetch.
    atlas.put("/router/json", "com.brivarel.project.router.JsonServiceImpl");
  }
}
