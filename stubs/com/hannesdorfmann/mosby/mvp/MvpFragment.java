// Stand-in for Mosby MVP 2.x (com.hannesdorfmann.mosby.mvp), written for this build.
package com.hannesdorfmann.mosby.mvp;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Fragment that creates its presenter once and attaches itself as the view while its view exists. */
public abstract class MvpFragment<V, P extends MvpPresenter<V>> extends Fragment {
    protected P presenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter == null) presenter = createPresenter();
        if (presenter == null) throw new NullPointerException("createPresenter() returned null");
        presenter.attachView((V) this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) presenter.detachView(getRetainInstance());
    }
}
