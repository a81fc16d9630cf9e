/*
 * Static helpers that run FragmentTransactions on an activity's support FragmentManager. The add,
 * replace and addFragment helpers apply the four optional custom animations from a
 * FragmentTranslationAnimation, put the transaction on the back stack under the fragment's class
 * name, and commit with commitAllowingStateLoss. That commit does not throw after the activity has
 * saved its state, but the change can be lost if that state is restored. The pop helpers use those
 * class names to unwind the stack synchronously.
 */
package com.brivarel.project.ux.fragment.router;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentTransactionUtils {


    public static void beginAddTransaction(@NonNull FragmentActivity activity, Fragment fragment, int contentId, FragmentTranslationAnimation translationAnimation) {

        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (translationAnimation != null) {
            // The order is enter, exit, popEnter, popExit; the last two play when this entry is
            // popped.
            ft.setCustomAnimations(translationAnimation.getEnterAnim(), translationAnimation.getExitAnim(),
                    translationAnimation.getPopEnterAnim(), translationAnimation.getPopExitAnim());
        }
        // Back-stack entries are named by class name, which is the name pop(activity, name) and
        // FragmentRouterImpl look up; two instances of the same class share one name.
        ft.add(contentId, fragment).addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();

    }

    public static void beginReplaceTransaction(FragmentActivity activity, Fragment fragment, int contentId, FragmentTranslationAnimation translationAnimation) {
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        if (translationAnimation != null) {
            fragmentTransaction.setCustomAnimations(translationAnimation.getEnterAnim(), translationAnimation.getExitAnim(),
                    translationAnimation.getPopEnterAnim(), translationAnimation.getPopExitAnim());
        }
        // replace removes the fragments already in contentId, and popping this entry brings them
        // back.
        fragmentTransaction.replace(contentId, fragment).addToBackStack(fragment.getClass().getName()).commitAllowingStateLoss();
    }

    public static void popFragment(Fragment fragment) {
        // Uses the manager the fragment is attached to; when the fragment is not attached the
        // manager is null and nothing is popped. popBackStack is asynchronous, unlike the pop
        // helpers below.
        FragmentManager manager = fragment.getFragmentManager();
        if (manager != null)
            manager.popBackStack();
    }

    public static boolean hideFragment(FragmentActivity activity, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // With a null fragment nothing is committed and false is returned.
        if (fragment != null) {
            transaction.hide(fragment);
            transaction.commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    public static boolean showFragment(FragmentActivity activity, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
            return true;
        }
        return false;
    }


    public static void addFragment(FragmentActivity activity, Fragment fragment, int contentId, FragmentTranslationAnimation rightToEndTranslationAnimationSingle) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (rightToEndTranslationAnimationSingle != null) {
            transaction.setCustomAnimations(rightToEndTranslationAnimationSingle.getEnterAnim(), rightToEndTranslationAnimationSingle.getExitAnim(),
                    rightToEndTranslationAnimationSingle.getPopEnterAnim(), rightToEndTranslationAnimationSingle.getPopExitAnim());
        }
        // Unlike beginAddTransaction, this also gives the fragment its class name as a tag, so
        // findFragmentByTag can locate it.
        transaction.add(contentId, fragment, fragment.getClass().getName());
        transaction.addToBackStack(fragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }


    public static void pop(FragmentActivity activity, String name) {
        // Pops synchronously up to and including the most recent entry with this name; for
        // example, with entries A, B, C on the stack, pop(activity, A) leaves the stack empty.
        activity.getSupportFragmentManager().popBackStackImmediate(name, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public static void pop(FragmentActivity activity) {
        // Pops only the top entry, and does so immediately.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }
}
