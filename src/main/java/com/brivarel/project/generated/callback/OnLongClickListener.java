/*
 * Wraps a view long-click so one shared Listener gets the click: each instance keeps the source id
 * given at construction and passes it with the view, and the listener's boolean result becomes the
 * handled flag.
 */
package com.brivarel.project.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        return mListener._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
