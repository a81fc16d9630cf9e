/*
 * A FrameLayout whose only work is inflating view_particle into itself on construction;
 * @JvmOverloads gives Java callers the one-, two- and three-argument constructors.
 */
package com.brivarel.project.ux.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.brivarel.project.R

class ParticleView : FrameLayout {

    // for java
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_particle, this, true)
    }

}
