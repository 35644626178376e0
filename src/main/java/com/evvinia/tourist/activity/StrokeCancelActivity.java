/*
 * Refund request screen for a trip order. It fills the order card and refund amount from intent
 * extras, lets the user pick a reason from a fixed list, attach up to three images and write a
 * note, then submits through the presenter. The presenter pulls the form back through getOrderNo,
 * getRefundCaus, getReason and getImages. Images move from the Matisse picker to Luban compression
 * on an io thread, then to uploadPic for each file, and finally into the adapter as URLs through
 * uploadSuccess. The adapter's list holds those URLs plus a trailing empty string that acts as the
 * add cell, and getImages filters that cell out.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.UpLoadBannerAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.GridItemDecoration;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.MessageDialog;
import com.evvinia.tourist.dialog.newdialog.SelectDialog;
import com.evvinia.tourist.presenter.StrokeCancelPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.view.IStrokeCancelView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

/**
 * 行程取消（退款申请）：显示订单卡片和退款金额，选退款原因、上传凭证图片、填退款说明后提交；
 * 成功回 RESULT_OK，行程详情据此刷新。
 */
public class StrokeCancelActivity extends BaseActivity<IStrokeCancelView, StrokeCancelPresenter> implements IStrokeCancelView {
    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * 凭证图片最多 3 张
     */
    private static final int MAX_IMAGE = 3;
    /**
     * Shown in the SelectDialog. The chosen text itself is what getRefundCaus returns.
     */
    private static final String[] REFUND_CAUSES = {"行程有变", "时间冲突", "身体原因", "订错了", "其他原因"};

    @BindView(R.id.StrokeCancel_title_bar)
    CustomToolbar mTitleBar;
    @BindView(R.id.strokeCancel_tv_orderTitle)
    TextView mTvOrderTitle;
    @BindView(R.id.strokeCancel_iv_cover)
    ImageView mIvCover;
    @BindView(R.id.strokeCancel_tv_title)
    TextView mTvTitle;
    @BindView(R.id.strokeCancel_tv_startDateTitle)
    TextView mTvStartDateTitle;
    @BindView(R.id.strokeCancel_tv_startDate)
    TextView mTvStartDate;
    @BindView(R.id.strokeCancel_tv_nameTitle)
    TextView mTvNameTitle;
    @BindView(R.id.strokeCancel_tv_name)
    TextView mTvName;
    @BindView(R.id.strokeCancel_tv_unsubscribeNotice)
    TextView mTvUnsubscribeNotice;
    @BindView(R.id.strokeCancel_v_line1)
    View mVLine1;
    @BindView(R.id.strokeCancel_tv_tuikuanshenqing)
    TextView mTvTuikuanshenqing;
    @BindView(R.id.strokeCancel_tv_refundMoneyTitle)
    TextView mTvRefundMoneyTitle;
    @BindView(R.id.strokeCancel_tv_refundMoney)
    TextView mTvRefundMoney;
    @BindView(R.id.strokeCancel_tv_refundCauseTitle)
    TextView mTvRefundCauseTitle;
    @BindView(R.id.strokeCancel_tv_refundCause)
    TextView mTvRefundCause;
    @BindView(R.id.strokeCancel_tv_refundImgTitle)
    TextView mTvRefundImgTitle;
    @BindView(R.id.strokeCancel_rv_refundImg)
    RecyclerView mRvRefundImg;
    @BindView(R.id.strokeCancel_v_line2)
    View mVLine2;
    @BindView(R.id.strokeCancel_et_refundWhy)
    EditText mEtRefundWhy;
    @BindView(R.id.strokeCancel_btn_submit)
    Button mBtnSubmit;

    private StrokeCancelPresenter mPresenter;
    private UpLoadBannerAdapter mImageAdapter;
    /**
     * Stays empty when no extras arrive.
     */
    private String mOrderNo = "";
    /**
     * Empty means no reason has been picked yet, and submit is refused until one is.
     */
    private String mRefundCause = "";

