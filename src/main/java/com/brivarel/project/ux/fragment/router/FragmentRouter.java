/*
 * Contract for a fragment navigation stack: goTo pushes a fragment into a container, goBack steps
 * back, popAll and popFrom unwind the back stack, and getCurrentNode returns the head node.
 */
package com.brivarel.project.ux.fragment.router;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivarel.project.ux.fragment.transaction.Transaction;

public interface FragmentRouter {
    FragmentBundle getCurrentNode();

    void goTo(FragmentActivity activity, Fragment fragment, int contentId,
              Transaction fragmentTransaction);

    void goBack(FragmentActivity activity, Transaction transaction);

    void popAll(FragmentActivity activity);

    void popFrom(FragmentActivity activity, String name);
}
