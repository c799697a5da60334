/*
 * Static logging front for Android's Log that tags each message with the caller's class name.
 * Every level method passes into print, which drops verbose, debug and info messages (priorities 2
 * to 4) unless enabled is set, while warnings and errors are always written. The message is
 * formatted only after that check.
 */
package rikka.shizuku;

import android.util.Log;

public class FileDownloadLogger {
  public static boolean enabled = false;

  private static String tagOf(Object obj) {
    Class<?> clazz;
    if (obj instanceof Class) {
      clazz = (Class) obj;
    } else {
      // A Class argument names itself, and any other object is named by its runtime class; a null
      // obj fails here.
      clazz = obj.getClass();
    }
    return "FileDownloader." + clazz.getSimpleName();
  }

  private static void print(int priority, Object obj, Throwable throwable, String format, Object... args) {
    // Priority 5 is warn, so warn (5) and error (6) pass this check whatever enabled holds.
    if (priority < 5 && !enabled) {
      return;
    }
    String tag = tagOf(obj);
    String msg = MessageFormatter.format(format, args);
    Log.println(priority, tag, msg);
    if (throwable != null) {
      // The stack trace goes to standard error, apart from the Log line.
      throwable.printStackTrace();
    }
  }

  public static void debug(Object obj, String format, Object... args) {
    logAtLevel(3, obj, format, args);
  }

  public static void error(Object obj, String format, Object... args) {
    logAtLevel(6, obj, format, args);
  }

  public static void errorWithCause(Object obj, Throwable throwable, String format, Object... args) {
    print(6, obj, throwable, format, args);
  }

  public static void info(Object obj, String format, Object... args) {
    logAtLevel(4, obj, format, args);
  }

  private static void logAtLevel(int priority, Object obj, String format, Object... args) {
    print(priority, obj, null, format, args);
  }

  public static void verbose(Object obj, String format, Object... args) {
    logAtLevel(2, obj, format, args);
  }

  public static void warn(Object obj, String format, Object... args) {
    logAtLevel(5, obj, format, args);
  }
}
