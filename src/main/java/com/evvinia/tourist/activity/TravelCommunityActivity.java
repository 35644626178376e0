/*
 * Shows a travel-community screen where a banner header and a sort-option header sit above a paged
 * list of travel records fetched by the presenter. onCreate binds views, builds the list in
 * initView, then asks the presenter for banner images and the first page for the current
 * searchType. The presenter answers through the view callbacks, which reset or extend the shared
 * visitables list and the loadDataTotal/serviceDataTotal counters that decide whether load-more
 * fetches again. Editing the search box re-requests the current sort's data after a one-second
 * pause if the box is then empty, while the search button hands off to the presenter, which reads
 * the text back through getSearchContent.
 */
package com.evvinia.tourist.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.TravelCommunityAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.bean.BannerBean;
import com.evvinia.tourist.bean.ITravelCommunityBean;
import com.evvinia.tourist.bean.TravelRecordBean;
import com.evvinia.tourist.bean.TravelRecordListBean;
import com.evvinia.tourist.loader.BannerGlideImageLoader;
import com.evvinia.tourist.presenter.TravelCommunityPresenter;
import com.evvinia.tourist.type.TravelCommunityFactory;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.view.ITravelCommunityView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class TravelCommunityActivity extends BaseActivity<ITravelCommunityView, TravelCommunityPresenter>
        implements ITravelCommunityView,View.OnClickListener {
    List<ITravelCommunityBean> mTravelBean = new ArrayList<>();
    Banner banner;
    private TravelCommunityAdapter mDataAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.rv_travel_community)
    LRecyclerView rvTravelCommunity;
    private List<ITravelCommunityBean> visitables;
    RadioButton rbNear;
    RadioButton rbHot;
    RadioButton rbNew;
    RadioButton rbRecommend;
    private TravelCommunityPresenter presenter;
    /**
     * Sort key passed to the presenter: onClick maps rb_recommend to 1, rb_hot to 2, rb_new to 3
     * and rb_near to 4.
     */
    private int searchType = 1;//默认为推荐

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    //总数据个数
    private int serviceDataTotal = 0;

    //已加载的数据个数
    private int loadDataTotal = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusTextColor(true, this);
        setContentView(R.layout.activity_travel_community);
        // Binding has to happen before initView, which uses searchEt and rvTravelCommunity.
        ButterKnife.bind(this);
        initView();
        presenter.banner("DIARY");
        presenter.getData(searchType);
    }


    /**
     * Only message 0 is handled; the text is trimmed, so a box holding only spaces also counts as
     * empty and triggers a reload.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                String content = searchEt.getText().toString().trim();
                if (content.length() == 0) {
                    presenter.getData(searchType);
                }
            }
            return false;
        }
    });

    /**
     * Posted with a delay by the text watcher; it only forwards message 0 to mHandler.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(0);
        }
    };

    private void initView() {
        // Inflated against the content view so its layout params resolve, but not attached there,
        // because the adapter adds it as a header.
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_homepage_header, (ViewGroup) findViewById(android.R.id.content), false);
        banner = view.findViewById(R.id.banner);
        // The header height is a quarter of MyApplication.H, so an H of 1920 gives 480.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyApplication.H / 4));
        View view2 = LayoutInflater.from(this).inflate(R.layout.fragment_travelnotes_property, (ViewGroup) findViewById(android.R.id.content), false);
        rbNear = view2.findViewById(R.id.rb_near);
        rbHot = view2.findViewById(R.id.rb_hot);
        rbNew = view2.findViewById(R.id.rb_new);
        rbRecommend = view2.findViewById(R.id.rb_recommend);
        rbNear.setOnClickListener(this);
        rbNew.setOnClickListener(this);
        rbHot.setOnClickListener(this);
        rbRecommend.setOnClickListener(this);

        // The adapter receives the same list object as visitables, so every later change to
        // visitables shows up once the adapters are notified.
        mTravelBean = getData();
        mDataAdapter = new TravelCommunityAdapter(new TravelCommunityFactory(), mTravelBean);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        // Headers appear in the order they are added, so the banner sits above the sort buttons.
        mLRecyclerViewAdapter.addHeaderView(view);
        mLRecyclerViewAdapter.addHeaderView(view2);
        rvTravelCommunity.setAdapter(mLRecyclerViewAdapter);
        rvTravelCommunity.setLayoutManager(new LinearLayoutManager(this));
        rvTravelCommunity.setPullRefreshEnabled(false);//不允许下拉刷新
        rvTravelCommunity.setLoadMoreEnabled(true);//是否允许尾部加载更多
        rvTravelCommunity.setNestedScrollingEnabled(false);

        rvTravelCommunity.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The counters decide whether another page is fetched, e.g. with a total of 25 and
                // pages of 10, loads happen at 10 and 20, and at 25 the list is marked as having
                // no more.
                if (loadDataTotal < serviceDataTotal) {
                    presenter.getMoreData(searchType);
                } else {
                    rvTravelCommunity.setNoMore(true);
                }

            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke cancels the pending run and reschedules it, so the check only
                // fires after 1000 ms without a change.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 1000);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed run or message so it cannot reach the presenter or views after
        // the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    protected TravelCommunityPresenter createPresenter() {
        presenter = new TravelCommunityPresenter(this);
        return presenter;
    }

    @Override
    public void showProgress(String message) {


    }

    @Override
    public void hideProgress() {

    }

    @Override
    public String getSearchContent() {
        // Returns the raw text, unlike the handler's empty check, which trims.
        return searchEt.getText().toString();
    }

    @Override
    public void onSearchSuccess(List<TravelRecordBean> records, int total) {
        // A new result replaces the list: items are cleared, the loaded count goes back to 0 and
        // load-more is re-enabled with the no-more flag reset.
        if (visitables != null && visitables.size() > 0) {
            visitables.clear();
        }
        loadDataTotal = 0;
        rvTravelCommunity.setLoadMoreEnabled(true);
        rvTravelCommunity.refreshComplete(10);
        rvTravelCommunity.setNoMore(false);
        serviceDataTotal = total;
        if (records != null && records.size() > 0) {
            // The whole page becomes a single list item wrapped in TravelRecordListBean, while
            // loadDataTotal counts the individual records.
            visitables.add(new TravelRecordListBean(records));
            loadDataTotal += records.size();
        }
        //刷新列表数据
        mDataAdapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchFaild(String err) {
        CustomToast.makeText(TravelCommunityActivity.this, err, 1000).show();
    }

    @Override
    public void onBannerSuccess(List<BannerBean> bannerList, int total) {
        // The banner is only set up when total is 0, and each BannerBean contributes its
        // getValue() string to the image list.
        if (total == 0) {
            List<String> urlList = new ArrayList<>();
            for (int i = 0; i < bannerList.size(); i++) {
                urlList.add(bannerList.get(i).getValue());
            }
            // Registering the activity as lifecycle observer lets the banner follow this screen's
            // lifecycle.
            banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setAdapter(new BannerGlideImageLoader(urlList))
                    .setIndicator(new CircleIndicator(this))
                    .start();

        }

    }

    @Override
    public void onBannerFail(String err) {
        CustomToast.makeText(TravelCommunityActivity.this, err, 1000).show();
    }

    private List<ITravelCommunityBean> getData() {
        visitables = new ArrayList<>();
        return visitables;
    }

    /**
     * Resets the list the same way as onSearchSuccess; this path serves the first load, sort
     * changes and the empty-search reload.
     */
    @Override
    public void onGetDataSuccess(List<TravelRecordBean> recordList, int total) {
        if (visitables != null && visitables.size() > 0) {
            visitables.clear();
        }
        loadDataTotal = 0;
        rvTravelCommunity.setLoadMoreEnabled(true);
        rvTravelCommunity.refreshComplete(10);
        rvTravelCommunity.setNoMore(false);
        serviceDataTotal = total;
        if (recordList != null && recordList.size() > 0) {
            visitables.add(new TravelRecordListBean(recordList));
            loadDataTotal += recordList.size();
        }
        //刷新列表数据
        mDataAdapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public void onGetDataFaild(String info) {
        CustomToast.makeText(this, info, 1000).show();
    }

    @Override
    public void onLoadMoreSuccess(List<TravelRecordBean> recordList) {
        // Appends the page as another item without clearing, and growing loadDataTotal is what
        // eventually stops onLoadMore from fetching.
        rvTravelCommunity.refreshComplete(10);
        if (recordList != null && recordList.size() > 0) {
            visitables.add(new TravelRecordListBean(recordList));
            loadDataTotal += recordList.size();
        }
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreFail(String err) {
        // Loading state is ended on failure too, so the list can start another load-more attempt.
        rvTravelCommunity.refreshComplete(10);
        CustomToast.makeText(this, err, 1000).show();
    }

    /**
     * Wired to the back and search views by the binding class, not by setOnClickListener here.
     */
    @OnClick({R.id.iv_back, R.id.search_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.search_tv:
                presenter.search();
                break;
        }
    }

    /**
     * Handles the four sort buttons; pressing the already active sort sends no request, so
     * repeated taps do not reload the same data.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rb_hot:
                if (searchType!=2){
                    searchType = 2;
                    presenter.getData(2);
                }
                break;
            case R.id.rb_near:
                if (searchType!=4){
                    searchType = 4;
                    presenter.getData(4);
                }
                break;
            case R.id.rb_new:
                if (searchType!=3){
                    searchType = 3;
                    presenter.getData(3);
                }
                break;
            case R.id.rb_recommend:
                if (searchType!=1){
                    searchType = 1;
                    presenter.getData(1);
                }
                break;
        }
    }
}
