/*
 * Shows the stored user profile (avatar, nickname, sex, birthday, address) and lets each row be
 * edited through a dialog or picker. Every edit ends in a call to the presenter's changeUserInfo,
 * which reports back through changeUserInfoSuccess or changeUserInfoError. On success the stored
 * profile is re-read into the views and the activity result is set to OK. A new avatar comes from
 * the gallery, is compressed off the main thread and handed to the presenter's selectUserIcon;
 * selectPicSuccess then stores it and sends it as a profile change. The province, city and area
 * picker lists are built once from province.json, by a background thread started in onCreate or on
 * demand when the address row is tapped.
 */
package com.evvinia.tourist.correcting;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.Logger;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.ChineseAddressBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.InputDialog;
import com.evvinia.tourist.dialog.newdialog.SelectDialog;
import com.evvinia.tourist.presenter.CUserInfoPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.GetJsonDataUtil;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.ICUserInfoView;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

/**
 * Acts as both the screen and the view interface its presenter reports to; the presenter is built
 * with this activity as its argument.
 */
public class C_UserInfoActivity extends BaseActivity<ICUserInfoView, CUserInfoPresenter> implements ICUserInfoView {


    @BindView(R.id.title_bar)
    CustomToolbar titleBar;

    @BindView(R.id.cUserInfo_iv_headIcon)
    ImageView cUserInfoIvHeadIcon;
    @BindView(R.id.cUserInfo_ll_head)
    LinearLayout cUserInfoLlHead;

    @BindView(R.id.cUserInfo_tv_name)
    TextView cUserInfoTvName;
    @BindView(R.id.cUserInfo_ll_name)
    LinearLayout cUserInfoLlName;
    @BindView(R.id.cUserInfo_tv_sex)
    TextView cUserInfoTvSex;
    @BindView(R.id.cUserInfo_ll_sex)
    LinearLayout cUserInfoLlSex;
    @BindView(R.id.cUserInfo_tv_birthday)
    TextView cUserInfoTvAge;
    @BindView(R.id.cUserInfo_ll_birthday)
    LinearLayout cUserInfoLlAge;

    @BindView(R.id.cUserInfo_tv_address)
    TextView cUserInfoTvAddress;
    @BindView(R.id.cUserInfo_ll_address)
    LinearLayout cUserInfoLlAddress;

    /**
     * Same object that createPresenter returns; every click handler and result callback calls it
     * directly.
     */
    CUserInfoPresenter cUserInfoPresenter;

    /**
     * Top level of the address picker, with one entry per province in parsed order; index p here
     * matches index p in options2Items and options3Items.
     */
    private List<ChineseAddressBean> options1Items = new ArrayList<>();
    /**
     * Per-province city lists: options2Items.get(p).get(c) is city c of province p.
     */
    private ArrayList<ArrayList<ChineseAddressBean.CityBean>> options2Items = new ArrayList<>();
    /**
     * Per-city area names: options3Items.get(p).get(c) lists the areas of city c in province p.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Request code given to the gallery and checked in onActivityResult to recognise the avatar
     * pick.
     */
    private static final int REQUEST_CODE_ICON = 0x17;
    /**
     * Profile values cached by showUserInfo: mUserIdStr is sent with every change, mUserNickName
     * seeds the name dialog and mUserSex chooses the preselected sex.
     */
    private String mUserAddress;
    private String mUserBirthday;
    private String mUserIdStr;
    private String mUserNickName;
    private String mUserSex;

    @Override
    protected CUserInfoPresenter createPresenter() {
        // Kept in a field so click handlers and view callbacks can reach the presenter.
        cUserInfoPresenter = new CUserInfoPresenter(this);
        return cUserInfoPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_c_userinfo);
        // Binding must come before initView, which writes to the bound views; initData then starts
        // the address parse in the background.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initToolbar() {
        ImmersionBar.setTitleBar(this, titleBar);
        // The toolbar must be installed as the action bar before getSupportActionBar returns it;
        // the default title is hidden so only the centred title shows.
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setCenterTitle("编辑资料");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(ContextCompat.getColor(this, R.color.tv_font_black));
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void initView() {
        StatusBarUtils.setStatusTextColor(true, this);
        initToolbar();
        // Fills every row from the stored profile so the screen is populated on first display.
        showUserInfo("");
    }

