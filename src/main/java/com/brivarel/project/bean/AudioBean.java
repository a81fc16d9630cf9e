package com.brivarel.project.bean;

import java.io.Serializable;

/**
 * A voice clip of a moment: its URL and length in seconds.
 */
public class AudioBean implements Serializable {

    public String url;
    public int duration;

    public boolean isValid() {
        return url != null && !url.isEmpty() && duration > 0;
    }
}
