/*
 * Drives the personal-center screen. On each resume it shows either a login button or the
 * signed-in profile (avatar, nickname, introduction, optional background) read from UserUtil, then
 * asks MePresenter for diary counts that come back through the IMeView callbacks. A click on any
 * bound view opens the login activity while no user is logged in, and otherwise opens a screen
 * chosen by view id. A one-image picker result is turned into a file and handed to the presenter,
 * whose success callbacks store and redisplay the avatar. EventBus background and avatar events
 * reload those images on the main thread, and views are bound in onCreateView and unbound in
 * onDestroyView.
 */
package com.evvinia.tourist.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.evvinia.tourist.HomePageActivity;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.MyTravelActivity;
import com.evvinia.tourist.activity.TravelNewBuiltActivity;
import com.evvinia.tourist.activity.OrderEvaluateActivity;
import com.evvinia.tourist.activity.OrderHistoryActivity;
import com.evvinia.tourist.activity.OrderTravelActivity;
import com.evvinia.tourist.activity.PayMoneyActivity;
import com.evvinia.tourist.activity.PersonalActivity;
import com.evvinia.tourist.activity.ScenicHomepageActivity;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.correcting.C_SettingActivity;
import com.evvinia.tourist.customview.NiceImageView;
import com.evvinia.tourist.customview.StateButton;
import com.evvinia.tourist.event.BackgroundEvent;
import com.evvinia.tourist.event.UserIconEvent;
import com.evvinia.tourist.presenter.MePresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.FileUtils;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IMeView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心界面
 */
