/*
 * Submitting is allowed once a reason is picked from the options picker. Images are picked with
 * Matisse, compressed with Luban off the main thread, and passed one at a time to the presenter,
 * whose uploadSuccess callbacks fill the image grid. The grid's adapter holds the uploaded URLs
 * plus a trailing empty string that acts as the add tile; the tile is removed at six images and
 * restored after a deletion. Tapping an existing image sets mChangeImagePosition, so the next
 * upload replaces that image instead of being appended.
 */
package com.evvinia.tourist.activity.shop;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.evvinia.tourist.presenter.shop.ShopOrderGoodsBackPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.view.shop.IShopOrderGoodsBackView;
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

/**
 * 申请退货：退款金额（调用方传入的已格式化金额）、退货原因、说明（最多 100 字）与最多 6 张凭证图片。
 * Extras: "jumpDataOrderID" (order id), "jumpDataOrderGoodsMoney" (e.g. "￥99.00", shown as is).
 * Returns RESULT_OK once the request is submitted.
 */
public class ShopOrderGoodsBackActivity extends BaseActivity<IShopOrderGoodsBackView, ShopOrderGoodsBackPresenter> implements IShopOrderGoodsBackView {
    /**
     * This is the request code for the Matisse picker; onActivityResult acts only on results that
     * carry it.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Used both by the EditText's LengthFilter and by the remaining-characters counter, so the
     * counter cannot go below zero.
     */
    private static final int INPUT_MAX_SIZE = 100;

    @BindView(R.id.shopOrderGoodsBack_toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.shopOrderGoodsBack_tv_backReason)
    TextView mTvBackReason;
    @BindView(R.id.shopOrderGoodsBack_tv_backMoney)
    TextView mTvBackMoney;
    @BindView(R.id.shopOrderGoodsBack_tv_inputSize)
    TextView mTvInputSize;
    @BindView(R.id.shopOrderGoodsBack_et_input)
    EditText mEtInput;
    @BindView(R.id.shopOrderGoodsBack_rv_image)
    RecyclerView mRvImage;
    @BindView(R.id.shopOrderGoodsBack_btn_sub)
    TextView mBtnSub;

    private ShopOrderGoodsBackPresenter mPresenter;

    private String mOrderId = "";
    /**
     * Stays empty until a reason is picked; onViewClicked blocks submission while it is empty.
     */
    private String mReason = "";
    private int imageMaxSize = 6;//图片最大选择数量
    private UpLoadBannerAdapter mImageAdapter;
    /**
     * Tile tapped to be replaced by the next upload; -1 means new uploads are appended.
     */
    private int mChangeImagePosition = -1;

