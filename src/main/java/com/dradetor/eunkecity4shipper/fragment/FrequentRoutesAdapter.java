/*
 * RecyclerView adapter that reads its data directly from the fragment's routes list and loading
 * flag instead of keeping its own copy. While loading is true, one extra row of view type 1 is
 * appended and shown as a loading-more footer; every other row is type 0 and binds a route.
 * Selection mode is handed to each route holder when it is bound, and changing it rebinds every
 * row.
 */
package com.dradetor.eunkecity4shipper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.FrequentRoute;
import com.dradetor.eunkecity4shipper.view.LoadingMoreHolder;

class FrequentRoutesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    boolean selectionMode = false;
    final FrequentRoutesFragment fragment;

    FrequentRoutesAdapter(FrequentRoutesFragment fragment) {
        this.fragment = fragment;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public boolean getSelectionMode() {
        return selectionMode;
    }


    @Override
    public int getItemCount() {
        // Example: 5 routes while loading gives 6 rows, the sixth being the footer; once loading
        // is false the count drops back to 5.
        return fragment.loading ? fragment.routes.size() + 1 : fragment.routes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if ((holder instanceof FrequentRoutesFragment.RouteViewHolder)) {
            // Guards the index so that a route holder bound at a position past the end of the list
            // reads no route.
            if (position < fragment.routes.size()) {
                FrequentRoute route = fragment.routes.get(position);
                ((FrequentRoutesFragment.RouteViewHolder) holder).bind(route, selectionMode);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 加载中时最后一项为加载更多
        return (fragment.loading && position == fragment.routes.size()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 0) {
            View view = View.inflate(fragment.getActivity(), R.layout.frequent_route_item, null);
            viewHolder = new FrequentRoutesFragment.RouteViewHolder(fragment.getActivity(), fragment, view);
        } else {
            viewHolder = LoadingMoreHolder.create(fragment.getActivity());
        }
        return viewHolder;
    }
}
