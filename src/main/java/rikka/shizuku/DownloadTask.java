package rikka.shizuku;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One download: the body of a successful response is written to "path.tmp", which becomes the
 * file at path only once complete, so a failed download never leaves a partial file there.
 */
public class DownloadTask {
    private final Downloader downloader;
    private final String url;
    private String path;
    private DownloadCallback listener;

    DownloadTask(Downloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask setListener(DownloadCallback listener) {
        this.listener = listener;
        return this;
    }

    public String getPath() {
        return path;
    }

    public void start() {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            deliverError(e);
            return;
        }
        downloader.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                deliverError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                File tmp = new File(path + ".tmp");
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    File parent = tmp.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    File file = new File(path);
                    if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
                        throw new IOException("Cannot move the download to " + path);
                    }
                } catch (IOException e) {
                    tmp.delete();
                    deliverError(e);
                    return;
                }
                downloader.mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onCompleted(DownloadTask.this);
                    }
                });
            }
        });
    }

    private void deliverError(Throwable e) {
        FileDownloadLogger.warn(this, "download of %s failed: %s", url, e);
        downloader.mainHandler.post(() -> {
            if (listener != null) {
                listener.onError(DownloadTask.this, e);
            }
        });
    }
}
