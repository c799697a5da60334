package com.ixledex.battery.mvvm.feedback.ui.adapter;

/**
 * Content of a feedback chat message; each message kind has its own subclass.
 */
public class MsgBody {
}
