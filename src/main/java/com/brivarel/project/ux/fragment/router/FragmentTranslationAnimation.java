/*
 * Holds four animation resource ids for a fragment transaction, fixed at construction and read
 * through getters.
 */
package com.brivarel.project.ux.fragment.router;

/**
 * The four animations of a fragment transaction: enter, exit, pop enter, pop exit.
 */
public class FragmentTranslationAnimation {

    private final int enterAnim;
    private final int exitAnim;
    private final int popEnterAnim;
    private final int popExitAnim;

    /**
     * The parameters are in the same order as FragmentTransaction.setCustomAnimations(enter, exit,
     * popEnter, popExit), so the four getters can be passed to it in that order.
     */
    public FragmentTranslationAnimation(int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        this.popEnterAnim = popEnterAnim;
        this.popExitAnim = popExitAnim;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public int getPopEnterAnim() {
        return popEnterAnim;
    }

    public int getPopExitAnim() {
        return popExitAnim;
    }
}
