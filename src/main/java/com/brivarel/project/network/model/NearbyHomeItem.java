package com.brivarel.project.network.model;

/**
 * Nearby room; its user count shows only once location permission is granted.
 */
public class NearbyHomeItem extends HomeItem {

    public String baiduMapId;
    public boolean hasLbsPermission; // 是否已经获得真实的user数量

    /**
     * For NB_TYPE without permission this returns "?" instead of the count.
     */
    public String getDisplayUserCount() {
        if (type == NB_TYPE) {
            if (hasLbsPermission) {
                return String.valueOf(userCount);
            } else {
                return "?";
            }
        } else {
            return super.getDisplayUserCount();
        }
    }

}
