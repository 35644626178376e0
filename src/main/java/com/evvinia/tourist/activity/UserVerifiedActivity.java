/*
 * Shows and submits the current user's identity and guide-card verification. onCreate binds views,
 * sets up the toolbar and the submit-button helper, then asks the presenter to load any existing
 * record. Tapping one of the three card pictures opens the Matisse gallery with a request code.
 * onActivityResult compresses the chosen file off the main thread and hands it to the presenter's
 * upLoadPic, and the upload success callbacks store the returned URL and show the image. The load
 * and submit callbacks lock the form once a record is pending or approved.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.UserVerifiedBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.presenter.UserVerifiedPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.FileUtils;
import com.evvinia.tourist.untils.InputTextHelper;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.RegexUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IUserVerifiedView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.litepal.LitePalApplication;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

public class UserVerifiedActivity extends BaseActivity<IUserVerifiedView, UserVerifiedPresenter> implements IUserVerifiedView {
    @BindView(R.id.userVerified_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.userVerified_tv_userInfoTitle)
    TextView mTvUserInfoTitle;
    @BindView(R.id.userVerified_tv_guideCardTitle)
    TextView mTvGuideCardTitle;
    @BindView(R.id.userVerified_iv_guideCard)
    ImageView mIvGuideCard;
    @BindView(R.id.userVerified_tv_idCardTitle)
    TextView mTvIdCardTitle;
    @BindView(R.id.userVerified_iv_idCardA)
    ImageView mIvIdCardA;
    @BindView(R.id.userVerified_iv_idCardB)
    ImageView mIvIdCardB;
    @BindView(R.id.userVerified_title_name)
    TextView mTitleName;
    @BindView(R.id.userVerified_title_idNum)
    TextView mTitleIdNum;
    @BindView(R.id.userVerified_title_guideCard)
    TextView mTitleGuideCard;
    @BindView(R.id.userVerified_barrier_infoTitleRight)
    Barrier mBarrierInfoTitleRight;
    @BindView(R.id.userVerified_et_name)
    EditText mEtName;
    @BindView(R.id.userVerified_et_idNum)
    EditText mEtIdNum;
    @BindView(R.id.userVerified_et_guideCard)
    EditText mEtGuideCard;
    @BindView(R.id.userVerified_fl_guideCardEmpty)
    FrameLayout mFlGuideCardEmpty;
    @BindView(R.id.userVerified_fl_idCardAEmpty)
    FrameLayout mFlIdCardAEmpty;
    @BindView(R.id.userVerified_fl_idCardBEmpty)
    FrameLayout mFlIdCardBEmpty;
    @BindView(R.id.userVerified_btn_submit)
    TextView mBtnSubmit;
    /**
     * Request codes for the three picture slots; onActivityResult only reacts to these, and the
     * code is passed on with the compressed file to upLoadPic.
     */
    public static final int REQUEST_CODE_GUIDE = 16;
    public static final int REQUEST_CODE_ID_A = 32;
    public static final int REQUEST_CODE_ID_B = 48;
    /**
     * Id of the loaded verification record, returned by getVerifiedId; it stays empty until
     * loadUserVerifiedSuccess has run.
     */
    private String mVerifiedId = "";
    private UserVerifiedPresenter mPresenter;
    private InputTextHelper mInputTextHelper;
    /**
     * URLs of the uploaded pictures, null until an upload succeeds or a record is loaded; the
     * submit-button condition needs all three to be non-null and non-empty.
     */
    private String mGuideCardURL;
    private String mIdACardURL;
    private String mIdBCardURL;

    @Override
    protected UserVerifiedPresenter createPresenter() {
        // Also keeps the presenter in mPresenter, because the activity calls it directly on load,
        // on picture upload and on submit.
        return mPresenter = new UserVerifiedPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verified);
        // Views must be bound before the setup calls below use them. initView must run before
        // initData, since showing a loaded record goes through the upload*Success methods, which
        // call notifyChanged on mInputTextHelper.
        ButterKnife.bind(this);
        initToolBar();
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, and only the first selected item is
        // used, matching the single-selection limit set in callGallery.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_GUIDE || requestCode == REQUEST_CODE_ID_A || requestCode == REQUEST_CODE_ID_B) {
                Uri mImageUri = Matisse.obtainResult(data).get(0);
                // Only the compressed copy below is uploaded.
                Flowable.just(Matisse.obtainPathResult(data).get(0))
                        .observeOn(Schedulers.io())
                        .map(new Function<String, File>() {
                            @Override
                            public File apply(String s) throws Exception {
                                // Runs on an io thread because of the observeOn above. Luban
                                // leaves files of 100 KB or less as they are, and through the
                                // filter it also leaves GIFs and empty paths as they are; the
                                // first file of the returned list is the one uploaded.
                                return Luban.with(LitePalApplication.getContext() )
                                        .load(s)
                                        .ignoreBy(100)
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String path) {
                                                // Returns false for empty paths and for GIFs with
                                                // the extension in any case, e.g. "A.GIF", so those
                                                // are not compressed.
                                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .get().get(0);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                // Runs on the main thread because of the second observeOn; the
                                // original request code goes along with the file.
                                mPresenter.upLoadPic(file, requestCode);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any failure while reading or compressing the picture ends here
                                // with only a toast, and no upload is started.
                                uploadError("图片处理失败，请重新选择");
                            }
                        });
            }
        }
    }

    private void initToolBar() {
        // ImmersionBar offsets the toolbar for the status bar; the default action-bar title is
        // hidden so that only the centred title, taken from the activity title, shows.
        ImmersionBar.setTitleBar(UserVerifiedActivity.this, mToolBar);
        setSupportActionBar(mToolBar);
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

    private void initView() {
        mInputTextHelper = InputTextHelper.with(this)
                .setMain(mBtnSubmit)
                .addView(mEtName)
                .addView(mEtIdNum)
                .addView(mEtGuideCard)
                .setListener(new InputTextHelper.OnInputTextListener() {
                    @Override
                    public boolean onInputChange(InputTextHelper helper) {
                        // True only when the guide-card number passes RegexUtils.isGuideCard and
                        // all three picture URLs are non-null and non-empty. Name and ID number
                        // are not checked here; the ID number is checked only when submit is
                        // clicked.
                        return RegexUtils.isGuideCard(getGuideNum()) && getGuideCardURL() != null
                                && !getGuideCardURL().isEmpty() && getIdACardURL() != null
                                && !getIdACardURL().isEmpty() && getIdBCardURL() != null
                                && !getIdBCardURL().isEmpty();
                    }
                }).build();
    }

    private void initData() {
        // The result comes back through loadUserVerifiedSuccess or loadUserVerifiedError.
        mPresenter.loadUserVerified();
    }

    /**
     * 调起系统相册
     *
     * @param requestCode 请求码
     */
    private void callGallery(int requestCode) {
        // Allows a single JPEG, PNG or GIF, or a camera capture stored through the given
        // FileProvider authority; the result returns to onActivityResult under requestCode.
        Matisse.from(UserVerifiedActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))//选择mime的类型
                .countable(false)//true:选中后显示数字;false:选中后显示对号
                .maxSelectable(1)//可选的最大数
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideUtils())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.evvinia.tourist.provider.MyFileProvider"))
                .forResult(requestCode);
    }

    @OnClick({R.id.userVerified_iv_guideCard, R.id.userVerified_iv_idCardA, R.id.userVerified_iv_idCardB, R.id.userVerified_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.userVerified_iv_guideCard:
                callGallery(REQUEST_CODE_GUIDE);
                break;
            case R.id.userVerified_iv_idCardA:
                callGallery(REQUEST_CODE_ID_A);
                break;
            case R.id.userVerified_iv_idCardB:
                callGallery(REQUEST_CODE_ID_B);
                break;
            case R.id.userVerified_btn_submit:
                // The presenter's submitVerified is called only if the ID number passes
                // RegexUtils.isIDCard; otherwise a toast is shown for 1500 ms and nothing is sent.
                if (RegexUtils.isIDCard(getIdNum())) {
                    mPresenter.submitVerified();
                } else {
                    CustomToast.makeText(UserVerifiedActivity.this, "请填写正确的身份证号码", 1500).show();
                }
                break;
            default:
                break;
        }
    }

    private void showUserVerifiedInfo(UserVerifiedBean bean) {
        // The record id is kept for getVerifiedId. The pictures are filled through the
        // upload*Success methods, so they also hide the empty placeholders and refresh the submit
        // condition. The reverse picture goes to slot A and the front picture to slot B.
        mVerifiedId = bean.getId();
        mEtName.setText(bean.getName());
        mEtIdNum.setText(bean.getIdCard());
        mEtGuideCard.setText(bean.getGuideId());
        uploadGuideSuccess(bean.getPicGuide());
        uploadIdASuccess(bean.getPicReverse());
        uploadIdBSuccess(bean.getPicFront());
        // 状态 2 为已通过，小于 2 为审核中，其余可再次提交
        int status = bean.getStatus();
        // Any status of 2 or below disables the button and every input, including the three
        // picture slots. For example, status 1 shows "审核中", while status 3 leaves the form
        // editable with "再次提交". Status 2 also records the user as a guide through UserUtil.
        if (status <= 2) {
            mBtnSubmit.setEnabled(false);
            if (status == 2) {
                mBtnSubmit.setText("已通过");
                UserUtil.saveUserIsGuide(MyApplication.instance, true);
            } else {
                mBtnSubmit.setText("审核中");
            }
            mEtName.setEnabled(false);
            mEtIdNum.setEnabled(false);
            mEtGuideCard.setEnabled(false);
            mIvGuideCard.setEnabled(false);
            mIvIdCardA.setEnabled(false);
            mIvIdCardB.setEnabled(false);
        } else {
            mBtnSubmit.setText("再次提交");
        }
    }

    @Override
    public void loadUserVerifiedSuccess(UserVerifiedBean bean) {
        showUserVerifiedInfo(bean);
    }

    @Override
    public void loadUserVerifiedError(String error) {

    }

    @Override
    public void submitVerifiedSuccess(String msg) {
        // Locks the form the same way as the pending case of showUserVerifiedInfo, so the submit
        // button cannot be pressed again from this screen.
        ToastUtils.show("提交成功，请耐心等待工作人员审核！");
        mBtnSubmit.setEnabled(false);
        mBtnSubmit.setText("审核中");
        mEtName.setEnabled(false);
        mEtIdNum.setEnabled(false);
        mEtGuideCard.setEnabled(false);
        mIvGuideCard.setEnabled(false);
        mIvIdCardA.setEnabled(false);
        mIvIdCardB.setEnabled(false);
    }

    @Override
    public void submitVerifiedError(String error) {
        // Shows the error for 1500 ms and leaves the form editable for another attempt.
        CustomToast.makeText(this, error, 1500).show();
    }

    @Override
    public void uploadGuideSuccess(String picURL) {
        // Stores the URL, loads the image, hides the empty placeholder and re-evaluates the submit
        // condition. The two methods below do the same for ID slots A and B, and all three are
        // also used when showing a loaded record.
        mGuideCardURL = picURL;
        Glide.with(this).load(mGuideCardURL).into(mIvGuideCard);
        mFlGuideCardEmpty.setVisibility(View.GONE);
        mInputTextHelper.notifyChanged();
    }

    @Override
    public void uploadIdASuccess(String picURL) {
        mIdACardURL = picURL;
        Glide.with(this).load(mIdACardURL).into(mIvIdCardA);
        mFlIdCardAEmpty.setVisibility(View.GONE);
        mInputTextHelper.notifyChanged();
    }

    @Override
    public void uploadIdBSuccess(String picURL) {
        mIdBCardURL = picURL;
        Glide.with(this).load(mIdBCardURL).into(mIvIdCardB);
        mFlIdCardBEmpty.setVisibility(View.GONE);
        mInputTextHelper.notifyChanged();
    }

    @Override
    public void uploadError(String error) {
        // Also called directly when compression fails in onActivityResult.
        CustomToast.makeText(this, error, 1500).show();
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
    public String getVerifiedId() {
        return mVerifiedId;
    }

    @Override
    public String getName() {
        // These getters read the current field text on every call, and the URL getters return null
        // before any picture exists. The submit condition in initView reads the form through them.
        return mEtName.getText().toString();
    }

    @Override
    public String getIdNum() {
        return mEtIdNum.getText().toString();
    }

    @Override
    public String getGuideNum() {
        return mEtGuideCard.getText().toString();
    }

    @Override
    public String getGuideCardURL() {
        return mGuideCardURL;
    }

    @Override
    public String getIdACardURL() {
        return mIdACardURL;
    }

    @Override
    public String getIdBCardURL() {
        return mIdBCardURL;
    }
}
