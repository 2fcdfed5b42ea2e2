/*
 * Lists discovered UPnP devices held in DeviceWrapper items, one row per item from item_browse.
 * Each row shows text taken from the wrapped cling Device and an icon whose kind and text colour
 * depend on the display mode fixed at construction.
 */
package com.ys.resemble.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.skyz.app.skyzdt.R;
import com.ys.resemble.upnp.model.DeviceWrapper;

import org.fourthline.cling.model.meta.Device;

public class DeviceListAdapter extends ArrayAdapter<DeviceWrapper> {

    private int displayMode; // 1: device icon with dark text, otherwise button icon with light text
    private LayoutInflater inflater;

    private Context context;

    public DeviceListAdapter(Context context, int displayMode) {
        // Passes resource 0 because getView inflates its own row layout instead of using the
        // ArrayAdapter default.
        super(context, 0);
        this.displayMode = displayMode; // Save the display mode
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_browse, null);
        }

        DeviceWrapper deviceWrapper = getItem(position);
        // Rows whose wrapper or device is null are returned unchanged, so a recycled view keeps
        // its earlier text and icon.
        if (deviceWrapper != null && deviceWrapper.getDevice() != null) {
            Device device = deviceWrapper.getDevice();
            TextView textview = (TextView) convertView.findViewById(R.id.textview);
            textview.setText(device.OooOOO0().OooO0Oo());

            ImageView iconView = (ImageView) convertView.findViewById(com.kc.openset.R.id.iv_icon);

            if (displayMode == 1) { // Display device icon
                // Mode 1 sets the drawable as the view background, while other modes set it as the
                // image content.
                iconView.setBackgroundResource(R.drawable.ic_video_lelink_device); // Set the device icon
                textview.setTextColor(context.getResources().getColor(com.moqi.sdk.R.color.black));
            } else { // Display button icon
                iconView.setImageResource(R.drawable.ic_video_lelink_bt);
                textview.setTextColor(context.getResources().getColor(com.moqi.sdk.R.color.white));
            }
        }

        return convertView;
    }
}