public class MeFragment extends BaseFragment<IMeView, MePresenter> implements IMeView {
    /**
     * Clickable; opens HomePageActivity once logged in, and is hidden while logged out.
     */
    @BindView(R.id.iv_user_icon)
    NiceImageView ivUserIcon;
    @BindView(R.id.tv_my_favorite)
    TextView tvMyFavorite;
    @BindView(R.id.litle_note_tv)
    TextView litle_note_tv;
    @BindView(R.id.all_good_tv)
    TextView all_good_tv;
    @BindView(R.id.all_collect_tv)
    TextView all_collect_tv;
    @BindView(R.id.all_comment_tv)
    TextView all_comment_tv;
    @BindView(R.id.ll_record)
    LinearLayout llRecord;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_draft)
    TextView tvDraft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_my_favorite)
    RelativeLayout rlMyFavorite;
    @BindView(R.id.ll_my_order)
    LinearLayout rlMyOrder;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;

    @BindView(R.id.ll_unpaid)
    LinearLayout llUnpaid;
    @BindView(R.id.ll_to_travel)
    LinearLayout llToTravel;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;

    /**
     * Visible only while logged out, when any click already routes to the login screen.
     */
    @BindView(R.id.go_login_btn)
    StateButton go_login_btn;
    @BindView(R.id.rl_my_all_order)
    RelativeLayout rlMyAllOrder;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding it twice throws.
     */
    Unbinder unbinder;
    /**
     * Same instance createPresenter returns, so it stays null until the base class has called
     * createPresenter.
     */
    MePresenter mePresenter;


    /**
     * Plain factory with no arguments bundle, so the fragment needs no start-up data.
     */
    public static MeFragment getInstance() {
        return new MeFragment();
    }

    @Override
    protected MePresenter createPresenter() {
        // Assigning the field as well as returning it lets onResume and the view callbacks call
        // the presenter directly.
        return mePresenter = new MePresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int setContentView() {
        // Every @BindView id must exist in this layout, because the binder throws when a required
        // view is missing.
        return R.layout.fragment_homepage_me;
    }

    @Override
    protected void lazyLoad() {
        // Subscribes to BackgroundEvent and UserIconEvent; onDestroyView unregisters, and EventBus
        // throws if the same subscriber registers twice without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the view returned by the base class sets every @BindView field before onResume
        // reads them.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        //登陆判断显示
        if (UserUtil.getIsLogin(MyApplication.instance)) {
            go_login_btn.setVisibility(View.GONE);
            ivUserIcon.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvIntroduction.setVisibility(View.VISIBLE);

            // The same default drawable serves as placeholder and error image, so a missing or
            // unloadable icon path still shows a portrait.
            Glide.with(this)
                    .load(UserUtil.getUserIcon(getContext()))
                    .apply(new RequestOptions().placeholder(R.drawable.head_portrait).error(R.drawable.head_portrait))
                    .into(ivUserIcon);
            String nickName = UserUtil.getNickName(MyApplication.instance);
            String introduction = UserUtil.getIntroduction(MyApplication.instance);

            // Without a stored background the layout's own background is left unchanged.
            if (UserUtil.getBackground(MyApplication.instance) != null) {
                loadBackground();
            }
            // A null nickname falls back to default text while an empty one is shown as is; the
            // introduction falls back for both null and empty.
            tvName.setText(nickName == null ? "该用户很懒名字还没取" : nickName);
            tvIntroduction.setText((introduction == null || introduction.isEmpty()) ? "该用户很懒什么也没有留下" : introduction);
        } else {
            // Logged out: only the login button is shown, and the counters below are still
            // requested.
            go_login_btn.setVisibility(View.VISIBLE);
            ivUserIcon.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvIntroduction.setVisibility(View.GONE);
        }

        // Requested in both states; results arrive in diaryStatisticSuccess or
        // diaryStatisticError.
        mePresenter.getDiaryStatisticData();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbinding keeps event handlers from running against views the
        // unbinder is about to null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @OnClick({R.id.iv_user_icon, R.id.litle_note_tv,
            R.id.ll_record,
            R.id.tv_draft,
            R.id.rl_my_all_order,
            R.id.rl_my_favorite,
            R.id.ll_unpaid,
            R.id.ll_to_travel,
            R.id.ll_evaluate,
            R.id.go_login_btn,
            R.id.iv_setting, R.id.iv_message})
    public void onViewClicked(View view) {
        // Login gate covering every clicked id, so no screen below opens without a logged-in user.
        if (!UserUtil.getIsLogin(MyApplication.instance)) {
            startActivity(new Intent(getActivity(), C_LoginActivity.class));
        } else {
            switch (view.getId()) {
                case R.id.iv_user_icon:
                    startActivity(new Intent(getActivity(), HomePageActivity.class));
                    break;
                case R.id.ll_record://记录
                    startActivity(new Intent(getActivity(), TravelNewBuiltActivity.class));
                    break;
                case R.id.litle_note_tv:
                // Falls through, so the note counter and the draft counter both open
                // MyTravelActivity.
                case R.id.tv_draft:
                    //草稿箱和小游记
                    startActivity(new Intent(getActivity(), MyTravelActivity.class));
                    break;
                case R.id.rl_my_favorite://跳转到收藏界面
                    startActivity(new Intent(getActivity(), ScenicHomepageActivity.class));
                    break;
                case R.id.rl_my_all_order://全部订单
                    startActivity(new Intent(getActivity(), OrderHistoryActivity.class));
                    break;

                case R.id.iv_setting:
                    startActivity(new Intent(getActivity(), C_SettingActivity.class));
                    break;
                case R.id.iv_message:
                    startActivity(new Intent(getActivity(), PersonalActivity.class));
                    break;
                case R.id.ll_unpaid:
                    startActivity(new Intent(getActivity(), PayMoneyActivity.class));
                    break;

                case R.id.ll_to_travel:
                    startActivity(new Intent(getActivity(), OrderTravelActivity.class));
                    break;
                case R.id.ll_evaluate:
                    startActivity(new Intent(getActivity(), OrderEvaluateActivity.class));
                    break;
                // Reached only when logged in, while the button is hidden, so nothing is done.
                case R.id.go_login_btn:

                    break;

            }
        }

    }


    /**
     * Passed to forResult and matched in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_CODE_CHOOSE = 23;

    //打开相册
    private void callGallery() {
        // Opens the picker for a single JPEG, PNG or GIF with a camera option; the choice comes
        // back through onActivityResult.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))//设置只展示png jpeg gif
                .countable(true)//显示选择的数量
                .maxSelectable(1)//选择图片的最大数量
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideUtils())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true,"com.evvinia.tourist.provider.MyFileProvider"))
                .forResult(REQUEST_CODE_CHOOSE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and results without data are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (data == null)
            return;

        switch (requestCode) {
            case REQUEST_CODE_CHOOSE://调用相册返回
                List<Uri> mlist = Matisse.obtainResult(data);
                List<String> mlist3 = Matisse.obtainPathResult(data);
                // maxSelectable is 1, so only index 0 is read; the Uri and its path together let
                // FileUtils resolve the file sent to the presenter.
                mePresenter.selectUserIcon(FileUtils.getFileByUri(mlist.get(0), getActivity(), mlist3.get(0)));
                break;

        }

    }

    @Override
    public void selectPicSuccess(String path) {
        //复制到用户对象
        UserUtil.saveUserIcon(MyApplication.instance, path);
        mePresenter.changeUserIcon(path);
    }

    @Override
    public void selectPicError(String msg) {
        // Shows the presenter's message for 1000 ms.
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }

    @Override
    public void changeUserIconSuccess(String iconPath) {
        if (UserUtil.getUserIcon(MyApplication.instance) != null) {

            // Reloads from UserUtil rather than from iconPath, and does nothing while no icon is
            // stored.
            Glide.with(this).load(UserUtil.getUserIcon(getContext()))
                    .into(ivUserIcon);
        }
    }

    @Override
    public void changeUserIconError(String msg) {
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }


    @Override
    public void diaryStatisticSuccess(int commentNum, int collectNum, int smallNum, int likeNum, int draftNum) {
        // Draft and note counts carry a label; the other three show bare numbers, so likeNum 5
        // becomes "5".
        tvDraft.setText("草稿箱: " + draftNum);
        litle_note_tv.setText("微游记: " + smallNum);
        all_good_tv.setText(likeNum + "");
        all_collect_tv.setText(collectNum + "");
        all_comment_tv.setText(commentNum + "");
    }

    @Override
    public void diaryStatisticError(String msg) {
        CustomToast.makeText(getActivity(), msg, 1000).show();
    }


    /**
     * 背景
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackgroundEvent(BackgroundEvent backgroundEvent) {
        loadBackground();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserIconEvent(UserIconEvent userIconEvent) {
        // Unlike onResume, a failed load here shows img_load_fail instead of the portrait.
        Glide.with(this).load(UserUtil.getUserIcon(MyApplication.instance))
                .apply(new RequestOptions().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail)).into(ivUserIcon);
    }


    //设置背景
    private void loadBackground() {
        // Loaded as a Bitmap into a custom target because the image becomes a layout background,
        // not the content of an ImageView.
        Glide.with(this).asBitmap().load(UserUtil.getBackground(MyApplication.instance))
                .apply(new RequestOptions().error(R.drawable.img_load_fail).placeholder(R.drawable.img_load_fail))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                        // Passing the fragment's Resources sizes the drawable for the screen
                        // density.
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        rlBackground.setBackground(drawable);
                    }
                });
    }


}
