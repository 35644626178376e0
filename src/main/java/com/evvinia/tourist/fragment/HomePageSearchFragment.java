/*
 * Runs the search screen: a top bar with a text box and a search button, a grid of four fixed hot
 * entries, and a province-then-city picker filled from the bundled province.json. Hot entries,
 * picked cities and the keyboard's search key all fill or use the text box and then trigger
 * tvSearch. Its onClick checks the text and starts SearchResultActivity with the query. The picker
 * switches between the province list and one province's city list through the isProvince flag,
 * which the item click handler reads.
 */
package com.evvinia.tourist.fragment;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.SearchResultActivity;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.ChineseAddressBean;
import com.evvinia.tourist.bean.HotCitySearchBean;
import com.evvinia.tourist.bean.HotSearchData;
import com.evvinia.tourist.customview.GridItemDecoration;
import com.evvinia.tourist.presenter.HomePageSearchPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.GetJsonDataUtil;
import com.evvinia.tourist.untils.SizeUtils;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.IHomePageSearchView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class HomePageSearchFragment extends BaseFragment<IHomePageSearchView, HomePageSearchPresenter> implements IHomePageSearchView, View.OnClickListener {

    public static HomePageSearchFragment getInstance() {
        return new HomePageSearchFragment();
    }

    /**
     * Extra key under which startSearch puts the query text in the intent.
     */
    public static final String INTENT_DATA_SEARCH_TAG = "intentDataSearchTag";

    @BindView(R.id.search_topBar)
    LinearLayout searchTopBar;
    //顶部子视图.
    private EditText mEtSearch;
    private TextView tvSearch;
    private RecyclerView mRvCitySelect;
    private TextView mTvProvince;
    private ImageView mIvDirection;
    private TextView mTvCity;
    private RecyclerView mRvHotCity;
    private HomePageSearchPresenter homePageSearchPresenter;
    private BaseQuickAdapter mHotCityAdapter;
    private BaseQuickAdapter mSelectCityAdapter;
    private List<HotSearchData> recommend2ContentList = new ArrayList<>();
    /**
     * True while the picker lists provinces, whose positions then match addressBeans. False while
     * it lists the cities of one province.
     */
    private boolean isProvince;

    @Override
    protected HomePageSearchPresenter createPresenter() {
        homePageSearchPresenter = new HomePageSearchPresenter(this);
        return homePageSearchPresenter;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView() {
        initViews();
    }

    @Override
    protected void lazyLoad() {
        initData();
    }


    private void initViews() {
        ImmersionBar.setTitleBar(this, searchTopBar);
        StatusBarUtils.setStatusTextColor(false, getActivity());
        tvSearch = (TextView) findViewById(R.id.tv_search);
        tvSearch.setOnClickListener(this);
        mEtSearch = (EditText) findViewById(R.id.search_et_search);
        mRvCitySelect = (RecyclerView) findViewById(R.id.search_rv_citySelect);
        mTvProvince = (TextView) findViewById(R.id.search_tv_province);
        mIvDirection = (ImageView) findViewById(R.id.search_iv_direction);
        mTvCity = (TextView) findViewById(R.id.search_tv_city);
        mRvHotCity = (RecyclerView) findViewById(R.id.search_rv_hotCity);

        // The keyboard's search action reuses the button's click path, so the same empty-text
        // checks apply. Returning true consumes the action, and any other action is left to the
        // default handling.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tvSearch.performClick();
                    return true;
                }
                return false;
            }
        });
        initHotCity();
        initSelectCity();
    }

    private void initHotCity() {
        mHotCityAdapter = new BaseQuickAdapter<HotCitySearchBean, BaseViewHolder>(R.layout.item_search_hot_ciey) {
            @Override
            protected void convert(BaseViewHolder helper, HotCitySearchBean item) {
                // Each hot entry shows its drawable resource as the background, with its name on
                // top.
                helper.setImageResource(R.id.item_searchHotCity_iv_bg, item.getBackground());
                helper.setText(R.id.item_searchHotCity_tv_name, item.getName());
            }
        };
        mRvHotCity.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(getContext(), 18)));
        mRvHotCity.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRvHotCity.setAdapter(mHotCityAdapter);
        mHotCityAdapter.addData(new HotCitySearchBean("广东", R.drawable.icon_hot_city_guangdong));
        mHotCityAdapter.addData(new HotCitySearchBean("甘肃", R.drawable.icon_hot_city_gansu));
        mHotCityAdapter.addData(new HotCitySearchBean("重庆", R.drawable.icon_hot_city_chongqing));
        mHotCityAdapter.addData(new HotCitySearchBean("山西", R.drawable.icon_hot_city_shanxi));
        mHotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Fills the box with the entry's name, moves the cursor to its end, then runs the
                // search.
                mEtSearch.setText(((HotCitySearchBean) mHotCityAdapter.getItem(position)).getName());
                mEtSearch.setSelection(((HotCitySearchBean) mHotCityAdapter.getItem(position)).getName().length());
                tvSearch.performClick();
            }
        });
    }

    private void initSelectCity() {
        // Final because the click listeners below capture it. It is filled once from province.json
        // and never changed afterwards.
        final ArrayList<ChineseAddressBean> addressBeans = new ArrayList<>();
        String json = new GetJsonDataUtil().getJson(getContext(), "province.json");
        // Each JSON array element is mapped to a ChineseAddressBean with Gson. If any step throws,
        // the error is printed and the picker shows only the entries parsed before it, possibly
        // none.
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                addressBeans.add(gson.fromJson(jsonArray.optJSONObject(i).toString(), ChineseAddressBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isProvince = true;
        mSelectCityAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_select_city) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.item_searchCity_tv_content, item);
            }
        };
        mRvCitySelect.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mSelectCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Province mode: position indexes addressBeans directly. The list is rebuilt as
                // the province's short name, then each city whose short name differs from it. For
                // example, cities named P, Q, R under province P give P, Q, R without a second P.
                // The city label and arrow then appear and the picker switches to city mode.
                if (isProvince) {
                    String shortName = addressBeans.get(position).getShortName();
                    mSelectCityAdapter.setNewData(null);
                    mSelectCityAdapter.addData(shortName);
                    for (ChineseAddressBean.CityBean cityBean : addressBeans.get(position).getCity()) {
                        if (!shortName.equals(cityBean.getShortName())) {
                            mSelectCityAdapter.addData(cityBean.getShortName());
                        }
                    }
                    isProvince = false;
                    mTvCity.setVisibility(View.VISIBLE);
                    mIvDirection.setVisibility(View.VISIBLE);
                    mTvCity.setText(shortName);
                } else {
                    // City mode: puts the picked name in the box, searches, then clicks the
                    // province label so the picker goes back to the province list.
                    mEtSearch.setText(mSelectCityAdapter.getItem(position).toString());
                    mEtSearch.setSelection(mSelectCityAdapter.getItem(position).toString().length());
                    tvSearch.performClick();
                    mTvProvince.performClick();
                }
            }
        });
        mRvCitySelect.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(getContext(), 18)));
        mRvCitySelect.setAdapter(mSelectCityAdapter);
        mTvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rebuilds the province list from addressBeans and hides the city label and arrow,
                // putting the picker back in province mode.
                mSelectCityAdapter.setNewData(null);
                for (ChineseAddressBean addressBean : addressBeans) {
                    mSelectCityAdapter.addData(addressBean.getShortName());
                }
                isProvince = true;
                mTvCity.setVisibility(View.INVISIBLE);
                mIvDirection.setVisibility(View.INVISIBLE);
            }
        });
        mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Initial fill: the picker starts in province mode with the city label hidden.
        for (ChineseAddressBean addressBean : addressBeans) {
            mSelectCityAdapter.addData(addressBean.getShortName());
        }
        isProvince = true;
        mTvCity.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private void initData() {
    }

    @Override
    public void onClick(View v) {
        // The first check catches an empty box. The second catches text made only of spaces,
        // because replaceAll strips only the space character, so tabs or line breaks count as
        // content. Only text that passes both starts the search.
        if (v.getId() == R.id.tv_search) {
            if (getSearchStr().length() <= 0) {
                CustomToast.makeText(getActivity(), "请输入搜索关键词", 1500).show();
            } else if (getSearchStr().replaceAll(" ", "").isEmpty()) {
                CustomToast.makeText(getActivity(), "请输入搜索内容", 1500).show();
            } else {
                startSearch();
            }
        }
    }


    @Override
    public String getSearchStr() {
        // Returns the raw text, untrimmed, so startSearch passes any leading or trailing spaces
        // through as they are.
        return mEtSearch.getText().toString();
    }

    @Override
    public String getLoadingDialog() {
        return getString(R.string.dialog_tag);
    }

    @Override
    public void showProgress(String loadingInfo) {
        // Shows and hides the base fragment's waiting dialog for the presenter.
        showWaitingDialog(loadingInfo);
    }

    @Override
    public void hideProgress() {
        hideWaitingDialog();
    }

    //搜索跳转至结果页面.
    private void startSearch() {
        // Opens the result screen with the current box text under INTENT_DATA_SEARCH_TAG.
        Intent AIChat = new Intent(getActivity(), SearchResultActivity.class);
        AIChat.putExtra(INTENT_DATA_SEARCH_TAG, getSearchStr());
        startActivity(AIChat);
    }
}
