/*
 * Compresses photos into a target folder, uploads the compressed copies to OSS one by one, and
 * reports progress, the URL list or an error through a callback; an audio file is uploaded on its
 * own. Compression runs on an io thread, and each image upload starts from the previous upload's
 * success callback. clear marks the helper destroyed so that later image callbacks stay silent,
 * cancels pending compression and empties the folder.
 */
package com.brivarel.project.moments.helper;

import com.blankj.utilcode.util.FileUtils;
import com.brivarel.project.Boss7Application;
import com.brivarel.project.common.oss.OssManager;
import com.brivarel.project.common.utils.LogUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class MomentUploadHelper {
    private static final String TAG = "MomentHelper";

    public String targetDir;

    /**
     * URLs collected in upload order for the current batch. The list is cleared when each batch
     * starts and is passed to onUploadFinished as the same list object.
     */
    private ArrayList<String> urls = new ArrayList<>();

    public MomentResUploadCallback callback;

    /** 是否已经被清理 **/
    private boolean destroyed = false;

    private CompositeDisposable mDisposable;

    public MomentUploadHelper(String targetDir, MomentResUploadCallback callback) {
        mDisposable = new CompositeDisposable();
        this.targetDir = targetDir;
        this.callback = callback;
    }

    /**
     * Compresses on the io scheduler and uploads the results from the main thread. A compression
     * error is logged and reported through the error callback, and the chain ends empty.
     */
    public <T> void  compressAndUploadPhotos(List<T> photos) {
        // Luban takes the whole list at once, and get() blocks until every file is compressed,
        // which is why this step runs on io. With ignoreBy(0), no file is small enough to be
        // skipped.
        Disposable disposable = Flowable.just(photos)
                .observeOn(Schedulers.io())
                .map(uris -> Luban.with(Boss7Application.getAppContext())
                        .setTargetDir(targetDir)
                        .ignoreBy(0)
                        .load(uris)
                        .get())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    LogUtil.e(TAG,throwable.getMessage());
                    if (callback != null) callback.onUploadError("上传图片失败");
                })
                .onErrorResumeNext(Flowable.empty())
                .subscribe(files -> {
                    List<String> photoList = new ArrayList<>();
                    // The paths of the compressed copies are uploaded and later deleted, not the
                    // originals.
                    for(File file: files) {
                        photoList.add(file.getAbsolutePath());
                    }
                    uploadImages(photoList);
                });
        mDisposable.add(disposable);
    }

    public void uploadAudio(String audioFile) {
        if(callback != null) callback.onUploadProgressUpdate("正在上传语音");
        OssManager.postWAV(audioFile, new OssManager.Callback() {
            @Override
            public void onSuccess(String url) {
                if (callback != null) callback.onUploadFinished(null, url);
            }

            @Override
            public void onFailed() {
                if (callback != null) callback.onUploadError("上传语音失败");
            }
        });
    }

    private void uploadImages(List<String> photos) {
        // An empty list returns before any progress message, so the callback hears nothing for an
        // empty batch.
        if(photos.size() == 0) return;
        if(callback != null) callback.onUploadProgressUpdate("正在上传图片");
        urls.clear();
        uploadImage(0, photos);
    }

    private void uploadImage(int index, List<String> photos) {
        // Uploads are chained through callbacks. With three photos, index 0 uploads and its
        // success starts index 1. Index 2's success deletes all three files and reports the URLs.
        OssManager.postImage(photos.get(index), new OssManager.Callback() {
            @Override
            public void onSuccess(String url) {
                if(destroyed) return;
                urls.add(url);
                if(callback != null) {
                    callback.onUploadProgressUpdate("已上传" + "第" + (index + 1) + "张图片");
                }
                if (index == photos.size() - 1) {
                    //添加结束
                    for (int i = 0; i < photos.size(); i++) {
                        FileUtils.delete(photos.get(i));
                    }
                    if (callback != null) callback.onUploadFinished(urls, null);
                } else {
                    uploadImage(index + 1, photos);
                }
            }

            @Override
            public void onFailed() {
                // Any failure deletes every compressed file in the batch before the destroyed
                // check, so cleanup still happens after clear.
                for (int i = 0; i < photos.size(); i++) {
                    FileUtils.delete(photos.get(i));
                }
                if(destroyed) return;
                if (callback != null) callback.onUploadError("上传图片失败");
            }
        });
    }

    public void clear() {
        destroyed = true;
        // Pending compression is disposed so that its result is not passed on to uploadImages.
        mDisposable.clear();
        FileUtils.deleteAllInDir(targetDir);
    }
}
