/*
 * Runs the home screen: it binds the layout, starts looping background music, asks for
 * permissions, shows the user's avatar with an unread badge, and sets up a two-tab pager, the
 * privacy prompt and the version check. The presenter reports the version result back through
 * getVersionDataSuccess. EventBus delivers two kinds of events: wake-up events, which open a web
 * page or a deposit reminder, and IM messages, which refresh the badge. mUserHeadIconUrl and
 * mUserPostBoxSize cache what was last shown, so onRestart can skip redrawing when nothing
 * changed. The player is started, paused and released across the lifecycle callbacks.
 */
package com.evvinia.tourist;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evvinia.tourist.activity.MyWebviewActivity;
import com.evvinia.tourist.activity.selftour.SelfTourMainActivity;
import com.evvinia.tourist.activity.selftour.SelfTourOrderMineActivity;
import com.evvinia.tourist.adapter.CHomePageAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.HomePageTabItemBean;
import com.evvinia.tourist.bean.IMSendMsgBean;
import com.evvinia.tourist.bean.VersionData;
import com.evvinia.tourist.common.HttpConstant;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.xui.activity.HomeActivity;
import com.evvinia.tourist.customview.NoScrollViewPager;
import com.evvinia.tourist.customview.TabLayout;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.MessageDialog;
import com.evvinia.tourist.event.AwakeAppEvent;
import com.evvinia.tourist.fragment.HomePageMainFragment;
import com.evvinia.tourist.fragment.HomePageSearchFragment;
import com.evvinia.tourist.fragment.UpdateDialogFragment;
import com.evvinia.tourist.im.IMUtils;
import com.evvinia.tourist.presenter.C_HomePagePresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.PackageVersionUtils;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.untils.UserLastingUtil;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IC_HomePageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 首页Activity
 */
