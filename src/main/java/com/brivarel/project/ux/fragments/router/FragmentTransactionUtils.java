/*
 * Static helpers that run fragment transactions on an activity's support FragmentManager. The add
 * and replace helpers apply the optional four-part animation, record a back stack entry named by
 * the target's class name, and commit allowing state loss; the pop helpers undo entries by that
 * same name, which is the name FragmentRouterImpl passes. Show and hide change a fragment's
 * visibility without a back stack entry.
 */
package com.brivarel.project.ux.fragments.router;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentTransactionUtils {

    /**
     * Adds on top of what the container already holds, so the fragments below keep their views;
     * unlike addFragment it sets no fragment tag, so findFragmentByTag cannot find the target by
     * class name.
     */
    public static void beginAddTransaction(FragmentActivity activity, Fragment target, int replaceContainerId, FragmentTranslationAnimation fragmentTranslationAnimation) {
        FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();

        if (fragmentTranslationAnimation != null) {
            // Order is enter, exit, popEnter, popExit; the pop pair plays when this entry is
            // popped.
            beginTransaction.setCustomAnimations(fragmentTranslationAnimation.getEnterAnim(),
                    fragmentTranslationAnimation.getExitAnim(),
                    fragmentTranslationAnimation.getPopEnterAnim(),
                    fragmentTranslationAnimation.getPopExitAnim());
        }

        // commitAllowingStateLoss lets the commit go through after the activity has saved its
        // state, but then the change is lost if the activity is restored from that state; the
        // commit runs asynchronously.
        beginTransaction
                .add(replaceContainerId, target)
                .addToBackStack(target.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Replace removes the fragments in the container first, and popping this entry brings them
     * back.
     */
    public static void beginReplaceTransaction(FragmentActivity activity, Fragment target, int replaceContainerId, FragmentTranslationAnimation fragmentTranslationAnimation) {
        FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (fragmentTranslationAnimation != null) {
            beginTransaction.setCustomAnimations(fragmentTranslationAnimation.getEnterAnim(),
                    fragmentTranslationAnimation.getExitAnim(),
                    fragmentTranslationAnimation.getPopEnterAnim(),
                    fragmentTranslationAnimation.getPopExitAnim());
        }

        beginTransaction
                .replace(replaceContainerId, target)
                .addToBackStack(target.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * Pops the top entry of whichever manager holds target, which need not be the entry for
     * target; a fragment with no manager is ignored.
     */
    public static void popFragment(Fragment target) {
        FragmentManager fragmentManager = target.getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        fragmentManager.popBackStack();
    }

    /**
     * With a null target nothing is committed and false is returned; the begun transaction is left
     * unused.
     */
    public static boolean hideFragment(FragmentActivity activity, Fragment target) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (target != null) {
            fragmentTransaction.hide(target);
            fragmentTransaction.commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    public static boolean showFragment(FragmentActivity activity, Fragment target) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (target != null) {
            fragmentTransaction.show(target);
            fragmentTransaction.commitAllowingStateLoss();
            return true;
        }
        return false;
    }


    public static void addFragment(FragmentActivity activity, Fragment target, int replaceContainerId, FragmentTranslationAnimation fragmentTranslationAnimation) {
        FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (fragmentTranslationAnimation != null) {
            beginTransaction.setCustomAnimations(fragmentTranslationAnimation.getEnterAnim(),
                    fragmentTranslationAnimation.getExitAnim(),
                    fragmentTranslationAnimation.getPopEnterAnim(),
                    fragmentTranslationAnimation.getPopExitAnim());
        }

        // Tag and back stack name are both the class name, so the fragment can be found with
        // findFragmentByTag and popped with pop(activity, name).
        beginTransaction.add(replaceContainerId, target, target.getClass().getName());
        beginTransaction.addToBackStack(target.getClass().getName());
        beginTransaction.commitAllowingStateLoss();
    }


    /**
     * Inclusive and synchronous: removes the entry with that name and all entries above it, and
     * pops nothing if no entry has that name.
     */
    public static void pop(FragmentActivity activity, String name) {
        activity.getSupportFragmentManager().popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Pops only the top entry, immediately, and does nothing on an empty back stack.
     */
    public static void pop(FragmentActivity activity) {
        activity.getSupportFragmentManager().popBackStackImmediate();
    }


}
