/*
 * Message list screen where a logged-in user views their messages and, in edit mode, selects and
 * deletes them. initView registers a broadcast receiver and hands an empty list to
 * MineRadioAdapter; initData reads the user id and fetches the messages over Volley, which refill
 * that list in place. Selection state lives on each MyMessageDataBean and in the shared counter
 * index, which item clicks, select-all and deletion keep in step with the counter text and the
 * delete button. A confirmed deletion removes the items locally and sends one POST per message.
 * Each successful POST refetches the list directly and again through the activity's own broadcast,
 * and every onResume refetches as well.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.regist.DividerItemDecoration;
import com.Symevia.activity.newteam.adapter.regist.MineRadioAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.base.ResultTypeBean;
import com.Symevia.activity.newteam.bean.registratbean.MyMessageDataBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyNewDatasActivity extends NewBaseAct implements MineRadioAdapter.OnItemClickListener{

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;
    @BindView(R.id.btn_delete)
    Button mBtnDelete;
    @BindView(R.id.select_all)
    TextView mSelectAll;
    @BindView(R.id.ll_mycollection_bottom_dialog)
    LinearLayout mLlMycollectionBottomDialog;
    @BindView(R.id.btn_editor)
    TextView mBtnEditor;
    private LinearLayoutManager mLinearLayoutManager;
    private MineRadioAdapter mRadioAdapter = null;

    /**
     * Two list modes passed to the adapter: 0 for plain viewing, 1 for edit mode with the
     * selection bar shown.
     */
    private static final int MYLIVE_MODE_CHECK = 0;
    private static final int MYLIVE_MODE_EDIT = 1;
    private int mEditMode = MYLIVE_MODE_CHECK;
    /**
     * isSelectAll decides whether the select-all control marks or clears every item and mirrors
     * its label. editorStatus is true only in edit mode and gates item clicks.
     */
    private boolean isSelectAll=false;
    private boolean editorStatus=false;
    /**
     * Number of messages currently selected; it drives the counter text, the delete button state
     * and the confirmation wording.
     */
    private int index=0;
    /**
     * Query parameter maps reused across requests; each put overwrites the previous sid and id or
     * userId values.
     */
    private Map<String, String> NewMessageMap;
    private String myId;
    private List<MyMessageDataBean> mymessagedatabeanlist;
    private Map<String, String> deleteMessageMap;
    private ReceivcerNewdatasrefresh receivcertimes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mynewdatas;
    }

    @Override
    public void initView() {
        super.initView();
        registreceivernewdatas();
        NewMessageMap=new HashMap<String,String>();
        deleteMessageMap=new HashMap<String,String>();
        mymessagedatabeanlist=new ArrayList<>();
        mRadioAdapter = new MineRadioAdapter(this,mymessagedatabeanlist);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(mLinearLayoutManager);//线性布局
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);//添加分割线
        divider.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider_main_bg_height_1));
        mRecyclerview.addItemDecoration(divider);
        mRecyclerview.setAdapter(mRadioAdapter);
    }

    @Override
    public void initData() {
        // An empty or missing "Id" in the "savelogin" preferences means no login: the editor
        // button is hidden and no fetch is made.
        SharedPreferences sharedPreferences = getSharedPreferences("savelogin", Context.MODE_PRIVATE);
        myId = sharedPreferences.getString("Id", null);
        if (StringUtils.isEmpty(myId)){
            mBtnEditor.setVisibility(View.GONE);
            XToastUtils.showLong("请登录查看信息");
        }else {
            mBtnEditor.setVisibility(View.VISIBLE);
            getMyMessageData();
        }

    }

    @Override
    public void initEvent() {
        super.initEvent();
        // setOnClickListener replaces a view's existing listener, so these calls and the
        // ButterKnife bindings overwrite one another depending on which runs last. Both paths end
        // in onClick.
        mRadioAdapter.setOnItemClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mSelectAll.setOnClickListener(this);
        mBtnEditor.setOnClickListener(this);
    }

    @OnClick({R.id.iv_mynewdata_gobackaa,R.id.btn_delete, R.id.select_all, R.id.btn_editor})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mynewdata_gobackaa:
                MyNewDatasActivity.this.finish();
                break;
            case R.id.btn_delete:
                deleteSelectedMessages();
                break;
            case R.id.select_all:
                selectAllMain();
                break;
            case R.id.btn_editor:
                updataEditMode();
                break;
        }
    }

    /**
     * Resets the counter text and the select-all flag and label, and disables the delete button.
     * It leaves index and the items' select flags to the caller.
     */
    private void clearAll() {
        mTvSelectNum.setText(String.valueOf(0));
        isSelectAll=false;
        mSelectAll.setText("全选");
        setBtnBackground(0);
    }

    /*
     * 删除选中的消息
     */
    private void deleteSelectedMessages() {
        // With nothing selected no dialog is shown; the delete button is only disabled.
        if (index == 0) {
            mBtnDelete.setEnabled(false);
            return;
        }
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        // The custom layout is set after show() so that it replaces the content the AlertDialog
        // installs when first shown. The view lookups below depend on that layout.
        mAlertDialog.show();
        if (mAlertDialog.getWindow() == null) {
            return;
        }
        mAlertDialog.getWindow().setContentView(R.layout.pop_user);
        TextView tv_mag = (TextView) mAlertDialog.findViewById(R.id.tv_msg);
        Button btn_cancle = (Button) mAlertDialog.findViewById(R.id.btn_cancle);
        Button btn_sure = (Button) mAlertDialog.findViewById(R.id.btn_sure);
        if (tv_mag == null || btn_cancle == null || btn_sure == null) {
            return;
        }

        // The wording depends on the count: one message gets the singular text, otherwise the
        // count is written into the text, e.g. index 3 gives a message naming 3 items.
        if (index==1){
            tv_mag.setText("删除后不可恢复，是否删除该条消息？");
        }else {
            tv_mag.setText("删除后不可恢复，是否删除这"+index+"条消息？");
        }

        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int size = mRadioAdapter.getMyLiveList().size();
                MyMessageDataBean message;
                // Walks backwards so that removing an item never shifts the positions still to
                // visit. E.g. with items 0 and 2 of three selected, i=3 removes position 2, i=2
                // skips, i=1 removes position 0.
                for (int i = size; i > 0; i--) {
                    message = mRadioAdapter.getMyLiveList().get(i - 1);
                    if (message.isSelect()) {
                        String id = message.getId();
                        ELogUtil.elog_error("我要删除的条目id是："+id);
                        mRadioAdapter.getMyLiveList().remove(message);
                        // Removal from the list is local and immediate; the server request runs
                        // asynchronously, and its result only shows a toast and refetches.
                        deletemessage(id);
                        index--;
                    }
                }
                // index is set to 0 after the loop however many decrements ran, and the button is
                // disabled to match.
                index = 0;
                mTvSelectNum.setText(String.valueOf(index));
                setBtnBackground(index);
                // An emptied list hides the bottom selection bar.
                if (mRadioAdapter.getMyLiveList().size() == 0){
                    mLlMycollectionBottomDialog.setVisibility(View.GONE);
                }
                mRadioAdapter.notifyDataSetChanged();
                mAlertDialog.dismiss();
            }
        });


    }

    //删掉我的消息
    private void deletemessage(String id) {
        // The parameters travel in the URL even though the request is a POST: the string built
        // from the map by AlipayCore.createLinkString is appended to USER_DELETEMESSAGE.
        deleteMessageMap.put("sid","123");
        deleteMessageMap.put("id",id);
        String str= AlipayCore.createLinkString(deleteMessageMap);
        String url=AppConfig.USER_DELETEMESSAGE+str;
        ELogUtil.elog_error("删除消息的网址："+url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                //post请求
                new StringForRequest(Request.Method.POST, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("删除消息回调消息："+response);
                        // A null parse result is ignored. Type 1 counts as success, type 0 as
                        // failure, and any other type gives no feedback.
                        ResultTypeBean resultTypeBean = JSON.parseObject(response, ResultTypeBean.class);
                        if (resultTypeBean==null){
                            return;
                        }
                        if (resultTypeBean.getType() == 1) {
                            XToastUtils.showLong("消息删除成功");
                            // On success initData refetches the list, and the broadcast below
                            // reaches this activity's own receiver, which fetches again. With
                            // several messages deleted, this happens once per successful request.
                            initData();
                            Intent intent=new Intent();
                            intent.setAction("com.Symevia.newteam.activity.registration.NewCalenderActivitys");
                            MyNewDatasActivity.this.sendBroadcast(intent);
                        }else if(resultTypeBean.getType() == 0){
                            XToastUtils.showLong("消息删除失败");
                        }
                    }
                }
                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHint.showNetError(MyApplication.sContext,error);
                    }
                }
                ));
    }

    private void getMyMessageData() {
        NewMessageMap.put("sid","123");
        NewMessageMap.put("userId",myId);
        String str= AlipayCore.createLinkString(NewMessageMap);
        String url=AppConfig.USER_GETMESSAGEDATA+str;
        ELogUtil.elog_error("我的消息的网址："+url);
        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                //get请求
                new StringForRequest(Request.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ELogUtil.elog_error("我的消息："+response);
                        // A null parse result is treated as an empty list, so an empty reply
                        // clears the screen and hides the editor button.
                        List<MyMessageDataBean> list = JSON.parseArray(response, MyMessageDataBean.class);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size()==0){
                            mBtnEditor.setVisibility(View.GONE);
                        }
                        // The list is refilled in place rather than replaced, keeping the instance
                        // that was passed to the adapter's constructor. index is reset before
                        // clearAll because clearAll does not reset it.
                        if (mymessagedatabeanlist !=null){
                            mymessagedatabeanlist.clear();
                            mymessagedatabeanlist.addAll(list);
                            index = 0;
                            clearAll();
                            ELogUtil.elog_error("我的消息长度："+mymessagedatabeanlist.size());
                            mRadioAdapter.notifyAdapter(mymessagedatabeanlist,false);
                        }
                    }
                }
                        , new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        NetErrorHint.showNetError(MyApplication.sContext,error);
                    }
                }
                ));
    }

    /*
     * 全选
     */
    private void selectAllMain() {
        if (mRadioAdapter == null) {
            return;
        }
        // Toggles the selection. E.g. with 4 items and isSelectAll false, all 4 are marked, index
        // becomes 4 and the label switches; pressing again unmarks all 4 and sets index to 0.
        if (!isSelectAll) {
            int len=mRadioAdapter.getMyLiveList().size();
            for (int i = 0; i < len; i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(true);
            }
            index = mRadioAdapter.getMyLiveList().size();
            mBtnDelete.setEnabled(true);
            mSelectAll.setText("取消全选");
            isSelectAll = true;
        } else {
            int len=mRadioAdapter.getMyLiveList().size();
            for (int i = 0; i < len; i++) {
                mRadioAdapter.getMyLiveList().get(i).setSelect(false);
            }
            index = 0;
            mBtnDelete.setEnabled(false);
            mSelectAll.setText("全选");
            isSelectAll = false;
        }
        mRadioAdapter.notifyDataSetChanged();
        setBtnBackground(index);
        mTvSelectNum.setText(String.valueOf(index));
    }

    /*
     * 设置删除按钮背景颜色
     */
    private void setBtnBackground(int number) {
        // Any nonzero count enables the button with the active background and white text; zero
        // disables it and greys the text.
        if (number != 0) {
            mBtnDelete.setBackgroundResource(R.drawable.button_shape);
            mBtnDelete.setEnabled(true);
            mBtnDelete.setTextColor(Color.WHITE);
        } else {
            mBtnDelete.setBackgroundResource(R.drawable.button_noclickable_shape);
            mBtnDelete.setEnabled(false);
            mBtnDelete.setTextColor(ContextCompat.getColor(MyNewDatasActivity.this,R.color.color_b7b8bd));
        }
    }

    /*
     * 更新模式
     */
    private void updataEditMode() {
        // Flips between the two modes. Leaving edit mode also hides the bar and resets the counter
        // display through clearAll.
        mEditMode = mEditMode == MYLIVE_MODE_CHECK ? MYLIVE_MODE_EDIT : MYLIVE_MODE_CHECK;
        if (mEditMode == MYLIVE_MODE_EDIT) {
            mBtnEditor.setText("取消");
            mLlMycollectionBottomDialog.setVisibility(View.VISIBLE);
            editorStatus=true;
        } else {
            mBtnEditor.setText("编辑");
            mLlMycollectionBottomDialog.setVisibility(View.GONE);
            editorStatus=false;
            clearAll();
        }
        mRadioAdapter.setEditMode(mEditMode);

    }

    @Override
    public void onItemClickListener(int position, List<MyMessageDataBean>list) {
        // Clicks outside edit mode are ignored here.
        if (editorStatus) {
            MyMessageDataBean myMessageDataBean =list.get(position);
            if (!myMessageDataBean.isSelect()) {
                index++;
                myMessageDataBean.setSelect(true);
                // Selecting the last unselected item turns select-all on: with 5 items and index
                // 4, this click makes index 5, equal to the size.
                if (index == list.size()) {
                    isSelectAll = true;
                    mSelectAll.setText("取消全选");
                }
            } else {
                myMessageDataBean.setSelect(false);
                index--;
                // Any deselection means not every item is selected, so select-all is turned off.
                isSelectAll = false;
                mSelectAll.setText("全选");
            }
            setBtnBackground(index);
            mTvSelectNum.setText(String.valueOf(index));
            mRadioAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen resumes. It calls put on NewMessageMap, so initView must
        // have run first, and it sends the myId last read by initData.
        getMyMessageData();
    }

    //收到广播后刷新消息列表
    private class ReceivcerNewdatasrefresh extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            // Any sender of this action, including this activity after a successful delete, causes
            // a refetch.
            if ("com.Symevia.newteam.activity.registration.NewCalenderActivitys".equals(action)){
                getMyMessageData();
            }

        }
    }

    public void registreceivernewdatas() {
        receivcertimes = new ReceivcerNewdatasrefresh();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.Symevia.newteam.activity.registration.NewCalenderActivitys");
        // Registered from initView and unregistered in onDestroy, so the receiver lives for the
        // activity's lifetime.
        registerReceiver(receivcertimes, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receivcertimes);
    }
}
