/*
 * Keeps a selected search radius and its display label in step as bindable fields, starting at
 * Radius.ONE with the label 1KM.
 */
package com.brivarel.project.model

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

class NearbyItemWrapper: BaseObservable() {
    var radius: ObservableField<Radius> = ObservableField();
    var disRadius: ObservableField<String> = ObservableField();

    init {
        radius.set(Radius.ONE);
        updateDisRadius();
    }

    /**
     * Use this instead of radius.set so that disRadius is refreshed; for example,
     * setRadius(Radius.FIVE) sets the label to 5KM.
     */
    fun setRadius(r: Radius) {
        radius.set(r);
        updateDisRadius();
    }

    private fun updateDisRadius(): Unit {
        val radius1 = radius.get();
        if (radius1 != null) {
            // Each radius sets its own label text.
            when (radius1) {
                Radius.ALL -> { disRadius.set("全城"); }
                Radius.ONE -> { disRadius.set("1KM"); }
                Radius.FIVE -> { disRadius.set("5KM"); }
                Radius.TEN -> { disRadius.set("10KM"); }
                else -> {}
            }
        }
    }
}
