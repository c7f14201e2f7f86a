/*
 * Renders the select-driver activity's driver list, reading straight from its drivers list so the
 * count and items track that list. Each row shows a rounded head image loaded by Picasso or a
 * placeholder, plus the name, vehicle text and price. Each row also gets two listeners: the select
 * button submits that driver, and a tap on the row toggles selectedPosition.
 */
package com.dradetor.eunkecity4shipper.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.dradetor.eunkecity4shipper.R;
import com.dradetor.eunkecity4shipper.bean.CandidateDriver;
import com.dradetor.eunkecity4shipper.bean.Vehicle;
import com.dradetor.eunkecity4shipper.view.CornerTransformBuilder;
import com.dradetor.eunkecitylib.util.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.text.DecimalFormat;

class DriverListAdapter extends BaseAdapter {
    /**
     * Index of the highlighted row, or -1 for none; DriverItemClickListener writes it directly.
     */
    int selectedPosition = -1;
    final SelectDriverActivity activity;

    DriverListAdapter(SelectDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.drivers.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.drivers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so an id follows the row, not the driver, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectDriverActivity.DriverHolder driverHolder = new SelectDriverActivity.DriverHolder();
        // Only a newly inflated row gets its views bound and its holder stored as the tag; a
        // recycled row keeps the holder already in its tag.
        if (convertView == null) {
            convertView = View
                    .inflate(activity, R.layout.select_driver_item, null);
            ButterKnife.inject(driverHolder, convertView);
            convertView.setTag(driverHolder);
        }

        CandidateDriver driver = activity.drivers.get(position);
        // The holder is always read back from the tag, so new and recycled rows are handled the
        // same way below.
        driverHolder = (SelectDriverActivity.DriverHolder) convertView.getTag();
        Logger.log("candidate: " + driver);

        // A picture is loaded only when the driver has a head image URL; otherwise the placeholder
        // shows.
        if (!TextUtils.isEmpty(driver.getHeadImgURL())) {
            // The corner radius is half the image view's current width, which gives a circle on a
            // square view.
            Transformation transformation = new CornerTransformBuilder()
                    .borderColor(
                            Color.WHITE)
                    .borderWidth(3.0f)
                    .cornerRadius(
                            driverHolder.mHeadImageIv.getWidth()
                                    / 2)
                    .oval(false)
                    .build();
            Picasso.with(
                    activity)
                    .load(
                            driver
                                    .getHeadImgURL())
                    .transform(
                            transformation)
                    .resizeDimen(
                            R.dimen.select_driver_head_img_size,
                            R.dimen.select_driver_head_img_size)
                    .centerCrop()
                    .into(
                            driverHolder.mHeadImageIv);
        } else {
            // A recycled row drops the picture of the driver it showed before.
            Picasso.with(activity).cancelRequest(driverHolder.mHeadImageIv);
            driverHolder.mHeadImageIv.setImageResource(R.drawable.profile_head_place_holder);
        }

        driverHolder.mDriverInfoTv.setText(driver.getName());

        // Text is set only when a resource id is found; 0 leaves the view untouched.
        int vehicleResId = Vehicle.parseTextId(driver.getVehicleType());
        if (vehicleResId != 0) {
            driverHolder.mVehicleInfoTv.setText(vehicleResId);
        }

        // New listeners are attached on every bind, so a recycled row acts on its current driver,
        // not the one it showed before.
        driverHolder.mSelectBtn.setOnClickListener(new DriverSelectClickListener(activity, driver.getDriverId()));

        // The pattern drops trailing zeros: 12.5 gives ￥12.5, 12.0 gives ￥12, and 3.456 rounds to
        // ￥3.46.
        String costText = String.format(activity.getString(R.string.select_driver_cost), new DecimalFormat("￥#.##").format(driver.getPrice()));
        driverHolder.mPriceTv.setText(costText);

        convertView.setOnClickListener(new DriverItemClickListener(this, position));

        return convertView;
    }
}
