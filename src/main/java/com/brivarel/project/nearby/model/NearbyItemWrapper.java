/*
 * Holds the chosen search radius in metres and an observable label kept in step with it. The
 * constructor starts at 1000, and every setRadius call refreshes the label.
 */
package com.brivarel.project.nearby.model;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class NearbyItemWrapper extends BaseObservable {

    public ObservableInt radius = new ObservableInt();

    public ObservableField<String> disRadius = new ObservableField<>();

    public NearbyItemWrapper() {
        radius.set(1000);
        updateDisRadius();
    }

    /**
     * 选择了新的距离
     *
     */
    public void setRadius(int r) {
        radius.set(r);
        updateDisRadius();
    }

    /**
     * 更新文案
     */
    public void updateDisRadius() {
        // Only 0, 1000 and 5000 have labels, with 0 meaning the whole city. Any other value keeps
        // the previous label.
        if (radius.get() == 0) {
            disRadius.set("全城");
        }
        if (radius.get() == 1000) {
            disRadius.set("1KM");
        }
        if (radius.get() == 5000) {
            disRadius.set("5KM");
        }
    }
}
