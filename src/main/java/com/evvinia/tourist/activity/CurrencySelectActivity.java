package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.CityGridViewAdapter;
import com.evvinia.tourist.adapter.CitySelectorAdapter;
import com.evvinia.tourist.adapter.CurrencyHeaderAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.CurrencyBean;
import com.evvinia.tourist.bean.SelectData;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.event.CityInfoEvent;
import com.evvinia.tourist.fragment.SearchFragment;
import com.evvinia.tourist.untils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class CurrencySelectActivity extends BaseActivity {
    private SearchFragment searchFragment;
    @BindView(R.id.indexableLayout)
    IndexableLayout indexableLayout;
    @BindView(R.id.sv_search_city)
    SearchView svSearchCity;
    private CurrencyHeaderAdapter mBannerHeaderAdapter;
    private CityGridViewAdapter cityGridViewAdapter;
    private CitySelectorAdapter mAdapter;

    private List<SelectData> mDatas;
    /**
     * Holds the names of the first six beans for the header adapter. onCreate fills it before
     * initAdapter builds the header.
     */
    private String[] currency = new String[6];
    @BindView(R.id.title_bar)
    CustomToolbar titleBar;
    List<CurrencyBean> currencyBeanList;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏字体颜色
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_currency_select);
        ButterKnife.bind(this);
        // Registration lets onSearchPick receive CityInfoEvent. It is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this);
        // The intent must carry a List of CurrencyBean under "resultList" with at least six
        // entries, or get(i) in the loop below throws.
        currencyBeanList = (List<CurrencyBean>) getIntent().getSerializableExtra("resultList");
        for (int i = 0; i < 6; i++) {
            currency[i] = currencyBeanList.get(i).getName();

        }

        // initView must run before initAdapter, because the onFinished callback in initAdapter
        // uses searchFragment, and initView is where that field is looked up.
        initToolbar();
        initView();
        initAdapter();
    }

    private void initToolbar() {
        setSupportActionBar(titleBar);
        // setSupportActionBar was just called, so getSupportActionBar returns this toolbar. The
        // default title is switched off so that only the centered title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        titleBar.setCenterTitle("货币选择");
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                CurrencySelectActivity.this.onBackPressed();
            }
        });
    }

    private void initAdapter() {
        mAdapter = new CitySelectorAdapter(this);

        indexableLayout.setAdapter(mAdapter);
        // 设置快速查询条
        indexableLayout.setOverlayStyle_Center();

        mDatas = initDatas();
        // When the adapter has finished indexing, the search fragment receives the same mDatas
        // list, so both lists search the same entries.
        mAdapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<SelectData>() {
            @Override
            public void onFinished(List<EntityWrapper<SelectData>> datas) {
                // 数据处理完成后回调
                searchFragment.bindDatas(mDatas);
            }
        });

        // set HeaderAdapter      ↑
        indexableLayout.setCompareMode(0);
        List<String> data = new ArrayList<>();
        data.add("");
        // Builds a header under the "↑" index from a one-element list, carrying the six names
        // collected in onCreate.
        mBannerHeaderAdapter = new CurrencyHeaderAdapter("↑", null, data, this,currency);
        indexableLayout.addHeaderAdapter(mBannerHeaderAdapter);

        // set ContentItemClickListener
        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<SelectData>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, SelectData entity) {
                if (originalPosition >= 0) {
                    Intent intent = new Intent();
                    intent.putExtra("name", entity.getName());
                    // ExchangeRateActivity.onActivityResult reacts only to result code 2 and reads
                    // the name from the "name" extra.
                    setResult(2, intent);
                    finish();
                }
            }
        });

    }

    private void initView() {

        searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        // The search fragment starts hidden. onQueryTextChange shows it once the query has
        // non-blank text.
        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        // init recyclerView
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        svSearchCity.setIconifiedByDefault(false);//默认展开搜索框
        svSearchCity.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //回车按键事件
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves the submit action to SearchView's own default handling.
                return false;
            }

            //当文字改变时过滤
            @Override
            public boolean onQueryTextChange(String newText) {
                // The text is trimmed before the check, so a query of only spaces hides the
                // fragment. The fragment still receives the raw, untrimmed text on the line after
                // this if block.
                if (newText.trim().length() > 0) {
                    if (searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
                    }
                } else {
                    if (!searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
                    }
                }
                searchFragment.bindQueryText(newText);
                return false;
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A pick from the search list arrives as the list's CityInfoEvent, before the list closes this
     * screen; it answers like a pick from the indexed list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchPick(CityInfoEvent event) {
        setResult(2, new Intent().putExtra("name", event.getCityName()));
    }

    private List<SelectData> initDatas() {
        List<SelectData> list = new ArrayList<>();
        for (CurrencyBean bean :
                this.currencyBeanList) {
            // Each bean becomes one SelectData with the same name, in list order. These are the
            // entries that the indexed list and the search list show.
            list.add(new SelectData(bean.getName(), "0"));
        }
        return list;
    }
}
