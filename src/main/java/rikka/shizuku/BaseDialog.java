package rikka.shizuku;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Base of the app's dialogs: shows the layout b() without a title, then g() finds the views and
 * f() fills them.
 */
public abstract class BaseDialog extends Dialog {

    /**
     * Answer of a dialog: onConfirm() confirmed, onDecline() declined.
     */
    public interface ActionListener {
        void onDecline();

        void onConfirm();
    }

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested after super.onCreate and before setContentView;
        // Android throws if a window feature is requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        // initViews runs before setupListeners, so the listeners can use the views it found.
        initViews();
        setupListeners();
    }

    /**
     * The layout shown.
     */
    protected abstract int getLayoutId();

    /**
     * Fills the views found in initViews() and sets their listeners.
     */
    protected abstract void setupListeners();

    /**
     * Finds the views of the layout.
     */
    protected abstract void initViews();

    protected View findView(int id) {
        return findViewById(id);
    }
}
