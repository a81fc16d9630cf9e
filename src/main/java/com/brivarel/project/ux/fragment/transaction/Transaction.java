/*
 * Strategy that FragmentRouterImpl applies to a FragmentBundle node to perform the actual fragment
 * change.
 */
package com.brivarel.project.ux.fragment.transaction;

import androidx.fragment.app.FragmentActivity;

import com.brivarel.project.ux.fragment.router.FragmentBundle;

public interface Transaction {
    void execute(FragmentActivity activity, FragmentBundle fragmentNode);
}
