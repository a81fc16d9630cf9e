/*
 * Strategy contract: one operation that applies a fragment bundle to a given activity.
 */
package com.brivarel.project.ux.fragments.transaction;

import androidx.fragment.app.FragmentActivity;

import com.brivarel.project.ux.fragments.router.FragmentBundle;

public interface Transaction {

    void execute(FragmentActivity activity, FragmentBundle bundle);

}
