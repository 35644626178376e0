/*
 * Connects ShopOrderGoodsChangeActivity to its layout. The constructor fills the activity's view
 * fields from the source root and wires the reason text and the submit button to onViewClicked.
 * Each click listener ignores a repeat tap that comes before the previous one has been handled.
 * unbind releases all of it and throws if called again.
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

public class ShopOrderGoodsChangeActivity_ViewBinding implements Unbinder {

	/**
	 * Null once unbind has run, which is how a repeated unbind is detected.
	 */
	private ShopOrderGoodsChangeActivity target;

	/**
	 * Only the two clickable views are stored, since they are the only ones with listeners that
	 * must be detached later.
	 */
	private View mTvReasonView;
	private View mBtnSubView;

	public ShopOrderGoodsChangeActivity_ViewBinding(ShopOrderGoodsChangeActivity target) {
		// For an activity, lookups start from the decor view of its window.
		this(target, target.getWindow().getDecorView());
	}

	public ShopOrderGoodsChangeActivity_ViewBinding(final ShopOrderGoodsChangeActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.shopOrderGoodsChange_toolbar, "field 'mToolbar'", CustomToolbar.class);
		// This view is both a field and a click target, so it is found once, cast for the field
		// and kept for unbind.
		View view = Utils
				.findRequiredView(source, R.id.shopOrderGoodsChange_tv_reason, "field 'mTvReason' and method 'onViewClicked'");
		target.mTvReason = Utils.castView(view, R.id.shopOrderGoodsChange_tv_reason, "field 'mTvReason'", TextView.class);
		mTvReasonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.shopOrderGoodsChange_et_address, "field 'mEtAddress'", EditText.class);
		target.mTvInputSize = Utils.findRequiredViewAsType(source, R.id.shopOrderGoodsChange_tv_inputSize, "field 'mTvInputSize'", TextView.class);
		target.mEtInput = Utils.findRequiredViewAsType(source, R.id.shopOrderGoodsChange_et_input, "field 'mEtInput'", EditText.class);
		target.mRvImages = Utils.findRequiredViewAsType(source, R.id.shopOrderGoodsChange_rv_images, "field 'mRvImages'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.shopOrderGoodsChange_btn_sub, "field 'mBtnSub' and method 'onViewClicked'");
		target.mBtnSub = Utils.castView(view, R.id.shopOrderGoodsChange_btn_sub, "field 'mBtnSub'", TextView.class);
		mBtnSubView = view;
		// Both clickable views share one handler, which tells them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ShopOrderGoodsChangeActivity target = this.target;
		// Guards against double release; the target is copied locally before this.target is
		// cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mTvReason = null;
		target.mEtAddress = null;
		target.mTvInputSize = null;
		target.mEtInput = null;
		target.mRvImages = null;
		target.mBtnSub = null;

		// Listeners are removed so the views no longer hold a reference back to the activity.
		mTvReasonView.setOnClickListener(null);
		mTvReasonView = null;
		mBtnSubView.setOnClickListener(null);
		mBtnSubView = null;
	}
}