    @Override
    protected StrokeCancelPresenter createPresenter() {
        mPresenter = new StrokeCancelPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stroke_cancel);
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initData();
    }

    private void initToolBar() {
        setSupportActionBar(mTitleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleBar.setCenterTitle("取消行程");
        mTitleBar.setCenterSize(17);
        mTitleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mTitleBar.setNavigationIcon(R.drawable.icon_back_black);
        mTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        mTvTuikuanshenqing.setText("退款申请");
        mTvUnsubscribeNotice.setText("退订须知");
        mTvRefundCause.setHint("请选择退款原因");

        mImageAdapter = new UpLoadBannerAdapter(false);
        // Three columns, so three images plus the add cell wrap onto a second row.
        mRvRefundImg.setLayoutManager(new GridLayoutManager(this, 3));
        mRvRefundImg.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(this, 10), SizeUtils.dp2px(this, 8)));
        mRvRefundImg.setNestedScrollingEnabled(false);
        mImageAdapter.setOnListener(new UpLoadBannerAdapter.OnListener() {
            @Override
            public void onAddImage() {
                // Asks only for the remaining slots. Example: with one image uploaded, the picker
                // allows 2.
                callGallery(MAX_IMAGE - getImages().length);
            }

            @Override
            public void onClick(View v, int position) {
            }

            @Override
            public void onDeleteImage(int position) {
                mImageAdapter.remove(position);
                // 删除后若没有添加格则补回
                List<String> data = mImageAdapter.getData();
                // Example: with three images the add cell is gone. Deleting one leaves two URLs,
                // the last entry is non-empty, so the add cell is appended again.
                if (data.isEmpty() || !data.get(data.size() - 1).isEmpty()) {
                    mImageAdapter.addData("");
                }
            }
        });
        mRvRefundImg.setAdapter(mImageAdapter);
        // 末尾的空串是添加格
        mImageAdapter.addData("");
    }

    private void initData() {
        // With no intent or no extras, the card stays blank and the order number stays "".
        Bundle extras = getIntent() == null ? null : getIntent().getExtras();
        if (extras == null) {
            return;
        }
        mOrderNo = extras.getString("keyOrderOrderNo", "");
        // 线路无图时不传封面
        String cover = extras.getString("keyOrderCoverImg", "");
        if (!cover.isEmpty()) {
            Glide.with(this).load(cover).into(mIvCover);
        }
        mTvTitle.setText(extras.getString("keyOrderTitle", ""));
        mTvStartDate.setText(extras.getString("keyOrderStartData", ""));
        mTvName.setText(extras.getString("keyOrderUserName", ""));
        BigDecimal fee;
        try {
            // A missing fee reads as "0". BigDecimal keeps the decimal string exact for
            // formatting.
            fee = new BigDecimal(extras.getString("keyOrderFee", "0"));
        } catch (NumberFormatException e) {
            // An unparseable fee shows as zero instead of crashing the screen.
            fee = BigDecimal.ZERO;
        }
        mTvRefundMoney.setText(C_BigDecimalUtils.moneyFormat(fee, true));
    }

    @OnClick({R.id.strokeCancel_tv_unsubscribeNotice, R.id.strokeCancel_tv_refundCause, R.id.strokeCancel_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.strokeCancel_tv_unsubscribeNotice:
                new MessageDialog.Builder(this)
                        .setTitle("退订须知")
                        .setContext("提交退款申请后，客服将尽快审核；审核通过后，款项按原支付方式退回。")
                        .setCancelStr("")
                        .setConfirmStr("知道了")
                        .show();
                break;
            case R.id.strokeCancel_tv_refundCause:
                // Closes the soft keyboard, which may still be open for the note field, before the
                // picker dialog opens.
                hideKeyboard();
                new SelectDialog.Builder(this)
                        .setList(REFUND_CAUSES)
                        .setListener(new SelectDialog.Builder.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String item, int position) {
                                mRefundCause = item;
                                mTvRefundCause.setText(item);
                            }
                        })
                        .show();
                break;
            case R.id.strokeCancel_btn_submit:
                // The reason is the only field checked here. Images and the note may be empty.
                if (mRefundCause.isEmpty()) {
                    CustomToast.makeText(this, "请选择退款原因", 1500L).show();
                    return;
                }
                hideKeyboard();
                // The presenter reads the order number, reason, note and images through this
                // view's getters.
                mPresenter.cancelOrder();
                break;
            default:
                break;
        }
    }

    /**
     * 启动相册，maxSelectable - 最大选择图片数量
     */
    private void callGallery(int maxSelectable) {
        // Allows JPEG, PNG and GIF. Camera capture writes through the named FileProvider
        // authority.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(maxSelectable)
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, does nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // 压缩在 io 线程，上传回到主线程
            Flowable.just(Matisse.obtainPathResult(data))
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> list) throws Exception {
                            // Luban leaves small files alone because of ignoreBy(100). Paths the
                            // filter rejects, which are empty paths and GIFs, are left
                            // uncompressed, so animated GIFs keep their frames.
                            return Luban.with(StrokeCancelActivity.this)
                                    .load(list)
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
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
                            // 只有最后一张上传完才关闭进度框
                            for (int i = 0; i < files.size(); i++) {
                                // Only the last call passes true. Example: 3 files give false,
                                // false, true.
                                mPresenter.uploadPic(files.get(i), i == files.size() - 1);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A compression failure uploads nothing, and the existing images stay
                            // as they are.
                            CustomToast.makeText(StrokeCancelActivity.this, "图片处理失败", 1500L).show();
                        }
                    });
        }
    }

    @Override
    public void uploadSuccess(String url) {
        List<String> data = mImageAdapter.getData();
        // Uploads can return after three images are already in place. Any extra URL is dropped
        // here.
        if (getImages().length >= MAX_IMAGE) {
            return;
        }
        // 插在添加格前；满 3 张后去掉添加格
        mImageAdapter.addData(data.size() - 1, url);
        if (getImages().length >= MAX_IMAGE) {
            mImageAdapter.remove(mImageAdapter.getData().size() - 1);
        }
    }

    @Override
    public void uploadError(String msg) {
        CustomToast.makeText(this, msg, 1500L).show();
    }

    @Override
    public void cancelOrderSuccess(String msg) {
        // The server's msg is not shown; a fixed text is used instead.
        CustomToast.makeText(this, "退款申请已提交", 1500L).show();
        // Tells the caller the request went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void cancelOrderError(String msg) {
        CustomToast.makeText(this, msg, 1500L).show();
    }

    @Override
    public String[] getImages() {
        // Builds a fresh array on each call and skips null and empty entries, so the add cell
        // never reaches the upload.
        List<String> images = new ArrayList<>();
        for (String s : mImageAdapter.getData()) {
            if (s != null && !s.isEmpty()) {
                images.add(s);
            }
        }
        return images.toArray(new String[0]);
    }

    @Override
    public String getReason() {
        // Trimmed, and may be empty.
        return mEtRefundWhy.getText().toString().trim();
    }

    @Override
    public String getRefundCaus() {
        // Returns "" until a reason is picked in the dialog.
        return mRefundCause;
    }

    @Override
    public String getOrderNo() {
        return mOrderNo;
    }

    @Override
    public void showProgress(String msg) {
        showWaitingDialog(msg);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public String getLoadingDialog() {
        // Tag string resource that names the waiting dialog.
        return getString(R.string.dialog_tag);
    }
}