    @Override
    protected ShopOrderGoodsBackPresenter createPresenter() {
        mPresenter = new ShopOrderGoodsBackPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_goods_back);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // obtainPathResult reads the chosen paths from the result intent on the main thread,
        // before the chain moves compression to an io thread.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // 压缩（跳过 gif 与 100KB 以下的图）后逐张上传，最后一张上传完才关闭菊花
            Flowable.just(Matisse.obtainPathResult(data))
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> strings) throws Exception {
                            // Luban's get() compresses synchronously and returns the files, which
                            // is why this map runs after observeOn(Schedulers.io()).
                            return Luban.with(ShopOrderGoodsBackActivity.this).load(strings)
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Returns false for empty paths and gifs, so those
                                            // files are passed on without compression.
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                            // Each file is handed to the presenter on the main thread, and only
                            // the last call passes true; for three files the flags are false,
                            // false, true.
                            for (int i = 0; i < files.size(); i++) {
                                mPresenter.uploadPic(files.get(i), i == files.size() - 1);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A compression failure goes through uploadError, which also clears
                            // any pending replacement position.
                            uploadError("图片处理失败");
                        }
                    });
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // Cancelling the picker clears the replacement position, so a later add does not
            // overwrite the image tapped earlier.
            mChangeImagePosition = -1;
        }
    }

    private void initView() {
        initToolbar();
        initAdapter();

        mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_MAX_SIZE)});
        mTvInputSize.setText("还可以写 " + INPUT_MAX_SIZE + "字");
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Example: typing 30 characters shows 还可以写 70字, and deleting characters raises the
                // number again.
                mTvInputSize.setText("还可以写 " + (INPUT_MAX_SIZE - charSequence.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, mToolbar);
        mToolbar.setCenterTitle("申请退货");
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
        // The grid shows three images per row, and the decoration adds the spacing between tiles.
        mImageAdapter = new UpLoadBannerAdapter(false);
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mRvImage.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(this, 10), SizeUtils.dp2px(this, 8)));
        mImageAdapter.setOnListener(new UpLoadBannerAdapter.OnListener() {
            @Override
            public void onAddImage() {
                // 只允许选择剩余的张数，例如已有 2 张时最多再选 4 张
                if (getImages().size() < imageMaxSize) {
                    callGallery(imageMaxSize - getImages().size());
                } else {
                    CustomToast.makeText(ShopOrderGoodsBackActivity.this, "已到达图片选择上限", 1500).show();
                }
            }

            @Override
            public void onDeleteImage(int position) {
                mImageAdapter.remove(position);
                // 满 6 张时没有添加格，删除后补回
                if (!hasAddTile()) {
                    // Example: deleting u3 from [u1..u6] leaves [u1, u2, u4, u5, u6], and the
                    // appended empty string brings back the add tile.
                    mImageAdapter.addData("");
                }
            }

            @Override
            public void onClick(View view, int position) {
                // 点击已有图片：下一次上传替换这一张
                mChangeImagePosition = position;
                // Only one image can be picked for a replacement, so a single upload fills the
                // tapped position.
                callGallery(1);
            }
        });
        mRvImage.setAdapter(mImageAdapter);
        // 空字符串是末尾的"添加图片"格
        mImageAdapter.addData("");
    }

    /**
     * Returns true when the list is non-empty and its last entry is the empty add tile; an empty
     * list, or a URL in last place, gives false.
     */
    private boolean hasAddTile() {
        List<String> data = mImageAdapter.getData();
        return data.size() > 0 && TextUtils.isEmpty(data.get(data.size() - 1));
    }

    private void initData() {
        // Without extras the order id stays empty and the amount view keeps whatever text the
        // layout gives it.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mOrderId = bundle.getString("jumpDataOrderID", "");
            // 调用方传入的已是带 ￥ 的金额文本，原样显示
            mTvBackMoney.setText(bundle.getString("jumpDataOrderGoodsMoney", ""));
        }
    }

    @OnClick({R.id.shopOrderGoodsBack_tv_backReason, R.id.shopOrderGoodsBack_btn_sub})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shopOrderGoodsBack_tv_backReason:
                hideKeyboard();
                dialogReason();
                break;
            case R.id.shopOrderGoodsBack_btn_sub:
                // Only the reason is checked; an empty note or no images does not stop submission
                // here.
                if (getReason().isEmpty()) {
                    CustomToast.makeText(this, "请选择退货原因", 1500).show();
                } else {
                    mPresenter.subGoodsBack();
                }
                break;
        }
    }

    /**
     * 启动相册，maxSelectable - 最大选择图片数量
     */
    private void callGallery(int maxSelectable) {
        // The limit passed in is the number of images that still fit, or 1 when replacing. The
        // camera is offered too, and camera photos are stored through the named FileProvider
        // authority.
        Matisse.from(ShopOrderGoodsBackActivity.this)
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
        reasonList.add("商品买错了");
        reasonList.add("商品质量问题");
        reasonList.add("商品与描述不符");
        reasonList.add("收到商品破损");
        reasonList.add("七天无理由退换货");
        reasonList.add("其他");

        // options1 indexes reasonList, which is final so the listener can read it. setPicker
        // receives a single list, so only the first option index carries a choice.
        OptionsPickerView mOptionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stores the label text, not its index, and shows it in the reason row.
                mReason = reasonList.get(options1);
                mTvBackReason.setText(mReason);
            }
        }).build();
        mOptionsPickerView.setPicker(reasonList);
        mOptionsPickerView.show();
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public String getReason() {
        return mReason;
    }

    @Override
    public String getContent() {
        // The note is trimmed, so one made only of spaces comes back empty.
        return mEtInput.getText().toString().trim();
    }

    /**
     * 已上传的图片地址（不含添加格）
     */
    @Override
    public List<String> getImages() {
        return mImageAdapter.getImages();
    }

    @Override
    public void subGoodsBackSuccess() {
        ToastUtils.show("提交申请成功");
        // RESULT_OK lets the caller tell a submitted request from a back press.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void subGoodsBackError(String message) {
        CustomToast.makeText(this, message, 1500).show();
    }

    @Override
    public void uploadSuccess(String url) {
        // A pending replacement writes the URL over the tapped tile and then clears the position,
        // so the next upload appends again.
        if (mChangeImagePosition >= 0) {
            mImageAdapter.setData(mChangeImagePosition, url);
            mChangeImagePosition = -1;
            return;
        }
        // An appended upload that arrives when six images are already present is ignored.
        if (getImages().size() >= imageMaxSize) {
            return;
        }
        // 插在末尾的添加格之前；满 6 张时去掉添加格
        mImageAdapter.addData(mImageAdapter.getData().size() - 1, url);
        // Example: with five images the list is [u1..u5, ""]. The new URL goes in at index 5,
        // giving six images, so the tile now at index 6 is removed.
        if (getImages().size() == imageMaxSize) {
            mImageAdapter.remove(mImageAdapter.getData().size() - 1);
        }
    }

    @Override
    public void uploadError(String message) {
        // Clearing the position means a failed replacement leaves the tapped image as it was and
        // lets the next upload append.
        mChangeImagePosition = -1;
        CustomToast.makeText(this, message, 1500).show();
    }

    @Override
    public void showProgress(String content) {
        showWaitingDialog(content);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }
}
