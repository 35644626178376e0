/*
 * Shows a restaurant list built with RestaurantAdapter in a plain RecyclerView bound by
 * ButterKnife. initView fills the adapter with two default-constructed ScenicData items. lazyLoad
 * is empty, and createPresenter supplies no presenter, so nothing is fetched from outside.
 */
package com.evvinia.tourist.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.RestaurantAdapter;
import com.evvinia.tourist.base.BaseFragment;
import com.evvinia.tourist.bean.ScenicData;
import com.evvinia.tourist.presenter.RestaurantPresenter;
import com.evvinia.tourist.view.IRestaurantView;

import java.util.ArrayList;
import java.util.List;

public class RestaurantFragment extends BaseFragment<IRestaurantView, RestaurantPresenter> implements IRestaurantView {
    private static final String ARG_TITLE = "title";

    @BindView(R.id.rv_scenic)
    RecyclerView rvScenic;
    Unbinder unbinder;
    private RestaurantAdapter restaurantAdapter;


    /**
     * Stores the title under the "title" argument; nothing shown here reads it back.
     */
    public static RestaurantFragment getInstance(String title) {
        RestaurantFragment restaurantFragment = new RestaurantFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        restaurantFragment.setArguments(bundle);
        return restaurantFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens here, before initView uses rvScenic.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        rvScenic.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; setNewData below supplies its list.
        restaurantAdapter = new RestaurantAdapter(getActivity(), null);
        rvScenic.setAdapter(restaurantAdapter);
        List<ScenicData> testData = new ArrayList<>();
        testData.add(new ScenicData());
        testData.add(new ScenicData());
        restaurantAdapter.setNewData(testData);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_favorite_restaturant;
    }

    @Override
    protected RestaurantPresenter createPresenter() {
        return null;
    }

    @Override
    protected void lazyLoad() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the field bound in onCreateView once the view is gone.
        unbinder.unbind();
    }
}
