/*
 * Shows the combined size of the app's internal and external cache folders and clears them on tap.
 * The size is computed once in init and again after each clear, and it is written to the binding's
 * memorySize variable and applied immediately.
 */
package com.brivarel.project.ux.viewholder

import android.os.Environment
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.StorageUtils
import com.brivarel.project.databinding.ItemClearMemoryBinding

class ClearMemoryViewHolder(
    itemView:ItemClearMemoryBinding
) : RecyclerView.ViewHolder(itemView.root) {
    init {
        calculateMemorySize(itemView)
        itemView.root.setOnClickListener {
            clearMemory(itemView)
        }
    }

    private fun calculateMemorySize(itemView:ItemClearMemoryBinding) {
        var formatSize : String? = null

        try {
            var totalSize = StorageUtils.getFolderSize(Boss7Application.getAppContext().cacheDir)
            // The external cache is counted only while external storage is mounted.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                totalSize += StorageUtils.getFolderSize(Boss7Application.getAppContext().externalCacheDir)
            }
            formatSize = StorageUtils.getFormatSize(totalSize)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }

        itemView.memorySize = if (TextUtils.isEmpty(formatSize)) "0MB" else formatSize
        itemView.executePendingBindings()
    }

    private fun clearMemory(itemView:ItemClearMemoryBinding) {
        StorageUtils.clearAllCache(Boss7Application.getAppContext())
        // Recomputes the size so the label shows what remains after clearing.
        calculateMemorySize(itemView)
    }
}
