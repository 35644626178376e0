/*
 * Builds a bottom dialog in code with a title, four share targets in one row, and a cancel row.
 * show stores the texts and builds the share link before showing the dialog, so a target tap
 * always sends the values from the latest show call. Each target view carries its index as a tag;
 * onClick maps that index to a ShareUtils call and passes on share success to the registered
 * listener.
 */
package com.evvinia.tourist.customview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvinia.tourist.R;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.untils.ShareUtils;
import com.evvinia.tourist.untils.SizeUtils;

/**
 * Bottom sheet for sharing a video: WeChat friends, WeChat moments, QQ and Weibo through
 * ShareUtils, plus a cancel row. The shared link is the video's share page on the backend.
 */
public class ShareView implements View.OnClickListener {

    /**
     * The video id is appended directly to the end of this prefix.
     */
    private static final String VIDEO_SHARE_URL = HttpConstant.HOST + "/web/video_share.html?id=";

    private final Activity mActivity;
    private final Dialog mDialog;
    private OnListener mListener;
    /**
     * These start as "" and are replaced on each show, so one ShareView can be reused for
     * different videos.
     */
    private String mTitle = "";
    private String mContent = "";
    private String mCoverUrl = "";
    private String mShareUrl = "";

    public ShareView(Activity activity) {
        // This must be assigned before newText is first called, because newText builds its views
        // with this activity.
        mActivity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int padding = SizeUtils.dp2px(activity, 15);

        TextView title = newText("分享到", 14);
        title.setPadding(padding, padding, padding, 0);
        root.addView(title);

        LinearLayout targets = new LinearLayout(activity);
        targets.setOrientation(LinearLayout.HORIZONTAL);
        String[] names = {"微信好友", "朋友圈", "QQ", "微博"};
        for (int i = 0; i < names.length; i++) {
            TextView item = newText(names[i], 13);
            // The tag is the index in names, and onClick switches on it, so the order of names
            // must match the switch cases.
            item.setTag(i);
            item.setPadding(0, padding, 0, padding);
            item.setOnClickListener(this);
            // A width of zero with weight 1 shares the row evenly among the four targets.
            targets.addView(item, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(targets);

        TextView cancel = newText("取消", 15);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> hide());
        root.addView(cancel);

        mDialog = new Dialog(activity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // The transparent window background lets the white root fill the sheet edge to edge;
            // together with bottom gravity and match-parent width, this makes it sit along the
            // bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView newText(String text, int sizeSp) {
        TextView textView = new TextView(mActivity);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(ContextCompat.getColor(mActivity, R.color.tv_font_black));
        return textView;
    }

    public void setOnListener(OnListener listener) {
        mListener = listener;
    }

    /**
     * Shows the sheet for one video; null texts are sent as "".
     */
    public void show(String title, String content, String coverUrl, String videoId) {
        mTitle = title != null ? title : "";
        mContent = content != null ? content : "";
        mCoverUrl = coverUrl != null ? coverUrl : "";
        // The id is not null-checked, unlike the three texts above it.
        mShareUrl = VIDEO_SHARE_URL + videoId;
        mDialog.show();
    }

    public void hide() {
        mDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        ShareUtils.OnListener listener = new ShareUtils.OnListener() {
            @Override
            public void onShareSuccess() {
                // mListener is read when the share succeeds, so a listener set after the tap still
                // gets the call.
                if (mListener != null) mListener.onShareSuccess();
            }
        };
        switch ((Integer) v.getTag()) {
            case 0:
                // The two WeChat targets call the same method, and its second argument is the tag:
                // 0 for the first target and 1 for the second.
                ShareUtils.shareWx(mActivity, 0, mTitle, mContent, mShareUrl, mCoverUrl, listener);
                break;
            case 1:
                ShareUtils.shareWx(mActivity, 1, mTitle, mContent, mShareUrl, mCoverUrl, listener);
                break;
            case 2:
                ShareUtils.shareQQ(mActivity, mTitle, mContent, mShareUrl, mCoverUrl, listener);
                break;
            case 3:
                ShareUtils.shareWeibo(mActivity, mTitle, mContent, mShareUrl, mCoverUrl, listener);
                break;
        }
    }

    public interface OnListener {
        void onShareSuccess();
    }
}
