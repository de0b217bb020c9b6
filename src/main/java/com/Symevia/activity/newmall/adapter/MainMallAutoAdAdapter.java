/*
 * Feeds advertising items to a vertical banner. The list goes to BaseBannerAdapter. getView
 * inflates an empty layout with two text views, and setItem fills one such view with an item's
 * activity title and activity text.
 */
package com.Symevia.activity.newmall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newmall.bean.AdAutoTvBean;
import com.Symevia.activity.newteam.widget.BaseBannerAdapter;
import com.Symevia.activity.newteam.widget.VerticalBannerView;

import java.util.List;

public class MainMallAutoAdAdapter extends BaseBannerAdapter<AdAutoTvBean> {

    public MainMallAutoAdAdapter(List<AdAutoTvBean> list) {
        super(list);
    }

    @Override
    public View getView(VerticalBannerView verticalBannerView) {
        // The layout is inflated with a null root, so layout params on the XML root are not
        // applied.
        return LayoutInflater.from(verticalBannerView.getContext()).inflate(R.layout.auto_textview_layout, null);
    }

    @Override
    public void setItem(View view, AdAutoTvBean adAutoTvBean) {
        // The two text views are looked up again on every setItem call, because the view keeps no
        // holder.
        TextView title = (TextView) view.findViewById(R.id.auto_tv_layout_title);
        TextView info = (TextView) view.findViewById(R.id.auto_tv_layout_info);
        title.setText(adAutoTvBean.getActivityTitle());
        info.setText(adAutoTvBean.getActivityContext());
    }
}
