/*
 * Shows an order's price and lets the user pay it through WeChat or in cash, then swaps the pay
 * controls for a success view. A WeChat tap asks OrderManager for a prepay id, and the reply
 * arrives on the EventBus as a WxPayStatusEvent, which is turned into a PayReq for the WeChat app.
 * A PayFinishEvent starts a pay-result query, and its answer comes back as a WxPayEvent. An
 * OrderUpdateEvent for this order with status 8 counts as a cash payment. order, price and
 * estimatePrice come from the launching intent, are kept across recreation, and are read by the
 * handlers.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dradetor.eunkecity4shipper.OrderManager;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.analytics.EventLogger;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.bean.WXPayInfo;
import com.dradetor.eunkecity4shipper.dialog.OptionsPopupWindow;
import com.dradetor.eunkecity4shipper.a.OrderUpdateEvent;
import com.dradetor.eunkecity4shipper.a.WxPayEvent;
import com.dradetor.eunkecity4shipper.event.PayFinishEvent;
import com.dradetor.eunkecity4shipper.a.WxPayStatusEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.util.FormatUtils;
import com.dradetor.eunkecitylib.util.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

public class CashierActivity extends BaseActivity {
    @InjectView(R.id.cashier_weixin_label)
    TextView mWeixinLabelTv;
    @InjectView(R.id.root_view)
    View mRootView;

    // 付款
    @InjectView(R.id.cashier_price)
    TextView mPriceTv;
    @InjectView(R.id.cashier_price_panel)
    View mPricePanel;
    @InjectView(R.id.cashier_pay_weixin)
    View mPricePayWX;
    @InjectView(R.id.other_pay_type)
    View mOtherPayTypeLabel;
    @InjectView(R.id.cashier_pay_cash)
    View mPayCash;
    @InjectView(R.id.cashier_success_view)
    View mSuccessView;
    /**
     * Set in onCreate from the intent or from saved state; it stays null if neither holds one, and
     * payViaWeixin then does nothing.
     */
    Order order;
    /**
     * Whole-number amount that is formatted for display, sent with the prepay request and logged
     * on success.
     */
    private int price;
    /**
     * Only sent to EventLogger next to price; it is never shown on screen.
     */
    private float estimatePrice;
    /**
     * Created in onCreate; every WeChat check and sendPayRequest go through it, so it must exist
     * before refreshPriceView runs.
     */
    private IWXAPI wxApi = null;
    /**
     * Kept so that a second cash tap or onDestroy can dismiss the popup that is showing.
     */
    private OptionsPopupWindow payPopup = null;

    /**
     * Puts the three values in as extras under the same keys that onCreate reads back.
     */
    public static void start(Activity activity, Order order, int price, float estimatePrice) {
        Intent intent = new Intent(activity, CashierActivity.class);
        intent.putExtra("order", order);
        intent.putExtra("price", price);
        intent.putExtra("estimate_price", estimatePrice);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cashier);
        ButterKnife.inject(this);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The WeChat API is created and registered here, before refreshPriceView queries it
        // further down.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        Logger.log("registerWX==" + wxApi.registerApp("YOUR_WX_APP_ID"));
        Intent intent = getIntent();
        if (intent != null) {
            price = intent.getIntExtra("price", 0);
            order = intent.getParcelableExtra("order");
            estimatePrice = intent.getFloatExtra("estimate_price", 0);
        }

        // Saved state is read after the intent, so a recreated screen uses the values that
        // onSaveInstanceState stored instead of the extras.
        if (savedInstanceState != null) {
            price = savedInstanceState.getInt("price");
            order = savedInstanceState.getParcelable("order");
            estimatePrice = savedInstanceState.getFloat("estimate_price", 0);
        }

        // Runs only after price and wxApi are set, because it formats the one and queries the
        // other.
        refreshPriceView();
        // From here until onDestroy unregisters, the onEventMainThread methods below receive their
        // events on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open cash popup so it does not outlive the activity's window.
        dismissPayPopup();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putParcelable("order", order);
            outState.putInt("price", price);
            outState.putFloat("estimate_price", estimatePrice);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The up button simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @OnClick(R.id.cashier_pay_weixin)
    public void payViaWeixin() {
        // The checks run in order: app missing, then API too old, then order present. The first
        // one that fails stops the network call, and a null order stops it without any message.
        if (!wxApi.isWXAppInstalled()) {
            showToast(R.string.cashier_wx_not_installed);
        } else if (!isWxVersionSupported()) {
            showToast(R.string.cashier_wx_version_too_low);
        } else if (order != null) {
            if (checkNetwork(true)) {
                // This progress indicator stays up until the WxPayStatusEvent handler dismisses
                // it.
                showProgress(null, getString(R.string.retrieving_order_info), true);
                OrderManager.getInstance(this).getWxPrepayId(order.getOrderId(), this.price);
            }
        }
    }

    @OnClick(R.id.cashier_pay_cash)
    public void payViaCash() {
        showCashPayPopup();
    }

    @OnClick(R.id.view_order)
    public void viewOrder() {
        MainActivity.start(this);
    }

    // 获取预支付id
    public void onEventMainThread(WxPayStatusEvent event) {
        // Answers the prepay request. It dismisses the progress from payViaWeixin whatever the
        // outcome.
        dismissProgress();
        if (event.isSuccessful()) {
            WXPayInfo payInfo = event.getPayInfo();
            Logger.log("payInfo====>" + payInfo);
            // Statuses 4000, 4003 and 4005 send the prepay details to WeChat. 4002, 4004, 4006 and
            // 4007 each show their own toast. Any other status, 4001 included, does nothing here.
            switch (payInfo.getStatus()) {
                case 4000:
                case 4003:
                case 4005:
                    sendPayRequest(payInfo);
                    break;
                case 4002:
                    showToast(R.string.pay_status_deal_refund);
                    break;
                case 4004:
                    showToast(R.string.pay_status_deal_closed);
                    break;
                case 4007:
                    showToast(R.string.pay_status_deal_revoked);
                    break;
                case 4006:
                    showToast(R.string.pay_status_pay_error);
                    break;
                default:
                    break;
            }
        } else {
            showToast(R.string.cashier_retrieving_pay_info_failed);
        }
    }

    // 服务器返回的支付结果
    public void onEventMainThread(WxPayEvent event) {
        // Answers the pay-result query started by the PayFinishEvent handler. It uses the same
        // status switch as the prepay handler, with an extra 4001 branch.
        dismissProgress();
        if (event.isSuccessful()) {
            WXPayInfo payInfo = event.getPayInfo();
            Logger.log("payInfo in payResult====>" + payInfo);
            switch (payInfo.getStatus()) {
                case 4000:
                case 4003:
                case 4005:
                    sendPayRequest(payInfo);
                    break;
                case 4001:
                    // Status 4001 hides the price and both pay options, shows the success view,
                    // and logs the payment with payChannel 1.
                    mPricePanel.setVisibility(View.GONE);
                    mPricePayWX.setVisibility(View.GONE);
                    mPayCash.setVisibility(View.GONE);
                    mOtherPayTypeLabel.setVisibility(View.GONE);
                    mSuccessView.setVisibility(View.VISIBLE);
                    showToast(R.string.pay_status_deal_success);
                    // The numbers are turned into strings by concatenation, so an estimatePrice of
                    // 12.5 becomes "12.5".
                    EventLogger.logEvent(this, "pay",
                            "payChannel", "1",
                            "estimatedPrice", estimatePrice + "",
                            "dealPrice", price + "");
                    break;
                case 4002:
                    showToast(R.string.pay_status_deal_refund);
                    break;
                case 4004:
                    showToast(R.string.pay_status_deal_closed);
                    break;
                case 4007:
                    showToast(R.string.pay_status_deal_revoked);
                    break;
                case 4006:
                    showToast(R.string.pay_status_pay_error);
                    break;
                default:
                    break;
            }
        } else {
            showToast(R.string.cashier_retrieving_pay_result_failed);
        }
    }

    public void onEventMainThread(OrderUpdateEvent event) {
        dismissProgress();
        // The update is used only if it succeeded and its order equals the one shown, as decided
        // by Order.equals. Anything else, including an update for a different order, shows the
        // failure toast.
        if (event.isSuccessful() && event.getOrder() != null && event.getOrder().equals(this.order)) {
            // 刷新订单
            this.order = event.getOrder();
            int orderStatus = event.getOrder().getStatus();
            // Status 8 changes the views just as WxPayEvent status 4001 does, but it is logged
            // with payChannel 3 and shows no toast.
            if (orderStatus == 8) {
                // 现金付款成功
                mPricePanel.setVisibility(View.GONE);
                mPricePayWX.setVisibility(View.GONE);
                mPayCash.setVisibility(View.GONE);
                mOtherPayTypeLabel.setVisibility(View.GONE);
                mSuccessView.setVisibility(View.VISIBLE);

                EventLogger.logEvent(this, "pay",
                        "payChannel", "3",
                        "estimatedPrice", estimatePrice + "",
                        "dealPrice", price + "");
            }
        } else {
            showToast(R.string.cargo_pay_failure);
        }
    }

    // 查询支付结果
    public void onEventMainThread(PayFinishEvent event) {
        // Replaces any progress already showing with the result-query progress, which the
        // WxPayEvent handler dismisses. This method reads order directly, so order must be set
        // before it runs.
        dismissProgress();
        showProgress(null, getString(R.string.cashier_retrieving_pay_result), true);
        OrderManager.getInstance(this).getWxPayResult(order.getOrderId());
    }

    private void refreshPriceView() {
        mPriceTv.setText(FormatUtils.formatYuanWithSymbol(price));
        // At most one suffix is added, and a missing app takes priority over an old version. When
        // WeChat is usable, the label keeps the text from the layout.
        if (!wxApi.isWXAppInstalled()) {
            mWeixinLabelTv.setText(getString(R.string.cashier_wechat) + "(" +
                    getString(R.string.cashier_wx_not_installed) + ")");
        } else if (!isWxVersionSupported()) {
            mWeixinLabelTv.setText(getString(R.string.cashier_wechat) + "(" +
                    getString(R.string.cashier_wx_version_too_low) + ")");
        }
    }

    private boolean isWxVersionSupported() {
        // Compares the API level that the WeChat app reports with a fixed minimum. It is used both
        // to label the button and to gate payViaWeixin.
        return wxApi.getWXAppSupportAPI() >= 0x21020001;
    }

    // 现金付款确认框
    private void showCashPayPopup() {
        // Closes any popup already showing, so repeated taps do not stack popups.
        dismissPayPopup();
        payPopup = new OptionsPopupWindow(this, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        payPopup.setTitle(R.string.cargo_pay_cash);
        // Confirm is option 0 and cancel is option 1; the selection goes to
        // CashierPayDialogListener, which is given this activity.
        payPopup.addOption(0, getString(R.string.confirm), R.drawable.btn_blue_bg);
        payPopup.addOption(1, getString(R.string.cancel), R.drawable.btn_gray_bg);
        payPopup.setFocusable(true);
        payPopup.setOutsideTouchable(true);
        payPopup.setOnOptionSelectListener(new CashierPayDialogListener(this));
        // The popup is full width and anchored at the bottom of mRootView.
        payPopup.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Reads price as hundredths, so BigDecimal.valueOf(1250, 2) gives 12.50.
     */
    final BigDecimal getPriceAmount(){
        return BigDecimal.valueOf(price, 2);
    }

    private void dismissPayPopup() {
        if (payPopup != null && payPopup.isShowing()) {
            payPopup.dismiss();
            payPopup = null;
        }
    }

    /**
     * Copies the server's pay info into a PayReq. appId matches the id registered in onCreate, and
     * "Sign=WXPay" is the fixed package value that WeChat app payment uses.
     */
    private void sendPayRequest(WXPayInfo payInfo) {
        PayReq req = new PayReq();
        req.appId = "YOUR_WX_APP_ID";
        req.partnerId = payInfo.getPartnerId();
        req.prepayId = payInfo.getPayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimeStamp();
        req.sign = payInfo.getSig();
        Logger.log("sig==" + payInfo.getSig());
        wxApi.sendReq(req);
    }
}
