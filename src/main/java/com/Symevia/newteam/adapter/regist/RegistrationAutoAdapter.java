/*
 * Supplies NewsDataBean rows to a VerticalBannerView through BaseBannerAdapter: getView inflates a
 * fresh auto_home_textview_layout row and setItem fills its auto_tv_layout_info TextView with the
 * bean's bulletin content.
 */
package com.Symevia.newteam.adapter.regist;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.newteam.bean.homeact.NewsDataBean;
import com.Symevia.newteam.widget.BaseBannerAdapter;
import com.Symevia.newteam.widget.VerticalBannerView;

import java.util.List;

public class RegistrationAutoAdapter extends BaseBannerAdapter<NewsDataBean> {
    public RegistrationAutoAdapter(List<NewsDataBean> datas) {
        super(datas);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // With a null root, the row's root layout attributes are not turned into LayoutParams
        // here.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.auto_home_textview_layout, null);
    }

    @Override
    public void setItem(View view, NewsDataBean bean) {
        TextView tag = (TextView) view.findViewById(R.id.auto_tv_layout_info);
        tag.setText(bean.getBulletinContent());
    }

}
