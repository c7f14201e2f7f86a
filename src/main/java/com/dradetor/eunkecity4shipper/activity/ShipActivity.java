/*
 * Runs the order confirmation flow in one fragment container, starting with a ConfirmOrderFragment
 * for the order from the intent or from saved state. Fragments report back through
 * onStepCompleted: step 2 pops the back stack and shows the update title, while any other step
 * pushes a new ConfirmOrderFragment for the order it returns. Both the up button and the back key
 * log "cancel_confirm_order" and finish.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.analytics.EventLogger;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.fragment.ConfirmOrderFragment;
import com.dradetor.eunkecity4shipper.fragment.StepCallback;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.fragment.LoadingFragment;

public class ShipActivity extends BaseActivity implements StepCallback {

    @InjectView(R.id.fragment_container) FrameLayout mFragmentContainer;

    private Order order;
    /**
     * Last step reported by a fragment; starts at 3 and changes only in onStepCompleted.
     */
    private int step = 3;

    public static void start(Activity activity, Order order) {
        Intent intent = new Intent(activity, ShipActivity.class);
        intent.putExtra("order", order);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_ship);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        if (intent != null) {
            order = intent.getParcelableExtra("order");
        }
        // Saved state overrides the intent's order.
        if(savedInstanceState != null) {
            order = savedInstanceState.getParcelable("order");
        }
        ConfirmOrderFragment fragment = ConfirmOrderFragment.newInstance(order);
        // The first fragment is not put on the back stack, so a pop cannot remove it.
        showFragment(fragment, false);
        getSupportActionBar().setTitle(R.string.shipping_confirm_order);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("order", order);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumed without doing anything.
            return true;
        }
        else if (id == android.R.id.home) {
            EventLogger.logEvent(this, "cancel_confirm_order");
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key here means the fragment back stack is never popped by it; the
        // whole flow is left instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventLogger.logEvent(this, "cancel_confirm_order");
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces the container's fragment; executePendingTransactions applies the commit at once, so
     * the fragment is attached when this returns.
     */
    private void showFragment(LoadingFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        if(addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    private void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onStepCompleted(int completedStep, Fragment fragment, Object data) {
        // Step 2 pops back to the previous fragment; any other value, such as 3, shows a new
        // confirm fragment with data cast to Order.
        step = completedStep;
        if (step == 2) {
            getSupportActionBar().setTitle(R.string.shipping_update_order);
            popBackStack();
        }
        else {
            getSupportActionBar().setTitle(R.string.shipping_confirm_order);
            ConfirmOrderFragment confirmFragment = ConfirmOrderFragment.newInstance((Order) data);
            showFragment(confirmFragment, true);
        }
    }

}
