package com.ixledex.battery.bean;

/**
 * State carried by LifeStickyEvent(4): 1 a charge session ended, 2 the battery became full.
 */
public class Statue {
    private final int statue;

    /**
     * Any int is kept unchecked; only 1 and 2 carry meaning.
     */
    public Statue(int statue) {
        this.statue = statue;
    }

    public int getStatue() {
        return statue;
    }
}
