/*
 * RecyclerView adapter for the place picker's results. It holds the list given to setPois and,
 * while the activity's loading flag is set, adds one extra row at the end for a loading-more
 * holder. View type 1 is a place row and type 2 the loading row. getItemCount and getItemViewType
 * both read that flag, so they agree during a bind.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.Poi;
import com.dradetor.eunkecity4shipper.view.LoadingMoreHolder;

import java.util.List;

class PoiListAdapter extends RecyclerView.Adapter {
    POIPickerActivity activity;
    private List<Poi> pois;

    PoiListAdapter(POIPickerActivity activity) {
        this.activity = activity;
    }

    void setPois(List<Poi> pois) {
        // Keeps the given list by reference and redraws every row; null leaves the adapter empty.
        this.pois = pois;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 places and loading on, the count is 6, so position 5 is the loading row and
        // positions 0 to 4 are places.
        if (activity.loading && position >= getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof POIPickerActivity.PoiHolder) {
            POIPickerActivity.PoiHolder poiHolder = (POIPickerActivity.PoiHolder) holder;
            // A null list binds no text but still attaches a click listener carrying a null place.
            Poi poi = pois == null ? null : pois.get(position);
            // 绑定数据
            if (poi != null) {
                poiHolder.mNameTv.setText(poi.getName());
                String description = TextUtils.isEmpty(poi.getAddress()) ? poi
                        .getName() : poi.getAddress();
                poiHolder.mAddressTv.setText(description);

                // Indicator icons cycle every four rows: positions 0, 4 and 8 get poi_1, positions
                // 1, 5 and 9 get poi_2, and so on.
                switch (position % 4) {
                    case 0:
                        poiHolder.mPoiIndicatorIv
                                .setImageResource(R.drawable.poi_1);
                        break;
                    case 1:
                        poiHolder.mPoiIndicatorIv
                                .setImageResource(R.drawable.poi_2);
                        break;
                    case 2:
                        poiHolder.mPoiIndicatorIv
                                .setImageResource(R.drawable.poi_3);
                        break;
                    case 3:
                        poiHolder.mPoiIndicatorIv
                                .setImageResource(R.drawable.poi_4);
                        break;
                    default:
                        poiHolder.mPoiIndicatorIv
                                .setImageResource(R.drawable.poi_1);
                        break;
                }
            }
            poiHolder.itemView.setOnClickListener(new PoiItemClickListener(this, poi));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            View root = View.inflate(activity, R.layout.poi_picker_item,
                    null);
            viewHolder = new POIPickerActivity.PoiHolder(root);
        } else {
            viewHolder = LoadingMoreHolder
                    .create(activity);
        }

        return viewHolder;
    }


    @Override
    public int getItemCount() {
        int count = 0;
        if (!activity.loading) {
            count = pois == null ? 0 : pois.size();
        } else {
            // Loading adds one row for the spinner, but a null list still counts 0, so no loading
            // row shows before the first setPois.
            count = pois == null ? 0 : pois.size() + 1;
        }

        return count;
    }
}
