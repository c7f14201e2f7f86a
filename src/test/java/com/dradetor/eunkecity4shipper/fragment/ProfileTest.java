/*
 * Covers the profile tab of MainActivity and what it opens. Logged out, the tab shows no mobile
 * and sends frequent routes to LoginActivity; logged in, it shows the shipper's mobile, and
 * exiting from MoreActivity clears it again. Frequent routes come from created orders: newest
 * first, deletable in a delete mode toggled from the menu, paged ten at a time with a retry after
 * a failed page, and shipped again by handing the route to a new MainActivity as a sticky event.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.activity.FrequentRoutesActivity;
import com.dradetor.eunkecity4shipper.activity.LoginActivity;
import com.dradetor.eunkecity4shipper.activity.MainActivity;
import com.dradetor.eunkecity4shipper.activity.MoreActivity;
import com.dradetor.eunkecity4shipper.activity.WebActivity;
import com.dradetor.eunkecity4shipper.bean.Route;

import org.junit.Test;
import org.robolectric.Robolectric;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile tab and what opens from it: frequent routes, More and web pages.
 */
public class ProfileTest extends AppTestCase {

    /**
     * Set by profileTab each time, so started activities are read from the MainActivity built
     * last.
     */
    private MainActivity main;

    /**
     * Builds a new MainActivity, switches to the profile tab and runs pending transactions so the
     * tab's fragment can be found by tag right away.
     */
    private ProfileFragment profileTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.widget.TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(main.getString(R.string.tab_profile));
        main.getSupportFragmentManager().executePendingTransactions();
        return (ProfileFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.tab_profile));
    }

    @Test
    public void loggedOutTheProfileAsksForLoginAndLoggedInItShowsTheShipper() throws Exception {
        ProfileFragment profile = profileTab();
        assertEquals("", profile.mMobileTv.getText().toString());
        profile.frequentRoutes();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        login();
        // A new tab is built after login, so it reads the logged-in state from the start.
        profile = profileTab();
        assertEquals(mobile, profile.mMobileTv.getText().toString());
        profile.frequentRoutes();
        assertEquals(FrequentRoutesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        profile.more();
        MoreActivity more = next(main, MoreActivity.class);
        // Exiting finishes More and logs out; the profile fragment built earlier must clear the
        // mobile and fall back to the placeholder head image.
        more.findViewById(R.id.more_exit).performClick();
        assertTrue(more.isFinishing());
        assertTrue(!DradetorCityApp.getInstance().isLoggedIn());
        assertEquals("", profile.mMobileTv.getText().toString());
        assertEquals(R.drawable.profile_head_place_holder, shadowOf(profile.mHeadImgIv.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void frequentRoutesAreListedDeletedAndShippedAgain() throws Exception {
        login();
        // One confirmed order plus the one created here give two routes; the one created here is
        // newest and sits at position 0.
        confirmedOrder(1);
        created = null;
        com.dradetor.eunkecity4shipper.OrderManager.getInstance(DradetorCityApp.getContext()).createOrder(
                new Route(new com.dradetor.eunkecity4shipper.bean.Poi("", "北京站", "", 39.9, 116.4, "北京"),
                        new com.dradetor.eunkecity4shipper.bean.Poi("", "首都机场", "", 40.08, 116.6, "北京"), null),
                0, 1, 0);
        waitFor(() -> created != null);

        FrequentRoutesActivity activity = Robolectric.buildActivity(FrequentRoutesActivity.class).setup().get();
        FrequentRoutesFragment fragment = (FrequentRoutesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        waitFor(() -> fragment.routes.size() == 2);
        RecyclerView list = fragment.mRoutesLv;
        FrequentRoutesFragment.RouteViewHolder newest =
                (FrequentRoutesFragment.RouteViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals(activity.getString(R.string.frequent_route_ship), newest.mOperateBt.getText().toString());

        // Menu.FIRST toggles the list into delete mode, which relabels each row's button.
        shadowOf(activity).clickMenuItem(android.view.Menu.FIRST);
        shadowOf(getMainLooper()).idle();
        assertEquals(activity.getString(R.string.frequent_route_delete), newest.mOperateBt.getText().toString());
        // The delete dialog is answered by calling its listener with option 0, removing the newest
        // route.
        new RouteDeleteListener(fragment, fragment.routes.get(0)).onSelected(0);
        waitFor(() -> toastShown(R.string.frequent_delete_success));
        assertEquals(1, fragment.routes.size());

        // A refresh from the server must also give just one route.
        fragment.onRefresh();
        waitFor(() -> fragment.routes.size() == 1 && !fragment.mRefreshLayout.isRefreshing());
        // The menu item is clicked again, leaving delete mode, so operate() ships the remaining
        // route: MainActivity is started and the route is posted as a sticky Route event.
        shadowOf(activity).clickMenuItem(android.view.Menu.FIRST);
        shadowOf(getMainLooper()).idle();
        ((FrequentRoutesFragment.RouteViewHolder) list.findViewHolderForAdapterPosition(0)).operate();
        Intent mainIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());
        // The remaining route runs from 北京西站 to 国贸大厦; a MainActivity built from the started intent
        // must put it into the shipping form.
        assertEquals("北京西站", EventBus.getDefault().getStickyEvent(Route.class).getStart().getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        CreateOrderFragment form = (CreateOrderFragment) main.getSupportFragmentManager()
                .findFragmentByTag(main.getString(R.string.tab_shipping));
        assertEquals("北京西站", form.route.getStart().getName());
        assertEquals("国贸大厦", form.route.getDestination().getName());
    }

    @Test
    public void aFailedPageOfRoutesIsAskedForAgain() throws Exception {
        login();
        // Each order gets its own destination, 站0 to 站10, so eleven routes are there to page
        // through.
        for (int i = 0; i < 11; i++) {
            created = null;
            com.dradetor.eunkecity4shipper.OrderManager.getInstance(DradetorCityApp.getContext()).createOrder(
                    new Route(new com.dradetor.eunkecity4shipper.bean.Poi("", "北京站", "", 39.9, 116.4, "北京"),
                            new com.dradetor.eunkecity4shipper.bean.Poi("", "站" + i, "", 40, 116.6, "北京"), null),
                    0, 1, 0);
            waitFor(() -> created != null);
        }
        FrequentRoutesActivity activity = Robolectric.buildActivity(FrequentRoutesActivity.class).setup().get();
        FrequentRoutesFragment fragment = (FrequentRoutesFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        waitFor(() -> fragment.routes.size() == 10 && fragment.hasMore);
        fragment.mRoutesLv.scrollToPosition(9);
        shadowOf(getMainLooper()).idle();
        String session = DradetorCityApp.getPreferences().getSessionKey();
        // As with orders, an expired key makes the next page fail; once loading ends the key is
        // restored and the replayed scroll must bring the eleventh route.
        DradetorCityApp.getPreferences().setSessionKey("expired");
        new RoutesLoadMoreListener(fragment).onScrolled(fragment.mRoutesLv, 0, 10);
        waitFor(() -> !fragment.loading);
        DradetorCityApp.getPreferences().setSessionKey(session);
        new RoutesLoadMoreListener(fragment).onScrolled(fragment.mRoutesLv, 0, 10);
        waitFor(() -> fragment.routes.size() == 11);
    }

    @Test
    public void aWebPageLoadsItsAddressUnderItsTitle() {
        // The url and title extras decide what the WebView loads and what the action bar shows.
        Activity web = Robolectric.buildActivity(WebActivity.class, new Intent()
                .putExtra("url", "http://m.citycargo.example/faq.html").putExtra("title", "常见问题")).setup().get();
        assertEquals("http://m.citycargo.example/faq.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("常见问题", ((WebActivity) web).getSupportActionBar().getTitle());
    }
}
