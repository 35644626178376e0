/*
 * Connects ShopDetailsActivity's annotated view fields to the views in its layout, in the form
 * ButterKnife uses. The constructor finds each view by id under a root view, checks its type and
 * writes it into the activity's package-private fields. unbind sets those fields back to null and
 * works only once. Fields that do not appear here, such as horizontal_bar, are set by the activity
 * itself.
 */
package com.evvinia.tourist.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.MyListView;
import com.evvinia.tourist.customview.TranslucentScrollView;
import com.evvinia.tourist.customview.TranslucentViewPager;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    private ShopDetailsActivity target;

    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // With no root given, the window's decor view is used, so the search covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
        // The target is kept only so that unbind can clear the same activity later.
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type; the
        // quoted text names the field in that error.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", TranslucentViewPager.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TranslucentScrollView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);

        target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", LinearLayout.class);
        target.icon_tv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'icon_tv'", TextView.class);
        // layer is declared as a plain View, so it needs a lookup but no cast.
        target.layer = Utils.findRequiredView(source, R.id.layer, "field 'layer'");

        target.mlv_comment = Utils.findRequiredViewAsType(source, R.id.mlv_comment, "field 'mlv_comment'", MyListView.class);
        target.mlv_buy_tickets = Utils.findRequiredViewAsType(source, R.id.mlv_buy_tickets, "field 'mlv_buy_tickets'", MyListView.class);

        target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
        target.shopInventory = Utils.findRequiredViewAsType(source, R.id.shop_inventory, "field 'shopInventory'", TextView.class);
        target.shopExpressage = Utils.findRequiredViewAsType(source, R.id.shop_expressage, "field 'shopExpressage'", TextView.class);
        target.paynumberTv = Utils.findRequiredViewAsType(source, R.id.paynumber_tv, "field 'paynumberTv'", TextView.class);
        target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStart'", TextView.class);
        target.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_comments_count, "field 'tvCommentsCount'", TextView.class);
        target.mlvIntroduction = Utils.findRequiredViewAsType(source, R.id.mlv_introduction, "field 'mlvIntroduction'", MyListView.class);
        target.tv_all_comment = Utils.findRequiredViewAsType(source, R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tvAllTicket = Utils.findRequiredViewAsType(source, R.id.tv_all_ticket, "field 'tvAllTicket'", TextView.class);

    }

    @Override
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the
        // activity.
        this.target = null;

        target.viewPager = null;
        target.scrollView = null;
        target.header = null;
        target.radioGroup = null;
        target.headerParent = null;
        target.icon_tv = null;
        target.layer = null;

        target.mlv_comment = null;
        target.mlv_buy_tickets = null;

        target.shopName = null;
        target.shopInventory = null;
        target.shopExpressage = null;
        target.paynumberTv = null;
        target.tvStart = null;
        target.tvCommentsCount = null;
        target.mlvIntroduction = null;
        target.tv_all_comment = null;
        target.iv_back = null;
        target.tvAllTicket = null;
    }

}
