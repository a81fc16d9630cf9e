package com.brivarel.imgsel.config;

/**
 * Options of a camera capture; the callers take the defaults.
 */
public class ISCameraConfig {

    private ISCameraConfig() {
    }

    public static class Builder {
        public ISCameraConfig build() {
            return new ISCameraConfig();
        }
    }
}
