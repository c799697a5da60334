package rikka.shizuku;

/**
 * The outcome of one server request: the envelope's data, or the error code and message.
 */
public interface xi0<T> {
    void onSuccess(T data);

    void onError(int code, String msg);
}
