/*
 * Renders a list of FeedbackMessage items as chat rows, choosing a row type from the message kind
 * and from whether its content equals "right". The constructor installs a multi-type delegate and
 * registers layouts for the text and image types. BaseQuickAdapter then calls convert for each
 * bound row. convert runs bindMessage to fill the content, updateSendStatus to set the progress
 * and failure indicators, and bindImageClick to send image taps to the adapter's child-click
 * listener. Each branch casts the body according to the message type, so a message's type and body
 * class must agree.
 */
package com.ixledex.battery.mvvm.feedback.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.ixledex.battery.R;
import com.ixledex.battery.mvvm.web.WebViewActivity;

import java.io.File;
import java.util.List;

import rikka.shizuku.CollectionUtils;
import rikka.shizuku.FeedbackMessage;

public class ChatAdapter extends BaseQuickAdapter<FeedbackMessage, BaseViewHolder> {


    public ChatAdapter(List<FeedbackMessage> data) {
        super(data);
        setMultiTypeDelegate(new MultiTypeDelegate<FeedbackMessage>() {
            @Override
            protected int getItemType(FeedbackMessage feedbackMessage) {
                // Content exactly "right" selects the odd type numbers, which are registered to
                // the *_send layouts, and any other content selects the even *_receive ones;
                // getContent() must be non-null or equals throws.
                boolean leftMsg = feedbackMessage.getContent().equals("right");

                // For example, an IMAGE message with content "right" yields 3 and inflates
                // item_chat_image_send, while the same message with content "left" yields 4 and
                // inflates item_chat_image_receive.
                if (MsgType.TEXT == feedbackMessage.getType()) {
                    //文本
                    return leftMsg ? 1 : 2;
                } else if (MsgType.IMAGE == feedbackMessage.getType()) {
                    //图片
                    return leftMsg ? 3 : 4;
                } else if (MsgType.VIDEO == feedbackMessage.getType()) {
                    //视频
                    return leftMsg ? 5 : 6;
                } else if (MsgType.FILE == feedbackMessage.getType()) {
                    //文件
                    return leftMsg ? 7 : 8;
                } else if (MsgType.AUDIO == feedbackMessage.getType()) {
                    //音频
                    return leftMsg ? 9 : 10;
                }
                // LOCATION, and any type not matched above, falls through to 0.
                return 0;
            }
        });

        getMultiTypeDelegate()
                .registerItemType(1, R.layout.item_chat_text_send)
                .registerItemType(2, R.layout.item_chat_text_receive)
                .registerItemType(3, R.layout.item_chat_image_send)
                .registerItemType(4, R.layout.item_chat_image_receive);
    }

