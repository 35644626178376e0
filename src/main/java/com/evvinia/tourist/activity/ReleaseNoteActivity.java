/*
 * Lets the user publish a diary note built from an image chosen before this screen opened, with a
 * title, tags, text and a city. The image path and template id arrive as intent extras, and the
 * cached user location supplies the coordinates. The city comes either from CitySelectActivity's
 * result or from a CityInfoEvent on the EventBus. Tapping release hands off to
 * ReleaseNotePresenter, the IReleaseNoteView getters expose the current field values, and on
 * success the app returns to MainActivity.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvinia.tourist.MainActivity;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.UserLocationData;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.customview.TagsEditText;
import com.evvinia.tourist.event.CityInfoEvent;
import com.evvinia.tourist.presenter.ReleaseNotePresenter;
import com.evvinia.tourist.untils.ACacheUtils;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IReleaseNoteView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布日记页面
 */
public class ReleaseNoteActivity extends BaseActivity<IReleaseNoteView, ReleaseNotePresenter> implements IReleaseNoteView {
    /**
     * Path of the note image from the file_path extra; it is also the source of file and of the
     * preview.
     */
    private String filePath;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_category)
    TagsEditText etCategory;
    @BindView(R.id.et_share)
    EditText etShare;
    @BindView(R.id.iv_note)
    ImageView ivNote;
    @BindView(R.id.toolbar_new)
    Toolbar titleBar;
    @BindView(R.id.bt_release)
    StateButton btRelease;
    private File file;
    ReleaseNotePresenter releaseNotePresenter;
    /**
     * Area id of the chosen city; null until a city is picked, and either selection path
     * overwrites it.
     */
    private String cityCode;
    /**
     * Cached location read once in initView; when it is null, getLng and getLat return 0.
     */
    UserLocationData userLocationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_note);
        StatusBarUtils.setStatusTextColor(true, this);
        // Registered here and unregistered in onDestroy, so handleData only receives events while
        // this screen exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initToolbar();
        initTag();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTag() {
        etCategory.setTagsWithSpacesEnabled(true);
        etCategory.setTagsBackground(R.drawable.corners_bg_tag);
        etCategory.setTagsTextColor(com.evvinia.tourist.R.color.color_666666);
        etCategory.setTagsTextSize(com.evvinia.tourist.R.dimen.ts_16);
        // These paddings are raw pixels, not dp.
        etCategory.setPadding(5, 5, 5, 5);
        etCategory.setCloseDrawablePadding(com.evvinia.tourist.R.dimen.mg_5);
        etCategory.setCloseDrawableRight(R.drawable.iv_close);
    }

    private void initView() {
        // If this yields null, the coordinate getters fall back to 0.
        userLocationData = (UserLocationData) ACacheUtils.get(MyApplication.instance).getAsObject("user_location");
        Intent intent = getIntent();
        filePath = intent.getStringExtra("file_path");
        // The launching intent must supply file_path, since new File throws on a null path.
        file = new File(filePath);
        Glide.with(this).load(filePath).into(ivNote);

        // Enabled only while the title has text: a note without a title is not sent.
        btRelease.setFocusable(false);
        btRelease.setEnabled(false);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                btRelease.setEnabled(s.toString().trim().length() > 0);
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected ReleaseNotePresenter createPresenter() {
        releaseNotePresenter = new ReleaseNotePresenter(this);
        return releaseNotePresenter;
    }

    @Override
    public void showProgress(String s) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onReleaseSuccess(String msg) {
        Toast.makeText(MyApplication.instance, msg, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, MainActivity.class);
        // Clears this screen and anything else above an existing MainActivity in the task, so back
        // does not return to the published note.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onReleaseFaild(String errMsg) {
        CustomToast.makeText(this, errMsg, 1000).show();
    }

    @OnClick({R.id.bt_release, R.id.ll_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_release:
                //发布
                releaseNotePresenter.release();
                break;
            case R.id.ll_city:
                //选择城市
                Intent intent = new Intent(ReleaseNoteActivity.this, CitySelectActivity.class);
                // Request code 1 is matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only result code 2 from the city picker carries a city; any other result leaves
                // the previous city name and code as they were.
                if (resultCode == 2) {
                    String cityName = data.getStringExtra("city_name");
                    tvCity.setText(cityName);
                    cityCode = data.getStringExtra("city_code");
                }
                break;
        }
    }

    @Override
    public String getUserId_2() {
        // The user id comes from UserUtil on each call rather than being cached here.
        return UserUtil.getUserIdStr(MyApplication.instance);
    }

    @Override
    public String getAreaId() {
        return cityCode;
    }

    @Override
    public String getDiaryTemplateId() {
        // Read from the intent on each call; null if the extra was not set.
        return getIntent().getStringExtra("image_id");
    }

    @Override
    public String getTitles() {
        return etTitle.getText().toString();
    }

    @Override
    public List<String> getLabels() {
        return etCategory.getTags();
    }

    @Override
    public double getLng() {
        double lon = 0;
        if (userLocationData != null) {
            lon = userLocationData.getLon();
        }
        return lon;
    }

    @Override
    public double getLat() {
        double lat = 0;
        if (userLocationData != null) {
            lat = userLocationData.getLat();
        }
        return lat;
    }

    @Override
    public File getFiles() {
        return file;
    }

    @Override
    public String getContents() {
        return etShare.getText().toString();
    }

    /**
     * Delivered on the main thread because it writes to tvCity; it and onActivityResult overwrite
     * each other's city, so the last to arrive wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(CityInfoEvent cityInfoEvent) {
        tvCity.setText(cityInfoEvent.getCityName());
        cityCode = cityInfoEvent.getCityId();
    }
}
