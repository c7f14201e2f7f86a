/*
 * Lets the user pick a point of interest by keyword and returns it as the activity result. Typing
 * schedules a delayed search through handler, while the search button searches at once behind a
 * progress dialog. The searcher's answers arrive as PoiSearchResultEvent, and the saved history
 * arrives as a List<HistoryPoi>, both through EventBus on the main thread. Both fill the shared
 * pois list that the adapter shows. The searcher runs only between onResume and onPause.
 * finishWithPoi sets the result, closes the screen and saves the chosen place to history in the
 * background.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.dao.HistoryPoi;
import com.dradetor.eunkecity4shipper.location.PoiSearchResultEvent;
import com.dradetor.eunkecity4shipper.location.PoiSearcher;
import com.dradetor.eunkecitylib.TaskExecutor;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.Logger;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;
import android.widget.ImageView;
import android.widget.TextView;

public class POIPickerActivity extends BaseActivity {

	private PoiListAdapter adapter;
	@InjectView(R.id.poi_picker_poi_name)
	protected EditText mPoiNameEt;
	@InjectView(R.id.poi_picker_search)
	protected Button mSearchBt;
	@InjectView(R.id.poi_picker_search_history)
	protected RecyclerView mSearchHistoryLv;
	private Handler handler;
	/**
	 * The list handed to the adapter; it is cleared and refilled in place rather than replaced.
	 */
	private List<Poi> pois = new LinkedList<Poi>();
	@InjectView(R.id.empty_list_view)
	View mEmptyView;
	private String poi;
	private String title;
	RecyclerView.LayoutManager layoutManager;
	/**
	 * page, hasMore and loading are package-visible; new searches reset page and hasMore, and each
	 * search result clears loading.
	 */
	int page = 0;
	boolean hasMore = false;
	boolean loading = false;
	PoiSearcher poiSearcher = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_poipick);
		// handler must exist before readIntent, because setting the text there fires textChanged,
		// which posts to it.
		handler = new Handler();
		poiSearcher = DradetorCityApp.getPoiSearcher();
		// Injection must follow setContentView and come before mEmptyView and the list are touched
		// below.
		ButterKnife.inject(this);
		mEmptyView.setVisibility(View.GONE);
		layoutManager = new LinearLayoutManager(this);
		mSearchHistoryLv.setLayoutManager(layoutManager);
		adapter = new PoiListAdapter(this);
		mSearchHistoryLv.setAdapter(adapter);
		if (savedInstanceState != null) {
			poi = savedInstanceState.getString("poi");
			title = savedInstanceState.getString("title");
		}
		readIntent(getIntent());
		// Registered before the history load starts, so the history event has a subscriber when it
		// is posted.
		EventBus.getDefault().register(this);
		loadHistory();
		mSearchHistoryLv.setOnScrollListener(new POIPickerScrollListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Drops any pending delayed search so none runs on a destroyed activity.
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the newest intent.
		setIntent(intent);
		readIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Started on every resume, since onPause stops it.
		DradetorCityApp.getPoiSearcher().start(this, "poiPicker");
	}

	@Override
	protected void onPause() {
		super.onPause();
		DradetorCityApp.getPoiSearcher().stop();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("poi", poi);
		outState.putString("title", title);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		if (item.getItemId() == android.R.id.home) {
			finish();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Copy of the last non-empty history, used to refill the list when a search finds nothing.
	 */
	private List<HistoryPoi> cachedHistory = new LinkedList<HistoryPoi>();

	/**
	 * 设置历史记录
     */
	public void onEventMainThread(List<HistoryPoi> historyPois) {
		// A null or empty history is ignored and the previous cache kept.
		if (historyPois != null && historyPois.size() > 0) {
			cachedHistory.clear();
			cachedHistory.addAll(historyPois);
			// History fills the list only when nothing is shown yet, so a late history result
			// never replaces search results.
			if (pois == null || pois.size() == 0) {
				for (HistoryPoi hp : historyPois) {
					pois.add(new Poi(hp.getAddress(), hp.getName(), "", hp.getLat(), hp.getLng(), hp.getCity()));
				}
				adapter.setPois(pois);
			}
		}
	}

	/**
	 * poi搜索结果
     */
	public void onEventMainThread(PoiSearchResultEvent result) {
		Logger.log("--onEventMainThread--" + result.toString());
		dismissProgress();
		loading = false;
		mEmptyView.setVisibility(View.GONE);
		// A failed result, or one whose keyword no longer matches the trimmed text, is dropped.
		// This keeps answers to earlier keystrokes from overwriting newer ones, though the
		// progress dialog and loading flag are still cleared.
		if (result.isSuccess() && mPoiNameEt.getText().toString().trim().equals(result.getKeyword())) {
			// Page 0 starts a new list; later pages are appended.
			if (result.getPage() == 0) pois.clear();
			List<Poi> found = result.getPois();
			// More pages are assumed whenever this page returned anything.
			hasMore = (!(found == null || found.size() == 0));
			if (found != null && found.size() > 0) {
				pois.addAll(found);
			} else {
				// 无搜索结果时显示历史记录
				for (HistoryPoi hp : cachedHistory) {
					pois.add(new Poi(hp.getAddress(), hp.getName(), "", hp.getLat(), hp.getLng(), hp.getCity()));
				}
			}
			// The empty view appears only when neither results nor history left anything to show.
			if (pois.size() > 0) {
				adapter.setPois(pois);
			} else {
				mEmptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	private void readIntent(Intent intent) {
		if (intent != null) {
			poi = intent.getStringExtra("poi");
			title = intent.getStringExtra("title");
		}
		if (!TextUtils.isEmpty(poi)) {
			// Setting the text fires textChanged, which schedules a delayed search for this place.
			mPoiNameEt.setText(poi);
			// Puts the cursor at the end of the prefilled text.
			mPoiNameEt.setSelection(mPoiNameEt.length());
		}
	}

	@OnTextChanged(value = R.id.poi_picker_poi_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	protected void textChanged(Editable editable) {
		// An empty field disables the button and schedules nothing.
		mSearchBt.setEnabled(editable.length() != 0);
		Logger.log("textChanged------");
		// Typing schedules a delayed search of the trimmed text from page 0. Paging is stopped
		// until that search answers.
		if (editable.length() > 0) {
			hasMore = false;
			page = 0;
			searchPoi(mPoiNameEt.getText().toString().trim(), false);
		}
	}

	@OnClick(R.id.poi_picker_search)
	protected void onSearchClicked() {
		// A button search always starts from the first page; the result event dismisses the
		// progress dialog.
		page = 0;
		showProgress(null, getString(R.string.poi_picker_searching), true);
		searchPoi(mPoiNameEt.getText().toString().trim(), true);
	}

	void finishWithPoi(Poi poi) {
		Intent data = new Intent();
		data.putExtra("poi", poi);
		setResult(RESULT_OK, data);
		finish();
		// The history save runs in the background after the result is set and finish is requested.
		TaskExecutor.getInstance().execute(new PoiHistorySaveTask(this, poi));
	}

	private void loadHistory() {
		TaskExecutor.getInstance().execute(new PoiHistoryLoadTask(this));
	}

	// immediately为true时立即搜索，否则延迟1200毫秒后搜索
	void searchPoi(String keyword, boolean immediately) {
		// Clearing all pending callbacks debounces typing: typing "a" then "b" within 1200 ms
		// cancels the search for "a" and only "ab" runs.
		handler.removeCallbacksAndMessages(null);
		if (immediately) {
			// Asks for 20 items of the current page.
			poiSearcher.search(keyword, 20, page);
		} else {
			handler.postDelayed(new PoiSearchTask(this, keyword), 1200);
		}
	}

    /**
     * Holds one list row's views; rootView keeps the whole item view.
     */
    static class PoiHolder
      extends RecyclerView.ViewHolder
    {
      @InjectView(R.id.poi_picker_item_name)
      TextView mNameTv;
      @InjectView(R.id.poi_picker_item_detail)
      TextView mAddressTv;
      @InjectView(R.id.poi_indicator)
      ImageView mPoiIndicatorIv;
      View rootView;

      public PoiHolder(View itemView)
      {
        super(itemView);
        rootView = itemView;
        // Fills the InjectView fields from this row's view.
        ButterKnife.inject(this, itemView);
      }
    }
}
