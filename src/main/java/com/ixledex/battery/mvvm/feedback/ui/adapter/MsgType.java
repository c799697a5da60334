/*
 * Kinds of feedback message; ChatAdapter gives every kind except LOCATION a row type.
 */
package com.ixledex.battery.mvvm.feedback.ui.adapter;

public enum  MsgType {

    TEXT,

    AUDIO,

    VIDEO,
    //图片
    IMAGE,

    FILE,
    //位置
    LOCATION
}
