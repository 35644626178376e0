/*
 * Connects ShopOrderGoodsBackActivity to its layout. The constructor looks up each required view
 * under the source root, casts it and stores it in the activity's fields. Clicks on the
 * back-reason text and the submit button go to the activity's onViewClicked through debouncing
 * listeners. unbind reverses this by clearing those fields and detaching both listeners, and it
 * may run only once per binding.
 */
package com.evvinia.tourist.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvinia.tourist.R;
import com.evvinia.tourist.customview.CustomToolbar;

public class ShopOrderGoodsBackActivity_ViewBinding implements Unbinder {

	/**
	 * Set in the constructor and cleared by unbind; a null value marks the binding as already
	 * released.
	 */
	private ShopOrderGoodsBackActivity target;

	/**
	 * The clicked views are kept here, apart from the target's fields, so unbind can still reach
	 * them to remove their listeners after those fields are nulled.
	 */
	private View mTvBackReasonView;
	private View mBtnSubView;

	public ShopOrderGoodsBackActivity_ViewBinding(ShopOrderGoodsBackActivity target) {
		// Binding an activity uses its window's decor view as the root for every lookup.
		this(target, target.getWindow().getDecorView());
	}

	public ShopOrderGoodsBackActivity_ViewBinding(final ShopOrderGoodsBackActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.shopOrderGoodsBack_toolbar, "field 'mToolbar'", CustomToolbar.class);
		View view = Utils
				.findRequiredView(source, R.id.shopOrderGoodsBack_tv_backReason, "field 'mTvBackReason' and method 'onViewClicked'");
		target.mTvBackReason = Utils.castView(view, R.id.shopOrderGoodsBack_tv_backReason, "field 'mTvBackReason'", TextView.class);
		mTvBackReasonView = view;
		// The debouncing listener drops a second click that arrives before the first has been
		// handled, so a quick double tap does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mTvBackMoney = Utils.findRequiredViewAsType(source, R.id.shopOrderGoodsBack_tv_backMoney, "field 'mTvBackMoney'", TextView.class);
		target.mTvInputSize = Utils.findRequiredViewAsType(source, R.id.shopOrderGoodsBack_tv_inputSize, "field 'mTvInputSize'", TextView.class);
		target.mEtInput = Utils.findRequiredViewAsType(source, R.id.shopOrderGoodsBack_et_input, "field 'mEtInput'", EditText.class);
		target.mRvImage = Utils.findRequiredViewAsType(source, R.id.shopOrderGoodsBack_rv_image, "field 'mRvImage'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.shopOrderGoodsBack_btn_sub, "field 'mBtnSub' and method 'onViewClicked'");
		target.mBtnSub = Utils.castView(view, R.id.shopOrderGoodsBack_btn_sub, "field 'mBtnSub'", TextView.class);
		mBtnSubView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ShopOrderGoodsBackActivity target = this.target;
		// A second call throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mTvBackReason = null;
		target.mTvBackMoney = null;
		target.mTvInputSize = null;
		target.mEtInput = null;
		target.mRvImage = null;
		target.mBtnSub = null;

		mTvBackReasonView.setOnClickListener(null);
		mTvBackReasonView = null;
		mBtnSubView.setOnClickListener(null);
		mBtnSubView = null;
	}
}
