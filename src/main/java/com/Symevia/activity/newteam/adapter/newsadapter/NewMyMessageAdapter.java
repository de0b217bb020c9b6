/*
 * Adapter for a "my messages" screen that always shows exactly one row with three entries. Each
 * holder binds its clicks through ButterKnife when it is created. onClick then picks the action by
 * view id: it either starts an activity through the context given to the constructor or shows a
 * short toast.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.MyAskQuestionActivity;
import com.Symevia.activity.newteam.activity.MyExchangShopActivity;
import com.Symevia.activity.newteam.utils.XToastUtils;

/**
 * 我的 信息界面adapter
 */
public class NewMyMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;

    public NewMyMessageAdapter(Context context) {
        this.mcontext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false uses parent only for layout params, and RecyclerView attaches the view
        // itself.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_newmymessage, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.bindview();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Left empty because the single row has no per-position data to apply.
         */
        public void bindview(){

        }


        @OnClick({R.id.rel_shopexchanges, R.id.reL_orther_message, R.id.rel_askquickquestion})
        public void onClick(View view) {
            // All three ids here are also bound in the annotation above, and an id not matched by
            // any case does nothing.
            switch (view.getId()) {
                case R.id.rel_shopexchanges:
                    mcontext.startActivity(new Intent(mcontext, MyExchangShopActivity.class));
                    break;
                case R.id.reL_orther_message:
                    XToastUtils.showShort("功能建设中");
                    break;
                case R.id.rel_askquickquestion:
                    mcontext.startActivity(new Intent(mcontext, MyAskQuestionActivity.class));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so onBindViewHolder is only ever called for position 0.
        return 1;
    }
}
