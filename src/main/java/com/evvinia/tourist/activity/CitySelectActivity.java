/*
 * Builds a city list from the bundled province.json and shows it in an indexed list with a header
 * grid and a search overlay. initDatas flattens provinces into SelectData items. The same list
 * feeds the indexed adapter, the first HOT_CITY_COUNT entries feed the header grid, and once
 * indexing finishes the list also goes to the search fragment. Typing shows or hides that fragment
 * and passes it the query text. A tap in the list goes through onCityChosen, which caches, posts,
 * returns and closes. A pick in the header only closes the screen from here.
 */
package com.evvinia.tourist.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.CityBannerHeaderAdapter;
import com.evvinia.tourist.adapter.CitySelectorAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.base.BasePresenter;
import com.evvinia.tourist.bean.ChineseAddressBean;
import com.evvinia.tourist.bean.SelectData;
import com.evvinia.tourist.bean.UserLocationData;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.event.CityInfoEvent;
import com.evvinia.tourist.fragment.SearchFragment;
import com.evvinia.tourist.untils.ACacheUtils;
import com.evvinia.tourist.untils.GetJsonDataUtil;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市选择: the cities of the bundled province.json in an indexed list, with the cached city and
 * a grid of the first cities on top and a search. The chosen city goes out as a CityInfoEvent
 * (and, from the list, also as result 2 with "city_name" and "city_code"). province.json has no
 * city codes, so a city's name is its id.
 */
public class CitySelectActivity extends BaseActivity {

    /** Cities in the header grid. */
    private static final int HOT_CITY_COUNT = 6;

    private SearchFragment searchFragment;
    private IndexableLayout indexableLayout;
    private SearchView svSearchCity;
    private CustomToolbar titleBar;
    /**
     * Holds the cities in file order. It is read by the list adapter, copied for the header and
     * handed to the search fragment, so it must be filled before any of them use it.
     */
    private List<SelectData> mDatas;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_city_select);
        titleBar = findViewById(R.id.title_bar);
        indexableLayout = findViewById(R.id.indexableLayout);
        svSearchCity = findViewById(R.id.sv_search_city);
        // initView assigns searchFragment, which the index callback in initAdapter uses.
        initToolbar();
        initView();
        initAdapter();
    }

    private void initToolbar() {
        setSupportActionBar(titleBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setCenterTitle("城市选择");
        titleBar.setNavigationIcon(R.drawable.icon_back_black);
        titleBar.setCenterTitleColor(getResources().getColor(R.color.tv_font_black));
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        // The search fragment is declared in the layout, so it is found by id rather than added.
        // It starts hidden.
        searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);
        // Shown only while the query has non-blank text; its adapter finishes this screen on a pick.
        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        svSearchCity.setIconifiedByDefault(false);
        svSearchCity.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Text that is only spaces trims to nothing and hides the fragment, while "a"
                // shows it. Either way the raw text is still bound below.
                if (newText.trim().length() > 0) {
                    // The isHidden checks avoid committing a transaction on each keystroke when
                    // the fragment is already in the wanted state.
                    if (searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(searchFragment).commit();
                    }
                } else {
                    if (!searchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(searchFragment).commit();
                    }
                }
                searchFragment.bindQueryText(newText);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }
        });
    }

    private void initAdapter() {
        CitySelectorAdapter mAdapter = new CitySelectorAdapter(this);
        indexableLayout.setAdapter(mAdapter);
        indexableLayout.setOverlayStyle_Center();

        mDatas = initDatas();
        // onFinished runs after the adapter has indexed the list. The search fragment gets the
        // plain mDatas, not the wrapped entries.
        mAdapter.setDatas(mDatas, new IndexableAdapter.IndexCallback<SelectData>() {
            @Override
            public void onFinished(List<EntityWrapper<SelectData>> datas) {
                searchFragment.bindDatas(mDatas);
            }
        });

        indexableLayout.setCompareMode(0);
        List<String> data = new ArrayList<>();
        data.add("");
        // Copies up to six entries, so 300 cities give 6 and 4 cities give 4. Math.min keeps
        // subList in range for a short or empty list, and the copy detaches the header's list from
        // mDatas.
        List<SelectData> hotCities = new ArrayList<>(mDatas.subList(0, Math.min(HOT_CITY_COUNT, mDatas.size())));
        // The header is indexed under "↑" and has no index title.
        CityBannerHeaderAdapter headerAdapter = new CityBannerHeaderAdapter("↑", null, data, hotCities, this);
        // A city picked in the header grid has been posted; close.
        headerAdapter.setOnRusultClickListener(new CityBannerHeaderAdapter.onRusultClickListener() {
            @Override
            public void OnRusultListener() {
                finish();
            }
        });
        indexableLayout.addHeaderAdapter(headerAdapter);

        mAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<SelectData>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, SelectData entity) {
                // Only a click that carries a non-negative original position, meaning an entry of
                // mDatas, picks a city.
                if (originalPosition >= 0) {
                    onCityChosen(entity);
                }
            }
        });
    }

    /**
     * Caches the city as the user's city, as the header and the search do, posts it and closes.
     */
    private void onCityChosen(SelectData city) {
        UserLocationData userLocationData = new UserLocationData();
        userLocationData.setCity(city.getName());
        // Names serve as ids here, so the cached code and the posted id are the city name too.
        userLocationData.setCityCode(city.getId());
        ACacheUtils.get(MyApplication.instance).put("user_location", userLocationData);
        EventBus.getDefault().post(new CityInfoEvent(city.getId(), city.getName()));
        Intent intent = new Intent();
        intent.putExtra("city_name", city.getName());
        intent.putExtra("city_code", city.getId());
        // The result code is 2, not RESULT_OK, so a caller has to check for 2 before reading
        // "city_name" and "city_code".
        setResult(2, intent);
        finish();
    }

    /**
     * Every city of province.json, in file order; an unreadable file gives an empty list.
     */
    private List<SelectData> initDatas() {
        List<SelectData> list = new ArrayList<>();
        String json = new GetJsonDataUtil().getJson(this, "province.json");
        try {
            // Gson returns null for input that holds no JSON value. The null checks in the loop
            // conditions below skip that case, as well as a province without a city list.
            List<ChineseAddressBean> provinces = new Gson().fromJson(json, new TypeToken<List<ChineseAddressBean>>() {
            }.getType());
            for (int i = 0; provinces != null && i < provinces.size(); i++) {
                List<ChineseAddressBean.CityBean> cities = provinces.get(i).getCity();
                for (int j = 0; cities != null && j < cities.size(); j++) {
                    // The picker text is the city's display name and is used as both id and name.
                    String name = cities.get(j).getPickerViewText();
                    list.add(new SelectData(name, name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}
