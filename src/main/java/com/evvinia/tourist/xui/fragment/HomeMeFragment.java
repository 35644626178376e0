/*
 * Shows the signed-in user's profile screen, reading every value from UserUtil. initView prepares
 * the collapsing toolbar. lazyLoad asks the presenter for the message count, and onGetMsgCountOver
 * then builds the two tab pages and fills the header. Buttons open other screens for a result, and
 * onActivityResult refreshes the matching part of the header. A new background goes from the
 * Matisse picker through Luban compression on an IO thread to the presenter, which answers through
 * changeBackgroundSuccess or changeBackgroundError. nowUserId records whose data is on screen, so
 * a change of account is caught on resume.
 */
package com.evvinia.tourist.xui.fragment;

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
import com.evvinia.tourist.activity.IMContactListActivity;
import com.evvinia.tourist.activity.MessageActivity;
import com.evvinia.tourist.activity.StrokeMineActivity;
import com.evvinia.tourist.activity.shop.ShopCollectActivity;
import com.evvinia.tourist.activity.shop.ShopMyOrderActivity;
import com.evvinia.tourist.adapter.ViewPagerAdapter;
import com.evvinia.tourist.base.BaseFragment;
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
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IPersonalView;
import com.evvinia.tourist.xui.activity.HomeActivity;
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
 * 我的
 */
public class HomeMeFragment extends BaseFragment<IPersonalView, PersonalPresenter> implements IPersonalView {
    /**
     * Request codes given to startActivityForResult and matched again in onActivityResult;
     * RESULT_EXITOUT is the result code from settings that makes the host switch tabs.
     */
    public static final int REQUEST_SETTING = 20, RESULT_EXITOUT = 5;
    public static final int REQUEST_CHANGEINFO = 21;
    public static final int REQUEST_GALLERY = 22;
    public static final int REQUEST_MESSAGE = 23;
    public static final int REQUEST_IM = 24;

    public static HomeMeFragment newInstance() {
        return new HomeMeFragment();
    }

