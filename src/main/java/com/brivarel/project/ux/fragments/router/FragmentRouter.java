/*
 * Navigation contract for moving forward and back between fragments of an activity, where the
 * actual fragment transaction is done by a caller-supplied Transaction, plus popping everything or
 * popping back to a named fragment.
 */
package com.brivarel.project.ux.fragments.router;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivarel.project.ux.fragments.transaction.Transaction;

public interface FragmentRouter {
    void goTo(FragmentActivity activity, Fragment target, int replaceContainerId, Transaction transaction);

    void goBack(FragmentActivity activity, Transaction transaction);

    void popAll(FragmentActivity activity);

    void popFrom(FragmentActivity activity, String tag);

    FragmentBundle getCurrentNode();
}
