/*
 * Holds a title, entries and a listener set through chained calls. show then builds an AlertDialog
 * list from the entry texts. A tap dismisses the dialog and, when a listener is set, hands it the
 * matching e and its index.
 */
package rikka.shizuku;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * A titled single-choice list: tapping an entry closes the dialog and reports the entry and its
 * position.
 */
public class gv0 {

    public interface d<T> {
        void a(T item, int position);
    }

    /** One entry of the list. */
    public static class e {
        private final String text;

        e(String text) {
            this.text = text;
        }

        public String a() {
            return text;
        }
    }

    private final Context context;
    private String title;
    private e[] items = new e[0];
    private d<e> listener;

    public gv0(Context context) {
        this.context = context;
    }

    public gv0 m(String title) {
        this.title = title;
        return this;
    }

    /**
     * Replaces any earlier entries; an empty array gives an empty list.
     */
    public gv0 k(String[] texts) {
        items = new e[texts.length];
        for (int i = 0; i < texts.length; i++) {
            items[i] = new e(texts[i]);
        }
        return this;
    }

    public gv0 l(d<e> listener) {
        // The listener is read at tap time, so one set after show still receives the tap.
        this.listener = listener;
        return this;
    }

    public void show() {
        String[] texts = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            texts[i] = items[i].a();
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(texts, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        // which indexes items directly, because texts was built in the same order.
                        listener.a(items[which], which);
                    }
                })
                .show();
    }
}
