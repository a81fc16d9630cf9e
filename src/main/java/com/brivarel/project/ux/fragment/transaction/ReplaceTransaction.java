/*
 * Transaction that swaps the node's fragment into the node's container through
 * beginReplaceTransaction, using the node's animation when one is set.
 */
package com.brivarel.project.ux.fragment.transaction;

import androidx.fragment.app.FragmentActivity;

import com.brivarel.project.ux.fragment.router.FragmentBundle;
import com.brivarel.project.ux.fragment.router.FragmentTransactionUtils;

public class ReplaceTransaction implements Transaction {
    @Override
    public void execute(FragmentActivity activity, FragmentBundle fragmentNode) {
        // A null animation leaves the default transitions in place.
        FragmentTransactionUtils.beginReplaceTransaction(activity, fragmentNode.getFragment(), fragmentNode.getReplaceContainer(), fragmentNode.getFragmentTranslationAnimation());
    }
}
