/*
 * Declares a RecyclerView adapter for expert rows that inflates item_expert_layout when asked for
 * a view, reports zero items and binds nothing, so a RecyclerView using it shows no rows.
 */
package com.Symevia.activity.newteam.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;

import java.util.List;

public class ExpertRecjyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List list;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_expert_layout, parent, false);
        return null;
    }


    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
