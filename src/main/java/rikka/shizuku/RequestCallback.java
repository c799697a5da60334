package rikka.shizuku;

/**
 * The outcome of one server request: the envelope's data, or the error code and message.
 */
public interface RequestCallback<T> {
    void onSuccess(T data);

    void onError(int code, String msg);
}
