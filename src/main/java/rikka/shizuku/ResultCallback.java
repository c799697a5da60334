/*
 * Extends BaseCallback with hooks for errors with a flag, active and visible changes, completion,
 * and a typed result.
 */
package rikka.shizuku;

public interface ResultCallback<M> extends BaseCallback {
  void onError(Throwable throwable, boolean flag);
  void setActive(boolean active);
  void setVisible(boolean visible);
  void onComplete();
  void onResult(M result);
}
