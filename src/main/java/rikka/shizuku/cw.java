package rikka.shizuku;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's plain dialogs: a confirm with two buttons, a notice with one, and one loading dialog
 * at a time.
 */
public class cw {
    private static Dialog loading;

    /** Closes the loading dialog, if one shows. */
    public static void a() {
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            loading = null;
        }
    }

    public static void e(Context context) {
        f(context, "加载中...");
    }

    public static void f(Context context, String message) {
        a();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        loading = dialog;
    }

    /** A confirm dialog; a null listener just closes it. */
    public static void g(Context context, String message, DialogInterface.OnClickListener confirm,
                         DialogInterface.OnClickListener cancel) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", confirm)
                .setNegativeButton("取消", cancel)
                .show();
    }

    public static void h(Context context, String message, DialogInterface.OnClickListener confirm) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", confirm)
                .show();
    }
}
