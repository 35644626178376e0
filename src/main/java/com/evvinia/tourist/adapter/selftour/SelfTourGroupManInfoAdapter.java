/*
 * Lists group members with their name, age, status text and phone. Each row has a call button that
 * opens the phone dialer with that member's number.
 */
package com.evvinia.tourist.adapter.selftour;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.R;
import com.evvinia.tourist.bean.selftour.TouristOrderListBean;
import com.evvinia.tourist.common.Constant;

/**
 * @Description 自由行成团人员信息适配器
 */
public class SelfTourGroupManInfoAdapter extends BaseQuickAdapter<TouristOrderListBean, BaseViewHolder> {

    public SelfTourGroupManInfoAdapter() {
        super(R.layout.item_selftour_group_man_info);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TouristOrderListBean item) {
        helper.setText(R.id.item_selftourGroupManInfo_tv_name, item.getContactsName());
        // Age is turned into a string so the CharSequence setText is used, rather than the
        // overload that reads an int as a string resource id.
        helper.setText(R.id.item_selftourGroupManInfo_tv_age, item.getAge() + "");
        // The numeric status code is mapped to display text by Constant.
        helper.setText(R.id.item_selftourGroupManInfo_tv_status, Constant.selfTourMemberStatusCode2Str(item.getStatus()));
        helper.setText(R.id.item_selftourGroupManInfo_tv_phone, item.getContactsPhone());
        helper.setOnClickListener(R.id.item_selftourGroupManInfo_fl_call, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ACTION_DIAL only pre-fills the dialer and leaves placing the call to the user,
                // so no call permission is needed.
                intent.setAction(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + item.getContactsPhone());
                intent.setData(data);
                mContext.startActivity(intent);
            }
        });
    }
}
