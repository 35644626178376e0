/*
 * Shows another user's profile header above a paged list of that user's travel notes, and lets the
 * viewer follow, unfollow or message that user. The user id arrives in the "hot_people_id" intent
 * extra and is sent with every presenter request. Each successful page comes back through
 * RefreshAllTravelDataSuccess, which refreshes the header and appends the page's rows. Load-more
 * requests the next page only while the rows received so far are fewer than the total the server
 * reports. Follow and message taps first send an unlogged-in user to the login screen.
 */
package com.evvinia.tourist.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.adapter.UserAllTravelNoteAdapter;
import com.evvinia.tourist.base.BaseActivity;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.bean.UserAllTravelNotesBean;
import com.evvinia.tourist.customview.CustomToolbar;
import com.evvinia.tourist.presenter.UserAllTravelNotesPresenter;
import com.evvinia.tourist.untils.CustomToast;
import com.evvinia.tourist.untils.StatusBarUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.view.IUserAllTravelNotesView;

import java.util.ArrayList;
import java.util.List;

public class UserAllTravelNotesActivity extends BaseActivity<IUserAllTravelNotesView, UserAllTravelNotesPresenter> implements IUserAllTravelNotesView {

    /**
     * Custom toolbar that receives the message and follow buttons built in initToolbar.
     */
    private CustomToolbar titleBar;

    //load more
    private int pageNo = 1;
    /**
     * Total row count reported by the server, overwritten on every successful load.
     */
    private int serviceDataTotal = 0;
    /**
     * Running count of rows received so far; it is only ever added to, so it is the running total
     * across all loaded pages.
     */
    private int loadDataTotal = 0;

    private LRecyclerView mRecyclerView = null;
    private UserAllTravelNoteAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    private TextView fans_tv,is_focus_tv,focus_tv,nickname_tv,autograph_tv;
    private ImageView head_img;
    private RelativeLayout personalinfo_ll;

    /**
     * Icon URL from the last successful load, passed to the chat screen; it stays null until the
     * first page arrives.
     */
    private String mTargetIcon;


