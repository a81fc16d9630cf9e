/*
 * Keeps a linked list of FragmentBundle nodes with mFragmentBundle as the newest one, and keeps it
 * in step with the activity's fragment back stack. goTo pushes a node and then hands it to the
 * given Transaction, goBack runs the Transaction on the current node and then drops it, and popAll
 * and popFrom pop the real back stack by class name and move the pointer back. The root node is
 * never dropped, so once anything was pushed the pointer is never null again.
 */
package com.brivarel.project.ux.fragments.router;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivarel.project.ux.fragments.transaction.Transaction;

public final class FragmentRouterImpl implements FragmentRouter {

    private FragmentBundle mFragmentBundle;


    @Override
    public FragmentBundle getCurrentNode() {
        return mFragmentBundle;
    }

    @Override
    public void goTo(FragmentActivity activity, Fragment target, int replaceContainerId, Transaction transaction) {
        FragmentBundle temp = new FragmentBundle();
        temp.setFragment(target);
        temp.setReplaceContainer(replaceContainerId);
        if (mFragmentBundle != null) {
            temp.setPrev(mFragmentBundle);
        }
        mFragmentBundle = temp;
        //正式跳转,外部控制
        if (transaction != null) {
            // The node is pushed before execute, so the Transaction receives the new node and
            // getCurrentNode already returns it.
            transaction.execute(activity, mFragmentBundle);
        }
    }

    @Override
    public void goBack(FragmentActivity activity, Transaction transaction) {
        //正式操作
        if (transaction != null) {
            // The Transaction gets the node being left, before it is popped.
            transaction.execute(activity, mFragmentBundle);
        }
        popFragmentBundle();
    }

    @Override
    public void popAll(FragmentActivity activity) {
        //回退所有
        if (mFragmentBundle == null) {
            return;
        }
        // Recurses one node per call down to the root: with A<-B<-C it reaches A after two calls,
        // then pops A's class name inclusively, clearing A and everything above it from the back
        // stack while the pointer stays on A.
        FragmentBundle prev = getPrev();
        if (prev != null) {
            mFragmentBundle = prev;
            popAll(activity);
            return;
        }
        FragmentTransactionUtils.pop(activity, mFragmentBundle.getFragment().getClass().getName());
    }

    @Override
    public void popFrom(FragmentActivity activity, String tag) {
        //直接返回指定的Fragment
        FragmentTransactionUtils.pop(activity, tag);
        FragmentBundle node = mFragmentBundle;
        // Walks toward the root until a class name equals tag: with A<-B<-C, tag B leaves the
        // pointer on A, tag A leaves it on A, and an unknown tag leaves it unchanged.
        while (node != null && !node.getFragment().getClass().getName().equals(tag)) {
            node = node.getPrev();
        }
        // The pop is inclusive, so the named fragment goes too; the root node is kept, as in popAll.
        if (node != null) {
            mFragmentBundle = node.getPrev() != null ? node.getPrev() : node;
        }
    }


    /**
     * Drops the newest node but never the root, so goBack at the root leaves the pointer where it
     * is.
     */
    private void popFragmentBundle() {
        if (mFragmentBundle == null) {
            return;
        }
        if (mFragmentBundle.getPrev() != null) {
            mFragmentBundle = mFragmentBundle.getPrev();
        }
    }

    /**
     * Returns null at the root; callers must first make sure mFragmentBundle is not null.
     */
    private FragmentBundle getPrev() {
        if (mFragmentBundle.getPrev() != null) {
            return mFragmentBundle.getPrev();
        }
        return null;
    }

}
