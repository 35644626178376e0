/*
 * Collects the first step of publishing a self-guided tour: a start address, up to six trip
 * points, travel dates, a sign-up deadline derived from the start date, a group-size range, a
 * per-person fee and the items that fee includes. Each value lives in a field, and the matching
 * re* method draws that field into its views. The getters hand the current values out through the
 * view interface. initView builds the trip-point flow layout and the inflater, and lazyLoad then
 * restores a draft from the host activity's bean. The restore path depends on both of those
 * already existing.
 */
package com.evvinia.tourist.fragment.selftour;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.selftour.SelfTourAddressSelectActivity;
import com.evvinia.tourist.activity.selftour.SelfTourReleaseActivity;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.selftour.SelfTourReleaseBean;
import com.evvinia.tourist.customview.RightFlowLayout;
import com.evvinia.tourist.dialog.newdialog.BaseDialog;
import com.evvinia.tourist.dialog.newdialog.CalendarDialog;
import com.evvinia.tourist.dialog.newdialog.PeopleNumberDialog;
import com.evvinia.tourist.presenter.selftour.SelfTourReleaseStepOnePresenter;
import com.evvinia.tourist.untils.C_BigDecimalUtils;
import com.evvinia.tourist.untils.CashierInputFilter;
import com.evvinia.tourist.untils.RxTimerUtils;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.untils.TimeUntils;
import com.evvinia.tourist.view.selftour.ISelfTourReleaseStepOneView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 自由行发布 - 第一步
 */
public class SelfTourReleaseStepOneFragment extends BaseFragment<ISelfTourReleaseStepOneView, SelfTourReleaseStepOnePresenter> implements ISelfTourReleaseStepOneView {

    @BindView(R.id.selftourReleaseStepOne_tv_title)
    TextView mTvTitle;
    @BindView(R.id.selftourReleaseStepOne_tv_chufadi_title)
    TextView mTvChufadiTitle;
    @BindView(R.id.selftourReleaseStepOne_tv_chufadi)
    TextView mTvChufadi;
    @BindView(R.id.selftourReleaseStepOne_tv_xingchengdian_title)
    TextView mTvXingchengdianTitle;
    @BindView(R.id.selftourReleaseStepOne_fl_xingchengdian)
    RightFlowLayout mFlXingchengdian;
    @BindView(R.id.selftourReleaseStepOne_tv_chuyoushijian_title)
    TextView mTvChuyoushijianTitle;
    @BindView(R.id.selftourReleaseStepOne_tv_chuyoushijian)
    TextView mTvChuyoushijian;
    @BindView(R.id.selftourReleaseStepOne_toast_chuyoushijian)
    TextView mToastChuyoushijian;
    @BindView(R.id.selftourReleaseStepOne_tv_baomingjiezhi_title)
    TextView mTvBaomingjiezhiTitle;
    @BindView(R.id.selftourReleaseStepOne_tv_baomingjiezhi)
    TextView mTvBaomingjiezhi;
    @BindView(R.id.selftourReleaseStepOne_tv_chengtuanrenshu_title)
    TextView mTvChengtuanrenshuTitle;
    @BindView(R.id.selftourReleaseStepOne_tv_chengtuanrenshu)
    TextView mTvChengtuanrenshu;
    @BindView(R.id.selftourReleaseStepOne_tv_danrenfeiyong_title)
    TextView mTvDanrenfeiyongTitle;
    @BindView(R.id.selftourReleaseStepOne_et_danrenfeiyong)
    EditText mEtDanrenfeiyong;
    @BindView(R.id.selftourReleaseStepOne_group_feeInfo)
    Group mGroupFeeInfo;
    @BindView(R.id.selftourReleaseStepOne_cb_tuancan)
    CheckBox mCbTuancan;
    @BindView(R.id.selftourReleaseStepOne_cb_jiaotong)
    CheckBox mCbJiaotong;
    @BindView(R.id.selftourReleaseStepOne_cb_zhusu)
    CheckBox mCbZhusu;
    @BindView(R.id.selftourReleaseStepOne_cb_menpiao)
    CheckBox mCbMenpiao;
    @BindView(R.id.selftourReleaseStepOne_cb_baoxian)
    CheckBox mCbBaoxian;
    @BindView(R.id.selftourReleaseStepOne_cb_qita)
    CheckBox mCbQita;

