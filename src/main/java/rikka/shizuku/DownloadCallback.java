package rikka.shizuku;

/**
 * Outcome of a DownloadTask, called on the main thread.
 */
public abstract class DownloadCallback {
    /**
     * The whole file is at task.getPath().
     */
    protected abstract void onCompleted(DownloadTask task);

    /**
     * Nothing was left at task.getPath() by this download.
     */
    protected abstract void onError(DownloadTask task, Throwable e);
}
