/*
 * Builds a one-row RecyclerView page whose single row holds a nested list of yuyuedatalist
 * entries, a vertical banner of AdvertisementBean items and a set of tappable areas. The holder
 * wires the nested list once in its constructor and starts the banner on each bind. Every click
 * goes through one onClick, which either starts an activity or flips a show/hide state. Both
 * toggle flags live on the adapter, not the holder, so they persist across rebinds.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.HomeMainActivity;
import com.Symevia.activity.newteam.activity.registration.BookingRegisterActivity;
import com.Symevia.activity.newteam.activity.registration.CheckCallOrderActivity1;
import com.Symevia.activity.newteam.activity.registration.MyNewDataActivity;
import com.Symevia.activity.newteam.activity.registration.MyRegistationOrderActivity;
import com.Symevia.activity.newteam.bean.registratbean.AdvertisementBean;
import com.Symevia.activity.newteam.bean.registratbean.SubscribeBean;
import com.Symevia.activity.newteam.widget.VerticalBannerView;

import java.util.List;

public class RegistrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts true. Each tap on rel_regist flips it and hides or shows the tip text and the delete
     * icon.
     */
    private  boolean tipShown=true;
    /**
     * Starts true. Each tap on tv_text_yuyue flips it and collapses or expands the nested list.
     */
    private boolean listCollapsed=true;
    private Context mcontext;
    /**
     * Stored by reference and handed to TheappointmentAdapter, which also keeps the reference.
     * Changes the caller makes to the list show up after a notify on that adapter.
     */
    private List<SubscribeBean>  yuyuedatalist;
    private List<AdvertisementBean>     guanggaodatalist;

    public RegistrationAdapter(Context mcontext, List<SubscribeBean> yuyuedatalist, List<AdvertisementBean> guanggaodatalist) {
        this.mcontext = mcontext;
        this.yuyuedatalist=yuyuedatalist;
        this.guanggaodatalist=guanggaodatalist;

    }

    @Override
    public int getItemCount() {
        // Always a single row; everything on the page lives inside that one holder.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHoleder) {
            ((MyHoleder) holder).bindView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false applies its layout params without attaching the view; the
        // inflater itself comes from MyApplication.sContext.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_registration_home, parent, false);
        return new MyHoleder(view);
    }

    class MyHoleder extends RecyclerView.ViewHolder {
        private LinearLayoutManager linearLayoutManager;
        private TheappointmentAdapter theappointmentAdapter;
        private RegistrationAutoAdapter registrationAutoAdapter;
        @BindView(R.id.recy_item_regist)
        RecyclerView recy_item_regist;
        @BindView(R.id.item_home_auto_tv)
        VerticalBannerView item_home_auto_tv;    //通知广告
        @BindView(R.id.tv_text_yuyue)
        TextView tv_text_yuyue;
        @BindView(R.id.iv_registration_delete)
        ImageView iv_registration_delete;
        @BindView(R.id.iv_image_btnopen)
        ImageView iv_image_btnopen;
        @BindView(R.id.tv_wenxintishidata)
        TextView tv_wenxintishidata;
        public MyHoleder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initview();
        }

        private void initview() {

            // Runs once per holder, so the nested list is set up at creation and refreshed later
            // only through notifications on theappointmentAdapter.
            linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            theappointmentAdapter = new TheappointmentAdapter(mcontext,yuyuedatalist);
            recy_item_regist.setLayoutManager(linearLayoutManager);
            recy_item_regist.setAdapter(theappointmentAdapter);
            theappointmentAdapter.notifyDataSetChanged();
        }
        private void newData() {
            // An empty ad list skips the banner entirely, leaving it without an adapter and not
            // started.
            if(!guanggaodatalist.isEmpty()) {
                // Created on the first bind that finds ads; later binds reuse it and only call
                // start again.
                if (registrationAutoAdapter == null) {

                    registrationAutoAdapter = new RegistrationAutoAdapter(guanggaodatalist);
                    item_home_auto_tv.setAdapter(registrationAutoAdapter);
                }
                item_home_auto_tv.start();
            }
        }

        public void bindView() {
            // 通告
            newData();
        }
        @OnClick({R.id.iv_registration_bigimage, R.id.iv_seebednum_bigimage, R.id.rel_myregistrationcode, R.id.rel_myregistrationwenxinfuwu, R.id.rel_myregistrationmydata,R.id.tv_text_yuyue,R.id.rel_regist})
        public void onClick(View view) {
            // Left unassigned on the toggle paths. Those cases return early, so only the
            // navigation cases fall through to startActivity below.
            Intent mIntent;
            switch (view.getId()) {
                case R.id.iv_registration_bigimage:
                    mIntent = new Intent(mcontext, BookingRegisterActivity.class);
                    mIntent.putExtra("Exchangestatus","0");
                    break;
                case R.id.iv_seebednum_bigimage:  //跳转到看病小主页了
                    mIntent = new Intent(mcontext,HomeMainActivity.class);
                    break;
                case R.id.rel_myregistrationcode:
                    mIntent = new Intent(mcontext, MyRegistationOrderActivity.class);
                    break;
                case R.id.rel_myregistrationwenxinfuwu:
                    mIntent = new Intent(mcontext, CheckCallOrderActivity1.class);
                    break;
                case R.id.rel_myregistrationmydata:
                    mIntent = new Intent(mcontext, MyNewDataActivity.class);
                    break;
                case R.id.tv_text_yuyue:
                    // Two taps, traced: the first tap finds listCollapsed true, shows the list,
                    // swaps the button image and sets the flag false. The second tap hides the
                    // list with GONE, which also frees its space, and sets the flag true again.
                    if(listCollapsed){
                        listCollapsed=false;
                        recy_item_regist.setVisibility(View.VISIBLE);
                        iv_image_btnopen.setBackgroundResource(R.drawable.btn_he_version);
                        theappointmentAdapter.notifyDataSetChanged();
                    }else {
                        iv_image_btnopen.setBackgroundResource(R.drawable.btn_guan_version);
                        recy_item_regist.setVisibility(View.GONE);
                        theappointmentAdapter.notifyDataSetChanged();
                        listCollapsed=true;
                    }
                    return;
                case R.id.rel_regist:
                    // INVISIBLE keeps the tip's space in the layout, unlike the GONE used for the
                    // list. The next tap after hiding brings both views back.
                    if(tipShown){
                        tipShown=false;
                        tv_wenxintishidata.setVisibility(View.INVISIBLE);
                        iv_registration_delete.setVisibility(View.INVISIBLE);
                        return;
                    }else{
                        tv_wenxintishidata.setVisibility(View.VISIBLE);
                        iv_registration_delete.setVisibility(View.VISIBLE);
                        tipShown=true;
                    }
                    return;
                // Unlisted ids are ignored, which also keeps mIntent from being used unassigned.
                default:
                    return;
            }
            // Reached only by the five navigation cases, each of which builds mIntent first.
            mcontext.startActivity(mIntent);
        }
    }
}
