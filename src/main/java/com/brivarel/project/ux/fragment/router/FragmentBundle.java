/*
 * One node of the router's back chain: a fragment, the container id it is placed in, an optional
 * animation and a link to the node pushed before it.
 */
package com.brivarel.project.ux.fragment.router;

import androidx.fragment.app.Fragment;

public class FragmentBundle {

    public String tag;
    /**
     * Earlier node in the chain, null for the root; FragmentRouterImpl follows this link when
     * going back.
     */
    private FragmentBundle prev;
    private Fragment fragment;
    private int replaceContainer;

    private FragmentTranslationAnimation fragmentTranslationAnimation;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public FragmentBundle getPrev() {
        return prev;
    }

    public void setPrev(FragmentBundle prev) {
        this.prev = prev;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public int getReplaceContainer() {
        return replaceContainer;
    }

    public void setReplaceContainer(int replaceContainer) {
        this.replaceContainer = replaceContainer;
    }

    /**
     * Stores the animation that ReplaceTransaction reads; nodes created by FragmentRouterImpl.goTo
     * have none when their Transaction runs.
     */
    public void buildTranslationAnimation(FragmentTranslationAnimation animation) {
        fragmentTranslationAnimation = animation;
    }

    public FragmentTranslationAnimation getFragmentTranslationAnimation() {
        return fragmentTranslationAnimation;
    }
}
