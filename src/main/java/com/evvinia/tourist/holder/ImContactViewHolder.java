/*
 * Holder for a contact row that attaches a small badge to the head image, so unread counts can be
 * shown on it.
 */
package com.evvinia.tourist.holder;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class ImContactViewHolder extends BaseViewHolder {

    public ImageView ivHead;
    public Badge mBadge;

    public ImContactViewHolder(View view) {
        super(view);
        ivHead = view.findViewById(R.id.item_imContactList_iv_head);
        // The badge is bound to the head image, offset slightly (-1) and given 9-size text. Both
        // flags treat these values as dp/sp rather than raw pixels.
        mBadge = new QBadgeView(view.getContext()).bindTarget(ivHead).setGravityOffset(-1, true).setBadgeTextSize(9, true);
    }
}
