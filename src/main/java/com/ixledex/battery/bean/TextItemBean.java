package com.ixledex.battery.bean;

/**
 * A menu row of the app manager's popup: the action id the click switches on, a title and a
 * description.
 */
public class TextItemBean {
    /**
     * All fields are final; to change a row, build a new one.
     */
    private final int id;
    private final String title;
    private final String desc;

    public TextItemBean(int id, String title, String desc) {
        this.id = id;
        this.title = title;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
