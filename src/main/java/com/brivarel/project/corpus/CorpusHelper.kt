/*
 * Fetches a list of corpus entries of a given type from CorpusApi and sends one entry, picked at
 * random, to an IM target. Entries of type 1 are sent directly as text. Entries of type 2 are
 * first downloaded to a local file through Glide and then sent as an image by file URI. A fetch
 * error is only logged, and an empty list, an entry with empty res or a failed download sends
 * nothing.
 */
package com.brivarel.project.corpus

import com.brivarel.project.Boss7Application
import com.brivarel.project.common.im.IMManagerDelegate
import com.brivarel.project.common.im.IMTarget
import com.brivarel.project.common.log.AppLog
import com.brivarel.project.common.network.api.CorpusApi
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

object CorpusHelper {

    fun sendRandomCorpus(type: Int, imTarget: IMTarget) {
        CorpusApi.getRandomCorpus(type).subscribe({ corpuses ->
            if (corpuses == null || corpuses.isEmpty()) {
                return@subscribe
            }
            // Math.random() lies in [0, 1), so the index falls in 0 until size; for example, size
            // 4 and 0.9 give 3. The clamp below only guards the upper bound.
            var index = (Math.random() * corpuses.size).toInt()
            if (index == corpuses.size) {
                index = corpuses.size - 1
            }
            val bean = corpuses[index]
            if (bean.res.isNullOrEmpty()) {
                return@subscribe
            }

            // 文本语料
            when (bean.type) {
                1 -> {
                    IMManagerDelegate.get().sendTextMessage(imTarget, bean.res ?: "")
                }
                2 -> {
                    Glide.with(Boss7Application.getAppContext()).asFile().load(bean.res)
                        .listener(object : RequestListener<File> {
                            override fun onLoadFailed(
                                e: GlideException?,
                                model: Any?,
                                target: Target<File>?,
                                isFirstResource: Boolean
                            ): Boolean {
                                return false
                            }

                            override fun onResourceReady(
                                resource: File?,
                                model: Any?,
                                target: Target<File>?,
                                dataSource: DataSource?,
                                isFirstResource: Boolean
                            ): Boolean {
                                if (resource != null) {
                                    IMManagerDelegate.get().sendImageMessage(imTarget, "file://" + resource.path)
                                }
                                // Returning true marks the result as handled by this listener, so
                                // Glide does not pass it on to the target.
                                return true
                            }
                        }).submit()
                }
            }
        }, {
            AppLog.d("Corpus", "getRandomCorpus error " + it.message)
        })
    }

}
