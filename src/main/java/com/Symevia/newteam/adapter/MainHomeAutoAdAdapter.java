/*
 * Supplies the rows of a VerticalBannerView from a list of NewsDataBean. getView inflates a fresh
 * row layout without a parent, so the layout's root params are not applied, and setItem writes one
 * bean's bulletin content into that row's text view.
 */
package com.Symevia.newteam.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.newteam.bean.homeact.NewsDataBean;
import com.Symevia.newteam.widget.BaseBannerAdapter;
import com.Symevia.newteam.widget.VerticalBannerView;

import java.util.List;

public class MainHomeAutoAdAdapter extends BaseBannerAdapter<NewsDataBean> {

    public MainHomeAutoAdAdapter(List<NewsDataBean> list) {
        super(list);
    }

    @Override
    public View getView(VerticalBannerView verticalBannerView) {
        View view = LayoutInflater.from(verticalBannerView.getContext()).inflate(R.layout.auto_home_textview_layout, null);
        return view;
    }

    @Override
    public void setItem(View view, NewsDataBean data) {
        TextView tag = (TextView) view.findViewById(R.id.auto_tv_layout_info);
        tag.setText(data.getBulletinContent());

    }
}
