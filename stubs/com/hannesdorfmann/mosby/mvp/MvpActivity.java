// Stand-in for Mosby MVP 2.x (com.hannesdorfmann.mosby.mvp), written for this build.
package com.hannesdorfmann.mosby.mvp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Activity that creates its presenter in onCreate, attaches itself as the view, detaches in onDestroy. */
public abstract class MvpActivity<V, P extends MvpPresenter<V>> extends AppCompatActivity {
    protected P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter == null) throw new NullPointerException("createPresenter() returned null");
        presenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(false);
    }
}
