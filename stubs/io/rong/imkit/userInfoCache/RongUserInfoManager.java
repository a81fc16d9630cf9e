// Stand-in for RongCloud IMKit: RongUserInfoManager, the kit's user and group info caches; a missing group is
// asked of the app's GroupInfoProvider (and cached when it says so).
package io.rong.imkit.userInfoCache;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * A user missing from the cache gives null here, because no user-info provider is asked as in the
 * kit; only a missing group reaches a provider.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, Group> groups = new HashMap<>();
    private RongIM.GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;

    public static RongUserInfoManager getInstance() { return INSTANCE; }

    public synchronized UserInfo getUserInfo(String userId) { return users.get(userId); }

    public synchronized void setUserInfo(UserInfo info) {
        if (info != null) users.put(info.getUserId(), info);
    }

    public Group getGroupInfo(String groupId) {
        RongIM.GroupInfoProvider provider;
        synchronized (this) {
            if (groups.containsKey(groupId)) return groups.get(groupId);
            provider = groupInfoProvider;
        }
        Group g = provider == null ? null : provider.getGroupInfo(groupId);
        if (g != null && cacheGroupInfo) setGroupInfo(g);
        return g;
    }

    public synchronized void setGroupInfo(Group group) {
        if (group != null) groups.put(group.getId(), group);
    }

    public synchronized void setGroupInfoProvider(RongIM.GroupInfoProvider provider, boolean cache) {
        groupInfoProvider = provider;
        cacheGroupInfo = cache;
    }
}
