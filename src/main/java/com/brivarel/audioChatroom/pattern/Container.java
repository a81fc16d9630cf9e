/*
 * setupBoard must come before onCreate, or every board is set up with a null root. The board list
 * has its own lock, and dispatch and destroy walk a copy of it, so a board may dispatch messages
 * while one is being delivered. The lifecycle methods from onStart to onStop do nothing in this
 * class. Provider access returns null, or does nothing, when getProvider gives null.
 */
package com.brivarel.audioChatroom.pattern;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the boards of one screen: onCreate builds the classes listed by boards() (each through its
 * constructor taking the container) and sets them up on the root view given to setupBoard. Shared
 * state goes through the provider; messages go to every board that can handle them.
 */
public abstract class Container {
    private final Context context;
    private final List<Board> boardList = new ArrayList<>();
    private ViewGroup root;

    public Container(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setupBoard(ViewGroup root) {
        this.root = root;
    }

    protected abstract List<Class<? extends Board>> boards();

    public abstract IProvider getProvider();

    /**
     * Every board is built before any is set up, and all are listed before setup, so a message
     * dispatched during one board's setup already reaches boards later in the list.
     */
    public void onCreate() {
        List<Class<? extends Board>> classes = boards();
        if (classes == null) {
            return;
        }
        List<Board> created = new ArrayList<>();
        for (Class<? extends Board> clz : classes) {
            try {
                // Each board class needs a public constructor taking just a Container; if one
                // fails, IllegalStateException is thrown and no board of this call is listed.
                created.add(clz.getConstructor(Container.class).newInstance(this));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create board " + clz.getName(), e);
            }
        }
        synchronized (boardList) {
            boardList.addAll(created);
        }
        for (Board board : created) {
            board.setup(root);
        }
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    /**
     * Boards are destroyed in creation order and then dropped, so later dispatches reach none.
     */
    public void onDestroy() {
        for (Board board : snapshot()) {
            board.onDestroy();
        }
        synchronized (boardList) {
            boardList.clear();
        }
    }

    public <T> Observable<T> observe(Class<T> clz) {
        IProvider provider = getProvider();
        return provider == null ? null : provider.observe(clz);
    }

    public <T> T acquire(Class<T> clz) {
        IProvider provider = getProvider();
        return provider == null ? null : provider.acquire(clz);
    }

    public void provide(Object any) {
        IProvider provider = getProvider();
        if (provider != null) {
            provider.provide(any);
        }
    }

    public void dispatchMessage(int msgType) {
        dispatchMessage(msgType, null);
    }

    /**
     * Delivered on the caller's thread in creation order; boards move work to the UI thread
     * themselves.
     */
    public void dispatchMessage(int msgType, Object msg) {
        for (Board board : snapshot()) {
            if (board.canHandleMessage(msgType)) {
                board.onReceiveMessage(msgType, msg);
            }
        }
    }

    private List<Board> snapshot() {
        synchronized (boardList) {
            return new ArrayList<>(boardList);
        }
    }
}