    /**
     * The presenter is kept in a typed field as well as returned to the base class, so later calls
     * reach the same instance without a cast.
     */
    @Override
    protected PersonalPresenter createPresenter() {
        personalPresenter = new PersonalPresenter(this);
        return personalPresenter;
    }

    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.id_tv)
    TextView idTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.sex_iv)
    ImageView sexIv;
    @BindView(R.id.edit_iv)
    ImageView editIv;
    @BindView(R.id.ll_view_header)
    LinearLayout llViewHeader;
    @BindView(R.id.personal_toolBar_iv_back)
    ImageView mIvBack;
    @BindView(R.id.personal_toolBar_iv_postbox)
    ImageView personalToolBarIvPostbox;
    @BindView(R.id.personal_toolBar_iv_edit)
    ImageView personalToolBarIvEdit;
    @BindView(R.id.personal_toolBar_v_line)
    View personalToolBarVLine;
    @BindView(R.id.personal_toolBar_iv_setting)
    ImageView personalToolBarIvSetting;
    @BindView(R.id.personal_toolBar_iv_head)
    ImageView personalToolBarIvHead;
    @BindView(R.id.personal_toolBar_tv_name)
    TextView personalToolBarTvName;
    @BindView(R.id.personal_iv_background)
    ImageView personalIvBackground;
    @BindView(R.id.tablayout)
    XTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.personal_appBar)
    AppBarLayout personalAppBar;
    @BindView(R.id.personal_layout_collapsingToolbar)
    XCollapsingToolbarLayout personalLayoutCollapsingToolbar;
    @BindView(R.id.personal_toolBar_iv_IMMessage)
    ImageView mIvIMMessage;

    @BindView(R.id.personalCard_tv_strokeEd)
    TextView personalCardTvStrokeEd;
    @BindView(R.id.personalCard_tv_strokeIng)
    TextView personalCardTvStrokeIng;
    @BindView(R.id.personalCard_tv_myStrokeTitle)
    TextView personalCardTvMyStrokeTitle;
    @BindView(R.id.personalCard_tv_strokeCollect)
    TextView personalCardTvStrokeCollect;
    @BindView(R.id.personal_btn_shopOrder)
    TextView personalBtnShopOrder;
    @BindView(R.id.personal_btn_shopCollect)
    TextView personalBtnShopCollect;
    @BindView(R.id.personal_cd_userCard)
    CardView personalCdUserCard;

    /**
     * Built only in initViewPager, so both stay null until the presenter reports that the message
     * count is done.
     */
    private CollectsFragment collectsFragment;
    private FollowFragment followFragment;

    private PersonalPresenter personalPresenter;

    /**
     * mBadge sits on the postbox icon and shows a count; mMsgBadge sits on the IM icon and shows
     * only a dot. Both stay null until showUserInfo first runs, which is why every other use
     * checks for null.
     */
    private Badge mBadge;
    private Badge mMsgBadge;

    /**
     * Id of the user whose data was last drawn; null before the first showUserInfo, then compared
     * with the stored id to catch an account switch.
     */
    private String nowUserId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: settings returns 5 for request 20, and the fragment moves the HomeActivity host
        // to index 0; the cast requires that host.
        if (requestCode == REQUEST_SETTING && resultCode == RESULT_EXITOUT) {
            ((HomeActivity) getActivity()).setCurrentIndex(0);
        } else if (requestCode == REQUEST_CHANGEINFO && resultCode == Activity.RESULT_OK) {
            // After a successful edit the header is redrawn from the values UserUtil now holds.
            showUserInfo();
        } else if (requestCode == REQUEST_MESSAGE) {
            // mBadge is created in showUserInfo, so it is still null when the message screen
            // returns before the profile was loaded.
            if (mBadge != null) {
                mBadge.setBadgeNumber(UserUtil.getMsgAllCount(MyApplication.instance));
            }
        } else if (requestCode == REQUEST_IM) {
            if (mMsgBadge != null) {
                // Any unread IM message gives a dot (-1), none gives 0, which hides the badge.
                mMsgBadge.setBadgeNumber(IMUtils.searchMyMsgBadgeNum() > 0 ? -1 : 0);
            }
        } else if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK) {
            // The picked paths are wrapped in a Flowable; observeOn(Schedulers.io()) makes the
            // following map, and so the compression, run off the main thread.
            Flowable.just(Matisse.obtainPathResult(data))
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> photoList) throws Exception {
                            // Luban compresses the picked images and leaves files under the
                            // ignoreBy threshold as they are. Empty paths and GIFs, matched
                            // case-insensitively so "A.GIF" counts, fail the predicate and are not
                            // compressed.
                            return Luban.with(getContext())
                                    .load(photoList)
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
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
                            // callGallery allows only one pick, so the list normally holds a
                            // single file, which is sent to changeBackground.
                            for (int i = 0; i < files.size(); i++) {
                                personalPresenter.changeBackground(files.get(0));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors with a null or empty message are dropped without any notice;
                            // the rest are shown through changeBackgroundError.
                            if (!TextUtils.isEmpty(throwable.getMessage())) {
                                changeBackgroundError(throwable.getMessage());
                            }
                        }
                    });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here, paired with unregister in onStop, means receiveMsg only gets events
        // while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar font follows the scrim state: dark when the collapsed toolbar scrim is
        // shown, light otherwise, as the scrim listener also sets it.
        if (personalLayoutCollapsingToolbar != null && personalLayoutCollapsingToolbar.isScrimsShown()) {
            getStatusBarConfig().statusBarDarkFont(true, 0.2f).init();
        } else {
            getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
        }
        // If another account signed in while this screen was away, reload the header and the tab
        // pages for it.
        if (nowUserId != null && !nowUserId.isEmpty() &&
                !nowUserId.equals(UserUtil.getUserIdStr(getContext()))) {
            showUserInfo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it updates a view; each new IM message re-counts unread ones
     * and shows or hides the dot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(IMSendMsgBean msgBean) {
        if (mMsgBadge != null) {
            mMsgBadge.setBadgeNumber(IMUtils.searchMyMsgBadgeNum() > 0 ? -1 : 0);
        }
    }

    @Override
    protected void initView() {
        initToolbar();
    }

    /**
     * Puts the toolbar in its expanded state: avatar, name and edit hidden, postbox, IM and
     * settings shown. On the first call both badges are still null, so the badge updates are
     * skipped.
     */
    private void initToolbar() {
        // ImmersionBar.setTitleBar pads the toolbar by the status bar height so it is not drawn
        // under the status bar.
        ImmersionBar.setTitleBar(HomeMeFragment.this, titleBar);
        titleBar.bringToFront();
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mIvBack.setVisibility(View.GONE);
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
        getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
        // When the scrim shows, the bar is collapsed: the small avatar, name and edit button
        // replace the three icons. Both badges are set to 0 so they do not stay visible on hidden
        // icons, and the real counts come back on expand.
        personalLayoutCollapsingToolbar.setOnScrimsListener(new XCollapsingToolbarLayout.OnScrimsListener() {
            @Override
            public void onScrimsStateChange(XCollapsingToolbarLayout xCollapsingToolbarLayout, boolean shown) {
                if (shown) {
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
                    getStatusBarConfig().statusBarDarkFont(true, 0.2f).init();
                } else {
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
                    getStatusBarConfig().statusBarDarkFont(false, 0.2f).init();
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Only the message count is fetched here; the pager and the header are built later in
        // onGetMsgCountOver.
        personalPresenter.getMsgCount();
    }

    private void initViewPager() {
        // If the views are not bound yet, nothing is built, and collectsFragment and
        // followFragment stay null.
        if (null == mViewPager) {
            return;
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getActivity().getSupportFragmentManager());
        // Two pages, so the tab strip shows both tabs at once.
        mTabLayout.setxTabDisplayNum(2);

        collectsFragment = new CollectsFragment();
        followFragment = new FollowFragment();

        // Both pages are told the current user id before they are attached, so their first load is
        // for that user.
        collectsFragment.setUserId(UserUtil.getUserIdStr(MyApplication.instance));
        followFragment.setUserId(UserUtil.getUserIdStr(MyApplication.instance));

        adapter.addItem(collectsFragment, "收藏");
        adapter.addItem(followFragment, "关注");
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }


    /**
     * Fills the large header and the collapsed toolbar from UserUtil and creates the badges on the
     * first call. It must run after initViewPager, because the refresh branch calls the pages.
     */
    private void showUserInfo() {
        // Account switch: both pages get the new id and reload. nowUserId is then updated, so this
        // branch runs once for each switch.
        if (nowUserId != null && !nowUserId.isEmpty() &&
                !nowUserId.equals(UserUtil.getUserIdStr(getContext()))) {
            if (null != collectsFragment && null != followFragment) {
                collectsFragment.setUserId(UserUtil.getUserIdStr(MyApplication.instance));
                followFragment.setUserId(UserUtil.getUserIdStr(MyApplication.instance));
            }
            collectsFragment.onRefresh();
            followFragment.onRefresh();
        }
        nowUserId = UserUtil.getUserIdStr(getContext());

        // Background loads with a 300 ms cross-fade; the same failure image is used as placeholder
        // and error image.
        Glide.with(this)
                .load(UserUtil.getBackground(MyApplication.instance))
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))
                .apply(new RequestOptions()
                        .error(R.drawable.img_load_fail)
                        .placeholder(R.drawable.img_load_fail))
                .into(personalIvBackground);

        // One options object serves both avatar loads. The same icon is circle-cropped into the
        // header and into the collapsed toolbar.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.icon_user_head_detail)
                .placeholder(R.drawable.icon_user_head_detail);
        Glide.with(this)
                .load(UserUtil.getUserIcon(MyApplication.instance))
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivUserIcon);
        Glide.with(this)
                .load(UserUtil.getUserIcon(MyApplication.instance))
                .apply(options)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(personalToolBarIvHead);

        nameTv.setText(UserUtil.getNickName(MyApplication.instance));
        personalToolBarTvName.setText(UserUtil.getNickName(MyApplication.instance));
        idTv.setText(getString(R.string.tv_id) + "：" + UserUtil.getAliasId(MyApplication.instance));

        // A sex value of 1 selects the man icon and tag; any other value, including an unset one,
        // selects the woman icon.
        if (UserUtil.getSex(MyApplication.instance) == 1) {
            sexIv.setImageResource(R.drawable.icon_man_white);
            sexIv.setBackgroundResource(R.drawable.bg_tag_blue_sex_man);
        } else {
            sexIv.setImageResource(R.drawable.icon_woman_white);
            sexIv.setBackgroundResource(R.drawable.bg_tag_blue_sex_woman);
        }

        // Each badge is created only once and bound to its icon; later calls only change the
        // number.
        if (mBadge == null) {
            mBadge = new QBadgeView(getContext())
                    .bindTarget(personalToolBarIvPostbox)
                    .setBadgeTextSize(9, true);
        }
        if (mMsgBadge == null) {
            mMsgBadge = new QBadgeView(getContext())
                    .bindTarget(mIvIMMessage)
                    .setBadgeTextSize(9, true);
        }

        mBadge.setBadgeNumber(UserUtil.getMsgAllCount(MyApplication.instance));
        // -1 makes a badge show a dot without a number, so the postbox and the IM messages only
        // signal that unread ones exist.
        mMsgBadge.setBadgeNumber(IMUtils.searchMyMsgBadgeNum() > 0 ? -1 : 0);

        String address = UserUtil.getAddressStr(MyApplication.instance);
        // A null or empty address hides the row instead of leaving an empty gap.
        addressTv.setVisibility(address == null || address.isEmpty() ? View.GONE : View.VISIBLE);
        addressTv.setText(address);
    }

    @OnClick({R.id.edit_iv, R.id.personal_toolBar_iv_edit, R.id.personal_toolBar_iv_postbox,
            R.id.personal_toolBar_iv_setting, R.id.personal_iv_background, R.id.personal_toolBar_iv_IMMessage,
            R.id.personalCard_tv_strokeEd, R.id.personalCard_tv_strokeIng, R.id.personalCard_tv_strokeCollect,
            R.id.personal_btn_shopOrder, R.id.personal_btn_shopCollect, R.id.personal_cd_userCard})
    public void onViewClicked(View view) {
        // One handler serves all the listed views. Edit, postbox, settings and IM open screens for
        // a result; the three trip cards open the same screen with keyStrokeType 0, 1 or 2.
        switch (view.getId()) {
            case R.id.edit_iv:
            case R.id.personal_toolBar_iv_edit:
                // The header edit icon and the toolbar edit icon lead to the same screen, so both
                // end in the same REQUEST_CHANGEINFO refresh.
                Intent editIntent = new Intent(getContext(), C_UserInfoActivity.class);
                startActivityForResult(editIntent, REQUEST_CHANGEINFO);
                break;
            case R.id.personal_toolBar_iv_postbox:
                Intent messageIntent = new Intent(getContext(), MessageActivity.class);
                startActivityForResult(messageIntent, REQUEST_MESSAGE);
                break;
            case R.id.personal_toolBar_iv_setting:
                Intent settingIntent = new Intent(getContext(), C_SettingActivity.class);
                startActivityForResult(settingIntent, REQUEST_SETTING);
                break;
            case R.id.personal_iv_background:
                callGallery();
                break;
            case R.id.personal_toolBar_iv_IMMessage:
                Intent chatIntent = new Intent(getContext(), IMContactListActivity.class);
                startActivityForResult(chatIntent, REQUEST_IM);
                break;
            case R.id.personalCard_tv_strokeCollect:
                Intent collectIntent = new Intent(getContext(), StrokeMineActivity.class);
                collectIntent.putExtra("keyStrokeType", 0);
                startActivity(collectIntent);
                break;
            case R.id.personalCard_tv_strokeIng:
                Intent ingIntent = new Intent(getContext(), StrokeMineActivity.class);
                ingIntent.putExtra("keyStrokeType", 1);
                startActivity(ingIntent);
                break;
            case R.id.personalCard_tv_strokeEd:
                Intent edIntent = new Intent(getContext(), StrokeMineActivity.class);
                edIntent.putExtra("keyStrokeType", 2);
                startActivity(edIntent);
                break;
            case R.id.personal_btn_shopOrder:
                startActivity(ShopMyOrderActivity.class);
                break;
            case R.id.personal_btn_shopCollect:
                startActivity(ShopCollectActivity.class);
                break;
        }
    }

    private void callGallery() {
        // Opens the picker for one JPEG, PNG or GIF image with camera capture off; the chosen path
        // arrives in onActivityResult under REQUEST_GALLERY.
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
                .captureStrategy(
                        new CaptureStrategy(true, "com.evvinia.tourist.provider.MyFileProvider"))
                .forResult(REQUEST_GALLERY);
    }

    @Override
    public void showProgress(String dialogTag) {
        showWaitingDialog(dialogTag);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    @Override
    public void changeBackgroundSuccess(String imgPath) {
        // The new path is stored first, so this reload and any later showUserInfo read it back
        // from UserUtil. BackgroundEvent then tells other EventBus subscribers that the background
        // changed.
        UserUtil.saveBackground(MyApplication.instance, imgPath);

        Glide.with(this)
                .load(UserUtil.getBackground(MyApplication.instance))
                .apply(new RequestOptions()
                        .error(R.drawable.img_load_fail)
                        .placeholder(R.drawable.img_load_fail))
                .into(personalIvBackground);
        EventBus.getDefault().post(new BackgroundEvent());
    }

    @Override
    public void changeBackgroundError(String mess) {
        // The presenter's error text is shown as a toast for 1000 ms.
        CustomToast.makeText(getActivity(), mess, 1000L).show();
    }

    @Override
    public void onGetMsgCountOver() {
        // The pager is built before showUserInfo, because showUserInfo may refresh its pages.
        initViewPager();
        showUserInfo();
    }

    /**
     * Gives the presenter the user id stored for the host activity.
     */
    @Override
    public String getUserId_2() {
        return UserUtil.getUserIdStr(getActivity());
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_personal;
    }
}
