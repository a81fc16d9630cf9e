/*
 * Enumerates share destinations and download steps that sharing code selects between.
 */
package com.brivarel.project.share

enum class Platform {
    SINA,
    WX_SESSION,
    WX_TIMELINE,
    DOWNLOAD,
    DOWNLOAD_DONE
}
