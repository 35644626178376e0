/*
 * Runs a place search as the page opens and again on each search request, and turns the results
 * into {name, detail} rows for a list; the tapped row's name becomes the activity result. onCreate
 * reads the mode and the starting text first, because the toolbar title, search hint and
 * empty-list text all depend on mIsSelectCity. search builds a fresh PoiSearch for each call, and
 * its callback feeds showResult. showResult either copies place titles or, in city mode, reduces
 * the places to one row per city through cityOf, while the loading layout shows loading, error,
 * empty or content to match each step.
 */
package com.evvinia.tourist.activity.selftour;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.customview.LoadingLayout;
import com.evvinia.tourist.presenter.selftour.SelfTourAddressSelectPresenter;
import com.evvinia.tourist.view.ISelfTourAddressSelectView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 自由行地点选择：按关键字搜索地点（AMap 地点搜索），点选后以 "keySelectPoiName" 返回给调用方。
 * 带 "keySelectCity" 为 true 时选的是城市：列出搜索结果所在的城市（去重），返回城市名。
 * "keySelectPoiName" 传入时作为搜索框的初始内容。
 */
public class SelfTourAddressSelectActivity extends BaseActivity<ISelfTourAddressSelectView, SelfTourAddressSelectPresenter>
        implements ISelfTourAddressSelectView {

    public static final String KEY_SELECT_POI_NAME = "keySelectPoiName";
    public static final String KEY_SELECT_CITY = "keySelectCity";

    /** The city of an address such as "浙江省杭州市西湖区…" or "北京市东城区…". */
    private static final Pattern CITY_PATTERN = Pattern.compile("^(?:[^省]+省|[^区]+自治区)?([^省市区县路街]+市)");

    @BindView(R.id.selftourAddressSelect_toolBar)
    CustomToolbar mToolBar;
    @BindView(R.id.selftourAddressSelect_et_search)
    EditText mEtSearch;
    @BindView(R.id.selftourAddressSelect_loading)
    LoadingLayout mLoading;
    @BindView(R.id.selftourAddressSelect_rv_address)
    RecyclerView mRvAddress;

    private SelfTourAddressSelectPresenter mPresenter;
    private BaseQuickAdapter<String[], BaseViewHolder> mAdapter;
    /**
     * Chooses between place mode and city mode; it is set only from the extras.
     */
    private boolean mIsSelectCity = false;

    @Override
    protected SelfTourAddressSelectPresenter createPresenter() {
        mPresenter = new SelfTourAddressSelectPresenter(this);
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selftour_address_select);
        ButterKnife.bind(this);
        // Must run before initToolBar and initView, which read mIsSelectCity, and before search,
        // which reads the prefilled text.
        initData();
        initToolBar();
        initView();
        search();
    }

    private void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mIsSelectCity = getIntent().getExtras().getBoolean(KEY_SELECT_CITY, false);
            // The same key carries the result back, so passing in an earlier result prefills the
            // search box with it.
            String poiName = getIntent().getExtras().getString(KEY_SELECT_POI_NAME, "");
            mEtSearch.setText(poiName);
            mEtSearch.setSelection(mEtSearch.getText().length());
        }
    }

    private void initToolBar() {
        ImmersionBar.with(this).keyboardEnable(true).init();
        ImmersionBar.setTitleBar(this, mToolBar);
        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolBar.setCenterTitle(mIsSelectCity ? "选择城市" : "选择地点");
        mToolBar.setCenterSize(17);
        mToolBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        mToolBar.setNavigationIcon(R.drawable.icon_back_black);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        mEtSearch.setHint(mIsSelectCity ? "请输入城市或地点名称" : "请输入地点名称");
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves any other
                // action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(mEtSearch);
                    search();
                    return true;
                }
                return false;
            }
        });
        // Each row is {name returned to the caller, detail line}.
        mAdapter = new BaseQuickAdapter<String[], BaseViewHolder>(android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(BaseViewHolder helper, String[] item) {
                helper.setText(android.R.id.text1, item[0]);
                helper.setText(android.R.id.text2, item[1]);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Column 0 holds the place title, or the city in city mode, and is the value the
                // caller receives.
                selectAddressBack(mAdapter.getItem(position)[0]);
            }
        });
        mRvAddress.setLayoutManager(new LinearLayoutManager(this));
        mRvAddress.setAdapter(mAdapter);
        mLoading.setEmptyText(mIsSelectCity ? "没有找到相关城市" : "没有找到相关地点");
    }

    @OnClick(R.id.selftourAddressSelect_tv_search)
    public void onViewClicked(View view) {
        hideKeyboard(mEtSearch);
        search();
    }

    private void search() {
        mLoading.showLoading();
        // Keyword only, with empty type and city arguments; only the first page, of up to 30
        // results, is ever fetched.
        PoiSearch.Query query = new PoiSearch.Query(getSearch(), "", "");
        query.setPageSize(30);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult result, int rCode) {
                // The answer arrives asynchronously and may come after the page has started
                // closing; in that case it is dropped.
                if (isFinishing()) {
                    return;
                }
                // Any result code other than 1000, or a missing result, shows the error state,
                // whose retry button runs search again.
                if (rCode != 1000 || result == null) {
                    mLoading.showError();
                    return;
                }
                showResult(result.getPois());
            }

            @Override
            public void onPoiItemSearched(PoiItem item, int rCode) {
            }
        });
        // Set again on each search; a retry reads whatever text is in the box at the moment of the
        // tap.
        mLoading.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        poiSearch.searchPOIAsyn();
    }

    private void showResult(List<PoiItem> pois) {
        // The new rows replace the old list on each call, and a null or empty place list ends in
        // the empty state.
        List<String[]> rows = new ArrayList<>();
        List<String> cities = new ArrayList<>();
        if (pois != null) {
            for (PoiItem poi : pois) {
                if (mIsSelectCity) {
                    String city = cityOf(poi);
                    // Deduplication keeps the first place seen in each city as that row's detail
                    // line: places in 杭州市, 杭州市 and 宁波市 give two rows, and the 杭州市 row carries the
                    // first place's snippet.
                    if (!cities.contains(city)) {
                        cities.add(city);
                        rows.add(new String[]{city, poi.getSnippet()});
                    }
                } else {
                    rows.add(new String[]{poi.getTitle(), poi.getSnippet()});
                }
            }
        }
        mAdapter.setNewData(rows);
        if (rows.isEmpty()) {
            mLoading.showEmpty();
        } else {
            mLoading.showContent();
        }
    }

    /** The city in the place's address, or its name when the address names none. */
    private static String cityOf(PoiItem poi) {
        // A null snippet skips the pattern, and the place title is used instead.
        if (poi.getSnippet() != null) {
            Matcher matcher = CITY_PATTERN.matcher(poi.getSnippet());
            if (matcher.find()) {
                // Because of the ^ anchor, find() can match only at index 0, so a city named later
                // in the text is not picked up.
                return matcher.group(1);
            }
        }
        return poi.getTitle();
    }

    @Override
    public void selectAddressBack(String address) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SELECT_POI_NAME, address);
        // The mode goes back together with the name, so the caller can tell a city from a place.
        bundle.putBoolean(KEY_SELECT_CITY, mIsSelectCity);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public String getSearch() {
        // Trimmed text; it may be empty, and search sends it as it is.
        return mEtSearch.getText().toString().trim();
    }
}
