// Stand-in for the LitePal library's FindMultiCallback, written for this Maven/Robolectric build.
package org.litepal.crud.callback;

import java.util.List;

/** Receives the rows of an async find, on the main thread. */
public interface FindMultiCallback<T> {
    void onFinish(List<T> list);
}
