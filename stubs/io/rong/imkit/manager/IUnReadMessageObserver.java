// Stand-in for RongCloud IMKit: IUnReadMessageObserver, told the unread total (RongIM.addUnReadMessageCountChangedObserver).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
