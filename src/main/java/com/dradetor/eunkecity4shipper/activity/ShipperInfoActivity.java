/*
 * Shows the shipper info screen, whose next-step button opens OrderDispatchActivity. The up button
 * and back both start MainActivity.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecitylib.activity.BaseActivity;

public class ShipperInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipper_info);
        setupActionBar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_shipper_info, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // Up starts MainActivity without finishing this screen.
        if (item.getItemId() == android.R.id.home) {
            MainActivity.start(this);
            handled = true;
        }
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; MainActivity is started afterwards.
        super.onBackPressed();
        MainActivity.start(this);
    }

    private void setupActionBar() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Injection runs after setContentView, since the button lookup needs the inflated layout.
        ButterKnife.inject(this);
    }

    /**
     * The click is wired by ShipperInfoActivity$$ViewInjector.
     */
    @OnClick(R.id.shipping_info_next_step)
    public void dispatchOrder() {
        startActivity(new Intent(this, OrderDispatchActivity.class));
    }
}