    /**
     * Holds the most recently created add button; insertFlowAddBtn makes a new instance each time
     * it runs, so the field follows the newest one.
     */
    private TextView mTvAddEndPoint;    // 行程点添加按钮
    /**
     * Set in initView and used by insertEndPoint, so trip points cannot be inserted before
     * initView has run.
     */
    private LayoutInflater mInflater;
    private SelfTourReleaseStepOnePresenter mPresenter;
    /**
     * Null or empty means no start address has been chosen; reStartAddress shows the placeholder
     * in that case.
     */
    private String mStartAddress = "";  // 出发地
    /**
     * Mirrors the trip-point chips in the flow layout, in insertion order; insertEndPoint adds to
     * it and a chip click removes from it.
     */
    private List<String> mEndAddress = new ArrayList<>();   // 行程点
    /**
     * Millisecond timestamps, where 0 means not chosen yet; the re* methods and the calendar
     * listener treat 0 as unset.
     */
    private long mChuyouStartDate, mChuyouEndDate;  // 出游时间
    /**
     * Overwritten by reChuyouDate whenever a start date is set, so it normally follows the start
     * date rather than being picked directly.
     */
    private long mjiezhiDate;   // 报名截止时间
    /**
     * 0 in either field means the group size is unset, and rePeopleNumber shows the placeholder.
     */
    private int mMinManNum, mMaxManNum; // 成团人数

    public static SelfTourReleaseStepOneFragment newInstance() {
        return new SelfTourReleaseStepOneFragment();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_selftour_release_step_one;
    }

    @Override
    protected SelfTourReleaseStepOnePresenter createPresenter() {
        // The presenter receives this fragment as its view, and the field keeps a reference for
        // later use.
        mPresenter = new SelfTourReleaseStepOnePresenter(this);
        return mPresenter;
    }

