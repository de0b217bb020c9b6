/*
 * Shows call-back entries in a vertical RecyclerView, with the layout supplied by getLayoutId.
 * initView runs the base setup first and then gives the list a new adapter over an empty list, so
 * the list starts with no rows.
 */
package com.Symevia.activity.newteam.fragment.newfragment.registationfragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import butterknife.BindView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.adapter.regist.CheckCallOrderFragmentAdapter;
import com.Symevia.activity.newteam.bean.registratbean.CallBackDataBean;
import com.Symevia.activity.newteam.base.NewBaseFragment;

/**
 * 查看呼叫order
 */
public class CheckCallOrderFragment extends NewBaseFragment {

    /**
     * Created fresh on every initView, so the list is rebuilt each time the view is.
     */
    private CheckCallOrderFragmentAdapter checkCallOrderFragmentAdapter;
    private LinearLayoutManager linearLayoutManager;

    @BindView(R.id.recy_checkcallorder)
    RecyclerView recy_checkcallorder;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkcallorder;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The adapter starts from an empty list of CallBackDataBean.E2306ListBean, and the third
        // argument is passed as null.
        checkCallOrderFragmentAdapter = new CheckCallOrderFragmentAdapter(getActivity(), new ArrayList<CallBackDataBean.E2306ListBean>(), null);
        // LinearLayoutManager defaults to vertical orientation, and here it is built from the
        // application context rather than the activity.
        linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
        recy_checkcallorder.setAdapter(checkCallOrderFragmentAdapter);
        recy_checkcallorder.setLayoutManager(linearLayoutManager);
    }

}
