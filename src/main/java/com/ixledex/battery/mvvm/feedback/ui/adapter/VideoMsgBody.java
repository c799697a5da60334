package com.ixledex.battery.mvvm.feedback.ui.adapter;

/**
 * A video message; its extra holds the thumbnail path or URL.
 */
public class VideoMsgBody extends FileMsgBody {
}
