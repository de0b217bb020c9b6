/*
 * Fragment base that inflates the subclass layout from getLayoutId() only once and caches it as
 * the root view, binds ButterKnife views to it, and then runs the initView, initData and initEvent
 * hooks in that order once the view exists. Subclasses supply the layout id and override whichever
 * hooks they need.
 */
package com.Symevia.activity.newteam.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.Symevia.activity.newteam.interf.BaseFragInterface;

public abstract class NewBaseFragment extends Fragment implements View.OnClickListener, BaseFragInterface {

    /**
     * 缓存根布局，只inflate一次
     */
    private View rootView;

    /**
     * 初始化布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives each onCreateView call, so when the fragment's view is recreated the
        // same View object is handed back without inflating again, keeping whatever state its
        // widgets held.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // Binding runs on every call, including when the cached view is reused, so the bound
        // fields always point into the View being returned.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The three hooks run again each time the view is created, even when the root was cached,
        // so code placed in them must tolerate running more than once.
        initView(view);
        initData();
        initEvent();
    }

    @Override
    public void onClick(View v) {
    }

    protected abstract int getLayoutId();

    @Override
    public void initView(View view) {
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
    }


}
