/*
 * Lets the user apply to exchange goods from an order by picking a reason, typing an address and
 * remarks, and attaching up to six photos. Chosen photos come back in onActivityResult and are
 * compressed off the main thread. They are then uploaded one by one through the presenter, which
 * reports each URL to uploadSuccess, where it is placed in the image grid. Submitting checks the
 * reason and address first. The presenter then reads the form back through the view getters and
 * calls subGoodsChangeSuccess or subGoodsChangeError.
 */
package com.evvinia.tourist.activity.shop;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.UpLoadBannerAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.GridItemDecoration;
import com.evvinia.tourist.presenter.shop.ShopOrderGoodsChangePresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.view.shop.IShopOrderGoodsChangeView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class ShopOrderGoodsChangeActivity extends BaseActivity<IShopOrderGoodsChangeView, ShopOrderGoodsChangePresenter> implements IShopOrderGoodsChangeView {
	/**
	 * Passed to the gallery in callGallery and matched in onActivityResult to recognise its
	 * result.
	 */
	private static final int REQUEST_CODE_CHOOSE = 23;

	@BindView(R.id.shopOrderGoodsChange_toolbar)
	CustomToolbar  mToolbar;
	@BindView(R.id.shopOrderGoodsChange_tv_reason)
	TextView       mTvReason;
	@BindView(R.id.shopOrderGoodsChange_et_address)
	EditText       mEtAddress;
	@BindView(R.id.shopOrderGoodsChange_tv_inputSize)
	TextView       mTvInputSize;
	@BindView(R.id.shopOrderGoodsChange_et_input)
	EditText       mEtInput;
	@BindView(R.id.shopOrderGoodsChange_rv_images)
	RecyclerView   mRvImages;
	@BindView(R.id.shopOrderGoodsChange_btn_sub)
	TextView       mBtnSub;

	private ShopOrderGoodsChangePresenter mPresenter;

	@Override
	protected ShopOrderGoodsChangePresenter createPresenter() {
		// The same instance is kept here so uploads and submission can reach it directly.
		mPresenter = new ShopOrderGoodsChangePresenter(this);
		return mPresenter;
	}

	private String mReason;
	private String mOrderId;
	private List<String>         mImages          = new ArrayList<>();
	/**
	 * Counts image slots in the adapter, and the trailing "" slot is the add-image tile. When all
	 * six slots hold URLs, the tile is gone.
	 */
	private int                  imageMaxSize     =
			6;//图片最大选择数量
	private UpLoadBannerAdapter  mImageAdapter;
	/**
	 * Index of the grid image being replaced, or -1 when new photos are to be appended; every exit
	 * path of a pick or upload resets it to -1.
	 */
	private int                  mChangeImagePosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_order_goods_change);
		ButterKnife.bind(this);
		initView();
		initData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
			// The selected paths are compressed on the IO scheduler and uploaded back on the main
			// thread.
			Flowable.just(Matisse.obtainPathResult(data))
					.observeOn(Schedulers.io())
					.map(new Function<List<String>, List<File>>() {
						@Override
						public List<File> apply(List<String> strings) throws Exception {
							return Luban.with(ShopOrderGoodsChangeActivity.this).load(strings)
									.ignoreBy(100)
									.filter(new CompressionPredicate() {
										@Override
										public boolean apply(String path) {
											// Empty paths and GIFs are excluded from compression,
											// so animated images are not flattened.
											return !(TextUtils.isEmpty(path)
													|| path.toLowerCase()
													.endsWith(".gif"));
										}
									})
									.get();
						}
					})
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Consumer<List<File>>() {
						@Override
						public void accept(List<File> files) throws Exception {
							for (int i = 0; i < files.size(); i++) {
								// The second argument is true only for the last file. With three
								// files the flags are false, false, true.
								mPresenter.uploadPic(files.get(i), i == files.size() - 1);
							}
						}
					}, new Consumer<Throwable>() {
						@Override
						public void accept(Throwable throwable) throws Exception {
							// A failed compression leaves nothing to place, so a pending
							// replacement is cancelled.
							mChangeImagePosition = -1;
						}
					});
		}else if(requestCode == REQUEST_CODE_CHOOSE){
			mChangeImagePosition = -1;
		}
	}

	private void initView() {
		initToolbar();
		initAdapter();

		mEtInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				int inputSize = charSequence.length();
				// Shows how many of 100 characters remain; with 30 characters typed it reads 70.
				mTvInputSize.setText("还可以写 " + (100 - inputSize) + "字");
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}

	private void initToolbar() {
		ImmersionBar.setTitleBar(this, mToolbar);
		mToolbar.setCenterTitle(getTitle());
		mToolbar.setCenterSize(17);
		mToolbar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
		mToolbar.setNavigationIcon(R.drawable.icon_back_black);
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void initAdapter() {
		mImageAdapter = new UpLoadBannerAdapter(false);
		// Three-column grid, with 10 dp and 8 dp gaps from the item decoration.
		mRvImages.setLayoutManager(new GridLayoutManager(this, 3));
		mRvImages.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(this, 10),
		                                                   SizeUtils.dp2px(this, 8)));
		mImageAdapter.setOnListener(new UpLoadBannerAdapter.OnListener() {
			@Override
			public void onAddImage() {
				int dataCount = mImageAdapter.getData().size();
				// The picker limit is the number of free slots: with two images already chosen, up
				// to four more may be picked.
				if (getImages().size() != imageMaxSize) {
					callGallery(imageMaxSize - getImages().size());
				} else {
					CustomToast.makeText(ShopOrderGoodsChangeActivity.this, "已到达图片选择上限", 1500).show();
				}
			}

			@Override
			public void onDeleteImage(int position) {
				// The size is read before removal so it shows whether the grid was full. After
				// removing from a full grid, index dataCount - 2 is the new last item. If it holds
				// a URL, the add tile had been dropped and is appended again. For example,
				// deleting one image from six URLs leaves five and adds the tile back.
				int dataCount = mImageAdapter.getData().size();
				mImageAdapter.remove(position);
				if (dataCount == imageMaxSize) {
					List<String> data = mImageAdapter.getData();
					if (!data.get(dataCount - 2).isEmpty()) {
						mImageAdapter.addData("");
					}
				}
			}

			@Override
			public void onClick(View view, int position) {
				// Tapping an existing image replaces it: the position is remembered and only one
				// photo may be picked.
				mChangeImagePosition = position;
				callGallery(1);
			}
		});
		mRvImages.setAdapter(mImageAdapter);
		// The grid starts with only the add-image tile.
		mImageAdapter.addData("");
	}

	private void initData() {
		if (getIntent() != null && getIntent().getExtras() != null) {
			// Defaults to "" when the key is absent; it stays null when the intent has no extras.
			mOrderId = getIntent().getExtras().getString("jumpDataOrderID", "");
		}
	}

	@OnClick({R.id.shopOrderGoodsChange_btn_sub, R.id.shopOrderGoodsChange_tv_reason})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.shopOrderGoodsChange_tv_reason:
				dialogReason();
				break;
			case R.id.shopOrderGoodsChange_btn_sub:
				// Reason is checked before address, so only the first missing field is reported.
				// Remarks and images are not required.
				if (getReason().isEmpty()) {
					CustomToast.makeText(this, "请选择申请换货原因", 1500).show();
				} else if (getAddress().isEmpty()) {
					CustomToast.makeText(this, "请输入收货地址", 1500).show();
				} else {
					mPresenter.subGoodsChange();
				}
				break;
		}
	}

	/**
	 * 启动相册，maxSelectable - 最大选择图片数量
	 */
	private void callGallery(int maxSelectable) {
		Matisse.from(ShopOrderGoodsChangeActivity.this)
				.choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
				.countable(false)
				.maxSelectable(maxSelectable)
				.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) //方向不限
				.thumbnailScale(0.85f)//缩略图缩放比例
				.theme(R.style.Matisse_Zhihu)
				.imageEngine(new MyGlideUtils())
				.capture(true)//添加此行开启相机功能
				.captureStrategy(new CaptureStrategy(true, "com.evvinia.tourist.provider.MyFileProvider")) //拍照文件的存储策略
				.forResult(REQUEST_CODE_CHOOSE);


	}

	private void dialogReason() {
		final List<String> reasonList = new ArrayList<>();
		reasonList.add("不想买了");
		reasonList.add("地址填错了");
		reasonList.add("商品买错了");
		reasonList.add("没有喜欢的颜色");
		reasonList.add("发货时间太长");
		reasonList.add("七天无理由退换货");
		reasonList.add("其他");

		// options1 is the index of the chosen row in reasonList.
		OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				mReason = reasonList.get(options1);
				mTvReason.setText(mReason);
			}
		}).build();
		mOptionsPickerView.setPicker(reasonList);
		mOptionsPickerView.show();
	}

	@Override
	public String getLoadingDialog() {
		return getString(R.string.dialog_tag);
	}

	@Override
	public void showProgress(String message) {
		showWaitingDialog(message);
	}

	@Override
	public void hideProgress() {
		hideWaitingDialog();
	}

	@Override
	public String getOrderId() {
		return mOrderId;
	}

	@Override
	public String getReason() {
		// Null is turned into "" so the isEmpty check on submit cannot throw before a reason is
		// chosen.
		if (mReason == null) {
			mReason = "";
		}
		return mReason;
	}

	@Override
	public String getAddress() {
		return mEtAddress.getText().toString();
	}

	@Override
	public String getContent() {
		return mEtInput.getText().toString();
	}

	@Override
	public List<String> getImages() {
		return mImageAdapter.getImages();
	}

	@Override
	public void subGoodsChangeSuccess() {
		ToastUtils.show("提交申请成功");
		// Reports success to the calling screen before closing.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void subGoodsChangeError(String message) {
		CustomToast.makeText(this, message, 1500).show();
	}

	@Override
	public void uploadSuccess(String url) {
		// In replace mode the URL overwrites the tapped slot and the mode ends.
		if (mChangeImagePosition >= 0) {
			mImageAdapter.setData(mChangeImagePosition, url);
			mChangeImagePosition = -1;
		}else {
			// Otherwise size includes the add tile, and the URL is inserted just before it. With
			// [u1, ""] the size is 2 and the result is [u1, u2, ""]. At size 6 the tile is removed
			// first, so [u1..u5, ""] becomes [u1..u6].
			int size = mImageAdapter.getData().size();
			if (size <= imageMaxSize) {
				if (size == imageMaxSize) {
					mImageAdapter.remove(size - 1);
				}
				mImageAdapter.addData(size - 1, url);
				// When size was 3, the add tile, now at index 3 after the insert, is removed and
				// appended again.
				if (size == 3) {
					mImageAdapter.remove(3);
					mImageAdapter.addData("");
				}
			}
		}
	}

	@Override
	public void uploadError(String message) {
		// Clears replace mode so the next pick appends instead of overwriting.
		mChangeImagePosition = -1;
		CustomToast.makeText(ShopOrderGoodsChangeActivity.this, message, 1500).show();
	}
}
