/*
 * Holds the text of one feedback chat message; it stays null until setMessage is called.
 */
package com.ixledex.battery.mvvm.feedback.ui.adapter;

/**
 * A text message.
 */
public class TextMsgBody extends MsgBody {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
