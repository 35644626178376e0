/*
 * Holds the day list of the itinerary being released and gives it to the adapter, which edits the
 * same day and point objects in place. Photo picks go through Matisse and return to
 * onActivityResult. There they are compressed off the main thread and uploaded one by one through
 * the presenter, whose answers come back as uploadSuccess or uploadError and drive a shared upload
 * counter. Video picks open a separate activity and are added in its result callback. mSelectDay
 * and mSelectPoint must be set by a row's add button before either picker opens.
 */
package com.evvinia.tourist.fragment.selftour;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.selftour.SelfTourFilterVideoActivity;
import com.evvinia.tourist.activity.selftour.SelfTourReleaseActivity;
import com.evvinia.tourist.adapter.selftour.SelfTourReleaseTimeLineAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.selftour.SelfTourLinePointPhotoBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLineDayBean;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseTimeLinePointBean;
import com.evvinia.tourist.presenter.selftour.SelfTourReleaseStepThreePresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.MyGlideUtils;
import com.evvinia.tourist.untils.NumberUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.view.selftour.ISelfTourReleaseStepThreeView;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

/**
 * 自由行发布 - 第三步：逐天的行程。每天最多三个地点，每个地点有名称、游玩时长、介绍，
 * 以及最多六个图片或视频（图片从相册选取压缩后上传，视频从已发布的视频里挑选）。
 * 天数不能超过第一步所选出游时间的天数。
 */
