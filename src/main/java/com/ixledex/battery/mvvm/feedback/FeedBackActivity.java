/*
 * Shows a feedback chat between the user and support and keeps it in step with a server list
 * fetched through FeedBackViewModel. A Timer asks for page 1 every ten seconds, pull-to-refresh
 * asks for the next older page, and one observer on viewModel.feedBacks handles both kinds of
 * answer. That observer fills the list on the first load, puts older pages above the rows already
 * shown, or appends only the entries newer than lastId. The messages list backs ChatAdapter, so
 * each change to it is followed by an adapter notify call. Sending shows the user's text at once
 * as a local row and then posts it, with device details, to the server.
 */
package com.ixledex.battery.mvvm.feedback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixledex.battery.App;
import com.ixledex.battery.R;
import com.ixledex.battery.bean.FeedBackList;
import com.ixledex.battery.bean.FeedBacks;
import com.ixledex.battery.databinding.FragmentFeedbackBinding;
import com.ixledex.battery.mvvm.base.BaseActivity;
import com.ixledex.battery.mvvm.feedback.ui.adapter.ChatAdapter;
import com.ixledex.battery.mvvm.feedback.ui.adapter.ImageMsgBody;
import com.ixledex.battery.mvvm.feedback.ui.adapter.MsgSendStatus;
import com.ixledex.battery.mvvm.feedback.ui.adapter.MsgType;
import com.ixledex.battery.mvvm.feedback.ui.adapter.TextMsgBody;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import jonathanfinerty.once.Once;

import rikka.shizuku.FeedbackMessage;
import rikka.shizuku.in;
import rikka.shizuku.kt0;
import rikka.shizuku.le2;
import rikka.shizuku.ny1;
import rikka.shizuku.CommonParams;
import rikka.shizuku.pv0;
import rikka.shizuku.CollectionUtils;

public class FeedBackActivity extends BaseActivity<FragmentFeedbackBinding> {

    private FeedBackViewModel viewModel;

    private RecyclerView recyclerView;
    private ChatAdapter chatAdapter;

    private InputMethodManager inputMethodManager;

