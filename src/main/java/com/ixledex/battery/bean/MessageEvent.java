/*
 * Event objects for EventBus: each carries an int type code and optional payload slots arg1, arg2,
 * obj and content. The two static post helpers send to EventBus's default instance, either a new
 * event built from a code alone or one the caller has already filled.
 */
package com.ixledex.battery.bean;

import org.greenrobot.eventbus.EventBus;

/**
 * Event passed through EventBus.getDefault().post; type picks one of the codes below and the other fields carry
 * that event's optional data.
 */
public class MessageEvent {
    /**
     * Codes run from 0 to 27 with no gaps or repeats; a new code should take the next free value
     * so it cannot collide with an existing one.
     */
    public static final int MAIN_COLOR_CHANGE = 0;
    public static final int BATTERY_CHARGE = 1;
    public static final int BATTERY_DISCHARGE = 2;
    public static final int BATTERY_DATA = 3;
    public static final int UPLOAD_DATA = 4;
    public static final int UPDATE_CHART_DATA = 5;
    public static final int CHANGE_FLOAT_SETTING = 6;
    public static final int MUSIC_SELECT = 7;
    public static final int AD_REWARD_SUCCESS = 8;
    public static final int FIND_FRAGMENT = 9;
    public static final int ANIM_CHANGE = 10;
    public static final int WEI_XIN = 11;
    public static final int PAY_SUCCESS = 12;
    public static final int LOGIN_SUCCESS = 13;
    public static final int LOGIN_OUT = 14;
    public static final int PAY_CALLBACK_SUCCESS = 15;
    public static final int TTS_DISABLE = 16;
    public static final int FINISH_ONE_PX = 17;
    public static final int UPDATE_HISTORY = 18;
    public static final int FINISH = 19;
    public static final int BATTERY_ADD = 20;
    public static final int BATTERY_LOSS = 21;
    public static final int BATTERY_DATA_CLEAR = 22;
    public static final int ADB_PAIR_SUCCESS = 23;
    public static final int POWER_SERVICE_SUCCESS = 24;
    public static final int CUSTOM_POLICY_DELETE_SUCCESS = 25;
    public static final int CUSTOM_POLICY_ADD_SUCCESS = 26;
    public static final int POLICY_REFRESH = 27;
    /**
     * Defaults to 0, which equals MAIN_COLOR_CHANGE, when the no-argument constructor is used and
     * setType is never called.
     */
    private int type;
    private int arg1;
    private int arg2;
    private Object obj;
    private String content;

    /**
     * Only type is set on the event posted here; arg1 and arg2 arrive as 0 and obj and content as
     * null, so an event that needs a payload must be filled and sent through post(MessageEvent)
     * instead.
     */
    public static void post(int type) {
        MessageEvent event = new MessageEvent(type);
        EventBus.getDefault().post(event);
    }

    public static void post(MessageEvent event) {
        EventBus.getDefault().post(event);
    }

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent() {
    }

    public int getArg1() {
        return arg1;
    }

    public int getArg2() {
        return arg2;
    }

    public String getContent() {
        return content;
    }

    public Object getObj() {
        return obj;
    }

    public int getType() {
        return type;
    }


    public void setArg1(int arg1) {
        this.arg1 = arg1;
    }

    public void setArg2(int arg2) {
        this.arg2 = arg2;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setType(int type) {
        this.type = type;
    }
}