    /**
     * Parsing the address JSON runs off the main thread. It fills the option lists while holding
     * the activity's lock, so a tap on the address row waits for it to finish.
     */
    private void initData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                getJsonAddressList();
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ICON) {
                List<String> path = null;
                // Paths of the chosen images; the gallery allows at most one.
                path = Matisse.obtainPathResult(data);
                // Compression runs on the IO scheduler because Luban's get() blocks while writing
                // files; the result is moved back to the main thread before reaching the
                // presenter.
                Flowable.just(path)
                        .observeOn(Schedulers.io())
                        .map(new Function<List<String>, List<File>>() {
                            @Override
                            public List<File> apply(List<String> list) throws Exception {
                                // ignoreBy(100) leaves images below about 100 KB uncompressed, and
                                // the filter keeps empty paths and GIFs out of compression.
                                return Luban.with(C_UserInfoActivity.this).load(list).ignoreBy(100).filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                }).get();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<File>>() {
                            @Override
                            public void accept(List<File> list) throws Exception {
                                for (int i = 0; i < list.size(); i++) {
                                    cUserInfoPresenter.selectUserIcon(list.get(0));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A compression failure is only logged, and no avatar change is
                                // sent.
                                throwable.printStackTrace();
                            }
                        });
            }
        }
    }

    @OnClick({R.id.cUserInfo_ll_address, R.id.cUserInfo_ll_birthday, R.id.cUserInfo_ll_head, R.id.cUserInfo_ll_sex, R.id.cUserInfo_ll_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cUserInfo_ll_head:
                // The pick comes back through onActivityResult with this request code.
                callGallery(REQUEST_CODE_ICON);
                break;
            case R.id.cUserInfo_ll_name:
                new InputDialog.Builder(this)
                        .setTitle(getString(R.string.change_nickName))
                        .setContent(mUserNickName)
                        .setMaxLength(14)
                        .setListener(new InputDialog.Builder.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String content) {
                                // The dialog already caps input at 14 characters, so this check
                                // mostly rejects 0 or 1 characters: "A" shows the warning toast,
                                // "AB" is sent.
                                if (content.length() < 2 || content.length() > 14) {
                                    CustomToast.makeText(C_UserInfoActivity.this, "用户昵称输入不规范", 1000).show();
                                } else {
                                    // Argument order, as used throughout this class, is user id,
                                    // icon path, nickname, sex, birthday, address; only the
                                    // nickname is set here and the rest are null or -1.
                                    cUserInfoPresenter.changeUserInfo(mUserIdStr, null, content, -1, null, null);
                                }

                            }
                        })
                        .show();
                break;
            case R.id.cUserInfo_ll_sex:
                new SelectDialog.Builder(this)
                        .setList(new String[]{getString(R.string.rb_man), getString(R.string.rb_woman)})
                        .setSelect(mUserSex.equals(getString(R.string.rb_man)) ? 0 : 1)
                        .setListener(new SelectDialog.Builder.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog, String text, int select) {
                                // Sex is sent as a code: the male label maps to 1 and any other
                                // choice to 2, matching showUserInfo, which shows the male label
                                // only for code 1.
                                cUserInfoPresenter.changeUserInfo(mUserIdStr, null, null, text.equals(getString(R.string.rb_man)) ? 1 : 2, null, null);
                            }
                        })
                        .show();
                break;
            case R.id.cUserInfo_ll_birthday:
                Calendar startDate = Calendar.getInstance();
                // Calendar months are zero-based, so this is 1 January 1900, the earliest
                // selectable birthday; the latest is the current moment.
                startDate.set(1900, 0, 1);
                TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Hours, minutes and seconds are cleared so the stored birthday points to
                        // the start of the chosen day in the device time zone.
                        date.setHours(0);
                        date.setMinutes(0);
                        date.setSeconds(0);
                        Logger.d(TimeUntils.date2Millis(date));
                        // Sent as the millisecond timestamp in decimal string form; showUserInfo
                        // formats it back into a date.
                        cUserInfoPresenter.changeUserInfo(mUserIdStr, null, null, -1, String.valueOf(TimeUntils.date2Millis(date)), null);
                    }
                }).setRangDate(startDate, Calendar.getInstance())
                        .setCancelColor(ContextCompat.getColor(this, R.color.tv_font_grey_66))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.color_FFBF00))
                        .build();
                // Opens the picker on today's date.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.cUserInfo_ll_address:
                // If the background load has not filled the lists yet, they are loaded
                // synchronously. The lists are filled only once, under the activity's lock.
                synchronized (this) {
                    if (options1Items.size() <= 0) {
                        getJsonAddressList();
                    }
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Province, city and area text are joined with no separator; picking
                        // indices (0, 1, 2) concatenates options1Items[0], options2Items[0][1] and
                        // options3Items[0][1][2].
                        String address = options1Items.get(options1).getPickerViewText() +
                                options2Items.get(options1).get(options2).getPickerViewText() +
                                options3Items.get(options1).get(options2).get(options3);
                        cUserInfoPresenter.changeUserInfo(mUserIdStr, null, null, -1, null, address);
                    }
                }).setCancelColor(ContextCompat.getColor(this, R.color.tv_font_grey_66))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.color_FFBF00))
                        .build();
                // The three lists are linked by index, so the second and third columns follow
                // whatever is selected in the first.
                pvOptions.setPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
                break;
        }
    }


    /**
     * Opens the Matisse gallery for a single JPEG, PNG or GIF with camera capture turned off; the
     * result arrives in onActivityResult under atResult.
     */
    private void callGallery(int atResult) {
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideUtils())
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "com.evvinia.tourist.provider.MyFileProvider"))
                .forResult(atResult);
    }

    /**
     * 读取地址json文件
     */
    private synchronized void getJsonAddressList() {
        // Whichever of the background thread and the address tap gets the lock first builds the
        // lists; the other finds provinces already present and returns.
        if (options1Items.size() > 0) {
            return;
        }
        //  读取json文件
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<ChineseAddressBean> jsonBean = new ArrayList<>();
        // A parse failure is only logged: provinces parsed before it are kept, and if the JSON
        // cannot be read at all, jsonBean stays empty and so do all three lists.
        try {
            JSONArray array = new JSONArray(JsonData);
            Gson gson = new Gson();

            for (int i = 0; i < array.length(); i++) {
                ChineseAddressBean entity = gson.fromJson(array.optJSONObject(i).toString(), ChineseAddressBean.class);
                jsonBean.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // City and area levels are built in province order, so options2Items and options3Items
        // line up with jsonBean by index.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<ChineseAddressBean.CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                CityList.add(jsonBean.get(i).getCity().get(c));
                ArrayList<String> City_AreaList = new ArrayList<>();
                City_AreaList.addAll(jsonBean.get(i).getCity().get(c).getArea());
                Province_AreaList.add(City_AreaList);
            }
            //添加城市数据
            options2Items.add(CityList);
            //添加地区数据
            options3Items.add(Province_AreaList);
        }
        // Provinces are added last, after both lower levels, so a non-empty options1Items means
        // all three lists are complete.
        options1Items.addAll(jsonBean);
    }

    @Override
    public void showProgress(String waitMsg) {
        showWaitingDialog(waitMsg);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public void changeUserInfoSuccess(String success) {
        // Refreshes all rows from the stored profile, then setResult(RESULT_OK) lets the screen
        // that started this one see that the profile changed once this one finishes.
        showUserInfo(success);
        CustomToast.makeText(this, getString(R.string.dialog_change_info_success), 1500).show();
        //发送一个活动结果
        setResult(RESULT_OK);
    }

    @Override
    public void changeUserInfoError(String error) {
        CustomToast.makeText(this, getString(R.string.dialog_change_info_error), 1500).show();
    }


    @Override
    public void selectPicSuccess(String filePath) {
        // The path is saved through UserUtil before the change request, which then carries only
        // the icon path.
        UserUtil.saveUserIcon(MyApplication.instance, filePath);
        cUserInfoPresenter.changeUserInfo(mUserIdStr, filePath, null, -1, null, null);
    }

    @Override
    public void selectPicError(String error) {
        CustomToast.makeText(this, error, 1000).show();
    }

    @Override
    public void showUserInfo(String success) {
        // Every value is read again from UserUtil on each call, so this same method also serves as
        // the refresh after a successful change.
        mUserIdStr = UserUtil.getUserIdStr(this);
        // A missing nickname becomes an empty string, so the name row and the name dialog never
        // receive null.
        mUserNickName = UserUtil.getNickName(MyApplication.instance) != null ? UserUtil.getNickName(MyApplication.instance) : "";
        // Code 1 shows the male label; any other value shows the female label.
        mUserSex = getString(UserUtil.getSex(MyApplication.instance) == 1 ? R.string.rb_man : R.string.rb_woman);
        mUserBirthday = UserUtil.getBirthday(MyApplication.instance);
        // A null or empty address shows the prompt text instead.
        mUserAddress = UserUtil.getAddressStr(MyApplication.instance) != null && !UserUtil.getAddressStr(MyApplication.instance).isEmpty() ?
                UserUtil.getAddressStr(MyApplication.instance) : "请选择";
        cUserInfoTvName.setText(mUserNickName);
        cUserInfoTvSex.setText(mUserSex);
        // An empty or missing birthday shows the unknown text; otherwise the stored timestamp is
        // formatted as a date without a time.
        if (mUserBirthday != null && !mUserBirthday.isEmpty()) {
            cUserInfoTvAge.setText(TimeUntils.stampToDateNoTime(mUserBirthday));
        } else {
            cUserInfoTvAge.setText("未知");
        }
        cUserInfoTvAddress.setText(mUserAddress);
        // The avatar is loaded only when an icon is stored, or the layout's default image stays;
        // the same drawable serves as placeholder and error image, and the picture is cropped to a
        // circle.
        if (UserUtil.getUserIcon(MyApplication.instance) != null) {
            RequestOptions error = new RequestOptions().placeholder(R.drawable.icon_user_head_detail).error(R.drawable.icon_user_head_detail);
            Glide.with(this)
                    .load(UserUtil.getUserIcon(this))
                    .apply(error)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(cUserInfoIvHeadIcon);
        }
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }


}