    private ImageView childImage;
    /**
     * Set while an older page is requested by pull-to-refresh, which makes the poll skip a round.
     * onNext sets it from the page the response answers, so it tells onNext to prepend instead of
     * append.
     */
    private boolean loading = false;
    /**
     * Number of the oldest page asked for so far. It starts at 1, the page the poll loads, and
     * goes up by one on each pull-to-refresh, so the first pull asks for page 2.
     */
    private int page = 1;
    /**
     * Rows shown by ChatAdapter, kept oldest first so the newest message is the last row; initView
     * hands this same list to the adapter.
     */
    private final List<FeedbackMessage> messages = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    /**
     * Asks for page 1 and clears loading at once, before any answer arrives; the observer tells
     * polls from older pages by viewModel.loadedPage rather than by this flag.
     */
    private void reloadFeedBacks() {
        viewModel.loadFeedBacks(1);
        loading = false;
        if (CollectionUtils.isNotNull(binding.swipeRefreshLayout)) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void initView() {
        // The view model must exist before initListeners runs, because that method starts the
        // first load and subscribes to the view model's data.
        viewModel = getViewModel(FeedBackViewModel.class);
        recyclerView = binding.recyclerView;
        chatAdapter = new ChatAdapter(messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        chatAdapter.bindToRecyclerView(recyclerView);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initListeners();
        kt0.c();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ten-second poll, so its TimerTask no longer calls into the view model once the
        // screen is gone.
        if (pollTimer != null) {
            pollTimer.cancel();
        }
    }

    /**
     * Id of the newest server entry already shown; the server sends entries newest first, so it is
     * always read from index 0. Zero means no id is known, and the next poll then takes the newest
     * id without adding rows.
     */
    private int lastId = 0;

    /**
     * Builds a support-side (left) message in SENDING state; the random UUID in sender is what
     * markSentAfterDelay matches to find the row again.
     */
    private FeedbackMessage buildLeftMessage(MsgType type) {
        FeedbackMessage message = new FeedbackMessage();
        message.setSender(UUID.randomUUID() + "");
        message.setExtra("left");
        message.setContent("right");
        message.setTimestamp(System.currentTimeMillis());
        message.setSendStatus(MsgSendStatus.SENDING);
        message.setType(type);
        return message;
    }

    /**
     * Same as buildLeftMessage but for the user's own messages, shown on the right.
     */
    private FeedbackMessage buildRightMessage(MsgType type) {
        FeedbackMessage message = new FeedbackMessage();
        message.setSender(UUID.randomUUID() + "");
        message.setExtra("right");
        message.setContent("left");
        message.setTimestamp(System.currentTimeMillis());
        message.setSendStatus(MsgSendStatus.SENDING);
        message.setType(type);
        return message;
    }

    Timer pollTimer;

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list's bottom moved up, as when the soft keyboard opens, so the last message
                // is scrolled back into view; post runs the scroll after the new layout is
                // applied.
                if (bottom < oldBottom) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (chatAdapter.getItemCount() > 0) {
                                recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                            }
                        }
                    });
                }
            }
        });

        // Touching the list hides the keyboard; handleTouch returns false so the list still gets
        // the event and can scroll.
        recyclerView.setOnTouchListener((v, event) -> handleTouch(v, event));

        chatAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (childImage == null) {
                    childImage = (ImageView) view.findViewById(R.id.pf);
                }
                FeedbackMessage message = chatAdapter.getData().get(position);
                // Only image rows react: their thumbnail URL is passed to in.k as a one-element
                // list with 1; clicks on text rows do nothing.
                if (MsgType.IMAGE == message.getType()) {
                    ImageMsgBody body = (ImageMsgBody) message.getBody();
                    ArrayList<String> list = new ArrayList<>();
                    list.add(body.getThumbUrl());
                    in.k(context, list, 1);
                }
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(() -> loadNextPage());

        // The task runs at once and then every 10 000 ms on the Timer's own thread, and it skips a
        // round while loadNextPage has set loading.
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (loading) {
                    return;
                }
                reloadFeedBacks();
            }
        }, 0, 1000 * 10);     //十秒钟

        reloadFeedBacks();
        viewModel.feedBacks.observeData(this, new pv0<FeedBacks>() {
            @Override
            public void onNext(FeedBacks feedBacks) {
                // True when the response answers an older page, whose rows go above the ones
                // shown; false for a page-1 poll.
                loading = viewModel.loadedPage > 1;
                List<FeedBackList> results = feedBacks.getResults();
                // An empty older page means there is nothing older to load. Undo the page
                // increment so the same page is asked for again.
                if (results == null || results.size() == 0) {
                    if (loading) {
                        page = page - 1;
                    }
                    loading = false;
                    return;
                }
                // The whole page becomes rows on the first load or for an older page; a poll with
                // rows already shown takes the else branch, which appends only newer entries.
                if (loading || messages.size() <= 0) {
                    Log.e("HJ", "刷新:" + page + "--:" + results.size());
                    //处理接口获取下来的聊天记录
                    if (loading) {
                        // Example: rows 10..19 are shown and page 2 arrives as ids 9..0, newest
                        // first. Reversing gives 0..9, the backward loop then reads 9, 8, ... 0,
                        // and each add(0) puts one above the last, so the list ends as 0..19. On a
                        // first load there is no reverse, the loop reads oldest to newest and
                        // appends.
                        Collections.reverse(results);
                    }
                    for (int i = results.size() - 1; i >= 0; i--) {
                        FeedBackList list = results.get(i);
                        //type 0我本人 1 客服
                        if (list.getType() == 0) {
                            if (le2.b(list.getContent()))
                                break;
                            FeedbackMessage message = buildRightMessage(MsgType.TEXT);
                            TextMsgBody body = new TextMsgBody();
                            body.setMessage(list.getContent());
                            // Entries read from the server are shown as SENT, since they already
                            // exist there.
                            message.setSendStatus(MsgSendStatus.SENT);
                            message.setBody(body);
                            if (loading) {
                                messages.add(0, message);
                            } else {
                                messages.add(message);
                            }
                        } else if (list.getType() == 1) {
                            if (hasText(list.getImg())) {
                                FeedbackMessage message = buildLeftMessage(MsgType.IMAGE);
                                ImageMsgBody body = new ImageMsgBody();
                                body.setThumbUrl(list.getImg());
                                message.setBody(body);
                                if (loading) {
                                    messages.add(0, message);
                                } else {
                                    messages.add(message);
                                }
                            } else {
                                if (le2.b(list.getContent()))
                                    break;
                                FeedbackMessage message = buildLeftMessage(MsgType.TEXT);
                                TextMsgBody body = new TextMsgBody();
                                body.setMessage(list.getContent());
                                message.setBody(body);
                                message.setSendStatus(MsgSendStatus.SENT);
                                if (loading) {
                                    messages.add(0, message);
                                } else {
                                    messages.add(message);
                                }
                            }
                        }
                    }
                    // Only a page-1 load moves lastId; an older page holds nothing newer than what
                    // is shown.
                    if (!loading) {
                        lastId = results.get(0).getId();
                    }
                } else {
                    // Poll with rows already shown: index 0 is the newest entry the server has.
                    int currentId = results.get(0).getId();
                    Log.e("HJ", "lastId:" + lastId +"---currentId"+currentId);
                    // New entries exist only when the newest id changed and lastId is known. With
                    // lastId 0, set by sendTextMessage, lastId just moves to currentId, so the
                    // server copy of the text already shown locally is not appended again.
                    if (currentId != lastId && lastId != 0) {
                        Log.i("HJ", "有新消息");
                        int index = -1;
                        // Looks for the last shown entry in this page; if it is not among these
                        // ten, the response is dropped, lastId stays, and nothing is appended.
                        for (int i = results.size() - 1; i >= 0; i--) {
                            FeedBackList msg = results.get(i);
                            if (msg.getId() == lastId) {
                                index = i;
                                break;
                            }
                        }
                        if (index == -1) {
                            return;
                        }
                        // Entries before index are the ones newer than lastId. Example: lastId 40
                        // and page ids [43, 42, 41, 40, 39] give index 3 and newList [43, 42, 41],
                        // which are appended as 41, 42, 43, and lastId becomes 43.
                        List<FeedBackList> newList = results.subList(0, index);
                        if (newList.size() > 0) {
                            Log.e("HJ", "新更新的消息有：" + newList.size() + "条");
                            for (int i = newList.size() - 1; i >= 0; i--) {
                                // newList starts at index 0 of results, so results.get(i) is the
                                // same entry as newList.get(i).
                                FeedBackList list = results.get(i);
                                //type 0我本人 1 客服
                                if (list.getType() == 0) {
                                    if (le2.b(list.getContent()))
                                        break;
                                    FeedbackMessage message = buildRightMessage(MsgType.TEXT);
                                    TextMsgBody body = new TextMsgBody();
                                    body.setMessage(list.getContent());
                                    message.setSendStatus(MsgSendStatus.SENT);
                                    message.setBody(body);
                                    messages.add(message);
                                } else if (list.getType() == 1) {
                                    if (hasText(list.getImg())) {
                                        FeedbackMessage message = buildLeftMessage(MsgType.IMAGE);
                                        ImageMsgBody body = new ImageMsgBody();
                                        body.setThumbUrl(list.getImg());
                                        message.setBody(body);
                                        messages.add(message);
                                    } else {
                                        if (le2.b(list.getContent()))
                                            break;
                                        FeedbackMessage message = buildLeftMessage(MsgType.TEXT);
                                        TextMsgBody body = new TextMsgBody();
                                        body.setMessage(list.getContent());
                                        message.setBody(body);
                                        message.setSendStatus(MsgSendStatus.SENT);
                                        messages.add(message);
                                    }
                                }
                            }
                            lastId = newList.get(0).getId();
                        }
                    } else {
                        lastId = currentId;
                    }
                }
                // The list was changed in place, so the adapter needs a full refresh to see it.
                chatAdapter.notifyDataSetChanged();

                if (chatAdapter.getItemCount() > 0) {
                    // 滚动至列表底端
                    if (!loading) {
                        recyclerView.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                }
                // Cleared so the next poll round runs again and the next answer is not taken as an
                // older page by this flag.
                loading = false;
            }
        });
    }


    /**
     * Hides the keyboard and drops the edit text's focus on any touch of the list.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        hideKeyboard();
        binding.editText.clearFocus();
        return false;
    }


    private void loadNextPage() {
        // Set before the request so the poll skips its rounds until an answer or a reload clears
        // it.
        loading = true;
        page++;
        viewModel.loadFeedBacks(page);
        // Stops the pull-to-refresh spinner at once rather than when the answer arrives.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 我没接到欢迎回复 在某种条件将欢迎信息自动补回
     */
    private void showWelcomeMessage() {
        // Added only locally, never sent to the server. markDone records the "reception" tag that
        // onViewClicked checks with Once.beenDone for this install, so the greeting appears once,
        // after the first message the user sends.
        FeedbackMessage message = buildLeftMessage(MsgType.TEXT);
        TextMsgBody body = new TextMsgBody();
        body.setMessage("您好，请问有什么可以帮您? 有什么意见与问题可以告诉我，我会第一时间转达产品小哥哥和小姐姐。");
        message.setBody(body);
        messages.add(message);
        chatAdapter.notifyItemInserted(messages.size() - 1);
        Once.markDone("reception");
    }

    /**
     * 发送文本消息
     */
    private void sendTextMessage(String message) {
        if (hasText(message)) {
            FeedbackMessage textMessage = buildRightMessage(MsgType.TEXT);
            TextMsgBody body = new TextMsgBody();
            body.setMessage(message);
            textMessage.setBody(body);
            // The row shows at once in SENDING state, before the server request in onViewClicked
            // is made.
            chatAdapter.addData(textMessage);
            // Lets the next poll take the server's newest id instead of appending this message a
            // second time.
            lastId = 0;
            markSentAfterDelay(textMessage);
        }
    }

    /**
     * 改变消息发送状态
     */
    private void markSentAfterDelay(final FeedbackMessage message) {
        // Scrolls to the new last row, then after 100 ms marks the message SENT and redraws its
        // row. The row is the last one whose sender UUID matches; if none matches, index stays 0
        // and row 0 is redrawn.
        recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                message.setSendStatus(MsgSendStatus.SENT);
                int index = 0;
                for (int i = 0; i < chatAdapter.getData().size(); i++) {
                    FeedbackMessage message1 = chatAdapter.getData().get(i);
                    if (message.getSender().equals(message1.getSender())) {
                        index = i;
                    }
                }
                chatAdapter.notifyItemChanged(index);
            }
        }, 100);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send: {
                //用户建议
                String content = binding.editText.getText().toString().trim();
                if (le2.b(content)) {
                    App.showToastAsync("不能反馈空信息");
                    return;
                }
                sendTextMessage(content);
                binding.editText.setText("");
                // The welcome reply goes below the user's first message, only while the
                // "reception" tag is not yet recorded for this install.
                if (!Once.beenDone(Once.THIS_APP_INSTALL, "reception")) {
                    showWelcomeMessage();
                }
                // Request fields: the CommonParams device set, c_number, package name, device id,
                // model, app version, and a "more" string built from the Android release, the
                // model and two values of ny1.c().
                Map<String, String> map = CommonParams.forDevice(in.g());
                map.put("c_number", in.f());
                map.put("packageName", context.getPackageName());
                map.put("device_id", in.g());
                String model = Build.MODEL;
                map.put("device", model);
                ny1.a info = ny1.c();
                map.put("more", "Android:" + Build.VERSION.RELEASE + "; " + model + "; " + info.d() + " " + info.e());
                map.put("version", AppUtils.getAppVersionName());
                viewModel.sendFeedBack(content, map);
                break;
            }
            case R.id.iv_back:
                finish();
                break;
            default:
        }
    }

    /**
     * 隐藏输入法
     */
    public void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(binding.editText.getWindowToken(), 0);
    }

    /**
     * True when text is non-null and its string form, taken by cast or by String.valueOf, has a
     * non-whitespace character: "  " gives false, the number 0 gives true.
     */
    public boolean hasText(Object text) {
        if (null == text) {
            return false;
        }
        String inText = null;
        if (text instanceof String) {
            inText = (String) text;
        } else {
            inText = String.valueOf(text);
        }
        if ((inText.trim().length() != 0)) {
            return true;
        } else {
            return false;
        }
    }

}