    /**
     * Fills the row's tv or iv view according to the message type; each cast throws
     * ClassCastException if the body class does not match that type.
     */
    private void bindMessage(BaseViewHolder helper, FeedbackMessage message) {
        if (message.getType().equals(MsgType.TEXT)) {
            //文本消息
            TextMsgBody textMsgBody = (TextMsgBody) message.getBody();
            // Text on the "right" side is shown verbatim; only other messages are parsed for #
            // markers.
            if (message.getContent().equals("right")) {
                helper.setText(R.id.tv, textMsgBody.getMessage());
            } else {
                TextView tv = helper.getView(R.id.tv);
                String message1 = textMsgBody.getMessage();
                if (message1.contains("#")) {
                    // 两个 # 之间的内容作为跳转目标（网址或 Activity 类名）
                    int index1 = message1.indexOf("#");
                    // The first and last # bound the target, so for "a#b#c" index1 is 1, index2 is
                    // 3, path is "b", head is "a" and foot is "c"; with a single # both indexes
                    // are equal and path stays null.
                    int index2 = message1.lastIndexOf("#");
                    String path = null;
                    if (index1 < index2) {
                        path = message1.substring(index1 + 1, index2);
                    }
                    if (CollectionUtils.isNotEmpty(path)) {
                        String head = message1.substring(0, index1);
                        // path is reassigned above, so it is not effectively final; the anonymous
                        // listener needs this final copy.
                        final String finalPath = path;
                        String foot = message1.substring(index2 + 1);
                        // The target text itself is not displayed: the row shows head, then a
                        // fixed link label ending in a line break, then foot, and only the label
                        // is clickable.
                        SpanUtils.with(tv).append(head).appendLine("点击跳转").setClickSpan(-16776961, true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (CollectionUtils.isNotEmpty(finalPath)) {
                                    try {
                                        // Targets that start with "http" open in WebViewActivity;
                                        // anything else is treated as an Activity class name
                                        // resolved within mContext's package.
                                        if (finalPath.startsWith("http") || finalPath.startsWith("https")) {
                                            WebViewActivity.openUrl(mContext, finalPath);
                                        } else {
                                            Intent intent = new Intent();
                                            intent.setClassName(mContext, finalPath);
                                            mContext.startActivity(intent);
                                        }
                                    } catch (Exception e) {
                                        // A class name that resolves to no Activity makes
                                        // startActivity throw; the exception is printed and the
                                        // tap has no other effect.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }).append(foot).create();
                    } else {
                        // Text with # but no usable target between the markers is shown unchanged.
                        tv.setText(message1);
                    }
                } else {
                    helper.setText(R.id.tv, message1);
                }
            }

        } else if (message.getType().equals(MsgType.IMAGE)) {
            //图文件消息
            ImageMsgBody imageMsgBody = (ImageMsgBody) message.getBody();
            // Thumbnail source order: thumbUrl when thumbPath is null or empty, the local
            // thumbPath when that file exists, otherwise thumbUrl again.
            if (TextUtils.isEmpty(imageMsgBody.getThumbPath())) {
                //取网络缩略图
                Glide.with(mContext)
                        .load(imageMsgBody.getThumbUrl())
                        .into((ImageView) helper.getView(R.id.iv));
            } else if (new File(imageMsgBody.getThumbPath()).exists()) {
                //取本地缩略图
                Glide.with(mContext)
                        .load(imageMsgBody.getThumbPath())
                        .into((ImageView) helper.getView(R.id.iv));
            } else {
                //取网络缩略图
                Glide.with(mContext)
                        .load(imageMsgBody.getThumbUrl())
                        .into((ImageView) helper.getView(R.id.iv));
            }
        } else if (message.getType().equals(MsgType.VIDEO)) {
            //视频消息
            VideoMsgBody videoMsgBody = (VideoMsgBody) message.getBody();
            // getExtra() serves as the thumbnail source and must be non-null, because new
            // File(null) throws NullPointerException.
            if (new File(videoMsgBody.getExtra()).exists()) {
                //取本地缩略图
                Glide.with(mContext)
                        .load(videoMsgBody.getExtra())
                        .into((ImageView) helper.getView(R.id.iv));
            } else {
                Glide.with(mContext)
                        .load(videoMsgBody.getExtra())
                        .into((ImageView) helper.getView(R.id.iv));
            }
        } else if (message.getType().equals(MsgType.FILE)) {
            //文件消息
        } else if (message.getType().equals(MsgType.AUDIO)) {
            //音频
        }
    }

    /**
     * 图片类消息添加点击事件
     */
    private void bindImageClick(BaseViewHolder helper, FeedbackMessage message) {
        // Only image bodies register a child click on iv; BaseQuickAdapter routes such taps to its
        // item-child click listener instead of handling them in this class.
        if (message.getBody() instanceof ImageMsgBody) {
            helper.addOnClickListener(R.id.iv);
        }
    }


    /**
     * Only rows whose content is "right" are updated. For those, SENDING shows the progress view,
     * FAILED shows the failure view, and SENT hides both. DEFAULT matches no branch, so both views
     * keep whatever visibility they already had.
     */
    private void updateSendStatus(BaseViewHolder helper, FeedbackMessage message) {
        MsgBody messageBody = message.getBody();
        if (messageBody instanceof TextMsgBody || messageBody instanceof AudioMsgBody || messageBody instanceof VideoMsgBody || messageBody instanceof FileMsgBody) {
            MsgSendStatus status = message.getSendStatus();
            if (message.getContent().equals("right")) {
                if (status == MsgSendStatus.SENDING) {//发送中
                    helper
                            .setVisible(R.id.item_chat_send_progress, true)
                            .setVisible(R.id.item_chat_send_failed, false);
                } else if (status == MsgSendStatus.FAILED) {//发送失败
                    helper
                            .setVisible(R.id.item_chat_send_progress, false)
                            .setVisible(R.id.item_chat_send_failed, true);
                } else if (status == MsgSendStatus.SENT) {//已送达
                    helper
                            .setVisible(R.id.item_chat_send_progress, false)
                            .setVisible(R.id.item_chat_send_failed, false);
                }
            }
        } else if (messageBody instanceof ImageMsgBody) {
            if (message.getContent().equals("right")) {
                MsgSendStatus status = message.getSendStatus();
                if (status == MsgSendStatus.SENDING) {//发送中
                    helper
                            .setVisible(R.id.item_chat_send_progress, false)
                            .setVisible(R.id.item_chat_send_failed, false);
                } else if (status == MsgSendStatus.FAILED) {//发送失败
                    helper
                            .setVisible(R.id.item_chat_send_progress, false)
                            .setVisible(R.id.item_chat_send_failed, true);
                } else if (status == MsgSendStatus.SENT) {//已送达
                    helper
                            .setVisible(R.id.item_chat_send_progress, false)
                            .setVisible(R.id.item_chat_send_failed, false);
                }
            }
        }
    }

    /**
     * The three steps write to separate views or listeners, so swapping their order does not
     * change what the row shows.
     */
    @Override
    protected void convert(BaseViewHolder helper, FeedbackMessage msg) {
        bindMessage(helper, msg);
        updateSendStatus(helper, msg);
        bindImageClick(helper, msg);
    }
}