    @Override
    protected void initView() {
        mInflater = LayoutInflater.from(getContext());

        // Fires on both gaining and losing focus, so any focus change on the fee field reveals the
        // fee-detail checkboxes once; nothing hides them again.
        mEtDanrenfeiyong.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mGroupFeeInfo.getVisibility() == View.GONE) {
                    mGroupFeeInfo.setVisibility(View.VISIBLE);
                }
            }
        });

        // 给金额添加金额输入规则过滤器
        InputFilter[] filters = mEtDanrenfeiyong.getFilters();
        // setFilters replaces the whole array, so the existing filters are copied into an array
        // one slot longer and the cashier filter goes in the last slot. For example, one filter
        // from the layout gives an array of two, and that layout filter stays in effect.
        InputFilter[] newFilters = new InputFilter[filters.length+1];
        for (int i = 0; i < filters.length; i++) {
            newFilters[i] = filters[i];
        }
        newFilters[filters.length] = new CashierInputFilter();
        mEtDanrenfeiyong.setFilters(newFilters);

        // The flow layout starts with only the add button; chips are always inserted in front of
        // it.
        initFlowLayout();
    }

    @Override
    protected void lazyLoad() {
        // Draft restoration happens here rather than in initView, so it runs when the base
        // fragment triggers its lazy load.
        initData();
    }

    /**
     * 设置初始数据
     */
    private void initData() {
        // Assumes the host is SelfTourReleaseActivity. A null bean leaves every field at its empty
        // default.
        SelfTourReleaseBean dbBean = ((SelfTourReleaseActivity)getActivity()).getDbBean();
        if (dbBean != null) {
            mStartAddress = dbBean.getStartAddress();
            reStartAddress();

            // Each insertEndPoint call also appends to mEndAddress, so the list is rebuilt from
            // the bean along with the chips.
            for (int i = 0; i < dbBean.getEndAddress().size(); i ++) {
                insertEndPoint(dbBean.getEndAddress().get(i));
            }

            mChuyouStartDate = dbBean.getProcessStartDate();
            mChuyouEndDate = dbBean.getProcessEndDate();
            // reChuyouDate recomputes mjiezhiDate from the start date. The bean's saved deadline
            // is therefore assigned afterwards, so the saved value wins over the derived one.
            reChuyouDate();

            mjiezhiDate = dbBean.getStopDate();
            reJiezhiDate();

            mMinManNum = dbBean.getMinManSize();
            mMaxManNum = dbBean.getMaxManSize();
            rePeopleNumber();

            // Only a positive fee is written back, so a zero fee leaves the field empty.
            if (C_BigDecimalUtils.compare(dbBean.getOneManFee(), 0d) > 0) {
                mEtDanrenfeiyong.setText(dbBean.getOneManFee()+"");
            }

            // Checkboxes are restored by matching each one's label text against the saved fee
            // detail, the same labels getFeeDetail stores. Changing a label would stop an old
            // draft from re-checking that box.
            if (dbBean.getFeeDetail() != null) {
                mGroupFeeInfo.setVisibility(View.VISIBLE);
                if (dbBean.getFeeDetail().contains(mCbTuancan.getText().toString())) {
                    mCbTuancan.setChecked(true);
                }
                if (dbBean.getFeeDetail().contains(mCbJiaotong.getText().toString())) {
                    mCbJiaotong.setChecked(true);
                }
                if (dbBean.getFeeDetail().contains(mCbZhusu.getText().toString())) {
                    mCbZhusu.setChecked(true);
                }
                if (dbBean.getFeeDetail().contains(mCbMenpiao.getText().toString())) {
                    mCbMenpiao.setChecked(true);
                }
                if (dbBean.getFeeDetail().contains(mCbBaoxian.getText().toString())) {
                    mCbBaoxian.setChecked(true);
                }
                if (dbBean.getFeeDetail().contains(mCbQita.getText().toString())) {
                    mCbQita.setChecked(true);
                }
            }
        }
    }

    /**
     * 初始化行程点输入栏
     */
    private void initFlowLayout() {
        // Clears any existing children so the layout holds exactly one add button afterwards.
        mFlXingchengdian.removeAllViews();
        insertFlowAddBtn();
    }

    /**
     * 添加行程点输入按钮
     */
    private void insertFlowAddBtn() {
        mTvAddEndPoint = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTvAddEndPoint.setLayoutParams(layoutParams);

        mTvAddEndPoint.setPadding(SizeUtils.dp2px(getContext(), 10), 10,
                SizeUtils.dp2px(getContext(), 10), SizeUtils.dp2px(getContext(), 5));
        mTvAddEndPoint.setText("+添加");
        mTvAddEndPoint.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1592E6));
        mTvAddEndPoint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTvAddEndPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address picker. On RESULT_OK the chosen name is read from the
                // "keySelectPoiName" extra, defaulting to an empty string, and added as a new
                // chip.
                startActivityForResult(SelfTourAddressSelectActivity.class, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            String endPoint = data.getExtras().getString("keySelectPoiName", "");
                            insertEndPoint(endPoint);
                        }
                    }
                });
            }
        });

        // Adding at index getChildCount appends the button at the end, which keeps it as the last
        // child; insertEndPoint and the chip removal check both rely on that.
        mFlXingchengdian.addView(mTvAddEndPoint, mFlXingchengdian.getChildCount());
    }

    /**
     * 添加行程点输入按钮之前的一个位置，并添加删除功能
     */
    private void insertEndPoint(final String endPoint) {
        // Inflated with attachToRoot false so the item gets the flow layout's layout params
        // without being added yet; the cast assumes the item root is a TextView.
        TextView textView = (TextView) mInflater.inflate(R.layout.item_selftour_endpoint, mFlXingchengdian, false);
        textView.setText(endPoint);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View flowView) {
                // Clicking a chip deletes it. List.remove(Object) drops the first equal string, so
                // with duplicate names one entry is removed, matching the one chip removed.
                mFlXingchengdian.removeView(flowView);
                mEndAddress.remove(endPoint);

                // Re-adds the add button only when fewer than six children remain and the last
                // child is not already the button. Example: six chips and no button, remove one,
                // five children, the last is a chip, so the button returns. With three chips plus
                // the button, removing one leaves three children, the last is the button, and
                // nothing is added.
                if (mFlXingchengdian.getChildCount() < 6 &&
                        !((TextView)mFlXingchengdian.getChildAt(mFlXingchengdian.getChildCount()-1)).getText().toString().equals("+添加")) {
                    insertFlowAddBtn();
                }
            }
        });

        mEndAddress.add(endPoint);
        // Inserted at childCount−1, which is just before the add button.
        mFlXingchengdian.addView(textView, mFlXingchengdian.getChildCount()-1);

        // The cap is six children. Starting from five chips plus the button, a sixth chip makes
        // seven children, so the last child (the button) is removed. Six chips remain and no
        // further additions are possible until a chip is removed.
        if (mFlXingchengdian.getChildCount() > 6) {
            mFlXingchengdian.removeViewAt(mFlXingchengdian.getChildCount()-1);
        }
    }

    @OnClick({R.id.selftourReleaseStepOne_tv_chufadi, R.id.selftourReleaseStepOne_tv_chuyoushijian, R.id.selftourReleaseStepOne_tv_baomingjiezhi, R.id.selftourReleaseStepOne_tv_chengtuanrenshu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.selftourReleaseStepOne_tv_chufadi:
                // The picker is opened with the current start address preselected and
                // keySelectCity set to true; the result comes back under the same
                // "keySelectPoiName" key.
                Intent intent = new Intent(getContext(), SelfTourAddressSelectActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("keySelectPoiName", mStartAddress);
                bundle.putBoolean("keySelectCity", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == Activity.RESULT_OK) {
                            mStartAddress = data.getExtras().getString("keySelectPoiName", "");
                            reStartAddress();
                        }
                    }
                });
                break;
            case R.id.selftourReleaseStepOne_tv_chuyoushijian:
                // The calendar opens on the current range. Its earliest selectable date is now
                // plus 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, three days ahead, which still
                // fits in an int.
                new CalendarDialog.Builder(getActivity())
                        .setStartData(mChuyouStartDate)
                        .setEndData(mChuyouEndDate)
                        .setStartCalendarDate(TimeUntils.getNowMills() + 3 * 24 * 60 * 60 * 1000)
                        .setSelectSingleDate(true)
                        .setListener(new CalendarDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, long startTime, long endTime) {
                                // A zero start or end means the selection is incomplete, and the
                                // callback ignores it.
                                if (startTime != 0 && endTime != 0) {
                                    // Counts whole days in the range, with 1000 ms added before
                                    // the floor division. Example: a start at 00:00:00 and an end
                                    // at 23:59:59 two days later gives 2 × 86,400,000 + 86,399,000
                                    // + 1000 = 259,200,000 ms, which is 3 days.
                                    long difDate = (endTime - startTime + 1000) / (24 * 60 * 60 * 1000);

                                    // A range shorter than the activity's itinerary day list is
                                    // rejected. The old dates are kept and a warning is shown
                                    // instead.
                                    if (difDate < ((SelfTourReleaseActivity)getActivity()).getLineDayList().size()) {
                                        // Hides the warning after 5000 ms. The null check covers
                                        // the bound view being gone by the time the timer fires.
                                        new RxTimerUtils().timer(5000, new RxTimerUtils.IRxNext() {
                                            @Override
                                            public void doNext(long number) {
                                                if (mToastChuyoushijian != null) {
                                                    mToastChuyoushijian.setVisibility(View.GONE);
                                                }
                                            }
                                        });
                                        mToastChuyoushijian.setVisibility(View.VISIBLE);
                                    } else {
                                        // Accepted dates are stored first, and only then redrawn,
                                        // because reChuyouDate also derives the deadline from
                                        // mChuyouStartDate.
                                        mChuyouStartDate = startTime;
                                        mChuyouEndDate = endTime;
                                        reChuyouDate();
                                    }
                                }
                            }
                        })
                        .show();
                break;
            case R.id.selftourReleaseStepOne_tv_chengtuanrenshu:
                // The dialog is preloaded with the current minimum and maximum, and its result
                // replaces both values at once.
                new PeopleNumberDialog.Builder(getContext())
                        .setData(mMinManNum, mMaxManNum)
                        .setListener(new PeopleNumberDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, int minPeople, int maxPeople) {
                                mMinManNum = minPeople;
                                mMaxManNum = maxPeople;
                                rePeopleNumber();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 刷新出发地
     */
    @Override
    public void reStartAddress() {
        if (mStartAddress == null || mStartAddress.isEmpty()) {
            mTvChufadi.setText("请选择");
            mTvChufadi.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_grey_E8));
            // setCompoundDrawables uses the drawable's own bounds, so the bounds are set to its
            // minimum size first; without this the arrow would not be drawn at a usable size.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_drop_right_e8);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvChufadi.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvChufadi.setText(mStartAddress);
            mTvChufadi.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_black));
            mTvChufadi.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 刷新行程点
     */
    @Override
    public void reEndAddress() {

    }

    /**
     * 刷新出游时间
     */
    @Override
    public void reChuyouDate() {
        // Either date being 0 counts as unset, and the grey placeholder with its arrow is shown.
        if (mChuyouStartDate == 0 || mChuyouEndDate == 0) {
            mTvChuyoushijian.setText("请选择");
            mTvChuyoushijian.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_grey_E8));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_drop_right_e8);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvChuyoushijian.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Dates less than 86,400,000 ms apart are shown as one day; otherwise the text is
            // "start-end" in yyyy.MM.dd.
            if (mChuyouEndDate - mChuyouStartDate < (24 * 60 * 60 * 1000)) {    // 同一天
                mTvChuyoushijian.setText(TimeUntils.stampToDateNoTime(mChuyouStartDate, "yyyy.MM.dd"));
                mTvChuyoushijian.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_black));
                mTvChuyoushijian.setCompoundDrawables(null, null, null, null);
            } else {
                mTvChuyoushijian.setText(TimeUntils.stampToDateNoTime(mChuyouStartDate, "yyyy.MM.dd") + "-" +
                        TimeUntils.stampToDateNoTime(mChuyouEndDate, "yyyy.MM.dd"));
                mTvChuyoushijian.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_black));
                mTvChuyoushijian.setCompoundDrawables(null, null, null, null);
            }
        }

        // 报名截止时间
        if (mChuyouStartDate > 0) {
            // The deadline is one day plus one second before the start. Example: a start at
            // 00:00:00 on the 10th gives 23:59:59 on the 8th. Every date change overwrites any
            // earlier deadline.
            mjiezhiDate = mChuyouStartDate - 24 * 60 * 60 * 1000 - 1000;

            mTvBaomingjiezhiTitle.setVisibility(View.VISIBLE);
            mTvBaomingjiezhi.setVisibility(View.VISIBLE);
            reJiezhiDate();
        } else {
            // The deadline row stays hidden until a start date exists.
            mTvBaomingjiezhiTitle.setVisibility(View.GONE);
            mTvBaomingjiezhi.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新截止时间
     */
    @Override
    public void reJiezhiDate() {
        // 0 means no deadline, so the placeholder with its arrow is shown instead of a date.
        if (mjiezhiDate == 0) {
            mTvBaomingjiezhi.setText("请选择");
            mTvBaomingjiezhi.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_grey_E8));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_drop_right_e8);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvBaomingjiezhi.setCompoundDrawables(null, null, drawable, null);
        } else {
            mTvBaomingjiezhi.setText(TimeUntils.stampToDateNoTime(mjiezhiDate, "yyyy.MM.dd"));
            mTvBaomingjiezhi.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_black));
            mTvBaomingjiezhi.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * 刷新成团人数
     */
    @Override
    public void rePeopleNumber() {
        // If either bound is 0 the placeholder is shown. Equal bounds show as "N 人", and unequal
        // bounds show as "min 人 - max 人".
        if (mMinManNum == 0 || mMaxManNum == 0) {
            mTvChengtuanrenshu.setText("请选择");
            mTvChengtuanrenshu.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_grey_E8));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_drop_right_e8);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mTvChengtuanrenshu.setCompoundDrawables(null, null, drawable, null);
        } else {
            if (mMinManNum == mMaxManNum) {
                mTvChengtuanrenshu.setText(mMinManNum + " 人");
                mTvChengtuanrenshu.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_black));
                mTvChengtuanrenshu.setCompoundDrawables(null, null, null, null);
            } else {
                mTvChengtuanrenshu.setText(mMinManNum + " 人" + " - " + mMaxManNum + " 人");
                mTvChengtuanrenshu.setTextColor(ContextCompat.getColor(getContext(), R.color.tv_font_black));
                mTvChengtuanrenshu.setCompoundDrawables(null, null, null, null);
            }
        }
    }

    /**
     * 获取出发地
     */
    @Override
    public String getStartAddress() {
        // Returns the stored value, which may be empty when nothing has been chosen.
        return mStartAddress;
    }

    /**
     * 获取行程点
     */
    @Override
    public List<String> getEndAddress() {
        // Returns the field itself, not a copy, so callers see later chip changes and any change
        // they make alters this fragment's state.
        return mEndAddress;
    }

    /**
     * 获取出游开始时间
     */
    @Override
    public long getChuyouStartDate() {
        // 0 when no travel dates have been chosen.
        return mChuyouStartDate;
    }

    /**
     * 获取出游结束时间
     */
    @Override
    public long getChuyouEndDate() {
        // 0 when no travel dates have been chosen.
        return mChuyouEndDate;
    }

    /**
     * 获取报名截止时间
     */
    @Override
    public long getjiezhiDate() {
        // Either the value derived from the start date or the one restored from the draft,
        // whichever was set last.
        return mjiezhiDate;
    }

    /**
     * 获取最少成团人数
     */
    @Override
    public int getMinManSize() {
        // 0 when no group size has been chosen.
        return mMinManNum;
    }

    /**
     * 获取最大成团人数
     */
    @Override
    public int getMaxManSize() {
        // 0 when no group size has been chosen.
        return mMaxManNum;
    }

    /**
     * 获取单人费用
     */
    @Override
    public double getOneManFee() {
        // An empty field reports a fee of 0. Otherwise the text is parsed with BigDecimal and
        // converted to double.
        if (mEtDanrenfeiyong.getText().toString().isEmpty()) {
            return 0d;
        } else {
            return new BigDecimal(mEtDanrenfeiyong.getText().toString()).doubleValue();
        }
    }

    /**
     * 获取费用包含项
     */
    @Override
    public List<String> getFeeDetail() {
        // Builds a new list on each call, in fixed checkbox order, using the label texts as
        // values; initData matches those same labels when restoring a draft.
        List<String> item = new ArrayList<>();
        if (mCbTuancan.isChecked()) {
            item.add(mCbTuancan.getText().toString());
        }
        if (mCbJiaotong.isChecked()) {
            item.add(mCbJiaotong.getText().toString());
        }
        if (mCbZhusu.isChecked()) {
            item.add(mCbZhusu.getText().toString());
        }
        if (mCbMenpiao.isChecked()) {
            item.add(mCbMenpiao.getText().toString());
        }
        if (mCbBaoxian.isChecked()) {
            item.add(mCbBaoxian.getText().toString());
        }
        if (mCbQita.isChecked()) {
            item.add(mCbQita.getText().toString());
        }

        return item;
    }
}