public class SelfTourReleaseStepThreeFragment extends BaseFragment<ISelfTourReleaseStepThreeView, SelfTourReleaseStepThreePresenter>
        implements ISelfTourReleaseStepThreeView {

    /**
     * Request code passed to Matisse's forResult and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 24;
    /** Photos and videos of one point together. */
    private static final int POINT_MEDIA_MAX = 6;

    @BindView(R.id.selftourReleaseStepThree_rv_day)
    RecyclerView mRvDay;
    @BindView(R.id.selftourReleaseStepThree_tv_addDay)
    TextView mTvAddDay;

    private SelfTourReleaseStepThreePresenter mPresenter;
    private SelfTourReleaseTimeLineAdapter mAdapter;
    /** The days being edited; the adapter shows this same list, so edits land here. */
    private final List<SelfTourReleaseTimeLineDayBean> mDayList = new ArrayList<>();
    /** The point whose media is being picked: day index and point index. */
    private int mSelectDay = -1;
    /**
     * Set together with mSelectDay by both add listeners; stays -1 until the first pick.
     */
    private int mSelectPoint = -1;
    /** Uploads sent and not answered yet; the waiting dialog shows while there are any. */
    private int mUploadCount = 0;

    public static SelfTourReleaseStepThreeFragment newInstance() {
        return new SelfTourReleaseStepThreeFragment();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_selftour_release_step_three;
    }

    @Override
    protected SelfTourReleaseStepThreePresenter createPresenter() {
        mPresenter = new SelfTourReleaseStepThreePresenter(this);
        return mPresenter;
    }

    /**
     * Nothing is fetched: the days come from the host activity in initView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        // initData must run first, because initAdapter hands mDayList to the adapter. reAddDayBtn
        // runs last, once the day count is final.
        initData();
        initAdapter();
        reAddDayBtn();
    }

    /**
     * The saved draft (or the order being edited) gives the days; otherwise one blank day. A view
     * made again keeps the days already being edited.
     */
    private void initData() {
        if (!mDayList.isEmpty()) {
            return;
        }
        // The host must be SelfTourReleaseActivity, or the cast fails. The draft's day objects are
        // added themselves, not copies, so edits also change the draft bean's entries.
        SelfTourReleaseBean dbBean = ((SelfTourReleaseActivity) getActivity()).getDbBean();
        if (dbBean != null && dbBean.getLineDays() != null) {
            mDayList.addAll(dbBean.getLineDays());
        }
        if (mDayList.isEmpty()) {
            // Ensures at least one day, so the page never starts with an empty list.
            mDayList.add(new SelfTourReleaseTimeLineDayBean());
        }
    }

    private void initAdapter() {
        mAdapter = new SelfTourReleaseTimeLineAdapter();
        mRvDay.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setListener(new SelfTourReleaseTimeLineAdapter.OnListener() {
            @Override
            public void onAddPointVideoListener(int dayPosition, int pointPosition, View view) {
                mSelectDay = dayPosition;
                mSelectPoint = pointPosition;
                // callVideo copies the selected positions before the other activity opens, so
                // later taps do not change where the video goes.
                callVideo();
            }

            @Override
            public void onAddPointPhotoListener(int dayPosition, int pointPosition, View view) {
                mSelectDay = dayPosition;
                mSelectPoint = pointPosition;
                // getPoint returns null for positions that no longer exist, for example after that
                // day was deleted.
                SelfTourReleaseTimeLinePointBean point = getPoint(dayPosition, pointPosition);
                if (point == null) {
                    return;
                }
                if (point.getPhotoList().size() >= POINT_MEDIA_MAX) {
                    CustomToast.makeText(getActivity(), "已到达图片选择上限", 1500).show();
                    return;
                }
                // Only the remaining room is offered. For example, 4 items already present leaves
                // 2 selectable in Matisse.
                callGallery(POINT_MEDIA_MAX - point.getPhotoList().size());
            }

            @Override
            public void onAfterTextChanged() {
            }

            @Override
            public void onDeleteDay(int dayPosition) {
                // The last day cannot be removed, and out-of-range positions are ignored.
                if (mDayList.size() > 1 && dayPosition >= 0 && dayPosition < mDayList.size()) {
                    mDayList.remove(dayPosition);
                    // Every day's heading is numbered by position, so all rows are bound again.
                    mAdapter.notifyDataSetChanged();
                    reAddDayBtn();
                }
            }

            @Override
            public void onScrollToPoint(int scrollY) {
                mRvDay.smoothScrollBy(0, scrollY);
            }
        });
        mRvDay.setAdapter(mAdapter);
        // The adapter gets the fragment's own list, so later add and remove calls on mDayList only
        // need a notify.
        mAdapter.setNewData(mDayList);
    }

    @OnClick(R.id.selftourReleaseStepThree_tv_addDay)
    public void onViewClicked(View view) {
        // The cap is read again on each tap, so a changed travel period in step one takes effect
        // at once.
        if (mDayList.size() >= getMaxDay()) {
            CustomToast.makeText(getActivity(), "行程天数不能超过出游天数", 1500).show();
            return;
        }
        mDayList.add(new SelfTourReleaseTimeLineDayBean());
        // The first day shows its delete icon again once there are two.
        mAdapter.notifyDataSetChanged();
        // Scrolls to the newly added last day.
        mRvDay.smoothScrollToPosition(mDayList.size() - 1);
        reAddDayBtn();
    }

    /**
     * Whole days of the travel dates chosen in step one, counted the way step one counts them;
     * one day while no dates are chosen.
     */
    private int getMaxDay() {
        SelfTourReleaseActivity activity = (SelfTourReleaseActivity) getActivity();
        // A zero start or end date is treated as not chosen.
        if (activity == null || activity.getChuyouStartDate() == 0 || activity.getChuyouEndDate() == 0) {
            return 1;
        }
        // The extra 1000 lets a span that falls just short of whole days round up. For example,
        // 3×DAY−1000 becomes exactly 3. Integer division drops any smaller remainder, and Math.max
        // keeps the result at least 1 when the end is not after the start.
        long days = (activity.getChuyouEndDate() - activity.getChuyouStartDate() + 1000) / TimeUntils.TimeConstants.DAY;
        return (int) Math.max(1, days);
    }

    private void reAddDayBtn() {
        if (mTvAddDay != null) {
            // Shown only while another day still fits. For example, 3 days of a 3-day trip hides
            // it.
            mTvAddDay.setVisibility(mDayList.size() < getMaxDay() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 进入第三步时刷新：出游天数可能在第一步改过，添加按钮随之显示或隐藏。
     */
    public void initShow() {
        // Called from outside; before initView has run there is no adapter, so this returns early.
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
        reAddDayBtn();
    }

    private SelfTourReleaseTimeLinePointBean getPoint(int day, int point) {
        if (day < 0 || day >= mDayList.size()) {
            return null;
        }
        List<SelfTourReleaseTimeLinePointBean> points = mDayList.get(day).getPointList();
        // A null from either check tells callers that their stored position is stale.
        if (point < 0 || point >= points.size()) {
            return null;
        }
        return points.get(point);
    }

    /**
     * 使用图片选择器
     */
    private void callGallery(int count) {
        // Matisse allows at most count JPEG, PNG or GIF images, with camera capture through the
        // app's file provider. The result comes back to onActivityResult under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(false)
                .maxSelectable(count)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideUtils())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.evvinia.tourist.provider.MyFileProvider"))
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 从已发布的视频里挑一个；已用在行程里的视频不再列出。
     */
    private void callVideo() {
        // Collects the ids of every video (type 2) on any point of any day, so the filter activity
        // can leave them out.
        ArrayList<String> selectIds = new ArrayList<>();
        for (SelfTourReleaseTimeLineDayBean day : mDayList) {
            for (SelfTourReleaseTimeLinePointBean point : day.getPointList()) {
                for (SelfTourLinePointPhotoBean photo : point.getPhotoList()) {
                    if (photo.getType() == 2 && photo.getvId() != null) {
                        selectIds.add(photo.getvId());
                    }
                }
            }
        }
        Intent intent = new Intent(getContext(), SelfTourFilterVideoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(SelfTourFilterVideoActivity.KEY_SELECT_VIDEO_ID, selectIds);
        intent.putExtras(bundle);
        // Copied at launch, so the result is added to the point that opened the picker.
        final int day = mSelectDay;
        final int pointIndex = mSelectPoint;
        startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null) {
                    return;
                }
                SelfTourReleaseTimeLinePointBean point = getPoint(day, pointIndex);
                // Checked again, because the point may have filled up while the other activity was
                // open.
                if (point == null || point.getPhotoList().size() >= POINT_MEDIA_MAX) {
                    return;
                }
                Bundle extras = data.getExtras();
                SelfTourLinePointPhotoBean video = new SelfTourLinePointPhotoBean();
                // Type 2 marks a video, matching the filter in the id collection above.
                video.setType(2);
                video.setUrl(extras.getString(SelfTourFilterVideoActivity.KEY_VIDEO_COVER));
                video.setvId(extras.getString(SelfTourFilterVideoActivity.KEY_VIDEO_ID));
                video.setvName(extras.getString(SelfTourFilterVideoActivity.KEY_VIDEO_NAME));
                video.setvTime(extras.getLong(SelfTourFilterVideoActivity.KEY_VIDEO_TIMELENGTH));
                point.getPhotoList().add(video);
                // One adapter row per day, so only that day's row is redrawn.
                mAdapter.notifyItemChanged(day);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // Only the day is copied here; mSelectPoint is read again when each upload answers, in
            // uploadSuccess.
            final int day = mSelectDay;
            // Compressed on the io scheduler, uploaded from the main thread; each upload carries
            // its day so the answer finds its row.
            Flowable.just(Matisse.obtainPathResult(data))
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> strings) throws Exception {
                            return Luban.with(getContext())
                                    .load(strings)
                                    .ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            // Empty paths and GIFs are passed through
                                            // uncompressed, so animated GIFs keep their frames.
                                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                        }
                                    })
                                    .get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) {
                            // Nothing to upload, so no waiting dialog is shown.
                            if (files.isEmpty()) {
                                return;
                            }
                            // The counter is raised for the whole batch before any upload starts.
                            // A fast answer for the first file then cannot drop it to zero and
                            // hide the dialog while others are still pending.
                            mUploadCount += files.size();
                            showProgress(getLoadingDialog());
                            for (File file : files) {
                                // The captured day travels with each upload and comes back as
                                // index in uploadSuccess or uploadError.
                                mPresenter.uploadPic(file, day);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // Pictures that cannot be compressed are not uploaded.
                        }
                    });
        }
    }

    private void uploadDone() {
        // Counts one answer. Clamping at zero keeps a stray extra answer from pushing the count
        // negative and blocking the next hide.
        mUploadCount--;
        if (mUploadCount <= 0) {
            mUploadCount = 0;
            hideProgress();
        }
    }

    @Override
    public List<SelfTourReleaseTimeLineDayBean> getLineDayList() {
        // Returns the live list, so the caller sees every edit made in the rows.
        return mDayList;
    }

    /**
     * The photo joins the point that was picked for, in the day the upload carried.
     */
    @Override
    public void uploadSuccess(String url, int index) {
        // Counted first, so the dialog bookkeeping stays right even when the photo is dropped
        // below.
        uploadDone();
        SelfTourReleaseTimeLinePointBean point = getPoint(index, mSelectPoint);
        // An upload that arrives after the point filled up is dropped, so no point ever has more
        // than six items.
        if (point == null || point.getPhotoList().size() >= POINT_MEDIA_MAX) {
            return;
        }
        SelfTourLinePointPhotoBean photo = new SelfTourLinePointPhotoBean();
        // Type 1 marks a photo, against type 2 for videos.
        photo.setType(1);
        photo.setUrl(url);
        point.getPhotoList().add(photo);
        if (mAdapter != null) {
            // Guarded because an answer may arrive when no adapter exists.
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void uploadError(String message, int index) {
        // A failed upload still counts as answered, or the waiting dialog would stay open.
        uploadDone();
        CustomToast.makeText(getActivity(), message, 1500).show();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String content) {
        showWaitingDialog(content);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    /**
     * Every point of every day needs a name, a time length and an introduction. With isCheck the
     * first gap is shown to the user and its day scrolled to; without it the answer is silent.
     */
    @Override
    public boolean checkLineDay(boolean isCheck) {
        if (mDayList.isEmpty()) {
            if (isCheck) {
                CustomToast.makeText(getActivity(), "请添加行程", 1500).show();
            }
            return false;
        }
        for (int d = 0; d < mDayList.size(); d++) {
            List<SelfTourReleaseTimeLinePointBean> points = mDayList.get(d).getPointList();
            for (int p = 0; p < points.size(); p++) {
                SelfTourReleaseTimeLinePointBean point = points.get(p);
                String missing = null;
                // Fields are checked in the order name, time length, introduction, and only the
                // first gap of the first incomplete point is reported.
                if (TextUtils.isEmpty(point.getAddressName())) {
                    missing = "名称";
                } else if (TextUtils.isEmpty(point.getTimeLength())) {
                    missing = "游玩时长";
                } else if (TextUtils.isEmpty(point.getIntroduce())) {
                    missing = "介绍";
                }
                if (missing != null) {
                    if (isCheck) {
                        // Day and point are numbered from 1 through numberToChinese. For example,
                        // d=1 and p=0 refer to point 1 of day 2.
                        CustomToast.makeText(getActivity(), "请填写第" + NumberUtils.numberToChinese(d + 1) + "天地点"
                                + NumberUtils.numberToChinese(p + 1) + "的" + missing, 1500).show();
                        if (mRvDay != null) {
                            // Scrolls to the day row holding the gap, since each row is one day.
                            mRvDay.smoothScrollToPosition(d);
                        }
                    }
                    return false;
                }
            }
        }
        // A day without points passes; only points that exist are checked.
        return true;
    }
}
