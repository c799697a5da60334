/*
 * Each log method formats its tag and message as "[tag][message]" and hands the result to
 * printLog, whose body is empty. logError and logException also append the throwable's printed
 * stack trace.
 */
package rikka.shizuku;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 日志输出工具类
 */
public class LogUtils {

    // 日志输出已关闭
    public static void printLog(String content) {
    }

    public static String formatTag(String tag, String content) {
        // Null parts become empty strings, so formatTag(null, "x") gives "[][x]".
        return String.format("[%s][%s]", tag != null ? tag : "", content != null ? content : "");
    }

    public static void logInfo(String tag, String msg) {
        printLog(formatTag(tag, msg));
    }

    public static void logWarning(String tag, String msg) {
        printLog(formatTag(tag, msg));
    }

    public static void logVerbose(String tag, String msg) {
        printLog(formatTag(tag, msg));
    }

    public static void logDebug(final String tag, final String msg) {
        printLog(formatTag(tag, msg));
    }

    public static void logError(String tag, String msg, Throwable throwable) {
        printLog(formatTag(tag, msg) + " " + getStackTrace(throwable));
    }

    public static void logException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        // Any Throwable raised while printing or formatting the trace is swallowed, so logging an
        // exception never throws to the caller.
        try {
            printLog(getStackTrace(throwable));
        } catch (Throwable responseError) {
        }
    }

    public static String getStackTrace(Throwable throwable) {
        // Captures printStackTrace output in memory and returns it as one string.
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        throwable.printStackTrace(writer);
        return stringWriter.toString();
    }
}
