/*
 * Callbacks for clicking, removing or adding images in an image picker.
 */
package com.brivarel.project.moments.listener

interface ImageSelectorListener {

    fun onImageClicked(position: Int)

    fun onImageRemoved(position: Int)

    fun onAddImage()
}
