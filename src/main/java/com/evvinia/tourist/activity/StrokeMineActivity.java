/*
 * Shows the user's strokes as three tabs in a ViewPager: a collections page and two
 * StrokeIngFragment pages, created with 16 and 17, with titles from string resources. onCreate
 * sets the status bar text colour and the layout and binds the views. It then builds the toolbar
 * and the pager, and finally selects the starting page from the intent.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.ViewPagerAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.XTabLayout;
import com.evvinia.tourist.fragment.StrokeCollectsFragment;
import com.evvinia.tourist.fragment.StrokeIngFragment;
import com.evvinia.tourist.presenter.StrokeMinePresenter;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.IStrokeMineView;

public class StrokeMineActivity extends BaseActivity<IStrokeMineView, StrokeMinePresenter> implements IStrokeMineView {
    @BindView(R.id.StrokeMine_title_bar)
    CustomToolbar titleBar;
    @BindView(R.id.StrokeMine_tablayout)
    XTabLayout mTablayout;
    @BindView(R.id.StrokeMine_viewpager)
    ViewPager mViewpager;
    private StrokeMinePresenter mPresenter;
    private int mShowPage = 0;

    /**
     * Intent extra holding the index of the tab to open. Index 0 is collections, 1 is the page
     * built with 16 and 2 is the page built with 17, following the order in initViewPager.
     */
    public static final String KEY_STROKE_TYPE = "keyStrokeType";

    @Override
    protected StrokeMinePresenter createPresenter() {
        // Assigns the field as well as returning the presenter, so the activity keeps its own
        // reference to it.
        return mPresenter = new StrokeMinePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, StrokeMineActivity.this);
        setContentView(R.layout.activity_stroke_mine);
        // Must come after setContentView, because binding looks up ids in the layout just set.
        ButterKnife.bind(this);
        initToolBar();
        initViewPager();
        // initView runs after initViewPager because ViewPager ignores setCurrentItem while it has
        // no adapter, so the chosen page would be lost.
        initView();
    }

    private void initToolBar() {
        // getSupportActionBar on the next line depends on this toolbar having been set as the
        // action bar.
        setSupportActionBar(titleBar);
        //去掉toolbar的标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("我的行程");
        titleBar.setCenterSize(17);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        mTablayout.setxTabDisplayNum(3);
        adapter.addItem(new StrokeCollectsFragment(), getString(R.string.stroke_collect));
        adapter.addItem(new StrokeIngFragment(16), getString(R.string.stroke_ing));
        adapter.addItem(new StrokeIngFragment(17), getString(R.string.stroke_ed));
        mViewpager.setAdapter(adapter);
        // The pager already has its adapter when it is handed to the tab layout, so the three
        // titles are available.
        mTablayout.setupWithViewPager(mViewpager);
    }

    private void initView() {
        if (null != getIntent()) {
            // A missing extra gives 0, the first tab. ViewPager clamps an index that is out of
            // range: 5 selects the last page, index 2.
            mShowPage = getIntent().getIntExtra(KEY_STROKE_TYPE, 0);
            mViewpager.setCurrentItem(mShowPage);
        }


    }

}
