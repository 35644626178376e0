/*
 * Builds the signed-in user's profile screen. It shows the background, avatar, nickname, id, sex
 * and region that UserUtil supplies, hosts two fragment pages under tabs, and sends taps to the
 * message, IM, settings, profile-edit, trip and image-picker screens. onCreate binds the views,
 * sets up the toolbar and asks the presenter for the message count. The presenter then calls
 * onGetMsgCountOver, which builds the pager and fills the user info, and the badge fields are
 * created only at that point, so earlier badge updates are skipped by their null checks. A picked
 * background is compressed off the main thread, uploaded through the presenter, and reported back
 * through changeBackgroundSuccess or changeBackgroundError.
 */
package com.evvinia.tourist.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ViewPagerAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.IMSendMsgBean;
import com.evvinia.tourist.correcting.C_SettingActivity;
import com.evvinia.tourist.correcting.C_UserInfoActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.evvinia.tourist.customview.XTabLayout;
import com.evvinia.tourist.event.BackgroundEvent;
import com.evvinia.tourist.fragment.CollectsFragment;
import com.evvinia.tourist.fragment.FollowFragment;
import com.evvinia.tourist.im.IMUtils;
import com.evvinia.tourist.presenter.PersonalPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IPersonalView;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

/**
 * Acts as both the Activity and the IPersonalView that the presenter calls back into, so every
 * view callback here runs on this screen's state.
 */
public class PersonalActivity extends BaseActivity<IPersonalView, PersonalPresenter> implements IPersonalView {

    //请求码和结果码
    public static final int REQUEST_SETTING = 20; // 用户设置
    /**
     * Each request code must stay distinct, because onActivityResult tells the returning screens
     * apart only by this value.
     */
    public static final int REQUEST_CHANGEINFO = 21; // 修改用户资料
    public static final int REQUEST_GALLERY = 22; // 图库
    public static final int REQUEST_MESSAGE = 23; // 消息
    public static final int REQUEST_IM = 24; // 环信IM
    /**
     * Result code that, when it comes back for REQUEST_SETTING, makes onActivityResult close this
     * screen too.
     */
    public static final int RESULT_EXITOUT = 5;

    /**
     * Holds the same presenter that createPresenter returns, so initData, the upload pipeline and
     * the other methods can call it directly.
     */
    PersonalPresenter personalPresenter;
    @BindView(R.id.title_bar) //标题
            CustomToolbar titleBar;
    @BindView(R.id.personal_iv_background) //顶部背景
            ImageView personalIvBackground;
    @BindView(R.id.edit_iv) //编辑区，修改个人信息
            ImageView editIv;
    @BindView(R.id.personal_appBar) //收缩appbar
            AppBarLayout personalAppBar;
    @BindView(R.id.iv_user_icon) //头像
            ImageView ivUserIcon;
    @BindView(R.id.name_tv) //用户昵称
            TextView nameTv;
    @BindView(R.id.sex_iv) //性别标签
            ImageView sexIv;
    @BindView(R.id.address_tv) //地址标签
            TextView addressTv;
    @BindView(R.id.id_tv) //ID标签
            TextView idTv;
    @BindView(R.id.personal_layout_collapsingToolbar) //toolBar
            XCollapsingToolbarLayout personalLayoutCollapsingToolbar;
    @BindView(R.id.personal_toolBar_iv_back) //返回按钮
            ImageView personalToolBarIvBack;
    @BindView(R.id.personal_toolBar_iv_head) // toolbar头像
            ImageView personalToolBarIvHead;
    @BindView(R.id.personal_toolBar_tv_name) // toolbar-个人昵称
            TextView personalToolBarTvName;
    @BindView(R.id.personal_toolBar_iv_edit) // toolbar-编辑按钮
            ImageView personalToolBarIvEdit;
    @BindView(R.id.personal_toolBar_v_line) // toolbar-分隔线
            View personalToolBarVLine;
    @BindView(R.id.personal_toolBar_iv_postbox) // toolbar-信箱
            ImageView personalToolBarIvPostbox;
    @BindView(R.id.personal_toolBar_iv_setting) // toolbar-设置
            ImageView personalToolBarIvSetting;
    @BindView(R.id.personal_cd_userCard) //用户个人卡
            CardView personalCdUserCard;
    @BindView(R.id.personalCard_tv_strokeIng) //跳转到进行中行程
            TextView personalCardTvStrokeIng;
    @BindView(R.id.personalCard_tv_strokeCollect) //跳转到收藏行程
            TextView personalCardTvStrokeCollect;
    @BindView(R.id.personalCard_tv_strokeEd) //跳转到历史行程
            TextView personalCardTvStrokeEd;
    @BindView(R.id.personalCard_tv_myStrokeTitle) //我的行程标题
            TextView personalCardTvMyStrokeTitle;
    @BindView(R.id.tablayout) //分页标签
            XTabLayout tablayout;
    @BindView(R.id.viewpager) //分页
            ViewPager viewpager;
    @BindView(R.id.ll_view_header) //个人信息头布局
            LinearLayout llViewHeader;
    @BindView(R.id.personal_toolBar_iv_IMMessage)
    ImageView mIvIMMessage; // toolbar-环信消息

