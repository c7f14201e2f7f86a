/*
 * Tests the place picker: searching by keyword, returning the pick as a result, remembering picks
 * in HistoryPoiDao, and loading a further page when the list is scrolled to its end. Search
 * answers also arrive as PoiSearchResultEvent. onEventMainThread records them so a test can tell
 * that a search was answered even when the list shows nothing new.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.dao.DaoFactory;
import com.dradetor.eunkecity4shipper.dao.HistoryPoiDao;
import com.dradetor.eunkecity4shipper.location.PoiSearchResultEvent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class POIPickerTest extends AppTestCase {

    private POIPickerActivity search(String keyword) throws Exception {
        // back from the background, as after the screen was locked
        POIPickerActivity picker = Robolectric.buildActivity(POIPickerActivity.class).setup().pause().resume().get();
        picker.mPoiNameEt.setText(keyword);
        // 1200 ms of looper time lets a search posted with a delay after the text change run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1200));
        return picker;
    }

    private static String row(RecyclerView list, int position, int textId) {
        // findViewHolderForAdapterPosition gives null until the list has laid out that row, so
        // callers idle the looper first.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId))
                .getText().toString();
    }

    private String answered;

    /**
     * Delivered on the main looper, so answered is set only while a test idles it, as waitFor
     * does.
     */
    public void onEventMainThread(PoiSearchResultEvent event) {
        answered = event.getKeyword();
    }

    @Test
    public void aKeywordFindsPlacesAndThePickReturnsAndIsRemembered() throws Exception {
        POIPickerActivity picker = search("北京");
        RecyclerView list = picker.mSearchHistoryLv;
        // The search for this keyword returns ten places.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(getMainLooper()).idle();
        assertEquals("北京西站", row(list, 0, R.id.poi_picker_item_name));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked place comes back as the parcel extra "poi" with its address and coordinates.
        Poi poi = shadowOf(picker).getResultIntent().getParcelableExtra("poi");
        assertEquals("北京市丰台区莲花池东路118号", poi.getAddress());
        assertEquals(116.3215, poi.getLongitude(), 1e-6);

        HistoryPoiDao history = DaoFactory.getInstance(picker).getDao(HistoryPoiDao.class);
        // The pick is saved to history.
        waitFor(() -> history.count() == 1);
        // Opened again, the picker lists its history; a keyword that matches nothing keeps it listed.
        POIPickerActivity second = Robolectric.buildActivity(POIPickerActivity.class).setup().get();
        // With no keyword typed, the list shows the one history entry.
        waitFor(() -> second.mSearchHistoryLv.getAdapter().getItemCount() == 1);
        second.mPoiNameEt.setText("没有这个地方");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1200));
        waitFor(() -> "没有这个地方".equals(answered));
        // A search with no matches keeps the history on screen and the empty view hidden.
        assertEquals(android.view.View.GONE, second.mEmptyView.getVisibility());
        assertEquals(1, second.mSearchHistoryLv.getAdapter().getItemCount());
        shadowOf(getMainLooper()).idle();
        assertEquals("北京西站", row(second.mSearchHistoryLv, 0, R.id.poi_picker_item_name));
        assertEquals("北京市丰台区莲花池东路118号", row(second.mSearchHistoryLv, 0, R.id.poi_picker_item_detail));
        long firstPick = history.loadAll().get(0).getTime();
        second.mSearchHistoryLv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the history entry again moves its time forward instead of adding a row.
        waitFor(() -> history.loadAll().get(0).getTime() > firstPick);
        assertEquals(1, history.count());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        POIPickerActivity picker = search("站");
        // This keyword gives three results and reports that more exist.
        waitFor(() -> picker.mSearchHistoryLv.getAdapter().getItemCount() == 3 && picker.hasMore);
        // A scroll of 10 pixels at the end of the list asks for the next page and sets page to 1.
        new POIPickerScrollListener(picker).onScrolled(picker.mSearchHistoryLv, 0, 10);
        assertEquals(1, picker.page);
        waitFor(() -> !picker.loading);
        assertFalse(picker.hasMore);
        // The next page adds nothing and hasMore goes false, so the list keeps three rows.
        assertEquals(3, picker.mSearchHistoryLv.getAdapter().getItemCount());
    }
}
