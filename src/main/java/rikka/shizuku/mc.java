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
public abstract class mc extends Dialog {

    /**
     * Answer of a dialog: b() confirmed, a() declined.
     */
    public interface a {
        void a();

        void b();
    }

    public mc(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(b());
        g();
        f();
    }

    /**
     * The layout shown.
     */
    protected abstract int b();

    /**
     * Fills the views found in g() and sets their listeners.
     */
    protected abstract void f();

    /**
     * Finds the views of the layout.
     */
    protected abstract void g();

    protected View d(int id) {
        return findViewById(id);
    }
}
