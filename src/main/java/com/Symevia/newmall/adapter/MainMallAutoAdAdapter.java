/*
 * Supplies rows to a VerticalBannerView from a list of AdAutoTvBean. getView inflates an empty row
 * from the auto text layout, and setItem writes one bean's activity title and activity content
 * into that row's two text views.
 */
package com.Symevia.newmall.adapter;

import android.view.View;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.newmall.bean.AdAutoTvBean;
import com.Symevia.newteam.widget.BaseBannerAdapter;
import com.Symevia.newteam.widget.VerticalBannerView;

import java.util.List;

public class MainMallAutoAdAdapter extends BaseBannerAdapter<AdAutoTvBean> {
    public MainMallAutoAdAdapter(List<AdAutoTvBean> datas) {
        super(datas);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // Inflated with no parent, so the row is not attached here and the banner view must add
        // it.
        View view = View.inflate(parent.getContext(), R.layout.auto_textview_layout, null);
        return view;
    }

    @Override
    public void setItem(View view, AdAutoTvBean adAutoTvBean) {
        // Both text views are looked up on every setItem call, since the row keeps no holder.
        TextView tv = (TextView) view.findViewById(R.id.auto_tv_layout_title);
        TextView tag = (TextView) view.findViewById(R.id.auto_tv_layout_info);
        tv.setText(adAutoTvBean.getActivityTitle());
        tag.setText(adAutoTvBean.getActivityContext());
    }
}
