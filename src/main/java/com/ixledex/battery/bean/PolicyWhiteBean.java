/*
 * Holds three string lists, forceStop, frozen and hide, each starting as an empty ArrayList so the
 * getters return a list until a setter replaces it.
 */
package com.ixledex.battery.bean;

import java.util.ArrayList;
import java.util.List;

public class PolicyWhiteBean {
    private List<String> forceStop = new ArrayList<>();
    private List<String> frozen = new ArrayList<>();
    private List<String> hide = new ArrayList<>();

    /**
     * Returns the stored list itself, so adding to it changes this bean; if a setter was given
     * null, this returns null.
     */
    public List<String> getForceStop() {
        return forceStop;
    }

    public List<String> getFrozen() {
        return frozen;
    }

    public List<String> getHide() {
        return hide;
    }

    public void setForceStop(List<String> forceStop) {
        this.forceStop = forceStop;
    }

    public void setFrozen(List<String> frozen) {
        this.frozen = frozen;
    }

    public void setHide(List<String> hide) {
        this.hide = hide;
    }
}
