/*
 * Shows one shipment order's driver, vehicle, price and a status-dependent action button, and lets
 * the shipper cancel, confirm receipt, pay, rate or call the driver. The order and its id come
 * from the intent or saved state, and handleIntent asks OrderManager for fresh details. Results
 * arrive as EventBus events on the main thread, which replace order and redraw through refreshUi.
 * The cancel, receipt and call dialogs share the single popupWindow field, and each one dismisses
 * the previous popup before it opens. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.a.OrderDetailEvent;
import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecity4shipper.a.WxPayEvent;
import com.dradetor.eunkecity4shipper.a.WxPayStatusEvent;
import com.dradetor.eunkecity4shipper.analytics.EventLogger;
import com.dradetor.eunkecity4shipper.bean.Driver;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.Vehicle;
import com.dradetor.eunkecity4shipper.bean.WXPayInfo;
import com.dradetor.eunkecity4shipper.dialog.OptionsPopupWindow;
import com.dradetor.eunkecity4shipper.view.CornerTransformBuilder;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;

/**
 * Pull-to-refresh on mRefreshLayout lands in onRefresh, which sends the detail request again.
 */
public class CargoStatusActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {

	@InjectView(R.id.refresh_layout)
	SwipeRefreshLayout mRefreshLayout;

	@InjectView(R.id.root_view)
	View mRootView;

	/** 基本信息部分 **/

	@InjectView(R.id.driver_head_img)
	protected ImageView mDriverHeadImgIv;

	@InjectView(R.id.cargo_cost)
	protected TextView mPriceTv;

	@InjectView(R.id.cargo_call_phone)
	protected View mCallPhoneTv;

	@InjectView(R.id.driver_name)
	protected TextView mDriverNameTv;

	@InjectView(R.id.vehicle_type)
	protected TextView mVehicleTypeTv;

	@InjectView(R.id.vehicle_licence)
	protected TextView mVehicleLicenceTv;

	@InjectView(R.id.order_operate)
	TextView mOrderOperateTv;

	/**
	 * Holds at most one open dialog; it is cleared only by dismissPopup, and only while it is
	 * showing.
	 */
	private OptionsPopupWindow popupWindow = null;

	/**
	 * Stays null unless onCreateOptionsMenu saw a status of 1, 2 or 3, which is why refreshUi
	 * null-checks it before toggling visibility.
	 */
	private MenuItem cancelMenuItem;

	/**
	 * Passes only the parcelable order, so handleIntent derives orderId from it.
	 */
	public static void start(Activity activity, Order order) {
		Intent intent = new Intent(activity, CargoStatusActivity.class);
		intent.putExtra("order", order);
		activity.startActivity(intent);
	}

