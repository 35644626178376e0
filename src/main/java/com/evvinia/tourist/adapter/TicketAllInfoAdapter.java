/*
 * Renders each TicketsBean as a purchasable ticket row: its name, presale window, a price prefixed
 * with ¥, and a hidden back_tv. Tapping the explain text opens ProductDetailActivity, and tapping
 * the buy button opens OrderSubmitActivity. Both pass the ticket under "key_ticket_bean". Buying
 * first goes through isLogin, which opens the login screen instead when the user is not logged in.
 * The buy button is disabled once the ticket's validity end time lies before the current epoch
 * milliseconds.
 */
package com.evvinia.tourist.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.activity.OrderSubmitActivity;
import com.evvinia.tourist.activity.ProductDetailActivity;
import com.evvinia.tourist.bean.TicketsBean;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.untils.DateUtils;
import com.evvinia.tourist.untils.UserUtil;

import java.util.List;

public class TicketAllInfoAdapter extends BaseQuickAdapter<TicketsBean, BaseViewHolder> {
    /**
     * Used to start every activity this adapter opens.
     */
    Context context;
    List<TicketsBean> data;

    public TicketAllInfoAdapter(List<TicketsBean> data, Context context) {
        super(R.layout.activity_buy_tickets_items, data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketsBean item) {
        TextView explainTextView = helper.getView(R.id.explain_tv);

        explainTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // putExtra accepts the bean only because TicketsBean is Serializable or
                // Parcelable; the receiving screen reads it back with the same key.
                intent.putExtra("key_ticket_bean", item);
                context.startActivity(intent);
            }
        });

        StateButton btn = helper.getView(R.id.buy_btn);

        // Once the validity end time has passed, the button is disabled; otherwise it is enabled,
        // so a recycled row shows the state of its own ticket.
        if (item.getEffectiveEndDate() < System.currentTimeMillis()) {
            btn.setEnabled(false);
        } else {
            btn.setEnabled(true);
        }
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not logged in: only the login screen is started.
                if (!isLogin()) {
                    return;
                }
                Intent intent = new Intent(context, OrderSubmitActivity.class);
                intent.putExtra("key_ticket_bean", item);
                context.startActivity(intent);
            }
        });

        // Start and stop sell dates are parsed with Long.valueOf, so they must be decimal number
        // strings or a NumberFormatException is thrown. The text reads "预售" (presale), then the
        // start date, " - " and the stop date.
        helper.setText(R.id.name_tv, item.getTicketName())
              .setText(R.id.time_tv,"预售"+DateUtils.timeLongToString(Long.valueOf(item.getStartSellDate())) + " - " +   DateUtils.timeLongToString(Long.valueOf(item.getStopSellDate())))
              .setVisible(R.id.back_tv,false)
              .setText(R.id.price_tv,"¥" + item.getTcAmountPrice());

    }

    /**
     * Returns whether the user is logged in; as a side effect, when they are not, it starts
     * C_LoginActivity before returning false.
     */
    private boolean isLogin() {
        if (!UserUtil.getIsLogin(MyApplication.instance)) {
            Intent intent = new Intent(context, C_LoginActivity.class);
            context.startActivity(intent);
            return false;
        }
        return true;
    }
}
