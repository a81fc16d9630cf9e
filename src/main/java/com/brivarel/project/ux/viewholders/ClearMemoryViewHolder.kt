/*
 * Shows the total size of the app's cache folders in a data-bound row and, when the row is tapped,
 * clears those caches and shows the new size. The size is first measured when the holder is
 * created, and measured again after each clear. Work is done on the thread that runs the
 * constructor and the click listener.
 */
package com.brivarel.project.ux.viewholders

import android.os.Environment
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.brivarel.project.Boss7Application
import com.brivarel.project.common.utils.StorageUtils
import com.brivarel.project.databinding.ItemClearMemoryBinding

class ClearMemoryViewHolder(itemView: ItemClearMemoryBinding) : RecyclerView.ViewHolder(itemView.root) {

    /**
     * The size is computed once at construction, not per bind, so the text only changes after a
     * tap on this row.
     */
    init {
        calculateMemorySize(itemView)
        itemView.root.setOnClickListener {
            clearMemory(itemView)
        }
    }


    private fun calculateMemorySize(itemViewBinding: ItemClearMemoryBinding) {
        var mMemorySize: String? = null
        try {
            val context = Boss7Application.getAppContext()
            var size = StorageUtils.getFolderSize(context.cacheDir)
            // The external cache is added only while external storage reports MEDIA_MOUNTED;
            // otherwise only the internal cache size counts.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                size += StorageUtils.getFolderSize(Boss7Application.getAppContext().externalCacheDir)
            }

            mMemorySize = StorageUtils.getFormatSize(size.toDouble())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Any exception leaves mMemorySize null, so a failed measurement is displayed as "0MB"
        // rather than left blank.
        if (TextUtils.isEmpty(mMemorySize)) {
            mMemorySize = "0MB"
        }
        itemViewBinding.memorySize = mMemorySize
        itemViewBinding.executePendingBindings()
    }

    private fun clearMemory(itemViewBinding: ItemClearMemoryBinding) {
        //清除内部、外部缓存
        StorageUtils.clearAllCache(Boss7Application.getAppContext())
        // Recomputing right after clearing refreshes the shown size.
        calculateMemorySize(itemViewBinding)
    }

}
