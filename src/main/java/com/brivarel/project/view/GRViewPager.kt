/*
 * A ViewPager subclass that adds nothing and can only be built in code from a Context.
 */
package com.brivarel.project.view

import android.content.Context

import androidx.viewpager.widget.ViewPager

class GRViewPager(context: Context) : ViewPager(context) {

}
