/*
 * Supplies the item views for a VerticalBannerView that scrolls news. getView inflates one text
 * layout per item, and setItem fills that layout with the NewsDataBean's bulletin content.
 */
package com.Symevia.activity.newteam.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.bean.homeact.NewsDataBean;
import com.Symevia.activity.newteam.widget.BaseBannerAdapter;
import com.Symevia.activity.newteam.widget.VerticalBannerView;

import java.util.List;

/**
 * 新闻自动滚动适配器.
 */

public class MainHomeAutoAdAdapter extends BaseBannerAdapter<NewsDataBean> {

    public MainHomeAutoAdAdapter(List<NewsDataBean> datas) {
        super(datas);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // With a null root, the layout_ attributes on the XML root are not turned into layout
        // params at inflation time.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_home_textview_layout, null);
    }

    /**
     * view has to contain auto_tv_layout_info, as the layout from getView does; otherwise the
     * lookup returns null and setText throws.
     */
    @Override
    public void setItem(View view, NewsDataBean newsDataBean) {
        ((TextView) view.findViewById(R.id.auto_tv_layout_info)).setText(newsDataBean.getBulletinContent());
    }

}
