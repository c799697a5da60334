/*
 * Mutable holder for one feedback message with only the default constructor. Each field stays
 * null, or 0 for timestamp, until its setter runs.
 */
package rikka.shizuku;

import com.ixledex.battery.mvvm.feedback.ui.adapter.MsgBody;
import com.ixledex.battery.mvvm.feedback.ui.adapter.MsgSendStatus;
import com.ixledex.battery.mvvm.feedback.ui.adapter.MsgType;

public class FeedbackMessage {
    /**
     * 消息体
     */
    private MsgBody body;
    /**
     * 消息类型
     */
    private MsgType type;
    /**
     * 消息内容
     */
    private String content;
    /**
     * 消息发送状态
     */
    private MsgSendStatus sendStatus;
    /**
     * 消息发送时间
     */
    private long timestamp;
    /**
     * 消息扩展
     */
    private String extra;
    /**
     * 消息发送者
     */
    private String sender;

    public MsgBody getBody() {
        return body;
    }

    public MsgType getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public MsgSendStatus getSendStatus() {
        return sendStatus;
    }

    public String getSender() {
        return sender;
    }

    /**
     * Setters store the given reference with no copy or null check, so passing null clears the
     * field.
     */
    public void setBody(final MsgBody body) {
        this.body = body;
    }

    public void setType(final MsgType type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendStatus(MsgSendStatus sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * timestamp and extra can be set but have no getter in this class.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }
}
