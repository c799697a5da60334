package rikka.shizuku;

import com.ixledex.battery.mvvm.base.livedata.ListLiveDataState;

/**
 * A change of a ListLiveData, carrying its state.
 */
public class hv0 {
    private final ListLiveDataState state;

    /**
     * The state is fixed at construction, and a() returns it unchanged.
     */
    public hv0(ListLiveDataState state) {
        this.state = state;
    }

    public ListLiveDataState a() {
        return state;
    }
}
