/*
 * Checks the xui HomeActivity and its four tab pages (main feed, self tour, shop, me) against a
 * TouristServer started per test. The user is signed in through ShopTest before the home screen is
 * opened. Tabs are switched by clicking the tab layout's children and idling the main looper. Each
 * page is then found in the fragment manager under its class name and must be visible. started()
 * waits for a started activity and takes it off the shadow. The helpers count, row, open and
 * laidOut come from ShopTest.
 */
package com.evvinia.tourist.xui;

import static com.evvinia.tourist.shop.ShopTest.count;
import static com.evvinia.tourist.shop.ShopTest.open;
import static com.evvinia.tourist.shop.ShopTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.HomePageActivity;
import com.evvinia.tourist.bean.selftour.SelfTourListBean;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.selftour.SelfTourMainActivity;
import com.evvinia.tourist.activity.shop.ShopCollectActivity;
import com.evvinia.tourist.activity.shop.ShopGoodsHomeActivity;
import com.evvinia.tourist.activity.shop.ShopMyOrderActivity;
import com.evvinia.tourist.activity.shop.ShopSearchActivity;
import com.evvinia.tourist.activity.shop.ShoppingCartActivity;
import com.evvinia.tourist.correcting.C_SettingActivity;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.shop.ShopTest;
import com.evvinia.tourist.untils.UserUtil;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.xui.activity.HomeActivity;
import com.evvinia.tourist.xui.fragment.HomeMainFragment;
import com.evvinia.tourist.xui.fragment.HomeMeFragment;
import com.evvinia.tourist.xui.fragment.HomeSelfTourFragment;
import com.evvinia.tourist.xui.fragment.HomeShopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The second home, xui HomeActivity, and its four pages through the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Both are set anew in setUp. The avatar test replaces home with the home screen that the
     * start screen opens.
     */
    TouristServer server;
    HomeActivity home;

    @Before
    public void setUp() {
        server = AppHost.start();
        ShopTest.signIn();
        home = open(HomeActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void tab(int index) {
        ((ViewGroup) home.findViewById(R.id.home_tab_layout)).getChildAt(index).performClick();
        // Idling the main looper lets the fragment transaction from the tab click run before the
        // page is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private View page(Class<? extends Fragment> type) {
        // Pages are added with their class name as tag, so this lookup finds the page of a given
        // type.
        Fragment page = home.getSupportFragmentManager().findFragmentByTag(type.getName());
        assertNotNull(type.getSimpleName() + " is not shown", page);
        // A page that exists but is hidden after a tab switch fails here.
        assertTrue(page.isVisible());
        return page.getView();
    }

    private Intent started() throws InterruptedException {
        // peek leaves the intent in place and get then takes it off, so the next call sees the
        // next started activity.
        assertTrue(AppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void firstPageShowsTheFeedAndTheSearchPage() throws Exception {
        RecyclerView feed = home.findViewById(R.id.fragment_homeMain_rv_list);
        assertTrue(AppHost.idleUntil(() -> count(feed) > 0));
        assertTrue(shows(feed, "黄山云海"));

        ((ViewGroup) home.findViewById(R.id.f_homeMain_tabLayout)).getChildAt(1).performClick();
        // The second tab of the feed's own tab layout switches its ViewPager to page 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.f_homeMain_viewpager)).getCurrentItem());
    }

    @Test
    public void selfTourPageListsTheToursAsTheSelfTourScreenDoes() throws Exception {
        // This branch's stand-in has no self-tour area yet; where it has, that area answers first.
        server.route("/app/selftour_main_list", req -> {
            // One tour row inside a page of rows and total, which is the form the self tour lists
            // read.
            java.util.Map<String, Object> tour = new java.util.LinkedHashMap<>();
            tour.put("id", "st1");
            tour.put("copywriting", "稻城亚丁五日");
            tour.put("nickName", "山野向导");
            tour.put("startPlace", "成都");
            tour.put("placePoint", "稻城");
            java.util.Map<String, Object> page = new java.util.LinkedHashMap<>();
            page.put("rows", java.util.Collections.singletonList(tour));
            page.put("total", 1);
            return TouristServer.ok(page);
        });
        // The self tour screen is loaded first as the reference that the tab page must match.
        SelfTourMainActivity screen = open(SelfTourMainActivity.class, new Intent());
        RecyclerView screenList = screen.findViewById(R.id.selfTourMain_rv_tourlist);
        assertTrue(AppHost.idleUntil(() -> count(screenList) > 0));

        tab(1);
        RecyclerView list = page(HomeSelfTourFragment.class).findViewById(R.id.selfTourMain_rv_tourlist);
        // The tab page must list the same number of tours, and its first tour must have the same
        // id.
        assertTrue(AppHost.idleUntil(() -> count(list) == count(screenList)));
        assertEquals(firstTour(screenList).getId(), firstTour(list).getId());
    }

    @Test
    public void shopPageListsRecommendedGoodsAndGoodsByTypeAndOpensThem() throws Exception {
        tab(2);
        View shop = page(HomeShopFragment.class);
        RecyclerView recommend = shop.findViewById(R.id.f_homeShop_rv_recommend);
        RecyclerView types = shop.findViewById(R.id.f_homeShop_rv_types);
        RecyclerView goods = shop.findViewById(R.id.f_homeShop_rv_goods);
        // Waits for the 3 goods; the recommended and type lists are then checked at 2 each.
        assertTrue(AppHost.idleUntil(() -> count(goods) == 3));
        assertEquals(2, count(recommend));
        assertEquals(2, count(types));

        // Tapping the second type's tag reloads the goods for that type alone, which leaves one.
        row(types, 1).findViewById(R.id.item_shopGoodsType_tv_tags).performClick();
        assertTrue(AppHost.idleUntil(() -> count(goods) == 1));
        row(goods, 0).performClick();
        Intent detail = started();
        assertEquals(ShopGoodsHomeActivity.class.getName(), detail.getComponent().getClassName());
        // The goods id is passed under ShopGoodsHomeActivity.JUMP_DATA_GOODS_ID.
        assertEquals("4", detail.getStringExtra(ShopGoodsHomeActivity.JUMP_DATA_GOODS_ID));

        shop.findViewById(R.id.f_homeShop_tv_search).performClick();
        assertEquals(ShopSearchActivity.class.getName(), started().getComponent().getClassName());
        shop.findViewById(R.id.f_homeShop_tv_cart).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void mePageOpensTheShopOrdersAndCollectsAndSigningOutReturnsToTheFirstPage() throws Exception {
        tab(3);
        View me = page(HomeMeFragment.class);
        me.findViewById(R.id.personal_btn_shopOrder).performClick();
        assertEquals(ShopMyOrderActivity.class.getName(), started().getComponent().getClassName());
        me.findViewById(R.id.personal_btn_shopCollect).performClick();
        assertEquals(ShopCollectActivity.class.getName(), started().getComponent().getClassName());

        // The settings screen is started for a result, so its intent is kept to hand the result
        // back.
        me.findViewById(R.id.personal_toolBar_iv_setting).performClick();
        Intent settingIntent = started();
        C_SettingActivity setting = open(settingIntent, C_SettingActivity.class);
        // Logging out clears the login flag and finishes the settings screen with a result.
        setting.findViewById(R.id.bt_logout).performClick();
        assertTrue(setting.isFinishing());
        assertEquals(false, UserUtil.getIsLogin(MyApplication.instance));
        // Passing that result back makes home show the first page and hide the Me page.
        shadowOf(home).receiveResult(settingIntent, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        page(HomeMainFragment.class);
        assertTrue(!home.getSupportFragmentManager().findFragmentByTag(HomeMeFragment.class.getName()).isVisible());
    }

    @Test
    public void avatarOnTheStartHomeOpensThisMePage() throws Exception {
        HomePageActivity start = open(HomePageActivity.class, new Intent());
        // The loop body is empty because the condition itself takes each started intent until none
        // is left, so the next intent read comes from the avatar.
        while (shadowOf(start).getNextStartedActivity() != null) {
            // the permission request the home screen starts
        }
        start.findViewById(R.id.iv_personal).performClick();
        // The avatar's intent opens HomeActivity with the Me page showing.
        home = open(shadowOf(start).getNextStartedActivity(), HomeActivity.class);
        page(HomeMeFragment.class).findViewById(R.id.personal_btn_shopOrder).performClick();
        assertEquals(ShopMyOrderActivity.class.getName(), started().getComponent().getClassName());

        tab(0); // 首页: its page is made only now, inside the tab switch
        RecyclerView feed = page(HomeMainFragment.class).findViewById(R.id.fragment_homeMain_rv_list);
        assertTrue(AppHost.idleUntil(() -> count(feed) > 0));
    }

    /**
     * The adapter is a BaseQuickAdapter of SelfTourListBean rows, and its first row holds the id
     * being compared.
     */
    private static SelfTourListBean.RowsBean firstTour(RecyclerView list) {
        return (SelfTourListBean.RowsBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    }

    /**
     * Like find in the tools tests, but it matches text contained anywhere in a TextView. It also
     * lays each RecyclerView out first so its rows exist as children to search.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            if (group instanceof RecyclerView) {
                ShopTest.laidOut(group);
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
