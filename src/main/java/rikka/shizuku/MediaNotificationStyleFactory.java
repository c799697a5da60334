/*
 * Returns a new platform DecoratedMediaCustomViewStyle on each call and keeps no state.
 */
package rikka.shizuku;

import android.app.Notification;

public final class MediaNotificationStyleFactory {
  public static Notification.DecoratedMediaCustomViewStyle createMediaStyle() {
    return new Notification.DecoratedMediaCustomViewStyle();
  }
}
