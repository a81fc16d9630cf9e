// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, cloud upload): uploads a
// local file with HTTP PUT to <endpoint>/oss/<objectKey> (the endpoint the app passes; the
// backend stand-in stores the bytes there and serves them back at the same URL), on a worker
// thread, reporting progress and the outcome to the callbacks.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OSSClient {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "oss-upload");
        thread.setDaemon(true);
        return thread;
    });

    private final String endpoint;
    private final ClientConfiguration conf;
    private volatile OSSStsTokenCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider,
            ClientConfiguration conf) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.credentialProvider = credentialProvider;
        this.conf = conf != null ? conf : new ClientConfiguration();
    }

    public void updateCredentialProvider(OSSStsTokenCredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    public void asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        EXECUTOR.execute(() -> {
            PutObjectResult result = null;
            ClientException clientException = null;
            ServiceException serviceException = null;
            // a connection that fails is tried again, up to maxErrorRetry more times
            for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
                clientException = null;
                try {
                    result = putObject(request);
                    break;
                } catch (ServiceException e) {
                    serviceException = e;
                    break;
                } catch (IOException e) {
                    clientException = new ClientException("Upload of " + request.getObjectKey() + " failed", e);
                }
            }
            if (completedCallback != null) {
                if (result != null) {
                    completedCallback.onSuccess(request, result);
                } else {
                    completedCallback.onFailure(request, clientException, serviceException);
                }
            }
        });
    }

    private PutObjectResult putObject(PutObjectRequest request) throws IOException, ServiceException {
        File file = new File(request.getUploadFilePath());
        long total = file.length();
        HttpURLConnection connection = (HttpURLConnection) new URL(endpoint + "/oss/" + request.getObjectKey())
                .openConnection();
        try {
            connection.setConnectTimeout(conf.getConnectionTimeout());
            connection.setReadTimeout(conf.getSocketTimeout());
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(total);
            String contentType = request.getMetadata() != null ? request.getMetadata().getContentType() : null;
            connection.setRequestProperty("Content-Type", contentType != null ? contentType : "application/octet-stream");
            OSSStsTokenCredentialProvider credentials = credentialProvider;
            if (credentials != null) {
                connection.setRequestProperty("Authorization", "OSS " + credentials.getAccessKeyId());
                connection.setRequestProperty("x-oss-security-token", credentials.getSecurityToken());
            }
            OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                long sent = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    sent += read;
                    if (progress != null) {
                        progress.onProgress(request, sent, total);
                    }
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                InputStream error = connection.getErrorStream();
                String body = "";
                if (error != null) {
                    try (Scanner scanner = new Scanner(error, "UTF-8").useDelimiter("\\A")) {
                        body = scanner.hasNext() ? scanner.next() : "";
                    }
                }
                throw new ServiceException(status, body);
            }
            return new PutObjectResult(status);
        } finally {
            connection.disconnect();
        }
    }
}
