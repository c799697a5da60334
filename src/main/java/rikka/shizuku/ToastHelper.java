/*
 * Shows toasts through one shared Toast, created on the first call and then reused; later calls
 * only change its text and duration before showing it again.
 */
package rikka.shizuku;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
    private static Toast toast;

    public static void showToast(Context context, CharSequence text, int duration) {
        // The context is used only to create the toast, so later calls ignore their context.
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void showShortToast(Context context, CharSequence text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }
}
