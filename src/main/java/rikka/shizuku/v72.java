package rikka.shizuku;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixledex.battery.App;

/**
 * Hands text or a saved image to the system share sheet.
 */
public class v72 {

    /** Shares plain text. */
    public static void a(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, "分享到"));
    }

    /** Shares an image by its content URI, e.g. one just saved to MediaStore. */
    public static void b(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI. Without it the target cannot open the
        // image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, "分享到"));
    }

    private static void start(Context context, Intent chooser) {
        if (!(context instanceof Activity)) {
            // Starting from a context that is not an Activity needs NEW_TASK.
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            App.showToastAsync("分享失败");
        }
    }
}
