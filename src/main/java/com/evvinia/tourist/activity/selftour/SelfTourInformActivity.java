/*
 * Lets the user report a self-tour order. It shows the order's cover, title, route and fee from
 * the launching intent, collects a written reason and up to six photos, and hands submission to
 * SelfTourInformPresenter. Photos live in the adapter's string list, where a trailing empty string
 * is the add-photo slot that getPhotoList filters out. Picking goes through Matisse and
 * compression through Luban on an io thread, and the presenter uploads each file. The
 * uploadSuccess callback either replaces the tapped photo or inserts the new url before the add
 * slot, and a successful submit returns RESULT_OK and closes the screen.
 */
package com.evvinia.tourist.activity.selftour;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.UpLoadBannerAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.GridItemDecoration;
import com.evvinia.tourist.presenter.selftour.SelfTourInformPresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.InputTextHelper;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.view.selftour.ISelfTourInformView;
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

import org.litepal.LitePalApplication;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class SelfTourInformActivity extends BaseActivity<ISelfTourInformView, SelfTourInformPresenter> implements ISelfTourInformView {

    @BindView(R.id.selftourInform_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.selftourInform_rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.selftourInform_et_reason)
    EditText mEtReason;
    @BindView(R.id.selftourInform_btn_submit)
    TextView mBtnSubmit;
    private UpLoadBannerAdapter mAdapter;
    /**
     * Limit on real photo urls; the add slot is not counted, and it is dropped once the limit is
     * reached.
     */
    private final int imageMaxSize = 6;//最多上传图片的数量
    /**
     * Index of the photo being replaced, or -1 when new uploads should be appended; onClick sets
     * it, and uploadSuccess reads and resets it.
     */
    private int mChangeImagePosition = -1;

    /**
     * Matched in onActivityResult to recognise the Matisse picker result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    /**
     * Filled from intent extras in initView; they stay null if the intent carries no extras.
     */
    private String mSfId,mSfCover,mSfTitle,mSfStartAddress,mSfEndPoint;
    private double mSfMoney;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_iv_cover)
    ImageView mIvCover;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_sfTitle)
    TextView mTvTitle;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_sfAddressPoint)
    TextView mTvAddressPoint;
    @BindView(R.id.layoutInclude_selftourOrderInfoCard_tv_fee)
    TextView mTvFee;

    /**
     * Kept here so this class can call the presenter's upload and submit methods directly.
     */
    private SelfTourInformPresenter mPresenter;


    @Override
    protected SelfTourInformPresenter createPresenter() {
        mPresenter = new SelfTourInformPresenter(SelfTourInformActivity.this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selftour_inform);
        // Binding must follow setContentView because lookups search the decor view; initToolBar
        // and initView then rely on the bound fields.
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker or any other request code does nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> selectedPathList = Matisse.obtainPathResult(data);
            Flowable.just(selectedPathList)
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> strings) throws Exception {
                            return Luban.with(LitePalApplication.getContext())
                                    .load(strings)
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // GIFs and empty paths are kept out of compression and
                                            // pass through unchanged.
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .get();
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                            // Only the last file is flagged true; for example, with three files
                            // the flags are false, false, true.
                            for (int i = 0; i < files.size(); i++) {
                                mPresenter.uploadPic(files.get(i), i == files.size() - 1);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            String message = throwable.getMessage();
                            // Some throwables carry no message, so toString supplies the toast
                            // text instead.
                            uploadError(message != null ? message : throwable.toString());
                        }
                    });
        }

    }

    private void initToolBar() {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
        ImmersionBar.setTitleBar(this, mToolBar);
        setSupportActionBar(mToolBar);
        // Hides the platform title so only the centred title taken from getTitle is shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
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

    private void initData() {
    }

    private void initView() {
        if (getIntent() != null && getIntent().getExtras() != null){
            // Each extra has a default, so a missing key yields an empty string, or 0 for the fee,
            // which is read from "keySfEndMoney".
            mSfId = getIntent().getExtras().getString("keyOrderId","");
            mSfCover = getIntent().getExtras().getString("keySfCover","");
            mSfTitle = getIntent().getExtras().getString("keySfTitle","");
            mSfStartAddress = getIntent().getExtras().getString("keySfStartAddress","");
            mSfEndPoint = getIntent().getExtras().getString("keySfEndPoint","");
            mSfMoney = getIntent().getExtras().getDouble("keySfEndMoney",0);
            // The card is filled only when extras exist.
            showSfInfo();
        }
        // Links the submit button to the reason field through InputTextHelper.
        InputTextHelper.with(this)
                .setMain(mBtnSubmit)
                .addView(mEtReason)
                .build();

        initAdapter();

    }
    private void initAdapter(){
        mAdapter = new UpLoadBannerAdapter(false);
        // A three-column grid, with item spacing converted from 10 dp and 8 dp.
        mRvPhoto.setLayoutManager(new GridLayoutManager(LitePalApplication.getContext(), 3));
        mRvPhoto.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(LitePalApplication.getContext(), 10), SizeUtils.dp2px(LitePalApplication.getContext(), 8)));
        mAdapter.setOnListener(new UpLoadBannerAdapter.OnListener() {
            @Override
            public void onAddImage() {
                int count = mAdapter.getData().size();
                // Counts only real photos; with 2 photos the picker allows 6 - 2 = 4 more, and
                // resetting mChangeImagePosition makes the results append.
                if (getPhotoList().size() != imageMaxSize) {
                    mChangeImagePosition = -1;
                    callGallery(imageMaxSize - getPhotoList().size());
                } else {
                    CustomToast.makeText(SelfTourInformActivity.this, "已到达图片选择上限", 1500).show();
                }
            }

            @Override
            public void onDeleteImage(int position) {
                int count = mAdapter.getData().size();
                // When the list was full with six photos and no add slot, removing one leaves a
                // photo at index 4, so an add slot is appended again; if the add slot was already
                // last, nothing is added.
                mAdapter.remove(position);
                if (count == imageMaxSize) {
                    if (!mAdapter.getData().get(count - 2).isEmpty()) {
                        mAdapter.addData("");
                    }
                }
            }

            @Override
            public void onClick(View view, int position) {
                // Tapping an existing photo starts a single-image pick whose upload replaces that
                // position.
                mChangeImagePosition = position;
                callGallery(1);
            }
        });
        mRvPhoto.setAdapter(mAdapter);
        // The list starts as just the add slot.
        mAdapter.addData("");
    }

    @OnClick(R.id.selftourInform_btn_submit)
    public void onViewClicked(View view) {
        // The binding routes only the submit button here.
        if (view.getId() == R.id.selftourInform_btn_submit){
            mPresenter.subInfo();
        }
    }


    private void showSfInfo(){
        // The cover, title, route and fee all come from the extras read in initView.
        Glide.with(this).load(mSfCover).into(mIvCover);
        mTvTitle.setText(mSfTitle);
        mTvAddressPoint.setText(mSfStartAddress +"→"+ mSfEndPoint);
        mTvFee.setText(C_BigDecimalUtils.moneyFormat(mSfMoney));
    }

    private void callGallery(int maxSelected) {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(false)
                .maxSelectable(maxSelected)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideUtils())
                .capture(true)//使用相机
                .captureStrategy(new CaptureStrategy(true, "com.evvinia.tourist.provider.MyFileProvider"))
                .forResult(REQUEST_CODE_CHOOSE);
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
        return getString(R.string.dialog_tag);
    }

    @Override
    public void uploadSuccess(String url) {
        // In replacement mode the tapped slot is overwritten, then append mode is restored.
        if (mChangeImagePosition >= 0) {
            mAdapter.setData(mChangeImagePosition, url);
            mChangeImagePosition = -1;
            return;
        }
        // The count includes the add slot when it is present.
        int count = mAdapter.getData().size();
        if (count <= imageMaxSize) {
            // At count 6 (five photos and the add slot), the add slot at index 5 is removed and
            // the url inserted at index 5, leaving six photos and no add slot.
            if (count == imageMaxSize) {
                mAdapter.remove(count - 1);
            }
            // Otherwise the url goes just before the add slot, at index count - 1.
            mAdapter.addData(count - 1, url);
            // With count 3, the url lands at index 2; the add slot, now at index 3, is removed and
            // appended again, which keeps the same order.
            if (count == 3) {
                mAdapter.remove(3);
                mAdapter.addData("");
            }

        }
    }

    @Override
    public void uploadError(String message) {
        CustomToast.makeText(SelfTourInformActivity.this, message, 1500).show();
    }

    @Override
    public void subInfoSuccess(String data) {
        ToastUtils.show("举报成功");
        // RESULT_OK tells the launching screen that the report went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void subInfoError(String message) {
        CustomToast.makeText(SelfTourInformActivity.this, message, 1500).show();

    }

    @Override
    public String getSfId() {
        // Null when the activity was started without extras.
        return mSfId;
    }

    @Override
    public String getReason() {
        return mEtReason.getText().toString();
    }

    @Override
    public List<String> getPhotoList() {
        // Builds a new list on each call and skips null and empty entries, so the add slot never
        // counts as a photo; for example, [a, b, ""] gives [a, b].
        List<String> list = new ArrayList<>();
        int size = mAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            if (mAdapter.getData().get(i) != null && !mAdapter.getData().get(i).isEmpty()) {
                list.add(mAdapter.getData().get(i));
            }
        }
        return list;
    }
}
