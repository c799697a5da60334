package rikka.shizuku;

import android.app.Application;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * The plain presenter of the MVP screens: it holds the Application and the view while attached.
 */
public class fd<V> implements MvpPresenter<V> {
    private final Application application;
    private V view;

    public fd(Application application) {
        this.application = application;
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cleared whatever retainInstance says, so the view is null from detach until the next
        // attach.
        view = null;
    }
}
