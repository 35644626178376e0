/*
 * Collects a feedback report made of a text of at least 10 characters, a contact value checked
 * against one of four contact types, and up to MAX_SELECT pictures. Pictures picked with Matisse
 * are compressed with Luban on an IO thread and handed to ReportPresenter one at a time, and each
 * uploadSuccess callback adds the returned picture to the grid adapter. On submit the form is
 * validated, the URLs of the uploaded pictures are read from the adapter into three slots, and the
 * presenter sends the report; its success callback closes the screen. Views are bound by
 * ButterKnife in onCreate before the toolbar and the grid are set up.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.SelectImageAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.PictureBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.FullyGridLayoutManager;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.SelectDialog;
import com.evvinia.tourist.presenter.ReportPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.InputTextHelper;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.RegexUtils;
import com.evvinia.tourist.view.IReportView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

//问题反馈
public class ReportActivity extends BaseActivity<IReportView, ReportPresenter> implements IReportView,
        SelectImageAdapter.onImageClickListener {
    /**
     * Request code that ties the Matisse result in onActivityResult back to callGallery.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;
    /**
     * Caps the picture count in two places: the picker only offers the remaining slots, and
     * uploadSuccess drops pictures beyond the cap.
     */
    private static int MAX_SELECT=3;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.bt_submit)
    StateButton btSubmit;
    /**
     * The same object that createPresenter returns; sendReport and uploadPic are called through
     * it.
     */
    ReportPresenter reportPresenter;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    Toolbar toolbar;
    private SelectImageAdapter selectImageAdapter;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_call_help)
    LinearLayout llCallHelp;


    private int screenWidth;
    private int screenHeight;
    @BindView(R.id.report_tv_selectContactType)
    TextView reportTvSelectContactType;


    private int mPictureNumber=0;
    /**
     * Contact type codes 0 to 3, listed in the same order as the options in the selection dialog,
     * so a dialog position can be stored as the code directly.
     */
    private int mContactType=0;//0 手机 1 微信 2 QQ 3 邮箱

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Binding has to come before initToolbar and initView, because both use the bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initView();
    }




    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("问题反馈");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        // Three columns, matching the MAX_SELECT limit of three pictures.
        GridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);

        rvImage.setLayoutManager(gridLayoutManager);
        selectImageAdapter = new SelectImageAdapter(this);
        selectImageAdapter.setImageClickListener(this);
        rvImage.setAdapter(selectImageAdapter);
        rvImage.setNestedScrollingEnabled(false);

        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing the keyboard's send action in the contact field goes through the submit
                // button's click, so it gets the same validation.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    btSubmit.performClick();
                    return true;
                }
                return false;
            }
        });
        InputTextHelper.with(this)
                .addView(etContent)
                .setMain(btSubmit)
                .setListener(new InputTextHelper.OnInputTextListener() {
                    @Override
                    public boolean onInputChange(InputTextHelper helper) {
                        // Counts the input as ready only when the text is not blank and its
                        // untrimmed length is at least 10; for example, nine characters give
                        // false.
                        return !getContent().trim().isEmpty() && getContent().length() >= 10;
                    }
                })
                .build();
    }

    @Override
    protected ReportPresenter createPresenter() {
        // Stored in a field as well as returned, so other methods can reach the presenter by its
        // concrete type.
        reportPresenter = new ReportPresenter(this);
        return reportPresenter;
    }

    @Override
    public void showProgress(String str) {
        showWaitingDialog(str);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public void sendReportSuccess(String str) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show();
        // Closes the screen once the report has been sent.
        finish();
    }

    @Override
    public void sendReportError(String str) {
        CustomToast.makeText(this, str, 1500L).show();
    }

    @Override
    public void uploadSuccess(String Json) {
        PictureBean picture = new PictureBean(Json);
        // Pictures that arrive while the adapter already holds MAX_SELECT are dropped, which keeps
        // the list at three or fewer for sendReport.
        if (selectImageAdapter.getData().size() < MAX_SELECT) {
            selectImageAdapter.addData(picture);
            selectImageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void uploadError(String error) {
        CustomToast.makeText(this, error, 1500L).show();
    }

    @Override
    public String getContent() {
        return etContent.getText().toString();
    }

    @Override
    public String getPhoneNumber() { return etPhone.getText().toString(); }

    @Override
    public int getContactType() {
        return mContactType;
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @OnClick({R.id.bt_submit, R.id.report_tv_selectContactType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:
                // Checks run in order and stop at the first failure: blank text, then fewer than
                // 10 characters counted untrimmed, then the contact value.
                if(getContent().trim().isEmpty())
                {
                    CustomToast.makeText(this,"请输入反馈内容",1500L).show();
                    return;
                }
                else if(getContent().length()<10)
                {
                    CustomToast.makeText(this,"请再输入一些反馈内容",1500L).show();
                    return;
                }
                else if((mContactType == 0 && !RegexUtils.isMobile(getPhoneNumber())) //手机
                        ||(mContactType ==1 && (getPhoneNumber().length()<6 || getPhoneNumber().length()>20)) //wx
                        ||(mContactType ==2&&(getPhoneNumber().length()<7||getPhoneNumber().length()>12))//QQ
                        ||(mContactType==3&& !RegexUtils.isEmail(getPhoneNumber())))//邮箱
                {
                    CustomToast.makeText(this,"请输入正确的联系方式",1500L).show();
                    return;
                }
                sendReport();
                break;
            case R.id.report_tv_selectContactType:
                new SelectDialog.Builder(this)
                        .setList(new String[]{getString(R.string.tv_contactType_phone),getString(R.string.tv_contactType_wchat),
                                getString(R.string.tv_contactType_QQ),getString(R.string.tv_contactType_mail)})
                        .setSelect(mContactType)
                        .setListener(new SelectDialog.Builder.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String text, int position) {
                                reportTvSelectContactType.setText(text);
                                // The dialog position is stored as the type code, which relies on
                                // the list order above matching codes 0 to 3.
                                mContactType = position;
                            }
                        })
                        .show();
                break;
            default:
                break;
        }
    }

    /*
    * 发送前先获取文件的url
    * 根据图片的数量
    * 决定变量pic的个数
    * */
    private void sendReport() {
        List<PictureBean> data =selectImageAdapter.getData();
        String pic1 = "";
        String pic2 = "";
        String pic3 = "";
        // Fills the first data.size() slots from the adapter in order and leaves the rest as empty
        // strings; a null picture or a null URL also becomes an empty string. uploadSuccess only
        // adds while fewer than MAX_SELECT pictures are held, so the size stays within the cases 0
        // to 3.
        switch(data.size()){
            case 0:
                break;
            case 1:
                pic1 = data.get(0)!=null && data.get(0).getUrl()!=null ? data.get(0).getUrl() : "";
                pic2 = "";
                pic3 = "";
                break;
            case 2:
                pic1 = data.get(0)!=null && data.get(0).getUrl()!=null ? data.get(0).getUrl() : "";
                pic2 = data.get(1)!=null && data.get(1).getUrl()!=null ? data.get(1).getUrl() : "";
                pic3 = "";
                break;
            case 3:
                pic1 = data.get(0)!=null && data.get(0).getUrl()!=null ? data.get(0).getUrl() : "";
                pic2 = data.get(1)!=null && data.get(1).getUrl()!=null ? data.get(1).getUrl() : "";
                pic3 = data.get(2)!=null && data.get(2).getUrl()!=null ? data.get(2).getUrl() : "";
                break;
        }
        // The contact and the text are read again here, after they were validated in
        // onViewClicked.
        reportPresenter.sendReport(getPhoneNumber(),getContactType(),getContent(),pic1,pic2,pic3);
    }

    private void callGallery(){
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(MAX_SELECT-selectImageAdapter.getData().size())
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideUtils())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true,"com.evvinia.tourist.provider.MyFileProvider"))
                .forResult(REQUEST_CODE_CHOOSE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            // The path list is read on the main thread; observeOn then moves the compression in
            // map to an IO thread, and the results return to the main thread for upload.
            Flowable.just(Matisse.obtainPathResult(data))
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> list) throws Exception {
                            return Luban.with(ReportActivity.this)
                                    .load(list)
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Luban compresses a path only when this returns true,
                                            // so empty paths and GIF files skip compression.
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
                            for(int i =0 ;i<files.size();i++){
                                // The second argument is true only for the last file: with three
                                // files it is false, false, true, which marks for the presenter
                                // which upload is the last one.
                                reportPresenter.uploadPic(files.get(i),i==files.size()-1);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // A failure in reading or compressing shows one message through
                            // uploadError, and no file is uploaded in that case.
                            uploadError("图片处理失败");
                        }
                    });

        }


    }

    /**
     * 从本地读bitmap
     */
    public Bitmap getBitmap(String path) {
        // Returns null when the file does not exist; BitmapFactory.decodeFile also returns null
        // for a file it cannot decode.
        Bitmap bitmap = null;
        File file = new File(path);
        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(path);

        }

        return bitmap;
    }

    private int getPixelsFromDp(int dp) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Scales dp by densityDpi over the 160 dpi baseline with integer division: 10 dp at 480
        // dpi gives 30 px, and any fraction is dropped.
        return (dp * (metrics.densityDpi)) / DisplayMetrics.DENSITY_DEFAULT;
    }

    @Override
    public void onAddPicClick() {
        // Adapter callback that opens the picker for the remaining slots.
        callGallery();
    }

    @OnClick(R.id.ll_call_help)
    public void onViewClicked() {
        Intent intent = new Intent();
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + "012345678900"));
        startActivity(intent);
    }
}
