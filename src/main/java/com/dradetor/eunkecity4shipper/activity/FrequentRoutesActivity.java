/*
 * Hosts a single frequent-routes fragment inside the container view, with an up button that closes
 * the screen. Fragment swaps go through one helper, which replaces the container's content and may
 * record the swap on the back stack.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.fragment.FrequentRoutesFragment;
import com.dradetor.eunkecitylib.activity.BaseActivity;
import com.dradetor.eunkecitylib.fragment.LoadingFragment;

public class FrequentRoutesActivity extends BaseActivity {
    @InjectView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequent_routes);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ButterKnife.inject(this);
        // Without a back-stack entry, pressing back closes the activity instead of emptying the
        // container.
        showFragment(FrequentRoutesFragment.newInstance(), false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    //fragment切换
    private void showFragment(LoadingFragment fragment, boolean addToBackStack) {
        // The transaction replaces whatever fragment the container holds.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.fragment_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getName());
        }
        transaction.commit();
        // Runs the committed transaction at once instead of waiting for the next main-loop pass.
        getSupportFragmentManager().executePendingTransactions();
    }

}
