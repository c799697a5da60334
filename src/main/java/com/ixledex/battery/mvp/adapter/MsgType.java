package com.ixledex.battery.mvp.adapter;

/**
 * 消息类型
 */
public enum MsgType {
    //文本消息类型
    TEXT,
    //语音消息类型
    AUDIO,
    //视频消息类型
    VIDEO,
    //图片消息类型
    IMAGE,
    //文件消息类型
    FILE,
    //地理位置消息类型
    LOCATION
}
