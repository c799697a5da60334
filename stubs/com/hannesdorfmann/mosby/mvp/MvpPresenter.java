// Stand-in for Mosby MVP 2.x (com.hannesdorfmann.mosby.mvp), written for this build.
package com.hannesdorfmann.mosby.mvp;

/** A presenter bound to one view between attachView and detachView. */
public interface MvpPresenter<V> {
    void attachView(V view);

    void detachView(boolean retainInstance);
}
