/*
 * Implements the transaction strategy as a fragment replace: every argument, meaning the fragment,
 * the target container and the translation animation, is read from the bundle passed in.
 */
package com.brivarel.project.ux.fragments.transaction;

import androidx.fragment.app.FragmentActivity;

import com.brivarel.project.ux.fragments.router.FragmentBundle;
import com.brivarel.project.ux.fragments.router.FragmentTransactionUtils;

public class ReplaceTransaction implements Transaction {
    @Override
    public void execute(FragmentActivity activity, FragmentBundle bundle) {
        // The class holds no state, so one instance can serve any number of activities and
        // bundles.
        FragmentTransactionUtils.beginReplaceTransaction(
                activity,
                bundle.getFragment(),
                bundle.getReplaceContainer(),
                bundle.getFragmentTranslationAnimation()
        );

    }
}
