package rikka.shizuku;

/**
 * Download listener.
 */
public abstract class DownloadListener2 {

    /**
     * Called when downloading task is going to begin
     *
     * @param task the downloading task
     */
    protected void onBegin(DownloadTask task) throws Throwable {
        // do nothing.
    }

    /**
     * Called when begin to connect to the remote resource
     *
     * @param task the downloading task
     */
    protected abstract void onStart(DownloadTask task);

    /**
     * Called when connect the established
     *
     * @param task               the downloading task
     * @param etag               ETag
     * @param isAcceptRanges     Does the resource support breakpoint
     * @param responseCode       the response code
     * @param existTotalLength   the complete length has download
     */
    protected void onConnected(DownloadTask task, String etag, boolean isAcceptRanges,
                               int responseCode, int existTotalLength) {
    }

    /**
     * Called when occur error on downloading
     *
     * @param task the downloading task
     * @param throwable      cause
     */
    protected abstract void onError(DownloadTask task, Throwable throwable);

    /**
     * Does this time download task supported resume from breakpoint
     */
    protected boolean isResumable() {
        // Resume is off unless a subclass overrides this, so by default every download is treated
        // as starting from scratch.
        return false;
    }

    /**
     *
     * @param task      the downloading task
     * @param offset    the increase bytes when current callback
     * @param progress  the current progress
     */
    protected abstract void onProgress(DownloadTask task, int offset,
                                       int progress);

    /**
     * Called when current download task is completed
     *
     * @param task      the downloading task
     */
    protected abstract void onComplete(DownloadTask task, int currentLength, int totalLength);

    /**
     * Called when current download task is paused
     *
     */
    protected abstract void onPause(DownloadTask task, int currentLength, int totalLength);

    /**
     * You can decide what to do with this exception
     *
     */
    protected void onWarning(DownloadTask task, Throwable warning, int currentLength, int totalLength) {
    }

    /**
     * Called when current download task is cancel
     *
     */
    protected void onCancel(DownloadTask task) {
    }

    /**
     * Called when current download task is finish
     *
     */
    protected abstract void onFinish(DownloadTask task);

}
