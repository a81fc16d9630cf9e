/*
 * Node of a singly linked back stack for the fragment router: each node holds a fragment, the
 * container id it goes into, an optional transition animation and a tag, and points to the node
 * shown before it. The router keeps only the newest node and steps back through prev links.
 */
package com.brivarel.project.ux.fragments.router;

import androidx.fragment.app.Fragment;

public class FragmentBundle {

    /**
     * Null on the first node, which is how the root is recognised.
     */
    private FragmentBundle prev;
    private Fragment fragment;
    private int replaceContainer;
    private FragmentTranslationAnimation fragmentTranslationAnimation;
    public String tag;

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

    public void buildTranslationAnimation(FragmentTranslationAnimation fragmentTranslationAnimation) {
        this.fragmentTranslationAnimation = fragmentTranslationAnimation;
    }

    public FragmentTranslationAnimation getFragmentTranslationAnimation() {
        return fragmentTranslationAnimation;
    }
}