    private String userId;
    private UserAllTravelNotesPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the status bar, which is why
        // initToolbar pushes the toolbar down by the status bar height.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        StatusBarUtils.setStatusBar(this, false, false);
        setContentView(R.layout.activity_user_all_travel_notes);
        // Views and listeners are set up before the first request, so the list and header exist
        // when the first result is delivered.
        initView();
        userId = getIntent().getStringExtra("hot_people_id");
        presenter.getUserAllTravelNotesData(1,userId);
    }

    @Override
    protected UserAllTravelNotesPresenter createPresenter() {
        // The field is assigned here as well as returned, because onCreate and the click listeners
        // call the presenter through this field; returning a new presenter without storing it
        // would leave those calls with null.
        presenter = new UserAllTravelNotesPresenter(this); //记住这一步
        return presenter;
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        initToolbar();

        //头部
        LayoutInflater layoutInflater = LayoutInflater.from(UserAllTravelNotesActivity.this);
        // The parent is passed only so the header's root layout params resolve; with attachToRoot
        // false the view joins the screen later, through addHeaderView.
        View headerView = layoutInflater .inflate(R.layout.activity_user_all_travel_notes_header, (ViewGroup)findViewById(android.R.id.content), false);
        // These lookups go through headerView rather than the activity, because the header is not
        // yet part of the activity's view tree at this point.
        personalinfo_ll = headerView.findViewById(R.id.personalinfo_ll);
        head_img = headerView.findViewById(R.id.head_img);
        nickname_tv = headerView.findViewById(R.id.nickname_tv);
        focus_tv = headerView.findViewById(R.id.focus_tv);
        fans_tv = headerView.findViewById(R.id.fans_tv);
        autograph_tv = headerView.findViewById(R.id.autograph_tv);


        mRecyclerView = findViewById(R.id.list);
        //init data
        ArrayList<UserAllTravelNotesBean> dataList = new ArrayList<>();

        /**使用数据填充适配器*/
        mDataAdapter = new UserAllTravelNoteAdapter(this, dataList,R.layout.activity_user_all_travel_notes_items);

        /**使用适配器生成一个可以操作HeaderView和FooterView的LRecyclerViewAdapter*/
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        /** 设置RecyclerView的布局管理器 */
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        /**设置加载中和下拉刷新的样式*/
        mRecyclerView.setRefreshProgressStyle(23); //设置下拉刷新Progress的样式
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow); //设置下拉刷新箭头

        mRecyclerView.setLoadingMoreProgressStyle(22);


        // Pull-to-refresh is off, so the only way more data is fetched after the first page is
        // load-more at the bottom of the list.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setNestedScrollingEnabled(false);


        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: the server reports 25 rows and each page brings 10; after page 1 loaded
                // is 10 and page 2 is requested, after page 3 loaded is 25 and the footer switches
                // to no more data.
                if (loadDataTotal < serviceDataTotal) {
                    pageNo = pageNo + 1;
                    presenter.getUserAllTravelNotesData(pageNo,userId);

                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setLScrollListener(new LRecyclerView.LScrollListener() {
            @Override
            public void onScrollUp() {

            }

            @Override
            public void onScrollDown() {

            }

            @Override
            public void onScrolled(int distanceX, int distanceY) {

            }

            @Override
            public void onScrollStateChanged(int state) {

            }

        });

        // The header goes through the wrapping adapter, so the profile block scrolls with the list
        // instead of staying fixed.
        mLRecyclerViewAdapter.addHeaderView(headerView);

        //设置下拉刷新下拉刷新进度条颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark ,android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中...","没有更多数据了","网络不给力啊，点击再试一次吧");

        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(UserAllTravelNotesActivity.this,MicroTravelsDetailActivity.class);
                // Both extras are read from the adapter's data list at the clicked position and
                // handed to the detail screen.
                intent.putExtra("target_id",mDataAdapter.getData().get(position).getId());
                intent.putExtra("note_url",mDataAdapter.getData().get(position).getPath());
                startActivity(intent);

            }
        });
    }

    private void initToolbar() {
        // The cast requires the toolbar's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        // The top margin equals the status bar height so the toolbar is not drawn under the status
        // bar; when that height cannot be found the margin is 0.
        layoutParams.setMargins(0, getStatusBarHeight(this), 0, 0);
        titleBar.setLayoutParams(layoutParams);
        setSupportActionBar(titleBar);
        // getSupportActionBar is non-null here because setSupportActionBar has just been called
        // with the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        titleBar.setNavigationIcon(R.drawable.icon_back);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView left= new TextView(this);
        left.setText("私信");
        left.setTextSize(12);
        left.setPadding(0,0,50,0);
        // Icons sit above the text, since the drawable is passed in the top position.
        Drawable drawable_left= getResources().getDrawable(R.drawable.icon_wsx,null);
        left.setCompoundDrawablesWithIntrinsicBounds(null, drawable_left, null,null);
        left.setTextColor(Color.WHITE);
        titleBar.addRightView(left);

        is_focus_tv = new TextView(this);
        is_focus_tv.setText("关注");
        is_focus_tv.setTextSize(12);
        Drawable drawable_right= getResources().getDrawable(R.drawable.icon_wgz,null);
        is_focus_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable_right, null,null);
        is_focus_tv.setPadding(0,0,50,0);
        is_focus_tv.setTextColor(Color.WHITE);
        titleBar.addRightView(is_focus_tv);


        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) return;
                Intent intent = new Intent(UserAllTravelNotesActivity.this, ChatSmsActivity.class);
                // The name comes from the header text, so before the first load completes the chat
                // screen gets whatever that text view already holds, and a null icon.
                intent.putExtra("key_message_target_name", nickname_tv.getText().toString());
                intent.putExtra("key_message_target_id", userId);
                intent.putExtra("key_message_target_icon", mTargetIcon);
                startActivity(intent);
            }
        });


        is_focus_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLogin()) return;
                // The follow state is read back from the label text. Every setText on is_focus_tv
                // must keep writing exactly these two strings, or this branch picks the wrong call.
                if(is_focus_tv.getText().toString().equals("关注")){
                    presenter.getFocusData(UserUtil.getUserIdStr(MyApplication.instance),userId);
                }else{
                    presenter.cancelFocusData(UserUtil.getUserIdStr(MyApplication.instance),userId);
                }

            }
        });
    }

    //判断用户是否登录了
    private boolean isLogin() {
        if (!UserUtil.getIsLogin(MyApplication.instance)) {
            startActivity(new Intent(this, C_LoginActivity.class));
            return false;
        }
        return true;
    }

    //获得状态栏的高度
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the system dimension is not found, which the check below
        // turns into a height of 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    @Override
    public void RefreshAllTravelDataSuccess(List<UserAllTravelNotesBean> dataBean, int _dataTotal, String icon, String nickname, int focus, int fans, String autograph,boolean isFocus,String icon_path) {
        // Kept for the message button; every later page overwrites it with the value that page
        // reports.
        mTargetIcon = icon;

        Glide.with(this).load(icon).apply(new RequestOptions().error(R.drawable.img_load_fail)
                .placeholder(R.drawable.img_load_fail)).into(head_img);


        // The background image is loaded as a bitmap into a custom target, because a layout's
        // background is set from a drawable rather than through an ImageView.
        Glide.with(this).asBitmap().load(icon_path)
        .apply(new RequestOptions().error(R.drawable.img_load_fail)
    .placeholder(R.drawable.img_load_fail)).into(
                new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), resource);
                        personalinfo_ll.setBackground(bitmapDrawable);
                    }
                }
        );

        // Header fields are rewritten on every successful page, not only the first, so they
        // reflect whatever the latest response reports.
        nickname_tv.setText(nickname);
        focus_tv.setText("关注: " + focus);
        fans_tv.setText("粉丝: " + fans);
        autograph_tv.setText(""+autograph);
        if (isFocus){
            // These two labels must stay identical to the strings the follow button's click
            // handler compares against.
            is_focus_tv.setText("已关注");
            Drawable drawable_right= getResources().getDrawable(R.drawable.icon_gz_p,null);
            is_focus_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable_right, null,null);
        }else{
            is_focus_tv.setText("关注");
            Drawable drawable_right= getResources().getDrawable(R.drawable.icon_gz,null);
            is_focus_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable_right, null,null);
        }


        // 设置总的数据条数
        this.serviceDataTotal = _dataTotal;
        this.loadDataTotal = this.loadDataTotal + dataBean.size();

        // New rows are appended rather than replacing the list, which matches the paging; nothing
        // in this activity clears the list.
        mDataAdapter.addAll(dataBean);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.refreshComplete(10);
        mDataAdapter.notifyDataSetChanged();
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void RefreshAllTravelDataError(String msg) {
        CustomToast.makeText(this, msg, 1000L)
                .show();
        // Stepping the page back lets the next load-more retry the failed page; for example a
        // failure on page 3 sets pageNo to 2, and the next scroll requests page 3 again. The guard
        // keeps the page from dropping below 1 when the first page fails.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        // The loading state is ended on failure too, so the footer does not stay stuck in its
        // loading state.
        mRecyclerView.refreshComplete(10);
    }

    @Override
    public void FocusSuccess(String s) {
        CustomToast.makeText(this, s, 1000L)
                .show();
        // Writing the exact label here is what makes the next tap choose the unfollow request.
        is_focus_tv.setText("已关注");
        Drawable drawable_right= getResources().getDrawable(R.drawable.icon_gz_p,null);
        is_focus_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable_right, null,null);
    }

    @Override
    public void FocusError(String msg) {
        // The label is left as it was, so another tap repeats the same follow request.
        CustomToast.makeText(this, msg, 1000L)
                .show();
    }

    @Override
    public void CancelFocusSuccess(String s) {
        CustomToast.makeText(this, s, 1000L)
                .show();
        // Restoring the plain label makes the next tap choose the follow request again.
        is_focus_tv.setText("关注");
        Drawable drawable_right= getResources().getDrawable(R.drawable.icon_gz,null);
        is_focus_tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable_right, null,null);
    }

    @Override
    public void CancelFocusError(String msg) {
        // As with a failed follow, the label is unchanged, so another tap retries the unfollow.
        CustomToast.makeText(this, msg, 1000L)
                .show();
    }
}
