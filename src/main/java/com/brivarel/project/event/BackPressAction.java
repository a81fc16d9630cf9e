/*
 * Single-method callback run on a back press, handing a boolean result back to its caller.
 */
package com.brivarel.project.event;

public interface BackPressAction {
    boolean onBackPress();
}