public class HomePageActivity extends BaseActivity<IC_HomePageView, C_HomePagePresenter> implements IC_HomePageView, TabLayout.OnTabHomePageClickListener {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_personal)
    ImageView iv_personal;
    @BindView(R.id.ll_personal)
    FrameLayout llPersonal;
    @BindView(R.id.iv_selfTour)
    ImageView ivSelfTour;
    /**
     * Same presenter returned by createPresenter; initData calls getVersionData on it, so it must
     * already be set when onCreate runs.
     */
    private C_HomePagePresenter mPresenter;

    private CHomePageAdapter mAdapter;
    /**
     * Tab entries in display order; a tab's position in this list is also its pager page index,
     * which onTabClick relies on.
     */
    ArrayList<HomePageTabItemBean> tabs;

    /**
     * Created once in showUserInfo and reused afterwards; showBadge dereferences it, so it must
     * not be called before the first showUserInfo.
     */
    private Badge mBadge;
    private static final int REQUESTCODE_LOGIN = 0x001;

    private MediaPlayer mPlayer;

    private String mUserHeadIconUrl = "";
    /**
     * Stores the sum last computed by showBadge, which adds the IM badge count to the mailbox
     * count.
     */
    private int mUserPostBoxSize = 0;//用户邮箱中 通知和消息的个数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        ButterKnife.bind(this);
        // Registering here lets a sticky AwakeAppEvent posted before this screen existed still be
        // delivered to handleAwakeApp.
        EventBus.getDefault().register(this);
        ImmersionBar.setTitleBar(this, mTabLayout);//沉浸式
        ImmersionBar.setTitleBar(this, llPersonal);//沉浸式
        ImmersionBar.setTitleBar(this, ivSelfTour);//沉浸式
        // The avatar must be loaded before initData and the privacy dialog, because the badge
        // created in showUserInfo is needed by later showBadge calls.
        initPermission();
        showUserInfo();
        initData();
        showPrivacyDialog();
        initPlayer();

    }

    @Override
    protected C_HomePagePresenter createPresenter() {
        mPresenter = new C_HomePagePresenter(this);
        return mPresenter;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Redraws only when no icon was shown yet, the stored icon URL changed, or the stored
        // message count differs from the cached value.
        if (mUserHeadIconUrl.isEmpty() || !mUserHeadIconUrl.equals(UserUtil.getUserIcon(MyApplication.instance))
                || mUserPostBoxSize != UserUtil.getMsgUserCount(MyApplication.instance)) {
            showUserInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback that onPause stopped; the isPlaying check avoids restarting a player
        // that is already running after onCreate.
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //管理生命周期
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops and releases the native player and nulls the field, so the null checks in onResume
        // and onPause stay valid.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void initPlayer() {
        // Playback starts immediately and loops until onPause or onDestroy stops it.
        mPlayer = MediaPlayer.create(this, R.raw.main_music);
        mPlayer.setLooping(true);// 设置循环播放
        mPlayer.start();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleAwakeApp(AwakeAppEvent awakeAppEvent) {
        // Only types 16 and 32 are handled; any other type is ignored and, being sticky, stays
        // registered with EventBus.
        switch (awakeAppEvent.getType()) {
            case 16: {
                //跳转链接
                EventBus.getDefault().removeStickyEvent(awakeAppEvent);
                // The web page opens 500 ms later on the main thread, posted through the pager
                // view.
                viewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(HomePageActivity.this, MyWebviewActivity.class);
                        intent.putExtra("user_url", awakeAppEvent.getAdUrl());
                        startActivity(intent);
                    }
                }, 500);
                break;
            }
            case 32: {
                //三小时内只显示一次
                if ((int) ((TimeUntils.getNowMills() - UserLastingUtil.getUserLastTimeDialogPayOrderTime(this, UserUtil.getUserIdStr(MyApplication.instance))) / (1000 * 60 * 60)) >= 3) {
                    UserLastingUtil.saveUserLastTimeDialogPayOrderTime(this, UserUtil.getUserIdStr(MyApplication.instance));
                    new MessageDialog.Builder(this)
                            // 标题可以不用填写
                            .setTitle("温馨提示")
                            // 内容必须要填写
                            .setContext("您有一个伴游申请已通过审核，\n缴纳押金后即可正式发布！")
                            .setCancelStr("等等吧")
                            .setConfirmStr("立即查看")
                            .setListener(new MessageDialog.Builder.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    Intent intent = new Intent(HomePageActivity.this, SelfTourOrderMineActivity.class);
                                    Bundle b = new Bundle();
                                    b.putString("keyOrderNo", awakeAppEvent.getOrderNo());
                                    intent.putExtras(b);
                                    startActivity(intent);
                                }
                            })
                            .show();
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(IMSendMsgBean bean) {
        showBadge();
    }

    private void initPermission() {
        // constantRequest keeps asking after a denial until the user grants or permanently
        // refuses.
        XXPermissions.with(this)
                .constantRequest() // 可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                .permission(Manifest.permission.CAMERA)
                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                .permission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                .permission(Permission.Group.STORAGE, Permission.Group.LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // all is false when only some permissions were granted; a full grant shows
                        // nothing.
                        if (!all) {
                            Toast.makeText(MyApplication.instance, "获取权限成功，部分权限未正常授予", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never means at least one permission was permanently refused, so the
                        // system permission settings page is opened instead of asking again.
                        if (never) {
                            Toast.makeText(MyApplication.instance, "被永久拒绝授权，请手动授予权限", Toast.LENGTH_SHORT).show();
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(HomePageActivity.this);
                        } else {
                            Toast.makeText(MyApplication.instance, "获取权限失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Tab index 0 (recommend, the main page) is the starting page for both the tab strip and the pager, and the
     * two stay in step in both directions: pager selection updates the tab, and onTabClick moves
     * the pager.
     */
    private void initData() {
        //检测版本号
        mPresenter.getVersionData(PackageVersionUtils.getVerName(this));
        // Raises the tab strip and the avatar above the pager so they stay visible and clickable
        // over the pages.
        mTabLayout.bringToFront();

        iv_personal.bringToFront();
        tabs = new ArrayList<>();
        tabs.add(new HomePageTabItemBean(R.string.recommend, HomePageMainFragment.class));
        tabs.add(new HomePageTabItemBean(R.string.explore, HomePageSearchFragment.class));
        mTabLayout.initData("", tabs, HomePageActivity.this);
        mTabLayout.setCurrentTab(0);

        mAdapter = new CHomePageAdapter(getSupportFragmentManager());

        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With two tabs the limit is 2, so both fragments are kept in memory instead of being
        // rebuilt on each swipe.
        viewPager.setOffscreenPageLimit(tabs.size());

    }


    private void showUserInfo() {
        mUserHeadIconUrl = UserUtil.getUserIcon(MyApplication.instance);
        // The placeholder is shown while loading, and the error drawable is shown when the URL is
        // empty or fails; the result is cropped to a circle.
        Glide.with(HomePageActivity.this)
                .load(mUserHeadIconUrl)
                .apply(new RequestOptions()
                        .error(R.drawable.icon_user_head_detail)
                        .placeholder(R.drawable.icon_user_head_detail))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(iv_personal);
        if (mBadge == null) {
            mBadge = new QBadgeView(this).bindTarget(iv_personal)
                    .setBadgeTextSize(9, true);
        }
        showBadge();
    }

    private void showBadge() {
        mUserPostBoxSize = UserUtil.getMsgUserCount(MyApplication.instance) + IMUtils.searchMyMsgBadgeNum();
        // Any positive total shows the badge as a dot with no number (-1); zero hides it. For
        // example, 0 mailbox items plus 2 IM messages gives 2, so the dot appears.
        mBadge.setBadgeNumber(mUserPostBoxSize > 0 ? -1 : 0);
    }

    @Override
    public void onTabClick(HomePageTabItemBean entry) {
        // indexOf finds the clicked entry in tabs, and that position moves the pager;
        // onPageSelected then echoes the position back to the tab strip.
        viewPager.setCurrentItem(tabs.indexOf(entry));
    }

    @OnClick({R.id.iv_personal, R.id.iv_selfTour})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_personal:
                // A guest is sent to login with REQUESTCODE_LOGIN so onActivityResult can refresh
                // the avatar; a logged-in user goes straight to the "me" tab of HomeActivity.
                if (!UserUtil.getIsLogin(MyApplication.instance)) {
                    Intent intent = new Intent(HomePageActivity.this, C_LoginActivity.class);
                    startActivityForResult(intent, REQUESTCODE_LOGIN);
                    return;
                }
                startActivity(new Intent(this, HomeActivity.class).putExtra(HomeActivity.KEY_TAB_INDEX, HomeActivity.INDEX_ME));
                break;
            case R.id.iv_selfTour:
                startActivity(new Intent(this, SelfTourMainActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The avatar is refreshed only after a successful login that stored a non-empty icon URL.
        if (requestCode == REQUESTCODE_LOGIN) {
            if (resultCode == RESULT_OK) {
                if (!UserUtil.getUserIcon(MyApplication.instance).isEmpty()) {
                    showUserInfo();
                }
            }
        }
    }

    private void showPrivacyDialog() {
        // The dialog is shown only until the user accepts once, because onConfirm saves the flag
        // checked here.
        if (UserLastingUtil.getPrivacyIsShow(this)) return;
        String updateMessage = "欢迎您使用" + getString(R.string.app_name) + "！我们将通过《青禾出行用户服务协议》与《青禾出行用户隐私协议》帮助您了解我们收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用途的对应关系。此外，您还能了解到您所享有的相关权利及实现途径，以及我们为保护好您的个人信息所采用的业界领先的安全技术。";
        String agreement1Title = "青禾出行用户服务协议";
        String agreement2Title = "青禾出行用户隐私协议";
        // Both titles appear once in the message, so each indexOf returns the first character
        // after the opening book-title mark.
        int start1 = updateMessage.indexOf(agreement1Title);
        int end1 = start1 + agreement1Title.length();
        int start2 = updateMessage.indexOf(agreement2Title);
        int end2 = start2 + agreement2Title.length();
        SpannableString spannableStringMsg = new SpannableString(updateMessage);
//设置点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(HomePageActivity.this, MyWebviewActivity.class);
                intent.putExtra("user_url", HttpConstant.USER_AGERRMENT);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(HomePageActivity.this, R.color.color_FFBF00));//设置文字颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(HomePageActivity.this, MyWebviewActivity.class);
                intent.putExtra("user_url", HttpConstant.USER_CONCEAL);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(HomePageActivity.this, R.color.color_FFBF00));//设置文字颜色
                ds.setUnderlineText(false);//去掉下划线
            }
        };
        // 点击范围包含两侧的书名号
        spannableStringMsg.setSpan(clickableSpan1, start1 - 1, end1 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringMsg.setSpan(clickableSpan2, start2 - 1, end2 + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        new MessageDialog.Builder(this)
                // 标题可以不用填写
                .setTitle("个人隐私保护指引")
                // 内容必须要填写
                .setContext(spannableStringMsg)
                .setCanceledOnTouchOutside(false)
                .setCancelStr("拒绝")
                .setConfirmStr("允许")
                .setWidth(SizeUtils.dp2px(this, 260))
                .setListener(new MessageDialog.Builder.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        UserLastingUtil.savePrivacyIsShow(HomePageActivity.this, true);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        Toast.makeText(MyApplication.instance, "您将无法继续使用本系统", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                })
                .show();
    }

    // 上一次按返回键的时间，用于判断是否退出
    private long temptime = 0;

    @Override
    public boolean onKeyDown(int keyCoder, KeyEvent event) {
        if (keyCoder == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2 s exit. A press at t=10 000 ms with temptime 0 shows the
            // toast and stores 10 000; a press at 11 500 ms (1 500 ms later) finishes and ends the
            // process.
            if (System.currentTimeMillis() - temptime > 2000) {
                CustomToast.makeText(this, "请在按一次返回退出", 1000).show();
                temptime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCoder, event);
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void getVersionDataSuccess(VersionData data) {
        // The dialog appears only when the server marks an update (isUpdate 1) and the user has
        // not chosen to ignore that version; the bundle keys must match what UpdateDialogFragment
        // reads.
        if (data.getIsUpdate() == 1) {
            //当前版本可忽略
            if (!UserUtil.isNeedIgnore(data.getVersion())) {
                Bundle bundle = new Bundle();
                bundle.putString("content", data.getContent());
                bundle.putString("downloadUrl", data.getDownloadUrl());
                bundle.putString("version", data.getVersion());
                bundle.putInt("isPart", data.getIsPart());
                UpdateDialogFragment.newInstance(bundle).show(getSupportFragmentManager(), "UpdateDialogFragment");
            }
        }
    }

}
