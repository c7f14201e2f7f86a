/*
 * Shows the shipper's orders in a pull-to-refresh list and keeps them in step with bus events.
 * Lifecycle callbacks wire the RecyclerView, adapter and scroll listener, then loadOrders asks
 * OrderManager for a page of ten. The OrderListEvent handler appends to or replaces the orders
 * list, clears the loading flags and toggles the empty view. Payment, update and status events
 * edit entries of that same list in place and notify the adapter, while bindOrder turns one Order
 * into a row, inflating child views for route points and extra services.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.bean.Route;
import com.dradetor.eunkecity4shipper.bean.WXPayInfo;
import com.dradetor.eunkecity4shipper.a.LoginResultEvent;
import com.dradetor.eunkecity4shipper.a.OrderListEvent;
import com.dradetor.eunkecity4shipper.a.OrderStatusEvent;
import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecity4shipper.a.WxPayEvent;
import com.dradetor.eunkecity4shipper.a.WxPayStatusEvent;
import com.dradetor.eunkecitylib.fragment.BaseFragment;
import com.dradetor.eunkecitylib.util.FormatUtils;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import android.widget.TextView;
import android.widget.ImageView;

public class OrderListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	/**
	 * Every handler edits this one list in place and then calls notifyDataSetChanged; no shown
	 * code assigns a new list to it.
	 */
	List<Order> orders = new ArrayList<Order>();

	@InjectView(R.id.order_list)
	RecyclerView mOrderListLv = null;
	@InjectView(R.id.order_refresh_layout)
	SwipeRefreshLayout mOrderRefreshLayout = null;
	@InjectView(R.id.empty_list)
	View mEmptyListView = null;

	private OrderManager orderManager;
	private OrderListAdapter adapter;
	RecyclerView.LayoutManager layoutManager = null;
	/**
	 * Page for the next request; onRefresh and a successful login reset it to 1, and a failed
	 * request for a page above 1 steps it back by one.
	 */
	int page = 1;
	boolean hasMore = false;
	boolean refreshing = false;
	/**
	 * loading turns true in loadOrders and false when the next OrderListEvent is handled, whether
	 * that event succeeded or failed.
	 */
	boolean loading = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout parameters are not resolved against the
		// container.
		View rootView = inflater.inflate(R.layout.fragment_order_list, null);
		ButterKnife.inject(this, rootView);
		// The empty view starts hidden and is shown only after a load or update leaves the whole
		// list empty.
		mEmptyListView.setVisibility(View.GONE);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		orderManager = OrderManager.getInstance(getActivity());
		adapter = new OrderListAdapter(this);
		layoutManager = new LinearLayoutManager(getActivity());
		mOrderListLv.setLayoutManager(layoutManager);
		mOrderListLv.setAdapter(adapter);
		mOrderRefreshLayout.setOnRefreshListener(this);
		mOrderListLv.setOnScrollListener(new OrderListLoadMoreListener(this));
		// A new fragment asks for page 1 here, since page starts at 1.
		loadOrders();
	}

	@Override
	public void onAttach(Activity activity) {
		// Registering here and unregistering in onDetach keeps the onEventMainThread handlers
		// receiving events for as long as the fragment is attached; EventBus delivers them on the
		// main thread.
		super.onAttach(activity);

		// 注册 EventBus
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// 取消注册 EventBus
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The Handler is created on the main thread here, so RefreshRunnable runs on the UI thread
		// 500 ms after each resume.
		new Handler().postDelayed(new RefreshRunnable(this), 500);
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts from the first page; the OrderListEvent handler later stops the
		// spinner.
		page = 1;
		loadOrders();
	}

	final void loadOrders() {
		// Requests ten orders for the current page.
		orderManager.getOrderList(page, 10);
		loading = true;
	}

	public void onEventMainThread(LoginResultEvent event) {
		FragmentActivity activity = getActivity();

		if (activity != null) {
			// The spinner stops on any login result, but only a successful login reloads from page
			// 1.
			mOrderRefreshLayout.setRefreshing(false);
		}

		if (activity != null && event != null && event.isSuccessful()) {
			page = 1;
			loadOrders();
		}
	}

	/**
	 * 处理微信支付事件
	 */
	public void onEventMainThread(WxPayEvent event) {
		// The loading dialog closes first, on success and failure alike.
		dismissLoading();

		if (event.isSuccessful()) {
			WXPayInfo payInfo = event.getPayInfo();
			// Only pay status 4001 changes anything: the first order whose id matches gets status
			// 8 and the scan stops. The adapter is notified even when no id matched, and a null or
			// empty order id skips the scan.
			switch (payInfo.getStatus()) {
				case 4001: {
					String orderId = payInfo.getOrderId();
					if (orders != null && !TextUtils.isEmpty(orderId)) {
						for (Order order : orders) {
							if (orderId.equals(order.getOrderId())) {
								order.setStatus(8);
								break;
							}
						}
						adapter.notifyDataSetChanged();
					}
				}
				break;
				default:
					break;
			}
		} else {
			showToast(R.string.cashier_retrieving_pay_result_failed);
		}
	}

	public void onEventMainThread(WxPayStatusEvent event) {
		dismissLoading();

		if (event.isSuccessful()) {
			WXPayInfo payInfo = event.getPayInfo();
			if (payInfo != null) {
				// Same scan as the WxPayEvent handler, but the matching order gets status 7; a
				// null pay info leaves the list untouched.
				switch (payInfo.getStatus()) {
					case 4001: {
						String orderId = payInfo.getOrderId();
						if (orders != null && !TextUtils.isEmpty(orderId)) {
							for (Order order : orders) {
								if (orderId.equals(order.getOrderId())) {
									order.setStatus(7);
									break;
								}
							}
							adapter.notifyDataSetChanged();
						}
					}
					break;
					default:
						break;
				}
			}
		} else {
			showToast(R.string.cashier_retrieving_pay_result_failed);
		}
	}

	public void onEventMainThread(OrderListEvent event) {
		FragmentActivity activity = getActivity();
		loading = false;
		refreshing = false;

		// The spinner and empty view reset before the success check, so a failed load also ends
		// the refresh.
		mOrderRefreshLayout.setRefreshing(false);
		mEmptyListView.setVisibility(View.GONE);
		// A failed later page is asked for again by the next load.
		if (!event.isSuccessful() && page > 1) {
			page--;
		}

		if (activity != null && event.isSuccessful()) {
			hasMore = event.hasMore();
			// 重新加载第一页
			if (event.getCount() == 1) {
				orders.clear();
			}

			// Orders are copied into a LinkedList and appended with one addAll, keeping the
			// event's order.
			LinkedList<Order> orderList = new LinkedList<Order>();
			for (Order order : event.getOrders()) {
				orderList.add(order);
			}

			orders.addAll(orderList);

			// The empty view appears only when the whole list is empty, not merely this page.
			if (orders.size() == 0) {
				mEmptyListView.setVisibility(View.VISIBLE);
			}

			adapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(OrderUpdateEvent event) {
		FragmentActivity activity = getActivity();

		// Hidden up front and shown again below only if the list ends up empty.
		mEmptyListView.setVisibility(View.GONE);

		if (activity != null && event.isSuccessful()) {
			Order updated = event.getOrder();
			// 状态为 -1 或 0 时从列表中移除
			if (updated.getStatus() == -1 || updated.getStatus() == 0) {
				orders.remove(updated);
			} else {
				// Both remove and indexOf rely on Order.equals; an updated order with no equal
				// entry is neither added nor replaced.
				int target = orders.indexOf(updated);
				if (target >= 0) {
					orders.set(target, updated);
				}
			}

			if (orders.size() == 0) {
				mEmptyListView.setVisibility(View.VISIBLE);
			}

			adapter.notifyDataSetChanged();
		}
	}

	public void onEventMainThread(OrderStatusEvent event) {
		if (getActivity() != null) {
			for (Order order : orders) {
				if (order.getOrderId().equals(event.getOrderId())) {
					// An incoming status of -1 is stored as 1, and any other value is copied as
					// is. Only the first order with a matching id changes, and the adapter is
					// notified only then.
					if (event.getStatus() == -1) {
						order.setStatus(1);
					} else {
						order.setStatus(event.getStatus());
					}
					adapter.notifyDataSetChanged();
					break;
				}
			}
		}
	}

	void bindOrder(final OrderHolder holder, final Order order) {
		// set shipping mode
		holder.mOrderTypeTv.setText(R.string.order_ship_time);

		// set ship time
		holder.mOrderTimeTv.setText(FormatUtils.formatDateTime(order.getExpectPickupTime()));

		// set price
		float price = order.getPrice();

		// Prices up to 0.005 count as zero and hide both price views: 12.5 shows as "￥12.5", 3.0
		// as "￥3", and 0.004 hides.
		if (price > 0.005) {
			holder.mOrderPriceLabelTv.setVisibility(View.VISIBLE);
			holder.mOrderPriceTv.setVisibility(View.VISIBLE);
			// The pattern keeps at most two decimals and drops trailing zeros.
			DecimalFormat priceFormat = new DecimalFormat("￥#.##");
			holder.mOrderPriceTv.setText(priceFormat.format(price));
		} else {
			holder.mOrderPriceLabelTv.setVisibility(View.GONE);
			holder.mOrderPriceTv.setVisibility(View.GONE);
		}

		// set route
		Route route = order.getRoute();
		// Holders are rebound to other orders, so old route children are removed first; otherwise
		// each bind would stack more rows.
		holder.mRouteContainer.removeAllViews();
		if (route != null) {
			// Points go start, then stops in list order, then destination, each with its own
			// indicator; a null stop list skips the middle.
			addRoutePoint(holder.mRouteContainer, route.getStart(), R.drawable.route_start_indicator);
			// add pass by points
			List<Poi> stops = route.getStops();
			if (stops != null) {
				for (Poi poi : stops) {
					addRoutePoint(holder.mRouteContainer, poi, R.drawable.route_passby_indicator);
				}
			}

			addRoutePoint(holder.mRouteContainer, route.getDestination(), R.drawable.route_destination_indicator);
		}

		// set extra services
		holder.mExtraServiceContainer.removeAllViews();
		List<String> extraServices = order.getExtraServices();
		// Label and divider show only for at least one service; a null or empty list hides both.
		if (extraServices != null && extraServices.size() > 0) {
			holder.mExtraServiceLabel.setVisibility(View.VISIBLE);
			holder.mExtraServiceDivider.setVisibility(View.VISIBLE);
			for (String service : extraServices) {
				addServiceItem(holder.mExtraServiceContainer, service);
			}
		} else {
			holder.mExtraServiceDivider.setVisibility(View.GONE);
			holder.mExtraServiceLabel.setVisibility(View.GONE);
		}

		// set status
		holder.mOrderStatus.setText(Order.getStatusResId(order.getStatus()));

		// A new listener is made on each bind so it holds the order this row now shows.
		holder.itemView.setOnClickListener(new OrderStatusClickListener(this, order));
	}

	/**
	 * Inflates one route_item row without a parent, injects a fresh RouteHolder and appends it at
	 * full width; poi is read for its name, so it must not be null.
	 */
	private void addRoutePoint(LinearLayout container, Poi poi, int indicator) {
		View view = View.inflate(getActivity(), R.layout.route_item, null);
		RouteHolder holder = new RouteHolder();
		ButterKnife.inject(holder, view);
		holder.mIndicatorIv.setImageResource(indicator);
		holder.mAddressTv.setText(poi.getName());

		container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Reuses the route_item layout and sets only its address text, so the indicator keeps what the
	 * layout defines.
	 */
	private void addServiceItem(LinearLayout container, String service) {
		View view = View.inflate(getActivity(), R.layout.route_item, null);
		ServiceHolder holder = new ServiceHolder();
		ButterKnife.inject(holder, view);
		holder.mServiceTv.setText(service);

		container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

    /**
     * Row holder for one order, its fields filled by OrderListFragment$OrderHolder$$ViewInjector.
     */
    static class OrderHolder extends RecyclerView.ViewHolder
    {
      @InjectView(R.id.order_extra_label)
      TextView mExtraServiceLabel;

      @InjectView(R.id.order_extra_service_container)
      LinearLayout mExtraServiceContainer;

      @InjectView(R.id.order_extra_service_divider)
      View mExtraServiceDivider;

      @InjectView(R.id.order_cost)
      TextView mOrderPriceTv;

      @InjectView(R.id.order_cost_label)
      TextView mOrderPriceLabelTv;

      @InjectView(R.id.order_status)
      TextView mOrderStatus;

      @InjectView(R.id.order_route_container)
      LinearLayout mRouteContainer;

      @InjectView(R.id.order_time)
      TextView mOrderTimeTv;

      @InjectView(R.id.order_type)
      TextView mOrderTypeTv;
      /**
       * Set to the same view passed to the superclass; bindOrder attaches the row click listener
       * to it.
       */
      View itemView;

      public OrderHolder(View view)
      {
        super(view);
        this.itemView = view;
      }
    }

    /**
     * Throwaway holder that addRoutePoint creates for each inflated row.
     */
    static class RouteHolder
    {

      @InjectView(R.id.route_item_address)
      TextView mAddressTv;

      @InjectView(R.id.route_item_indicator)
      ImageView mIndicatorIv;
    }

    /**
     * Throwaway holder that addServiceItem creates for each inflated row.
     */
    static class ServiceHolder
    {

      @InjectView(R.id.route_item_address)
      TextView mServiceTv;
    }
}
