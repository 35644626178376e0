/*
 * Displays one message whose sender, send time, title and body all come from the launching
 * intent's extras. A message type of 3 is shown as private: the body is wrapped in a sentence
 * chosen by the target type, and the original text becomes a tappable span. Tapping opens either
 * the self-tour detail or the video detail screen, using ids also read from the extras. Other
 * types show a title line and the plain body.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.selftour.SelfTourDetailActivity;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.presenter.MessageContentPresenter;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.view.IMessageContentView;

/**
 * 消息详情页面
 */
public class MessageContentActivity extends BaseActivity<IMessageContentView, MessageContentPresenter> implements IMessageContentView {

    @BindView(R.id.toolbar)
    CustomToolbar titleBar;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.send_people_tv)
    TextView send_people_tv;
    @BindView(R.id.send_time)
    TextView send_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * vId and mCommentId are read in initView and used later by the span's click handler; both
     * default to "" when their extras are absent.
     */
    private String vId;
    private String mCommentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_content);
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, titleBar);
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("消息");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        // getExtras must not be null here, so the intent has to carry extras; a missing type
        // defaults to 2 and is shown as a system message.
        int messageType = intent.getExtras().getInt("key_message_message_type", 2);
        // 3 为私信，其余按系统消息显示
        titleBar.setCenterTitle(getString(messageType == 3 ? R.string.msgType_private : R.string.msgType_system));
        send_people_tv.setText("发件人：" + (intent.getStringExtra("key_message_target_name") == null ? "" : intent.getStringExtra("key_message_target_name")));
        // The send time is read as a long, 0 when absent, and turned into a string for
        // stampToDate.
        send_time.setText("发件时间：" + TimeUntils.stampToDate((intent.getLongExtra("key_message_target_time", 0) + "")));
        vId = intent.getExtras().getString("key_message_target_video_Id", "");
        mCommentId = intent.getExtras().getString("key_message_target_comment_Id", "");
        if (messageType == 3) {
            tv_content.setText(getContent(intent.getStringExtra("key_message_target_content"), intent.getIntExtra("key_message_target_type", 0)));
            // LinkMovementMethod is required for the ClickableSpan to receive taps on the text.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            title_tv.setVisibility(View.GONE);
        } else {
            tv_content.setText(intent.getStringExtra("key_message_target_content"));
            title_tv.setVisibility(View.VISIBLE);
            title_tv.setText("标题：" + intent.getStringExtra("key_message_target_title"));
        }
    }

    private CharSequence getContent(String content, int targetType) {
        String text;
        // Example: type 1 with content "nice" gives "有人回复了你的评论：nice，快去看看吧". Any type other than 0,
        // 1 or 2 returns the content unstyled.
        switch (targetType) {
            case 0:
                text = "有人点赞了你的评论：" + content + "，快去看看吧";
                break;
            case 1:
                text = "有人回复了你的评论：" + content + "，快去看看吧";
                break;
            case 2:
                text = "有人评论了你发起的伴游：" + content + "，快去看看吧";
                break;
            default:
                return content;
        }
        SpannableString spannable = new SpannableString(text);
        // The span covers the content's text, from its first occurrence in the built sentence to
        // start plus its length.
        int start = text.indexOf(content);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Type 2 opens the self-tour detail with vId as the order id; otherwise the video
                // player opens with its comment list shown and mCommentId passed as the comment to
                // focus.
                if (targetType == 2) {
                    Intent intent = new Intent(MessageContentActivity.this, SelfTourDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("keyOrderId", vId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MessageContentActivity.this, VideoPlayerDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("keyVideoId", vId);
                    bundle.putBoolean("keyOpenShowComment", true);
                    bundle.putString("keyCommentId", mCommentId);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in a fixed colour without the default underline.
                ds.setColor(ContextCompat.getColor(MessageContentActivity.this, R.color.color_FFBF00));
                ds.setUnderlineText(false);
            }
        }, start, start + content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    protected MessageContentPresenter createPresenter() {
        return null;
    }
}
