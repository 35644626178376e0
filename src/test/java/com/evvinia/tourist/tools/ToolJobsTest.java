/*
 * Drives the exchange-rate and map-search screens under Robolectric against a TouristServer that
 * AppHost starts before each test and that is stopped after it. Each test builds an activity and
 * waits with AppHost.idleUntil or idleFor for the server's answer to reach the views. It then
 * checks the texts shown and the intents or results the screens pass on. The currency picker is
 * built as its own activity, so its result is handed back to the exchange screen by hand with
 * receiveResult. The private find helper walks the view tree for a visible TextView with an exact
 * text and serves every test.
 */
package com.evvinia.tourist.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AmapNaviPage;
import com.evvinia.tourist.AppHost;
import com.evvinia.tourist.R;
import com.evvinia.tourist.activity.CurrencySelectActivity;
import com.evvinia.tourist.activity.ExchangeRateActivity;
import com.evvinia.tourist.activity.MapSearchActivity;
import com.evvinia.tourist.server.TouristServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Tools: exchange rate with the currency list, map search with routes and navigation. */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {
    /**
     * Set anew in setUp for each test, and tearDown stops it, so no server outlives its test.
     */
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
    public void convertsAtTheBankRateAndPicksAnotherCurrency() throws Exception {
        // setup() runs the activity through create, start, resume and visible, so the rate request
        // is already sent when the views are looked up.
        ExchangeRateActivity rate = Robolectric.buildActivity(ExchangeRateActivity.class).setup().get();
        TextView toRate = rate.findViewById(R.id.tv_to_rate);
        TextView result = rate.findViewById(R.id.et_to);
        EditText amount = rate.findViewById(R.id.et_from);
        // 美元 at 710.50 yuan per 100: 1 yuan = 100 / 710.50 = 0.14 dollars
        assertTrue(AppHost.idleUntil(() -> "1美元=7.11人民币".equals(toRate.getText().toString())));
        assertEquals("1人民币=0.14美元", ((TextView) rate.findViewById(R.id.tv_from_rate)).getText().toString());
        // An empty amount shows 0 rather than a blank result or a parse failure.
        amount.setText("");
        assertEquals("0", result.getText().toString());
        // 250 × 100 / 710.50 = 35.19, and the result field shows it as the whole number 35.
        amount.setText("250");
        assertEquals("35", result.getText().toString());

        // The picker is started for a result. The started intent is taken off the shadow and then
        // used to build the picker, so both sides share one request intent.
        rate.findViewById(R.id.ll_select_to).performClick();
        Intent pick = shadowOf(rate).getNextStartedActivity();
        assertEquals(CurrencySelectActivity.class.getName(), pick.getComponent().getClassName());
        Activity select = Robolectric.buildActivity(CurrencySelectActivity.class, pick).setup().get();
        // Gives the currency list time to load before the index bar is searched.
        AppHost.idleFor(200);
        // a touch on "H" in the index bar brings the H currencies into view
        View letter = find(select.findViewById(R.id.indexableLayout), "H");
        // The letter's parent is the index bar, whose children split its height evenly.
        ViewGroup bar = (ViewGroup) letter.getParent();
        // Touches the middle of the letter's slot. With a 520-pixel bar of 26 letters and H at
        // index 7, y = 520 × 7.5 / 26 = 150.
        float y = bar.getHeight() * (bar.indexOfChild(letter) + 0.5f) / bar.getChildCount();
        // A down and an up at the same point make one tap on the bar; x = 5 lies near the bar's
        // left edge.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, y, 0));
        AppHost.idleFor(100);
        View row = find(select.findViewById(R.id.indexableLayout), "韩国元");
        // Climbs from the matching TextView to the row that is the RecyclerView's direct child,
        // the view that takes the click.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The picker finishes with result code 2 and the chosen currency in its result intent.
        assertEquals(2, shadowOf(select).getResultCode());
        // The two activities were built apart, so the picker's result must be delivered to the
        // exchange screen here.
        shadowOf(rate).receiveResult(pick, 2, shadowOf(select).getResultIntent());
        // 韩国元 at 0.5310: 1 yuan = 188.32 won, 250 yuan = 47080 won
        assertEquals("韩国元", ((TextView) rate.findViewById(R.id.tv_to)).getText().toString());
        // The result is recomputed for the 250 already typed, without typing it again.
        assertEquals("47080", result.getText().toString());
    }

    @Test
    public void currencySearchByPinyinPicksACurrency() throws Exception {
        ExchangeRateActivity rate = Robolectric.buildActivity(ExchangeRateActivity.class).setup().get();
        // Waiting for the default target currency makes sure the rates have loaded before the
        // picker opens.
        assertTrue(AppHost.idleUntil(() -> ((TextView) rate.findViewById(R.id.tv_to)).getText().toString().equals("美元")));
        rate.findViewById(R.id.ll_select_to).performClick();
        Activity select = Robolectric.buildActivity(CurrencySelectActivity.class, shadowOf(rate).getNextStartedActivity()).setup().get();
        ((androidx.appcompat.widget.SearchView) select.findViewById(R.id.sv_search_city)).setQuery("rui", false);
        // Search results show in their own list, apart from the indexed list, so only that list is
        // searched.
        View list = select.findViewById(R.id.rv_pinyin_city);
        // The pinyin query rui must match both 瑞 currencies and filter out 美元.
        assertTrue(AppHost.idleUntil(() -> find(list, "瑞典克朗") != null && find(list, "瑞士法郎") != null));
        assertEquals(null, find(list, "美元"));

        ((View) find(list, "瑞士法郎").getParent()).performClick();
        // A pick from the search results finishes the picker at once and puts the chosen name
        // under the name extra.
        assertTrue(select.isFinishing());
        assertEquals(2, shadowOf(select).getResultCode());
        assertEquals("瑞士法郎", shadowOf(select).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void mapSearchFindsPlacesNearMeAndRoutesToOne() throws Exception {
        // The key_map_search extra carries the word the screen searches with first.
        Intent intent = new Intent().putExtra("key_map_search", "公园");
        MapSearchActivity map = Robolectric.buildActivity(MapSearchActivity.class, intent).setup().get();
        View results = map.findViewById(R.id.rv_map_search_content);
        // within 3 km of the stand-in's location (Tian'anmen): the square and Jingshan Park, nearest first
        assertTrue(AppHost.idleUntil(() -> find(results, "景山公园") != null));
        assertNotNull(find(results, "天安门广场"));
        assertEquals(null, find(results, "天坛公园"));

        View item = find(results, "景山公园");
        // Climbs to the item root, whose click opens the place dialog.
        while (item.getId() != R.id.ll_root) {
            item = (View) item.getParent();
        }
        item.performClick();
        assertEquals("景山公园", ((TextView) map.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The map view is the first child of fl_map, and its AMap reports the markers on screen.
        AMap aMap = ((TextureMapView) ((FrameLayout) map.findViewById(R.id.fl_map)).getChildAt(0)).getMap();
        // Marker count before the route, so a drawn route shows as a rise in the count.
        int poiMarkers = aMap.getMapScreenMarkers().size();
        map.findViewById(R.id.bt_dialog_togo).performClick();
        assertTrue(AppHost.idleUntil(() -> aMap.getMapScreenMarkers().size() > poiMarkers));

        // Starts navigation; the end point in the last navi params must carry the park's latitude.
        map.findViewById(R.id.bt_dialog_location).performClick();
        assertEquals(39.9255, AmapNaviPage.getInstance().getLastParams().getEnd().getCoordinate().latitude, 1e-6);

        // the driving route from the marker's info window
        Marker park = null;
        // Looks up the park's marker by title to open its info window; if several match, the last
        // one wins.
        for (Marker marker : aMap.getMapScreenMarkers()) {
            if ("景山公园".equals(marker.getTitle())) {
                park = marker;
            }
        }
        map.onMarkerClick(park);
        map.findViewById(R.id.tv_driver).performClick();
        // Clearing the map first means any markers counted next come from the driving route alone.
        aMap.clear();
        assertTrue(AppHost.idleUntil(() -> aMap.getMapScreenMarkers().size() > poiMarkers));
    }

    /** A word typed before the map knows where the user is waits for the location instead of crashing. */
    @Test
    public void typingBeforeTheLocationIsKnownSearchesOnceItIs() throws Exception {
        Intent intent = new Intent().putExtra("key_map_search", "公园");
        // Only create() runs, so the word is typed before start and resume, while the screen may
        // not know the location yet.
        ActivityController<MapSearchActivity> controller = Robolectric.buildActivity(MapSearchActivity.class, intent).create();
        ((EditText) controller.get().findViewById(R.id.et_search)).setText("景山");
        // The rest of the lifecycle runs after the typing, and the search must go out once the
        // location arrives.
        MapSearchActivity map = controller.start().resume().visible().get();
        View results = map.findViewById(R.id.rv_map_search_content);
        assertTrue(AppHost.idleUntil(() -> find(results, "景山公园") != null));
    }

    @Test
    public void emptySearchWordSearchesNothing() throws Exception {
        MapSearchActivity map = Robolectric.buildActivity(MapSearchActivity.class).setup().get();
        // Lets the first search finish before the word is cleared.
        AppHost.idleFor(300);
        ((EditText) map.findViewById(R.id.et_search)).setText("");
        AppHost.idleFor(300);
        // An empty word leaves the results empty and shows the loading-empty text instead of
        // searching.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) map.findViewById(R.id.rv_map_search_content)).getAdapter().getItemCount());
        assertNotNull(find(map.getWindow().getDecorView(), map.getString(R.string.loading_empty_lead)));
    }

    /**
     * Depth-first search for the first visible TextView whose text equals text exactly. A hidden
     * view hides its whole subtree, and null means there is no match.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
