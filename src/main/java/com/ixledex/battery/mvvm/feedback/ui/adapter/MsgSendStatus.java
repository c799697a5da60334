package com.ixledex.battery.mvvm.feedback.ui.adapter;

/**
 * ChatAdapter changes neither indicator for DEFAULT.
 */
public enum MsgSendStatus {
    //未知的消息状态
    DEFAULT,

    //发送中
    SENDING,
    //发送失败
    FAILED,
    //发送成功
    SENT
}
