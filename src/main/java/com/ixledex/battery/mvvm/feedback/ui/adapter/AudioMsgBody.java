package com.ixledex.battery.mvvm.feedback.ui.adapter;

/**
 * A voice message (shown with the send state only).
 */
public class AudioMsgBody extends FileMsgBody {
}