	Order order = null;
	/**
	 * May become null, because getStringExtra returns null when there is no "orderId" extra; every
	 * check uses TextUtils.isEmpty, which treats null as empty.
	 */
	private String orderId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cargo_status);
		// Runs before the views are injected and before EventBus registration, so it only reads
		// extras and sends the request; the screen is first drawn at refreshUi below.
		handleIntent(getIntent());

		// Saved values override the intent's values. For example, after a rotation the saved order
		// replaces the one parcelled in the original intent.
		if (savedInstanceState != null) {
			order = savedInstanceState.getParcelable("order");
			orderId = savedInstanceState.getString("orderId");
		}

		Logger.log("CargoStatus: orderId=" + orderId);
		if (order != null && TextUtils.isEmpty(orderId)) {
			orderId = order.getOrderId();
		}
		// initActionBar also injects the views, so it must precede refreshUi and the listener
		// setup, which both use the injected fields.
		initActionBar();
		refreshUi();

		mRefreshLayout.setOnRefreshListener(this);

		EventBus.getDefault().register(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see this one, then reloads order and
		// orderId; the screen is not redrawn until the detail event arrives.
		setIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		if (intent != null) {
			order = intent.getParcelableExtra("order");
			orderId = intent.getStringExtra("orderId");
			if (order != null && TextUtils.isEmpty(orderId)) {
				orderId = order.getOrderId();
			}
			requestOrderDetail();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closes any open dialog so it does not outlive the activity's window.
		dismissPopup();
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putParcelable("order", order);
			outState.putString("orderId", orderId);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The cancel item is built from the order known when the menu is created, and only for
		// statuses 1 to 3; refreshUi can show or hide that item but never add it.
		if (order != null) {

			switch (order.getStatus()) {

			case 1:
			case 2:
			case 3:
				// can cancel
				cancelMenuItem = menu.add(R.string.cargo_cancel);
				cancelMenuItem
						.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
				cancelMenuItem
						.setOnMenuItemClickListener(new CargoCancelMenuListener(
								this));
				break;
			default:
				break;
			}
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Home/up finishes the screen; every other item goes to the superclass, whose return value
		// is passed back.
		boolean result = true;
		final int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		} else {
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	private void initActionBar() {
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ButterKnife.inject(this);
	}

	@OnClick(R.id.order_operate)
	void operate() {
		// Statuses 5, 6 and 8 confirm receipt, pay and rate. Other statuses leave a tap with no effect.
		if (order != null) {
			switch (order.getStatus()) {
			case 5:
				// 确认收货
				showConfirmReceiptDialog();
				break;
			case 6:
				// 付款
				finish();
				PayActivity.start(this, order);
				break;
			case 8:
				finish();
				EvaluateActivity.start(this, order);
				break;
			}
		}
	}

	private void dismissPopup() {
		// A popup reference that is no longer showing is left in the field until the next dialog
		// replaces it.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	/**
	 * Requires a non-null order; it sends the order's own id and current status.
	 */
	final void cancelOrder() {
		OrderManager.getInstance(this).cancelOrder(order.getOrderId(),
				order.getStatus());
	}

	private void requestOrderDetail() {
		// No request is sent while orderId is null or empty; this class name is passed as the
		// second argument.
		if (!TextUtils.isEmpty(orderId)) {
			OrderManager.getInstance(this).getOrderDetail(orderId,
					getClass().getName());
		}
	}

	public void onEventMainThread(OrderUpdateEvent event) {
		dismissPopup();

		// A failed update ends in the cancel-failure toast; successful updates of another type or
		// order are ignored.
		if (event.isSuccessful()
				&& event.getType() == 3) {

			// A status of -1 on the matching order counts as a completed cancellation; the match
			// relies on Order.equals.
			if (event.getOrder() != null && event.getOrder().equals(order)
					&& event.getOrder().getStatus() == -1) {
				showToast(R.string.cargo_cancel_success);
				finish();
			} else if (event.getOrder() != null
					&& event.getOrder().equals(order)) {
				// Adopts the event's copy of the order. Status 6 moves straight to payment, and
				// any other status redraws in place.
				order = event.getOrder();

				if (order.getStatus() == 6) {
					finish();
					EventLogger.logEvent(this,
							"order_confirmed");
					PayActivity.start(this, event.getOrder());
				} else {
					refreshUi();
				}
			}
		} else if (!event.isSuccessful()) {
			// Any failed update, whatever its type, shows the cancel-failure toast.
			showToast(R.string.cargo_cancel_failure);
		}
	}

	public void onEventMainThread(OrderDetailEvent event) {
		// The spinner stops on every detail result, including failures and replies for other
		// orders. Only a reply whose id equals orderId is adopted; a null orderId never matches.
		mRefreshLayout.setRefreshing(false);
		if (event.isSuccessful() && event.getOrder() != null
				&& event.getOrder().getOrderId().equals(orderId)) {
			order = event.getOrder();
			refreshUi();
		}
	}

	public void onEventMainThread(WxPayStatusEvent event) {
		dismissProgress();
		if (event.isSuccessful()) {
			WXPayInfo result = event.getPayInfo();
			if (result != null) {
				// Pay status 4001 for the shown order marks it as status 7 locally, and refreshUi
				// then hides the action button. The redraw runs even when the paid id belongs to
				// another order.
				switch (result.getStatus()) {
				case 4001:
					String paidOrderId = result.getOrderId();
					if (order != null && order.getOrderId().equals(paidOrderId))
						order.setStatus(7);
					refreshUi();
					break;

				default:
					break;
				}
			}
		} else {
			showToast(R.string.cashier_retrieving_pay_result_failed);
		}

	}

	/**
	 * Handles the same pay-result codes as the WxPayStatusEvent handler above, with the same
	 * effects.
	 */
	public void onEventMainThread(WxPayEvent event) {
		dismissProgress();
		if (event.isSuccessful()) {
			WXPayInfo result = event.getPayInfo();
			if (result != null) {
				switch (result.getStatus()) {
				case 4001:
					String paidOrderId = result.getOrderId();
					if (order != null && order.getOrderId().equals(paidOrderId))
						order.setStatus(7);
					refreshUi();
					break;

				default:
					break;
				}
			}
		} else {
			showToast(R.string.cashier_retrieving_pay_result_failed);
		}
	}

	private void refreshUi() {

		if (order != null) {
			Driver driver = order.getDriver();
			if (driver != null
					&& !TextUtils.isEmpty(driver.getHeadImg300())) {
				Transformation transformation = new CornerTransformBuilder()
						.borderColor(Color.WHITE).borderWidth(1.0F)
						.cornerRadius(mDriverHeadImgIv.getWidth() / 2)
						.oval(false).build();
				Picasso.with(this)
						.load(driver.getHeadImg300())
						.transform(transformation)
						.resizeDimen(R.dimen.select_driver_head_img_size,
								R.dimen.select_driver_head_img_size)
						.centerCrop().into(mDriverHeadImgIv);
			}
			
			if (driver != null) {
				mDriverNameTv.setText(driver.getName());
				Vehicle vehicle = driver.getCar();
				if (vehicle != null) {
					// A result of 0 means no text resource matched, so the type label keeps its
					// previous text.
					int vehicleText = Vehicle.parseTextId(vehicle
							.getCarType());
					if (vehicleText != 0) {
						mVehicleTypeTv.setText(vehicleText);
					}
					mVehicleLicenceTv.setText(vehicle.getPlateNumber());
				}
			}
			
			if (order.getStatus() != 7
					&& order.getStatus() != 8
					&& order.getStatus() != 9) {
				// The pattern prints at most two decimals and drops trailing zeros, for example
				// 12.0 becomes "￥12", 12.5 becomes "￥12.5" and 3.456 becomes "￥3.46".
				DecimalFormat df = new DecimalFormat("￥#.##");
				String priceTxt = df.format(order.getPrice());
				mPriceTv.setText(priceTxt);
			} else {
				DecimalFormat df = new DecimalFormat("￥#.##");
				String priceTxt = df.format(order.getPrice());
				mPriceTv.setText(priceTxt);
			}
		}

		if (order != null) {
			switch (order.getStatus()) {

			// Statuses -2 and -1 toast the matching status text and close the screen.
			case -2:
				// fall down
			case -1:
				showToast(Order.getStatusResId(order.getStatus()));
				finish();
				break;

			case 1:
				if (cancelMenuItem != null) {
					cancelMenuItem.setVisible(true);
				}
				break;

			case 2:
				if (cancelMenuItem != null) {
					cancelMenuItem.setVisible(true);
				}
				break;

			// Statuses 3 and 4 show a disabled label only; statuses 5, 6 and 8 enable the button
			// that operate acts on.
			case 3:
				mOrderOperateTv.setVisibility(View.VISIBLE);
				mOrderOperateTv.setEnabled(false);
				mOrderOperateTv.setText(R.string.cargo_confirm_delivering_label);
				if (cancelMenuItem != null) {
					cancelMenuItem.setVisible(true);
				}
				break;

			case 4:
				mOrderOperateTv.setVisibility(View.VISIBLE);
				mOrderOperateTv.setEnabled(false);
				mOrderOperateTv.setText(R.string.cargo_confirm_received_label);
				if (cancelMenuItem != null) {
					cancelMenuItem.setVisible(false);
				}
				break;

			case 5:
				mOrderOperateTv.setVisibility(View.VISIBLE);
				mOrderOperateTv.setEnabled(true);
				mOrderOperateTv.setText(R.string.cargo_confirm_received);
				if (cancelMenuItem != null) {
					cancelMenuItem.setVisible(false);
				}
				break;
			case 6:
				mOrderOperateTv.setVisibility(View.VISIBLE);
				mOrderOperateTv.setEnabled(true);
				mOrderOperateTv.setText(R.string.cargo_confirm_need_pay);
				if (cancelMenuItem != null) {
					cancelMenuItem.setVisible(false);
				}
				break;

			case 7:
				mOrderOperateTv.setVisibility(View.GONE);
				if (cancelMenuItem != null) {
					cancelMenuItem.setVisible(false);
				}
				break;

			case 8:
				mOrderOperateTv.setVisibility(View.VISIBLE);
				mOrderOperateTv.setEnabled(true);
				mOrderOperateTv.setText(R.string.cargo_operate_evaluate);
				if (cancelMenuItem != null) {
					cancelMenuItem.setVisible(false);
				}
				break;

			// Unknown statuses hide the button and leave the cancel item as it is.
			default:
				mOrderOperateTv.setVisibility(View.GONE);
				break;
			}
		}
	}

	@OnClick(R.id.cargo_call_phone)
	protected void callPhone() {
		// The dialog opens only when the driver has a non-empty mobile number. Option 0 continues
		// and option 1 cancels, and the listener receives the number.
		if (order != null && order.getDriver() != null) {
			final String phoneNum = order.getDriver().getMobile();

			if (!TextUtils.isEmpty(phoneNum)) {
				dismissPopup();
				popupWindow = new OptionsPopupWindow(this,
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				popupWindow.setTitle(getString(R.string.order_call_phone_alert)
						+ phoneNum);
				popupWindow.addOption(0,
						getString(R.string.order_call_phone_continue),
						R.drawable.btn_green_bg);
				popupWindow
						.addOption(1, getString(R.string.order_call_phone_cancel),
								R.drawable.btn_gray_bg);
				popupWindow.setFocusable(true);
				popupWindow.setOutsideTouchable(true);
				popupWindow
						.setOnOptionSelectListener(new CargoContactDriverDialogListener(
								this, phoneNum));
				popupWindow.showAtLocation(mRootView,
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
		}
	}

	/**
	 * Requires a non-null order. Only statuses 1 to 3 set a title; with any other status the
	 * dialog shows without one.
	 */
	final void showCancelDialog() {
		dismissPopup();
		popupWindow = new OptionsPopupWindow(this,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		if (order.getStatus() == 1) {
			popupWindow.setTitle(R.string.cargo_cancel_dispatching_alert);
		} else if (order.getStatus() == 2) {
			popupWindow.setTitle(R.string.cargo_cancel_alert);
		} else if (order.getStatus() == 3) {
			popupWindow.setTitle(R.string.cargo_cancel_alert);
		}
		popupWindow.addOption(0, getString(R.string.cargo_cancel_yes),
				R.drawable.btn_red_bg);
		popupWindow.addOption(1, getString(R.string.cargo_cancel_no),
				R.drawable.btn_gray_bg);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow
				.setOnOptionSelectListener(new CargoCancelDialogListener(this));
		popupWindow.showAtLocation(mRootView,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Option 0 confirms receipt and option 1 goes back; the choice is handled by
	 * CargoUpdateDialogListener.
	 */
	private void showConfirmReceiptDialog() {
		dismissPopup();
		popupWindow = new OptionsPopupWindow(this,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setTitle(R.string.cargo_confirm_received_alert);
		popupWindow.addOption(0, getString(R.string.cargo_confirm_received),
				R.drawable.btn_green_bg);
		popupWindow.addOption(1, getString(R.string.cargo_confirm_back),
				R.drawable.btn_gray_bg);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow
				.setOnOptionSelectListener(new CargoUpdateDialogListener(this));
		popupWindow.showAtLocation(mRootView,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	@Override
	public void onRefresh() {
		requestOrderDetail();
	}

}
