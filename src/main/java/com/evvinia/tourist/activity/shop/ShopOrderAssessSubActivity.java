/*
 * Lets the user review one purchased goods item with a star rating, a text comment whose counter
 * shows the length out of 45, and up to six pictures. Pictures are picked with Matisse, compressed
 * with Luban on an IO thread, and uploaded one by one through the presenter. The presenter reports
 * each uploaded path back through uploadSuccess or uploadError, which place it in the picture
 * grid. The grid's data is a list of strings in which an empty string marks the "add" slot.
 * mChangeImagePosition is shared between tapping a picture and the upload callbacks: when it is 0
 * or more the upload replaces that slot, and when it is -1 the upload is appended. Submitting
 * hands off to the presenter, which reads the getters below. On success the input area is swapped
 * for a read-only summary and RESULT_OK is set.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.UpLoadBannerAdapter;
import com.evvinia.tourist.adapter.shop.ShopGoodsAssessImageAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.shop.ShopDownOrderGoodsBean;
import com.evvinia.tourist.bean.shop.ShopOrderAssessDetailBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.GridItemDecoration;
import com.evvinia.tourist.presenter.shop.ShopOrderAssessSubPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.InputTextHelper;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.view.shop.IShopOrderAssessSubView;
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

public class ShopOrderAssessSubActivity extends BaseActivity<IShopOrderAssessSubView, ShopOrderAssessSubPresenter> implements IShopOrderAssessSubView {


    @BindView(R.id.shopOrderAssessSub_bar_star)
    SimpleRatingBar mBarStar;
    @BindView(R.id.shopOrderAssessSub_et_assess)
    EditText mEtAssess;
    @BindView(R.id.shopOrderAssessSub_rv_images)
    RecyclerView mRvImages;
    @BindView(R.id.shopOrderAssessSub_btn_sub)
    TextView mBtnSub;
    @BindView(R.id.shopOrderAssessSub_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.shopOrderAssessSub_tv_starTxt)
    TextView mTvStarTxt;
    @BindView(R.id.shopOrderAssessSub_iv_goodsCover)
    ImageView mIvGoodsCover;
    @BindView(R.id.shopOrderAssessSub_tv_goodsName)
    TextView mTvGoodsName;
    @BindView(R.id.shopOrderAssessSub_tv_goodsSku)
    TextView mTvGoodsSku;
    @BindView(R.id.shopOrderAssessSub_tv_goodsMoney)
    TextView mTvGoodsMoney;
    @BindView(R.id.shopOrderAssessSub_tv_goodsNum)
    TextView mTvGoodsNum;
    @BindView(R.id.shopOrderAssessSub_title_star)
    TextView mTitleStar;
    @BindView(R.id.shopOrderAssessSub_tv_assessSize)
    TextView mTvAssessSize;
    @BindView(R.id.shopOrderAssessSub_layout_over)
    LinearLayout mLayoutOver;
    @BindView(R.id.shopOrderAssessSub_layout_input)
    ConstraintLayout mLayoutInput;
    @BindView(R.id.shopOrderAssessSub_rv_over_imgs)
    RecyclerView mRvOverImgs;
    @BindView(R.id.shopOrderAssessSub_tv_over_star)
    TextView mTvOverStar;
    @BindView(R.id.shopOrderAssessSub_tv_over_time)
    TextView mTvOverTime;
    @BindView(R.id.shopOrderAssessSub_tv_over_content)
    TextView mTvOverContent;

    /**
     * 最大可选择图片数量
     */
    private int imageMaxSize = 6;
    /**
     * Grid slot to overwrite with the next uploaded picture, or -1 to append. Every path that ends
     * a replace attempt (success, upload error, compression error or a cancelled picker) resets it
     * to -1.
     */
    private int mChangeImagePosition = -1;
    /**
     * Ties callGallery's forResult to the branch taken in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    private UpLoadBannerAdapter mAdapter;
    private ShopOrderAssessSubPresenter mPresenter;
    private String mOrderNo;
    private ShopDownOrderGoodsBean mGoodsBean;
    private ShopGoodsAssessImageAdapter mOverImgAdapter;


    @Override
    protected ShopOrderAssessSubPresenter createPresenter() {
        return mPresenter = new ShopOrderAssessSubPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_assess_sub);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Compression must run off the main thread because Luban's get() works synchronously,
            // so the map step is moved onto Schedulers.io() and the results are brought back to
            // the main thread for the upload calls.
            Flowable.just(Matisse.obtainPathResult(data))
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> stringList) throws Exception {
                            return Luban.with(ShopOrderAssessSubActivity.this)
                                    .load(stringList)
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Empty paths and GIFs are left out of compression.
                                            return !(TextUtils.isEmpty(path)
                                                    || path.toLowerCase().endsWith(".gif"));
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
                                // Files are uploaded in order, and the second argument is true
                                // only for the last file in the batch.
                                mPresenter.uploadPic(files.get(i), i == files.size() - 1);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // If compression fails, the pending replace slot is dropped so that a
                            // later upload is appended rather than overwriting a picture.
                            mChangeImagePosition = -1;
                        }
                    });
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // The picker was cancelled or failed, so any replace request from a tapped picture is
            // abandoned.
            mChangeImagePosition = -1;
        }
    }

    private void initView() {
        initToolbar();
        initAdapter();
        InputTextHelper.with(this)
                .setMain(mBtnSub)
                .addView(mEtAssess)
                .build();

        mEtAssess.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter reflects the current text length, for example 12 characters shows
                // "12/45".
                mTvAssessSize.setText(s.length() + "/45");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBarStar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Ratings fall into five bands with inclusive upper bounds. For example, 3.5 fails
                // the checks for 1, 2 and 3 and stops at "<= 4", which shows the fourth label.
                if (rating <= 1) {
                    mTvStarTxt.setText("非常差");
                } else if (rating <= 2) {
                    mTvStarTxt.setText("差");
                } else if (rating <= 3) {
                    mTvStarTxt.setText("一般");
                } else if (rating <= 4) {
                    mTvStarTxt.setText("满意");
                } else {
                    mTvStarTxt.setText("非常满意");
                }
            }
        });

    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, mToolBar);
        mToolBar.setCenterTitle(getTitle());
        mToolBar.setCenterSize(17);
        mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolBar.setNavigationIcon(R.drawable.icon_back_black);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new UpLoadBannerAdapter(false);
        mRvImages.setLayoutManager(new GridLayoutManager(this, 3));
        mRvImages.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(this, 10), SizeUtils.dp2px(this, 8)));
        mAdapter.setOnListener(new UpLoadBannerAdapter.OnListener() {
            @Override
            public void onAddImage() {
                int size = mAdapter.getData().size();
                // getImages counts only non-empty entries, so the "add" placeholder is not
                // counted. With 2 pictures the picker allows 6 - 2 = 4 more.
                if (getImages().size() != imageMaxSize) {
                    callGallery(imageMaxSize - getImages().size());
                } else {
                    CustomToast.makeText(ShopOrderAssessSubActivity.this, "已到达图片选择上限", 1500).show();
                }
            }

            @Override
            public void onDeleteImage(int position) {
                // The size is taken before removal. It equals imageMaxSize only when the list held
                // six entries, either six pictures or five pictures plus the placeholder.
                int positionPoint = mAdapter.getData().size();
                mAdapter.remove(position);
                if (positionPoint == imageMaxSize) {
                    // After removal, index positionPoint - 2 is the last entry. If it is a
                    // picture, all six slots were pictures and no "add" slot is left, so one is
                    // appended. For example, deleting one of six pictures leaves five pictures
                    // plus the placeholder.
                    if (!mAdapter.getData().get(positionPoint - 2).isEmpty()) {
                        mAdapter.addData("");
                    }
                }
            }

            @Override
            public void onClick(View v, int position) {
                // Tapping a picture opens the picker for a single image, and the upload result
                // later overwrites this slot instead of being appended.
                mChangeImagePosition = position;
                callGallery(1);
            }
        });
        mRvImages.setAdapter(mAdapter);
        // The grid starts with only the "add" placeholder.
        mAdapter.addData("");

        mOverImgAdapter = new ShopGoodsAssessImageAdapter();
        mRvOverImgs.setLayoutManager(new GridLayoutManager(this, 3));
        mRvOverImgs.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(this, 10), SizeUtils.dp2px(this, 8)));
        mRvOverImgs.setAdapter(mOverImgAdapter);
    }

    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The order number falls back to an empty string when the extra is missing.
            mOrderNo = getIntent().getExtras().getString("jumpDataOrderID", "");
            mGoodsBean = getIntent().getExtras().getParcelable("jumpDataOrderGoodsInfo");
        }
        showGoods();
    }

    @OnClick({R.id.shopOrderAssessSub_btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopOrderAssessSub_btn_sub:
                mPresenter.subOrderAssess();
                break;
        }
    }

    private void showGoods() {
        Glide.with(this).load(mGoodsBean.getImg()).into(mIvGoodsCover);
        mTvGoodsName.setText(mGoodsBean.getName());
        // Quotes and braces are stripped from the specs text for display, so {"size":"L"} appears
        // as size:L.
        String specsList = mGoodsBean.getSpecsList().replace("'", "")
                .replace("\"", "")
                .replace("{", "")
                .replace("}", "");
        mTvGoodsSku.setText(specsList);
        mTvGoodsMoney.setText(C_BigDecimalUtils.moneyFormat(mGoodsBean.getPrice(), true));
        mTvGoodsNum.setText("x  " + mGoodsBean.getNum());
    }

    private void callGallery(int size) {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(false)
                .maxSelectable(size)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideUtils())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.evvinia.tourist.provider.MyFileProvider"))
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    public String getGoodsId() {
        return mGoodsBean.getGoodsId();
    }

    @Override
    public String getOrderId() {
        return mOrderNo;
    }

    @Override
    public float getStar() {
        return mBarStar.getRating();
    }

    @Override
    public String getContent() {
        return mEtAssess.getText().toString();
    }

    @Override
    public List<String> getImages() {
        // Builds a fresh list of the uploaded paths in grid order, skipping null entries and the
        // empty "add" placeholder.
        List<String> list = new ArrayList<>();
        int size = mAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            if (mAdapter.getData().get(i) != null && !mAdapter.getData().get(i).isEmpty()) {
                list.add(mAdapter.getData().get(i));
            }
        }
        return list;
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String tag) {
        showWaitingDialog(tag);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public void uploadSuccess(String imagePath) {
        // A pending replace writes the new path into the tapped slot and ends here, so the grid
        // size does not change.
        if (mChangeImagePosition >= 0) {
            mAdapter.setData(mChangeImagePosition, imagePath);
            mChangeImagePosition = -1;
            return;
        }
        // Here size includes the trailing placeholder, so the new path is inserted just before it.
        // For example, [""] has size 1 and becomes [path, ""].
        int size = mAdapter.getData().size();
        if (size <= imageMaxSize) {
            // At six entries, five pictures plus the placeholder, the placeholder is removed
            // first. The sixth picture then goes to index 5, and the grid holds six pictures with
            // no "add" slot.
            if (size == imageMaxSize) {
                mAdapter.remove(size - 1);
            }
            mAdapter.addData(size - 1, imagePath);
            if (size == 3) {
                mAdapter.remove(3);
                mAdapter.addData("");
            }
        }
    }

    @Override
    public void uploadError(String msg) {
        // Clearing the replace slot keeps a later successful upload from overwriting the picture
        // the user had tapped.
        mChangeImagePosition = -1;
        CustomToast.makeText(this, msg, 1500).show();
    }

    @Override
    public void subOrderAssessSuccess(ShopOrderAssessDetailBean bean) {
        CustomToast.makeText(this, "评论成功", 1500).show();
        // After a successful submit, the input area is hidden and the review returned by the
        // server is shown read-only.
        mLayoutInput.setVisibility(View.GONE);
        mLayoutOver.setVisibility(View.VISIBLE);
        mTvOverTime.setText(TimeUntils.stampToDate(bean.getCreateTime()));
        mTvOverContent.setText(bean.getContent());
        mOverImgAdapter.setNewData(bean.getImages());
        // RESULT_OK tells the calling screen that a review was submitted.
        setResult(RESULT_OK);
    }

    @Override
    public void subOrderAssessError(String msg) {
        CustomToast.makeText(this, msg, 1500).show();
    }
}
