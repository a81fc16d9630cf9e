/*
 * Checks whether a package with a given name is installed by scanning the installed-package list.
 * The class is reached through a lazily created single instance.
 */
package com.brivarel.project.common.utils

import android.content.Context

class PackageUtils private constructor() {
    companion object {
        val mInstance: PackageUtils by lazy(mode = LazyThreadSafetyMode.NONE) {
            PackageUtils()
        }
    }

    fun isSinaWeiboinstalled(context: Context, packageName: String): Boolean {
        val mPackageManager = context.packageManager
        if (null != mPackageManager) {
            mPackageManager.getInstalledPackages(0).forEach {
                if (it.packageName == packageName) return true
            }
        }

        return false
    }
}