    /**
     * Shows the total from UserUtil.getMsgAllCount on the postbox icon; it stays null until
     * showUserInfo first runs.
     */
    private Badge mBadge; // 红点显示
    /**
     * Shows only a dot (-1) or nothing (0) on the IM icon, never a count; it stays null until
     * showUserInfo first runs.
     */
    private Badge mMsgBadge; // IM红点显示

    @Override
    protected PersonalPresenter createPresenter() {
        // Keeps the presenter in a field as well as returning it, so calls that do not go through
        // the base class still reach it.
        personalPresenter = new PersonalPresenter(PersonalActivity.this);
        return personalPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        // Views must be bound before initToolbar touches them; calling it after those steps would
        // leave the bound fields null.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusTextColor(true, this);
        initToolbar();
        initView();
        // Runs last because the presenter callback it starts fills the views that the steps above
        // prepare.
        initData();
    }

    @Override
    protected void onStart() { //注册事件总线
        super.onStart();
        // Registers in onStart and unregisters in onStop, so IM events reach receiveMsg only while
        // the screen is visible; returning screens refresh the badges in onActivityResult instead.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() { //注销事件总线
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(IMSendMsgBean iMSendMsgBean) {
        if (mMsgBadge != null) {
            // Any unread IM count above zero becomes -1, a plain dot; zero hides the badge. For
            // example, 3 unread gives -1.
            mMsgBadge.setBadgeNumber(IMUtils.searchMyMsgBadgeNum() > 0 ? -1 : 0);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When settings returns RESULT_EXITOUT this screen finishes as well; any other result from
        // settings is ignored.
        if (requestCode == REQUEST_SETTING && resultCode == RESULT_EXITOUT) {
            PersonalActivity.this.finish();
        } else if (requestCode == REQUEST_CHANGEINFO && resultCode == Activity.RESULT_OK) {
            //修改资料，之后的处理
            showUserInfo();
        } else if (requestCode == REQUEST_MESSAGE) {
            // Re-reads the total for every result code, because the message screen may have
            // changed the count whatever it returned.
            if (mBadge != null) {
                mBadge.setBadgeNumber(UserUtil.getMsgAllCount(MyApplication.instance));
            }
        } else if (requestCode == REQUEST_IM) {
            // Recomputes the IM dot the same way receiveMsg does once the contact list returns.
            if (mMsgBadge != null) {
                mMsgBadge.setBadgeNumber(IMUtils.searchMyMsgBadgeNum() > 0 ? -1 : 0);
            }
        } else if (requestCode == REQUEST_GALLERY) {//相册，更换封面图片
            // If the picker is cancelled nothing happens, and the old background stays.
            if (resultCode == Activity.RESULT_OK) {
                //处理图片，显示等等的操作
                List<String> list = Matisse.obtainPathResult(data);
                // observeOn(Schedulers.io()) moves the map step onto an IO thread, because Luban's
                // get() reads and writes files; the second observeOn brings the result back to the
                // main thread before the presenter is called.
                Flowable.just(list)
                        .observeOn(Schedulers.io())
                        .map(new Function<List<String>, List<File>>() {
                            @Override
                            public List<File> apply(List<String> paths) throws Exception {
                                // Files under 100 KB are returned uncompressed. Paths that are
                                // empty or end in .gif (any case) fail the filter and are also
                                // passed through as they are, so a GIF is uploaded at full size.
                                return Luban.with(PersonalActivity.this)
                                        .load(paths)
                                        .ignoreBy(100)//不压缩小于 100k 的图片
                                        .filter(new CompressionPredicate() {
                                            @Override
                                            public boolean apply(String result) {
                                                return !(TextUtils.isEmpty(result) || result.toLowerCase().endsWith(".gif"));
                                            }
                                        })
                                        .get();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<File>>() {
                            @Override
                            public void accept(List<File> fileList) throws Exception {
                                //这里是压缩后的List<File>
                                for (int j = 0; j < fileList.size(); j++) {
                                    // The picker allows one selection, so the compressed list
                                    // normally holds a single file, and that file is uploaded.
                                    personalPresenter.changeBackground(fileList.get(0)); // 图片上传
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A throwable with a null or empty message shows no toast, so that
                                // failure passes silently.
                                if (!TextUtils.isEmpty(throwable.getMessage())) {
                                    changeBackgroundError(throwable.getMessage());
                                }
                            }
                        });
            }
        }
    }

    /**
     * 设置Toolbar
     */
    private void initToolbar() {
        //沉浸式布局title_bar适应状态栏
        ImmersionBar.setTitleBar(PersonalActivity.this, titleBar);
        // This must come before getSupportActionBar, which would otherwise return null.
        setSupportActionBar(titleBar);
        //隐藏默认标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //将Toolbar置于最上层
        titleBar.bringToFront();
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation taps go through onBackPressed, not finish, so normal back handling
                // applies.
                onBackPressed();
            }
        });
        //修改toolbar成个人界面的toolbar
        personalToolBarIvBack.setImageResource(R.drawable.icon_back_white);
        // This starting state must match the expanded branch of the scrim listener below; if the
        // two drift apart, the toolbar looks different before and after the first scroll.
        personalToolBarIvHead.setVisibility(View.GONE);
        personalToolBarTvName.setVisibility(View.INVISIBLE); //这里是INVISIBLE，占用view位置，不然会移位
        personalToolBarIvEdit.setVisibility(View.GONE);
        personalToolBarVLine.setVisibility(View.GONE);
        personalToolBarIvPostbox.setVisibility(View.VISIBLE);
        mIvIMMessage.setVisibility(View.VISIBLE);
        personalToolBarIvSetting.setVisibility(View.VISIBLE);
        // These badges are still null when this runs from onCreate, because showUserInfo creates
        // them later, so both checks are normally skipped here.
        if (mBadge != null) {
            mBadge.setBadgeNumber(UserUtil.getMsgAllCount(MyApplication.instance));
        }
        if (mMsgBadge != null) {
            mMsgBadge.setBadgeNumber(IMUtils.searchMyMsgBadgeNum() > 0 ? -1 : 0);
        }
        //修改状态栏颜色
        getStatusBarConfig()
                .statusBarDarkFont(false, 0.2f)
                .init();

        //设置监听状态，变换状态栏颜色。
        personalLayoutCollapsingToolbar.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                // shown is true once the scrim appears, when the header is collapsed. The toolbar
                // then shows avatar, name and edit on a light background with dark status bar
                // text. Both badges are set to 0 so they hide together with their icons.
                if (shown) {
                    personalToolBarIvBack.setImageResource(R.drawable.icon_back_black);
                    personalToolBarIvHead.setVisibility(View.VISIBLE);
                    personalToolBarTvName.setVisibility(View.VISIBLE);
                    personalToolBarIvEdit.setVisibility(View.VISIBLE);
                    personalToolBarVLine.setVisibility(View.VISIBLE);
                    personalToolBarIvPostbox.setVisibility(View.GONE);
                    mIvIMMessage.setVisibility(View.GONE);
                    personalToolBarIvSetting.setVisibility(View.GONE);
                    if (mBadge != null) {
                        mBadge.setBadgeNumber(0);
                    }
                    if (mMsgBadge != null) {
                        mMsgBadge.setBadgeNumber(0);
                    }
                    getStatusBarConfig()
                            .statusBarDarkFont(true, 0.2f)
                            .init();

                } else {
                    // Expanded header: restores the white back icon, shows postbox, IM and
                    // settings, and recomputes both badges, because they were zeroed when the
                    // toolbar collapsed.
                    personalToolBarIvBack.setImageResource(R.drawable.icon_back_white);
                    personalToolBarIvHead.setVisibility(View.GONE);
                    personalToolBarTvName.setVisibility(View.INVISIBLE);
                    personalToolBarIvEdit.setVisibility(View.GONE);
                    personalToolBarVLine.setVisibility(View.GONE);
                    personalToolBarIvPostbox.setVisibility(View.VISIBLE);
                    mIvIMMessage.setVisibility(View.VISIBLE);
                    personalToolBarIvSetting.setVisibility(View.VISIBLE);
                    if (mBadge != null) {
                        mBadge.setBadgeNumber(UserUtil.getMsgAllCount(MyApplication.instance));
                    }
                    if (mMsgBadge != null) {
                        mMsgBadge.setBadgeNumber(IMUtils.searchMyMsgBadgeNum() > 0 ? -1 : 0);
                    }
                    getStatusBarConfig()
                            .statusBarDarkFont(false, 0.2f)
                            .init();
                }
            }
        });
    }

    /**
     * Intentionally left empty; view setup happens in initToolbar and, after the presenter
     * replies, in onGetMsgCountOver.
     */
    private void initView() {

    }

    /**
     * 初始化数据，网络请求数据
     */
    private void initData() {
        // The only startup request. The pager and user info wait for onGetMsgCountOver, so nothing
        // is filled in if the presenter never calls back.
        personalPresenter.getMsgCount();


    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        ViewPager viewPager = findViewById(R.id.viewpager);
        XTabLayout tabLayout = findViewById(R.id.tablayout);
        // Returns early if the layout has no pager, and nothing is added in that case; only
        // viewPager is checked.
        if (viewPager == null) {
            return;
        }
        ViewPagerAdapter listPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Set to two, the number of pages added below; if a page is added or removed, change this
        // number too.
        tabLayout.setxTabDisplayNum(2);
        CollectsFragment collectsFragment = new CollectsFragment();
        FollowFragment followFragment = new FollowFragment();
        // Both pages are given the current user's id string, so they list this user's own
        // collections and follows.
        collectsFragment.setUserId(UserUtil.getUserIdStr(MyApplication.instance));
        followFragment.setUserId(UserUtil.getUserIdStr(MyApplication.instance));
        listPagerAdapter.addItem(collectsFragment, "收藏");
        listPagerAdapter.addItem(followFragment, "关注");
        viewPager.setAdapter(listPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 显示个人用户信息
     */
    private void showUserInfo() {

        // Fades in over 300 ms. The same failure image serves as the placeholder and the error
        // image, so a missing background URL shows that image.
        Glide.with(this)
                .load(UserUtil.getBackground(MyApplication.instance))
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .apply(new RequestOptions().error(R.drawable.img_load_fail)
                        .placeholder(R.drawable.img_load_fail))
                .into(personalIvBackground);

        // One set of options is shared by both avatar loads, so the header and toolbar avatars
        // fall back to the same default head.
        RequestOptions options = new RequestOptions().error(R.drawable.icon_user_head_detail).placeholder(R.drawable.icon_user_head_detail);
        //更换圆形图片，完成显示图片
        Glide.with(PersonalActivity.this).load(UserUtil.getUserIcon(MyApplication.instance))
                .apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivUserIcon);

        Glide.with(PersonalActivity.this).load(UserUtil.getUserIcon(MyApplication.instance))
                .apply(options).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(personalToolBarIvHead);

        nameTv.setText(UserUtil.getNickName(MyApplication.instance)); // 用户昵称
        personalToolBarTvName.setText(UserUtil.getNickName(MyApplication.instance));
        // Builds the label from the tv_id string, a full-width colon and the alias id, in that
        // order.
        idTv.setText(getString(R.string.tv_id) + "：" + UserUtil.getAliasId(MyApplication.instance)); //id
        // Only the value 1 selects the male icon; any other value, unset included, shows the
        // female icon and background.
        if (UserUtil.getSex(MyApplication.instance) == 1){
            sexIv.setImageResource(R.drawable.icon_man_white);
            sexIv.setBackgroundResource(R.drawable.bg_tag_blue_sex_man);
        }else{
            sexIv.setImageResource(R.drawable.icon_woman_white);
            sexIv.setBackgroundResource(R.drawable.bg_tag_blue_sex_woman);
        }
        // Each badge is created once and bound to its toolbar icon; later calls from
        // onActivityResult only update the numbers. Text size 9 is given in sp.
        if (mBadge == null) {
            mBadge = new QBadgeView(this).bindTarget(personalToolBarIvPostbox).setBadgeTextSize(9, true);
        }
        if (mMsgBadge == null) {
            mMsgBadge = new QBadgeView(this).bindTarget(mIvIMMessage).setBadgeTextSize(9, true);
        }
        mBadge.setBadgeNumber(UserUtil.getMsgAllCount(MyApplication.instance));
        mMsgBadge.setBadgeNumber(IMUtils.searchMyMsgBadgeNum() > 0 ? -1 : 0);

        // 地域
        String address = UserUtil.getAddressStr(MyApplication.instance);
        // A null or empty address hides the label; otherwise it is shown with the stored text.
        addressTv.setVisibility(address == null || address.isEmpty() ? View.GONE : View.VISIBLE);
        addressTv.setText(address);

    }

    /**
     * 点击事件监听
     */
    @OnClick({2131297338, 2131296674, 2131297335, 2131297334, 2131297339, 2131297341, 2131297337, 2131297342,
            2131297328, 2131297330, 2131297329})
    public void onViewClicked(View view) {
        // One handler serves all the bound clicks; intent is reused by whichever case starts a
        // screen.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.personal_toolBar_iv_IMMessage: // IM消息
                intent = new Intent(PersonalActivity.this, IMContactListActivity.class);
                // Started for a result so that REQUEST_IM can refresh the IM dot on return.
                startActivityForResult(intent, REQUEST_IM);
                break;
            case R.id.personal_toolBar_iv_edit:
            // The toolbar edit icon and the header edit icon open the same screen; a RESULT_OK
            // return reloads the user info.
            case R.id.edit_iv:
                intent = new Intent(PersonalActivity.this, C_UserInfoActivity.class);
                startActivityForResult(intent, REQUEST_CHANGEINFO);
                break;
            case R.id.personal_toolBar_iv_back:
                // Finishes directly, unlike the navigation listener, which goes through
                // onBackPressed.
                finish();
                break;
            case R.id.personal_toolBar_iv_postbox:
                intent = new Intent(PersonalActivity.this, MessageActivity.class);
                startActivityForResult(intent, REQUEST_MESSAGE);
                break;
            case R.id.personal_toolBar_iv_setting:
                intent = new Intent(PersonalActivity.this, C_SettingActivity.class);
                startActivityForResult(intent, REQUEST_SETTING);
                break;
            // Opens the image picker; the chosen image comes back through onActivityResult under
            // REQUEST_GALLERY.
            case R.id.personal_iv_background: //选择背景
                callGallery();
                break;
            case R.id.personalCard_tv_strokeIng://正在进行的行程
                intent = new Intent(PersonalActivity.this, StrokeMineActivity.class);
                // The three trip cases open the same screen and differ only in the keyStrokeType
                // extra; they start without a result, so nothing here refreshes when they close.
                intent.putExtra("keyStrokeType", 1);
                startActivity(intent);
                break;
            case R.id.personalCard_tv_strokeCollect://收藏的行程
                intent = new Intent(PersonalActivity.this, StrokeMineActivity.class);
                intent.putExtra("keyStrokeType", 0);
                startActivity(intent);
                break;
            case R.id.personalCard_tv_strokeEd://已经完成的行程
                intent = new Intent(PersonalActivity.this, StrokeMineActivity.class);
                intent.putExtra("keyStrokeType", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * 图片选择器-选择背景图片
     */
    private void callGallery() {
        // JPEG, PNG and GIF can be chosen, but the compression filter passes GIFs through
        // uncompressed. One image at most, and the camera is disabled.
        Matisse.from(PersonalActivity.this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(true)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideUtils())
                .capture(false) //不启用拍照
                .captureStrategy(new CaptureStrategy(true, "com.evvinia.tourist.provider.MyFileProvider"))//存储到哪里
                .forResult(REQUEST_GALLERY);
    }

    @Override
    public void showProgress(String tag) {
        // Passes the tag to the base class's waiting dialog; hideProgress closes it again.
        showWaitingDialog(tag);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    /**
     * 背景更换成功，保存并显示新背景
     */
    @Override
    public void changeBackgroundSuccess(String data) {
        // Stores the returned address first, then reloads it through getBackground, so the image
        // shown always matches what is stored.
        UserUtil.saveBackground(MyApplication.instance, data); // 保存图片地址
        Glide.with(this)
                .load(UserUtil.getBackground(MyApplication.instance))
                .apply(new RequestOptions().error(R.drawable.img_load_fail)
                        .placeholder(R.drawable.img_load_fail))
                .into(personalIvBackground);
        // Posts a BackgroundEvent so that any other registered subscriber can refresh its own copy
        // of the background.
        EventBus.getDefault().post(new BackgroundEvent());
    }

    @Override
    public void changeBackgroundError(String errStr) {
        // Shows the error text through CustomToast; it is called from the upload pipeline when its
        // error has a message.
        CustomToast.makeText(this, errStr, 1000).show();
    }


    @Override
    public String getLoadingDialog() {
        // Supplies the string resource used as the loading dialog's tag.
        return getString(R.string.dialog_tag);
    }

    @Override
    public void onGetMsgCountOver() {
        // Presenter callback after the message count request. It builds the pager first, then
        // fills the user info and creates the badges; everything that depends on the badges waits
        // for this call.
        initViewPager();
        showUserInfo();
    }

    @Override
    public String getUserId_2() {
        // Reads the user id with this activity as context, while the fragments above get theirs
        // through MyApplication.instance.
        return UserUtil.getUserIdStr(PersonalActivity.this);
    }
}
