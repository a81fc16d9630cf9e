/*
 * Keeps a singly linked chain of FragmentBundle nodes whose head, mFragmentBundle, is the current
 * fragment and whose prev links lead back to the first node pushed. goTo pushes a node and then
 * lets the given Transaction apply it; goBack applies the Transaction to the current node and then
 * steps back one node. popAll and popFrom pop the activity's back stack by fragment class name and
 * move the head to match. The root node is never dropped, so after the first goTo the head is
 * never null again.
 */
package com.brivarel.project.ux.fragment.router;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivarel.project.ux.fragment.transaction.Transaction;

public final class FragmentRouterImpl implements FragmentRouter {

    /**
     * Head of the chain; null until the first goTo.
     */
    private FragmentBundle mFragmentBundle;

    @Override
    public FragmentBundle getCurrentNode() {
        return this.mFragmentBundle;
    }


    @Override
    public void goTo(FragmentActivity activity, Fragment fragment, int contentId
            , Transaction transaction) {
        FragmentBundle fragmentNode = new FragmentBundle();
        fragmentNode.setFragment(fragment);
        fragmentNode.setReplaceContainer(contentId);
        if (mFragmentBundle != null) {
            fragmentNode.setPrev(mFragmentBundle);
        }
        // The new node becomes the head before execute runs, so the Transaction sees the new
        // fragment and container.
        mFragmentBundle = fragmentNode;
        if (transaction != null) {
            transaction.execute(activity, mFragmentBundle);
        }
    }

    @Override
    public void goBack(FragmentActivity activity, Transaction transaction) {
        if (transaction != null) {
            transaction.execute(activity, mFragmentBundle);
        }
        // The step back happens after the Transaction has run, so execute receives the node being
        // left.
        popFragmentBundle();
    }

    @Override
    public void popAll(FragmentActivity activity) {
        if (mFragmentBundle == null) {
            return;
        }
        // Recurses down the prev links, moving the head back one node per call until it reaches
        // the root. For example, with the chain C→B→A the head becomes B, then A, and A's class
        // name is then popped inclusively.
        FragmentBundle fragmentNode = getPrev();
        if (fragmentNode != null) {
            this.mFragmentBundle = fragmentNode;
            popAll(activity);
        } else {
            FragmentTransactionUtils.pop(activity, mFragmentBundle.getFragment().getClass().getName());
        }
    }

    @Override
    public void popFrom(FragmentActivity activity, String name) {
        FragmentTransactionUtils.pop(activity, name);
        FragmentBundle node = mFragmentBundle;
        // Walks from the head back to the most recent node whose fragment class name equals name;
        // when no node matches, node ends as null and the head stays where it was.
        while (node != null && !node.getFragment().getClass().getName().equals(name)) {
            node = node.getPrev();
        }
        // The pop is inclusive, so the named fragment goes too; the root node is kept, as in popAll.
        if (node != null) {
            mFragmentBundle = node.getPrev() != null ? node.getPrev() : node;
        }
    }


    private void popFragmentBundle() {
        // A node with no prev stays as head, the same way popAll keeps the root.
        if (mFragmentBundle != null && mFragmentBundle.getPrev() != null) {
            mFragmentBundle = mFragmentBundle.getPrev();
        }
    }

    private FragmentBundle getPrev() {
        return mFragmentBundle.getPrev();
    }


}
