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
public class DialogHelper {
    /**
     * Holds the one tracked loading dialog, and with it the dialog's context, until
     * dismissLoading.
     */
    private static Dialog loading;

    /** Closes the loading dialog, if one shows. */
    public static void dismissLoading() {
        if (loading != null) {
            if (loading.isShowing()) {
                loading.dismiss();
            }
            // The reference is cleared even when the dialog is not showing, so the next call
            // starts clean.
            loading = null;
        }
    }

    public static void showLoading(Context context) {
        showLoading(context, "加载中...");
    }

    public static void showLoading(Context context, String message) {
        // Any earlier loading dialog is closed first, so only one is ever tracked.
        dismissLoading();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // It cannot be cancelled, so it stays until dismissLoading is called.
        dialog.setCancelable(false);
        dialog.show();
        loading = dialog;
    }

    /** A confirm dialog; a null listener just closes it. */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener confirm,
                         DialogInterface.OnClickListener cancel) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", confirm)
                .setNegativeButton("取消", cancel)
                .show();
    }

    public static void showNoticeDialog(Context context, String message, DialogInterface.OnClickListener confirm) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", confirm)
                .show();
    }
}
