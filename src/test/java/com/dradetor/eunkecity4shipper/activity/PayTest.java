/*
 * Drives the payment screens of one order end to end: PayActivity takes a deal price,
 * CashierActivity settles it in cash or through WXPayEntryActivity, and EvaluateActivity rates the
 * driver once the order is paid. Before each test the shipper logs in and a received order is
 * stored in the order field, which every screen gets as its order extra. Prices travel in
 * hundredths, so a typed 123.45 reaches the cashier as 12345 and shows as ￥123.45.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.Intent;
import android.view.View;

import com.dradetor.eunkecity4shipper.AppTestCase;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.Driver;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying for a received order, in cash or through WeChat, and rating the driver.
 */
public class PayTest extends AppTestCase {

    private Order order;

    @Before
    public void aReceivedOrder() throws Exception {
        login();
        order = receivedOrder();
    }

    /**
     * Opens the cashier as PayActivity would after agreeing a price of fen hundredths, with the
     * order's own price as the estimate; setup() takes the activity through create, start and
     * resume so its views are ready.
     */
    private CashierActivity cashier(int fen) {
        return Robolectric.buildActivity(CashierActivity.class, new Intent().putExtra("order", order)
                .putExtra("price", fen).putExtra("estimate_price", order.getPrice())).setup().get();
    }

    @Test
    public void aNegativeDealPriceIsRefusedAndAnAgreedOneGoesToTheCashier() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("order", order)).setup().get();
        assertEquals("京C80004", pay.mDriverLicenceNumber.getText().toString());
        // A negative amount is stopped with a toast and the screen stays open; a lone dot is
        // refused as no number at all.
        pay.mDealPriceEt.setText("-5");
        pay.mPayView.performClick();
        assertTrue(toastShown(R.string.price_must_not_less_than_zero));
        assertFalse(pay.isFinishing());
        pay.mDealPriceEt.setText(".");
        pay.mPayView.performClick();
        assertTrue(toastShown(R.string.price_invalid));
        assertFalse(pay.isFinishing());
        // 123.45 becomes 12345 hundredths before it is passed on as the price extra.
        pay.mDealPriceEt.setText("123.45");
        pay.mPayView.performClick();
        assertEquals(12345, shadowOf(pay).getNextStartedActivity().getIntExtra("price", 0));

        // The same order at status 7 is opened again; there, typing a lone minus sign leaves the
        // pay view disabled.
        order.setStatus(7);
        PayActivity unpaid = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("order", order)).setup().get();
        unpaid.mDealPriceEt.setText("-");
        assertFalse(unpaid.mPayView.isEnabled());
    }

    @Test
    public void cashPaysTheAgreedPrice() throws Exception {
        CashierActivity cashier = cashier(12345);
        assertEquals("￥123.45", cashier.mPriceTv.getText().toString());
        // The cash button opens a choice dialog; its listener is called directly with option 0
        // instead of tapping the dialog.
        cashier.findViewById(R.id.cashier_pay_cash).performClick();
        new CashierPayDialogListener(cashier).onSelected(0);
        waitFor(() -> cashier.mSuccessView.getVisibility() == View.VISIBLE);
        // The order read back by its id must now be at status 8, and detail must carry the 12345
        // that was paid.
        assertEquals(8, orderNow(order.getOrderId()).getStatus());
        assertEquals(12345, detail.getDealPrice());
        cashier.findViewById(R.id.view_order).performClick();
        next(cashier, MainActivity.class);
    }

    /**
     * Shared by both WeChat tests: waits until the cashier has started something, moves on to
     * WXPayEntryActivity through next, then idles the main looper so work posted there runs before
     * the caller checks the outcome.
     */
    private void payByWeChat(CashierActivity cashier) throws Exception {
        cashier.findViewById(R.id.cashier_pay_weixin).performClick();
        waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        next(cashier, WXPayEntryActivity.class);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void weChatAnswersUnpaid() throws Exception {
        // The paid switch of WXAPIFactory is not set here, and the outcome expected is an error
        // toast, no success view and the order still at status 7.
        CashierActivity cashier = cashier(20000);
        payByWeChat(cashier);
        waitFor(() -> toastShown(R.string.pay_status_pay_error));
        assertEquals(View.GONE, cashier.mSuccessView.getVisibility());
        assertEquals(7, orderNow(order.getOrderId()).getStatus());
    }

    @Test
    public void weChatPaysWhenTheTestSaysSo() throws Exception {
        // With the switch on, the same flow must end in the success view, a success toast and
        // status 8.
        WXAPIFactory.setPaidForTest(true);
        CashierActivity cashier = cashier(20000);
        payByWeChat(cashier);
        waitFor(() -> cashier.mSuccessView.getVisibility() == View.VISIBLE);
        assertTrue(toastShown(R.string.pay_status_deal_success));
        assertEquals(8, orderNow(order.getOrderId()).getStatus());
    }

    @Test
    public void thePaidOrdersDriverIsRatedWithTheChosenStars() throws Exception {
        // Opened for the order as received, before any payment: the star view is disabled, so
        // tapping the second star leaves the default of 5.
        ActivityController<EvaluateActivity> early = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("order", order)).setup();
        assertFalse(early.get().mStarView.isEnabled());
        early.get().mStarView.getChildAt(1).performClick();
        assertEquals(5, early.get().mStarView.getStars());
        // A second order already at status 8, with a named driver, is delivered through newIntent
        // to the running screen, which must then show that driver's name.
        Order other = new Order("other", order.getRoute(), order.getStart(), order.getDestination(), 8);
        other.setDriver(new Driver(9001));
        other.getDriver().setName("张师傅");
        early.newIntent(new Intent().putExtra("order", other));
        assertEquals("张师傅", early.get().mDriverNameTv.getText().toString());
        early.destroy();

        // Pays the stored order by running the whole cash test inline, which leaves detail with
        // the deal price 12345.
        cashPaysTheAgreedPrice();
        EvaluateActivity evaluate = Robolectric.buildActivity(EvaluateActivity.class,
                new Intent().putExtra("order", detail)).setup().get();
        // The label is the star count followed by the evaluate_star text; it starts at 5, and
        // tapping child 2 makes it 3, one more than the zero-based index.
        assertEquals("5" + evaluate.getString(R.string.evaluate_star), evaluate.mEvaluateTv.getText().toString());
        evaluate.mStarView.getChildAt(2).performClick();
        assertEquals("3" + evaluate.getString(R.string.evaluate_star), evaluate.mEvaluateTv.getText().toString());
        // Tapping the label submits the rating; a success toast and a finishing screen are
        // expected.
        evaluate.mEvaluateTv.performClick();
        waitFor(() -> toastShown(R.string.evaluate_success));
        assertTrue(evaluate.isFinishing());
    }
}
