/*
 * Reports progress, results and failures of uploading a moment's images and audio.
 */
package com.brivarel.project.moments.helper

interface MomentResUploadCallback {
    fun onUploadProgressUpdate(desc: String?)
    fun onUploadFinished(imageList: ArrayList<String>?, audioUrl: String?)
    fun onUploadError(desc: String?)
}
