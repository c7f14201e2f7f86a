package com.dradetor.eunkecity4shipper.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dradetor.eunkecity4shipper.AppPreferences;
import com.dradetor.eunkecity4shipper.DradetorCityApp;
import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.dialog.OptionsPopupWindow;
import com.dradetor.eunkecity4shipper.event.LogoutEvent;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

/**
 * Hotline, FAQ, policy, update check and logout.
 */
public class MoreActivity extends BaseActivity {

    TextView mUpdateStatusTv;
    private OptionsPopupWindow popupWindow = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUpdateStatusTv = (TextView) findViewById(R.id.more_update_status);
        findViewById(R.id.more_call).setOnClickListener(new MoreCallClickListener(this));
        findViewById(R.id.more_faq).setOnClickListener(new MoreFaqClickListener(this));
        findViewById(R.id.more_policy).setOnClickListener(new MorePolicyClickListener(this));
        findViewById(R.id.more_update).setOnClickListener(new MoreUpdateClickListener(this));
        findViewById(R.id.more_exit).setOnClickListener(new MoreExitClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    final void callPhone() {
        String phone = getString(R.string.more_hotline);
        popupWindow = new OptionsPopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTitle(getString(R.string.order_call_phone_alert) + phone);
        popupWindow.addOption(0, getString(R.string.order_call_phone_continue), R.drawable.btn_green_bg);
        popupWindow.addOption(1, getString(R.string.order_call_phone_cancel), R.drawable.btn_gray_bg);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnOptionSelectListener(new MoreCallDialogListener(this, phone));
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    final void faq() {
        WebActivity.start(this, "http://m.citycargo.example/faq.html", getString(R.string.more_faq));
    }

    final void policy() {
        WebActivity.start(this, "http://www.shipper-agreement.example/city_agreement.html",
                getString(R.string.more_protocol));
    }

    final void checkUpdate() {
        UmengUpdateAgent.setUpdateListener(new MoreUpdateResponseListener(this));
        UmengUpdateAgent.update(this);
    }

    /**
     * Forgets the session and the profile, then tells the open screens.
     */
    final void exit() {
        AppPreferences preferences = DradetorCityApp.getPreferences();
        preferences.setSessionKey("");
        preferences.setSessionSecret("");
        preferences.setShipperMobile("");
        preferences.setShipperHeadImgSmall("");
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }
}
