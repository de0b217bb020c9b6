/*
 * Feeds AdvertisementBean items to a VerticalBannerView through BaseBannerAdapter. getView
 * inflates a text row, and setItem fills it with the ad text and makes the whole row open the ad's
 * URL in ImageADWeb.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.activity.ImageADWeb;
import com.Symevia.activity.newteam.bean.registratbean.AdvertisementBean;
import com.Symevia.activity.newteam.widget.BaseBannerAdapter;
import com.Symevia.activity.newteam.widget.VerticalBannerView;

import java.util.List;

public class RegistrationAutoAdapter extends BaseBannerAdapter<AdvertisementBean> {
    public RegistrationAutoAdapter(List<AdvertisementBean> data) {
        super(data);
    }

    @Override
    public View getView(VerticalBannerView verticalBannerView) {
        return LayoutInflater.from(verticalBannerView.getContext()).inflate(R.layout.auto_home_textview_layout, null);
    }

    @Override
    public void setItem(View view, AdvertisementBean advertisementBean) {
        TextView textView = (TextView) view.findViewById(R.id.auto_tv_layout_info);
        textView.setText(advertisementBean.getAdvertisementContent());
        // The URL is read here and captured, so a tap opens the ad this row was last filled with.
        final String url = advertisementBean.getAdvertisementUrl();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(view.getContext(), ImageADWeb.class);
                // NEW_TASK lets startActivity work even when the view's context is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("vpAdaper_url", url);
                view.getContext().startActivity(intent);
            }
        });
    }
}
