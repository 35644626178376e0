/*
 * Drives the search and scenic-spot screens against a local server and reads results off the view
 * tree rather than from adapters. Most checks go through find, which walks visible views depth
 * first for a TextView with exactly the given text and falls back to one that contains it. shows,
 * people and scenicList narrow that search to the whole window, the people row or the scenic list.
 * tap climbs from a found text to the ancestor that has a click listener. Tests click through from
 * the home, search and main screens, capture the intent each one starts and build the next screen
 * from it, so each step's extras are checked on the way.
 */
package com.evvinia.tourist.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.HomePageActivity;
import com.evvinia.tourist.MainActivity;
import com.evvinia.tourist.MyApplication;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.ScenicHomepageActivity;
import com.evvinia.tourist.activity.ShopDetailsActivity;
import com.evvinia.tourist.bean.UserLocationData;
import com.evvinia.tourist.activity.SearchActivity;
import com.evvinia.tourist.activity.SearchNoteActivity;
import com.evvinia.tourist.activity.SearchResultActivity;
import com.evvinia.tourist.activity.SearchScenicActivity;
import com.evvinia.tourist.activity.SearchUserActivity;
import com.evvinia.tourist.correcting.C_LoginActivity;
import com.evvinia.tourist.server.Store;
import com.evvinia.tourist.server.TouristServer;
import com.evvinia.tourist.untils.ACacheUtils;
import com.evvinia.tourist.untils.UserUtil;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Search and scenic spots: explore by place, typed search, the scenic spot list and page. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
    private TouristServer server;

    @Before
    public void setUp() {
        server = AppHost.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void exploreByPlaceListsTheNotesFound() throws Exception {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        // The loop pops every queued start, so the read after the search click returns the search
        // intent and not an earlier one.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request the home screen starts
        }
        ((EditText) home.findViewById(R.id.search_et_search)).setText("西湖");
        home.findViewById(R.id.tv_search).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());

        Activity results = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        // The results load asynchronously; a matching note title and the videos heading that
        // quotes the word show the list has filled.
        assertTrue(AppHost.idleUntil(() -> shows(results, "西湖晨跑看日出")));
        assertTrue(shows(results, "“西湖”的相关视频"));

        // the people row holds the scenic account found for the word, which opens its page
        assertTrue(AppHost.idleUntil(() -> people(results, "西湖") != null));
        // A spot that does not match the word must not appear in the people row.
        assertNull(people(results, "黄山"));
        Intent page = tap(results, people(results, "西湖"));
        assertEquals(ScenicHomepageActivity.class.getName(), page.getComponent().getClassName());
        // The scenic account opens its page with its id in hot_people_id.
        assertEquals("1", page.getStringExtra("hot_people_id"));
    }

    /** Taps the row that shows the view and answers the screen it starts. */
    private static Intent tap(Activity activity, View shown) {
        // Text views inside a row usually carry no listener, so the loop climbs parents until one
        // has a click listener; the shown view must have such an ancestor.
        while (!shown.hasOnClickListeners()) {
            shown = (View) shown.getParent();
        }
        shown.performClick();
        // This is the intent the click produced, provided nothing else was left queued before it.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The shown name in the results' people row, or null. */
    private static View people(Activity results, String name) {
        View row = results.findViewById(R.id.recycler_view_people_hot);
        // Only exact text counts here, so a longer text containing the name does not match; null
        // while the row is not in the layout, which lets idleUntil keep polling.
        return row == null ? null : findText(row, name, true);
    }

    @Test
    public void unknownScenicSpotIsRefused() throws Exception {
        Intent intent = new Intent().putExtra("hot_people_id", "99");
        Robolectric.buildActivity(ScenicHomepageActivity.class, intent).setup();
        // No spot has id 99, so the page shows its cannot-load toast.
        assertTrue(AppHost.idleUntil(() -> "无法获取该景区信息".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void exploreWithoutMatchRecommendsAndEmptyBoxSendsNothing() throws Exception {
        Intent intent = new Intent().putExtra(SearchResultActivity.INTENT_DATA_SEARCH_TAG, "火星");
        Activity results = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        // A word with no match still fills the page: a no-result heading quoting the word,
        // recommended notes and recommended people.
        assertTrue(AppHost.idleUntil(() -> shows(results, "没有找到“火星”的相关视频，为你推荐")));
        assertTrue(AppHost.idleUntil(() -> shows(results, "黄山云海")));
        assertTrue(AppHost.idleUntil(() -> people(results, "黄山") != null)); // the recommended people

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the permission request the home screen starts
        }
        ((EditText) home.findViewById(R.id.search_et_search)).setText("  ");
        home.findViewById(R.id.tv_search).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedSearchFromHotWordsFindsScenicSpotsAndNotes() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // The hot-word tags arrive from the server; waiting for a first child in fl_scenic ensures
        // they are in place before one is clicked.
        assertTrue(AppHost.idleUntil(() -> ((ViewGroup) search.findViewById(R.id.fl_scenic)).getChildCount() > 0));
        // A scenic hot word opens the scenic search, whose result shows the spot's city.
        find(search.findViewById(R.id.fl_scenic), "黄山").performClick();
        Intent scenicIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchScenicActivity.class.getName(), scenicIntent.getComponent().getClassName());
        Activity scenic = Robolectric.buildActivity(SearchScenicActivity.class, scenicIntent).setup().get();
        assertTrue(AppHost.idleUntil(() -> shows(scenic, "黄山市")));

        // A note hot word opens the note search; a match shows its author's name.
        find(search.findViewById(R.id.fl_note), "看日出").performClick();
        Intent noteIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchNoteActivity.class.getName(), noteIntent.getComponent().getClassName());
        Activity notes = Robolectric.buildActivity(SearchNoteActivity.class, noteIntent).setup().get();
        assertTrue(AppHost.idleUntil(() -> shows(notes, "小游")));

        // a word that matches nothing shows the empty state
        ((EditText) notes.findViewById(R.id.search_et)).setText("火星");
        notes.findViewById(R.id.search_tv).performClick();
        // The empty-state text is read from resources, so the check follows the app's own wording.
        String empty = notes.getString(R.string.loading_empty_lead);
        assertTrue(AppHost.idleUntil(() -> shows(notes, empty)));
    }

    /** A page of found notes that fails to come, as when the network drops, is asked for again at the list's end. */
    @Test
    public void noteSearchLoadsMoreAgainAfterAFailedPage() throws Exception {
        // With ten notes on the first page, 25 matching notes leave more to load.
        addNotes("徒步日记", 25);
        Intent intent = new Intent().putExtra("search_content", "徒步日记");
        Activity notes = Robolectric.buildActivity(SearchNoteActivity.class, intent).setup().get();
        LRecyclerView list = notes.findViewById(R.id.recyclerview);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 12)); // header, 10 notes, footer

        // With the server stopped, reaching the end asks for the next page, the request fails and
        // a toast shows.
        server.stop();
        atTheEnd(list);
        assertTrue(AppHost.idleUntil(() -> ShadowToast.getLatestToast() != null));
        // The restarted server is given the notes again before the end is reached a second time.
        server = AppHost.start();
        addNotes("徒步日记", 25);
        atTheEnd(list);
        // More than 12 items proves the failed page was asked for again instead of the list
        // treating it as the end.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() > 12));
    }

    private void addNotes(String title, int count) {
        // Ids run trek1 to trek25 and titles are the word plus the index, such as 徒步日记1, so every
        // note contains the search word; all belong to user 1.
        for (int i = 1; i <= count; i++) {
            Store.Note note = new Store.Note();
            note.id = "trek" + i;
            note.userId = "1";
            note.title = title + i;
            server.store().notes.add(note);
        }
    }

    /** Lays the list out tall enough for a page and lets it come to rest at its end. */
    private static void atTheEnd(RecyclerView list) {
        // An exact 1080 by 20000 layout is tall enough for every loaded row, and reporting the
        // idle scroll state prompts the list to check whether it has reached its end.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void typedUserSearchFollowsAndUnfollowsAUser() throws Exception {
        logIn("1");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.findViewById(R.id.db_select).performClick();
        // The type selector opens a popup whose items are found by their shown text; picking the
        // user item relabels the selector's first child.
        LinearLayout menu = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(menu, "用  户").performClick();
        assertEquals("用  户", ((TextView) ((ViewGroup) search.findViewById(R.id.db_select)).getChildAt(0)).getText().toString());
        ((EditText) search.findViewById(R.id.search_view)).setText("山野");
        // The right title icon submits the word and opens the user search with it.
        search.findViewById(R.id.iv_title_right).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchUserActivity.class.getName(), intent.getComponent().getClassName());

        Activity users = Robolectric.buildActivity(SearchUserActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> shows(users, "山野向导")));
        // Following and then unfollowing user 2 is checked both on the label and in the store's
        // follow pairs.
        find(users.getWindow().getDecorView(), "关注").performClick();
        assertTrue(AppHost.idleUntil(() -> shows(users, "已关注")));
        assertTrue(server.store().follows("1", "2"));

        find(users.getWindow().getDecorView(), "已关注").performClick();
        assertTrue(AppHost.idleUntil(() -> !server.store().follows("1", "2")));
    }

    @Test
    public void scenicSpotPageShowsPostsAndSubscribes() throws Exception {
        logIn("1");
        Intent intent = new Intent().putExtra("hot_people_id", "3");
        ScenicHomepageActivity page = Robolectric.buildActivity(ScenicHomepageActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> shows(page, "黄山云海")));
        TextView name = page.findViewById(R.id.scenicHomePage_tv_name);
        TextView subscribers = page.findViewById(R.id.scenicHomePage_tv_sizeSubscribe);
        assertEquals("黄山", name.getText().toString());
        assertEquals("1", subscribers.getText().toString()); // user 1 follows it in the seed

        // The subscribe box toggles: user 1 already follows the spot, so the first click
        // unsubscribes (1 to 0, pair scenery:3 gone) and the second subscribes again.
        page.findViewById(R.id.scenicHomePage_cb_subscribe).performClick();
        assertTrue(AppHost.idleUntil(() -> "0".equals(subscribers.getText().toString())));
        assertTrue(!server.store().follows("1", "scenery:3"));
        page.findViewById(R.id.scenicHomePage_cb_subscribe).performClick();
        assertTrue(AppHost.idleUntil(() -> "1".equals(subscribers.getText().toString())));
        assertTrue(server.store().follows("1", "scenery:3"));
    }

    @Test
    public void subscribingWithoutLoginOpensLogin() throws Exception {
        Intent intent = new Intent().putExtra("hot_people_id", "3");
        ScenicHomepageActivity page = Robolectric.buildActivity(ScenicHomepageActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> shows(page, "黄山云海")));
        page.findViewById(R.id.scenicHomePage_cb_subscribe).performClick();
        // Without a login the click opens the login screen, and no follow pair is added.
        assertEquals(C_LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, server.store().followPairs.size()); // the seed's only
    }

    /** The main screen's 景区 tab lists the spots, and a spot opens its ticket page. */
    @Test
    public void scenicTabListsTheSpotsAndOpensTheirTicketPage() throws Exception {
        // the home page's feed may show the same names, so the spots are looked for in the tab's own list
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(2).performClick();
        // Child 2 of the tab layout is the scenic tab; its list loads asynchronously.
        assertTrue(AppHost.idleUntil(() -> scenicList(main, "黄山") != null));
        assertTrue(scenicList(main, "九寨沟") != null);
        Intent next = tap(main, scenicList(main, "黄山"));
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The spot opens its ticket page with its product id; 黄山 has 3 here, the same id its
        // scenic page used earlier.
        assertEquals("3", next.getStringExtra("product_id"));
        assertTrue(scenicList(main, "￥40.0起") != null); // 西湖: its lowest ticket price
        ShopDetailsActivity page = Robolectric.buildActivity(ShopDetailsActivity.class, next).setup().get();
        View tickets = page.findViewById(R.id.mlv_buy_tickets);
        // The ticket list loads from the server after the page is built.
        assertTrue(AppHost.idleUntil(() -> find(tickets, "黄山风景区门票") != null));

        // with the user's city picked, only that city's spots
        UserLocationData city = new UserLocationData();
        city.setCity("丽江市");
        city.setCityCode("530700");
        // The location is cached under user_location before a new MainActivity is built, so that
        // screen's scenic tab filters by the city.
        ACacheUtils.get(MyApplication.instance).put("user_location", city);
        MainActivity lijiang = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) lijiang.findViewById(R.id.main_tab_layout)).getChildAt(2).performClick();
        assertTrue(AppHost.idleUntil(() -> scenicList(lijiang, "丽江古城") != null));
        // A spot in another city must not appear.
        assertNull(scenicList(lijiang, "黄山"));
    }

    /** The shown name in the 景区 tab's list, or null. */
    private static View scenicList(Activity main, String name) {
        // Returns null while the tab's list is not in the layout, which lets idleUntil keep
        // polling.
        View list = main.findViewById(R.id.rv_scenic);
        return list == null ? null : find(list, name);
    }

    /**
     * Sets the saved id and the login flag locally only; nothing is sent to the server.
     */
    private static void logIn(String userId) {
        UserUtil.saveUserId(MyApplication.instance, userId);
        UserUtil.setIsLogin(MyApplication.instance, true);
    }

    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The shown view whose text is exactly the given one, or else one whose text contains it. */
    private static View find(View root, String text) {
        // Two passes over the tree: an exact match anywhere beats a partial one found earlier, so
        // 黄山 picks a view reading 黄山 over one reading 黄山云海.
        View exact = findText(root, text, true);
        return exact != null ? exact : findText(root, text, false);
    }

    private static View findText(View view, String text, boolean exact) {
        // An invisible or gone view ends the search for its whole subtree, so hidden texts never
        // count.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Buttons and edit fields are TextViews too, so they are matched; a match returns before
        // any children are searched.
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            // Children are searched in order, depth first, and the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
