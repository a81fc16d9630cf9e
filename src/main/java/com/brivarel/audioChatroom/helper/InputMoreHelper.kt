/*
 * Sends a list of local images as separate messages from a coroutine and keeps the launched jobs
 * so clear can cancel any still running.
 */
package com.brivarel.audioChatroom.helper

import com.brivarel.project.common.im.IMTarget
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InputMoreHelper : BaseHelper() {

    /**
     * Holds every job started by sendImages, including finished ones.
     */
    private val jobs = ArrayList<Job>()

    fun sendAudio(path: String, imTarget: IMTarget) {

    }

    fun sendImages(imagePath: List<String>, imTarget: IMTarget) {
        val imageJob = GlobalScope.launch {
            for (image in imagePath) {
                sendLocalImageMessage(imTarget, image)
                // Spaces the image messages 200 ms apart.
                delay(200)
            }
        }
        jobs.add(imageJob)
    }


    fun clear() {
        for (job in jobs) {
            if (!job.isCompleted){
                job.cancel()
            }
        }
    }

}
