/*
 * Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi; Baidu maps are an outside service): a
 * real view that layouts inflate. Its children are the map (drawn as text: centre, zoom, the device's
 * location, the markers), the "百度地图" logo and zoom buttons.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final TextView mapText;
    private final ZoomControls zoomControls;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFFE8F0E0);
        mapText = new TextView(context);
        mapText.setTextColor(Color.DKGRAY);
        mapText.setPadding(16, 16, 16, 16);
        addView(mapText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView logo = new TextView(context);
        logo.setText("百度地图");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.zoom + 1));
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.zoom - 1));
            }
        });
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        showState();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Empty in this stub; in the SDK, the activity's onResume and onPause are passed on to these
     * so the map resumes and pauses its drawing.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * This stub only clears the markers, where the SDK's onDestroy releases the map view itself.
     */
    public void onDestroy() {
        map.clear();
    }

    void showState() {
        if (mapText == null) return;
        StringBuilder sb = new StringBuilder();
        sb.append("地图中心 ").append(map.center).append("  缩放 ").append((int) map.zoom);
        if (map.traffic) sb.append("  实时路况");
        if (map.myLocationEnabled && map.myLocationData != null) {
            sb.append("\n我的位置 ").append(map.myLocationData.latitude).append(',').append(map.myLocationData.longitude);
        }
        for (Marker marker : map.markers) {
            LatLng p = marker.position;
            sb.append("\n标记 ").append(p);
        }
        mapText.setText(sb);
    }
}
