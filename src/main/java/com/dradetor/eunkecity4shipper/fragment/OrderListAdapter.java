/*
 * Adapts the fragment's order list to a RecyclerView. It reads the fragment's orders list and
 * refreshing flag on every call, so both must match what the view was last notified of. While
 * refreshing, one extra row follows the orders and shows a loading indicator. Order rows are
 * filled by the fragment's bindOrder.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.Order;
import com.dradetor.eunkecity4shipper.view.LoadingMoreHolder;

class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final OrderListFragment fragment;

    OrderListAdapter(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the loading row, and that row is skipped when binding.
        if (viewType == 0) {
            View view = View.inflate(fragment.getActivity(), R.layout.order_list_item, null);
            OrderListFragment.OrderHolder holder = new OrderListFragment.OrderHolder(view);
            ButterKnife.inject(holder, view);
            return holder;
        } else {
            return LoadingMoreHolder.create(fragment.getActivity());
        }
    }

    // type 1 is the extra loading row shown after the orders
    @Override
    public int getItemViewType(int position) {
        return fragment.refreshing && position >= fragment.orders.size() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof LoadingMoreHolder)) {
            Order order = fragment.orders.get(position);
            fragment.bindOrder((OrderListFragment.OrderHolder) holder, order);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with 10 orders and refreshing true, the count is 11 and position 10 is the
        // loading row; with refreshing false the count is 10.
        return fragment.refreshing ? fragment.orders.size() + 1 : fragment.orders.size();
    }
}
