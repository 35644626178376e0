/*
 * Profile page for another user, whose id arrives in the launching Intent. It reuses the
 * personal-page layout but hides the edit, trip summary, postbox, message and setting controls.
 * onCreate binds the views and sets up the collapsing toolbar. initData then reads the id and
 * calls LookUserHomePresenter.getUserInfoData. The presenter answers through the ILookUserHomeView
 * methods. On success the header is filled from PwdLoginData and the collections and follows tabs
 * are built for the same id. On failure the error message is shown in a toast.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ViewPagerAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.PwdLoginData;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.XCollapsingToolbarLayout;
import com.evvinia.tourist.customview.XTabLayout;
import com.evvinia.tourist.fragment.CollectsFragment;
import com.evvinia.tourist.fragment.FollowFragment;
import com.evvinia.tourist.presenter.LookUserHomePresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.ILookUserHomeView;

/**
 * 查看用户主页
 *
 */
public class LookUserHomeActivity extends BaseActivity<ILookUserHomeView, LookUserHomePresenter> implements ILookUserHomeView {

    /**
     * Intent extra key that holds the id of the user whose page is shown.
     */
    public static final String KEY_USER_ID = "keyUserId";

    @BindView(R.id.personal_appBar)
    AppBarLayout personalAppBar;
    @BindView(R.id.personal_toolBar_iv_back)
    ImageView personalToolBarIvBack;
    @BindView(R.id.personal_toolBar_iv_head)
    ImageView personalToolBarIvHead;
    @BindView(R.id.personal_toolBar_v_line)
    View personalToolBarVLine;
    @BindView(R.id.personal_toolBar_tv_name)
    TextView personalToolBarTvName;
    @BindView(R.id.personal_toolBar_iv_edit)
    ImageView personalToolBarIvEdit;
    @BindView(R.id.personal_toolBar_iv_postbox)
    ImageView personalToolBarIvPostbox;
    @BindView(R.id.personal_toolBar_iv_IMMessage)
    ImageView mIvIMMessage;
    @BindView(R.id.personal_toolBar_iv_setting)
    ImageView personalToolBarIvSetting;
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.personal_layout_collapsingToolbar)
    XCollapsingToolbarLayout personalLayoutCollapsingToolbar;

    @BindView(R.id.edit_iv)
    ImageView editIv;
    @BindView(R.id.personal_cd_userCard)
    CardView personalCdUserCard;

    @BindView(R.id.personal_iv_background)
    ImageView personalIvBackground;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.ll_view_header)
    LinearLayout llViewHeader;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.id_tv)
    TextView idTv;

    @BindView(R.id.personalCard_tv_myStrokeTitle)
    TextView personalCardTvMyStrokeTitle;
    @BindView(R.id.personalCard_tv_strokeCollect)
    TextView personalCardTvStrokeCollect;
    @BindView(R.id.personalCard_tv_strokeIng)
    TextView personalCardTvStrokeIng;
    @BindView(R.id.personalCard_tv_strokeEd)
    TextView personalCardTvStrokeEd;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.tablayout)
    XTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.sex_iv)
    ImageView sexIv;

    private String mUserId; // 查看用户的id

    /**
     * Assigned in createPresenter. initData dereferences it, so createPresenter must run before
     * initData.
     */
    private LookUserHomePresenter mPresenter;

    @Override
    protected LookUserHomePresenter createPresenter() {
        // A reference is kept here as well as returned, so initData can call the concrete
        // presenter type directly.
        mPresenter = new LookUserHomePresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the own-profile page, which is why initToolbar hides several
        // views.
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusTextColor(true, LookUserHomeActivity.this);
        initToolbar();

        initView();

        initData();
    }

    private void initToolbar() {

        // 修改toolBar布局，沉浸式
        ImmersionBar.setTitleBar(this, titleBar);
        // The toolbar must be installed before getSupportActionBar is called, or that call returns
        // null.
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Moves the toolbar to the top of its parent's drawing order so the header content does
        // not cover it.
        titleBar.bringToFront();
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));

        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // These views are hidden once and never shown again, so only the back button and the
        // header stay active.
        personalToolBarIvEdit.setVisibility(View.GONE);
        editIv.setVisibility(View.GONE);
        personalCardTvMyStrokeTitle.setVisibility(View.GONE);
        personalCardTvStrokeCollect.setVisibility(View.GONE);
        personalCardTvStrokeIng.setVisibility(View.GONE);
        personalCardTvStrokeEd.setVisibility(View.GONE);
        personalToolBarIvPostbox.setVisibility(View.GONE);
        mIvIMMessage.setVisibility(View.GONE);
        personalToolBarIvSetting.setVisibility(View.GONE);

        // Matches the expanded, no-scrim state: white back icon, no avatar or name in the toolbar,
        // and light status bar text. It is the same as the else branch below.
        personalToolBarIvBack.setImageResource(R.drawable.icon_back_white);
        personalToolBarIvHead.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the name's space in the toolbar row, so nothing shifts
        // when it appears.
        personalToolBarTvName.setVisibility(View.INVISIBLE);
        personalToolBarVLine.setVisibility(View.GONE);
        getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();

        // shown is true when the scrim covers the collapsed header. The toolbar then switches to a
        // dark back icon and dark status text and shows the small avatar, the name and the
        // divider. When the header expands again, all of this is reversed.
        personalLayoutCollapsingToolbar.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout layout, boolean shown) {
                if (shown) {
                    personalToolBarIvBack.setImageResource(R.drawable.icon_back_black);
                    personalToolBarIvHead.setVisibility(View.VISIBLE);
                    personalToolBarTvName.setVisibility(View.VISIBLE);
                    personalToolBarVLine.setVisibility(View.VISIBLE);
                    getStatusBarConfig().statusBarDarkFont(true, 0.2f).init();
                } else {
                    personalToolBarIvBack.setImageResource(R.drawable.icon_back_white);
                    personalToolBarIvHead.setVisibility(View.GONE);
                    personalToolBarTvName.setVisibility(View.INVISIBLE);
                    personalToolBarVLine.setVisibility(View.GONE);
                    getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
                }
            }
        });
    }

    private void initView() {

    }

    private void initData() {

        // The "" default covers a missing key. With no extras at all, mUserId stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mUserId = getIntent().getExtras().getString(KEY_USER_ID, "");
        }

        // An empty or null id only shows a toast. The activity stays open and the request below
        // still runs.
        if (mUserId == null || mUserId.isEmpty()) {
            Toast.makeText(LookUserHomeActivity.this, "数据错误", Toast.LENGTH_SHORT).show();
        }

        mPresenter.getUserInfoData();
    }


    /**
     * Runs from getUserInfoSuccess, so the tabs exist only after the user info has arrived. Each
     * call builds a new adapter and two new fragments. Both fragments get mUserId before they are
     * added, so they load the viewed user's lists.
     */
    private void initViewPager() {
        ViewPager viewPager = findViewById(R.id.viewpager);
        XTabLayout tabLayout = findViewById(R.id.tablayout);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        // 设置tablayout 最多显示个数
        tabLayout.setxTabDisplayNum(2);
        CollectsFragment collectsFragment = new CollectsFragment();
        FollowFragment followsFragment = new FollowFragment();
        collectsFragment.setUserId(mUserId);
        followsFragment.setUserId(mUserId);
        adapter.addItem(collectsFragment, "收藏");
        adapter.addItem(followsFragment, "关注");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * 显示用户信息
     */
    public void showUserInfo(PwdLoginData pwdLoginData) {

        // With null data the header keeps its layout defaults.
        if (pwdLoginData == null) {
            return;
        }

        // 用户背景图片
        Glide
                .with(this)
                .load(pwdLoginData.getBgImg())
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .apply(new RequestOptions().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail))
                .into(personalIvBackground);

        // 头像
        // CircleCrop
        RequestOptions circleCrop = new RequestOptions().error(R.drawable.icon_user_head_detail).placeholder(R.drawable.icon_user_head_detail);
        // The same avatar URL loads twice, once into the header and once into the toolbar. Both
        // use the head placeholder for loading and for errors, then a circle crop.
        Glide
                .with(this)
                .load(pwdLoginData.getIco())
                .apply(circleCrop)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivUserIcon);
        Glide.with(this).load(pwdLoginData.getIco())
                .apply(circleCrop)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(personalToolBarIvHead);

        // 名字、id、性别
        nameTv.setText(pwdLoginData.getNickName());
        personalToolBarTvName.setText(pwdLoginData.getNickName());
        // The text is the tv_id string, a full-width colon, and then the alias id.
        idTv.setText(getString(R.string.tv_id) + "：" + pwdLoginData.getAliasId()); //alias_id

        // 如果是男生 -> 性别图片为男生
        if (pwdLoginData.getSex() == 1) {
            sexIv.setImageResource(R.drawable.icon_man_white);
            sexIv.setBackgroundResource(R.drawable.bg_tag_blue_sex_man);
        } else {
            // Any sex value other than 1, such as 0 or 2, lands here and shows the woman icon.
            sexIv.setImageResource(R.drawable.icon_woman_white);
            sexIv.setBackgroundResource(R.drawable.bg_tag_blue_sex_woman);
        }

        String address = pwdLoginData.getAddress();
        // A null or empty address hides the line. The text is still set, so a null address just
        // clears it.
        addressTv.setVisibility(address != null && !address.isEmpty() ? View.VISIBLE : View.GONE);
        addressTv.setText(address);
    }

    /**
     * Only the custom back icon is routed here. The toolbar's own navigation button goes through
     * the listener set in initToolbar.
     */
    @OnClick({R.id.personal_toolBar_iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_toolBar_iv_back: // 返回按钮
                onBackPressed();
                break;
        }
    }

    @Override
    public void showProgress(String msg) {
        // The progress callbacks map onto BaseActivity's waiting dialog.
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
    public void getUserInfoSuccess(PwdLoginData data) {
        showUserInfo(data);
        initViewPager();
    }

    @Override
    public void getUserInfoError(String msg) {
        // Failures only show the message. The page keeps its hidden controls and empty header, and
        // no tabs are created.
        CustomToast.makeText(LookUserHomeActivity.this, msg, 1000L).show();
    }

    @Override
    public String getUserId_2() {
        return mUserId;
    }
}
