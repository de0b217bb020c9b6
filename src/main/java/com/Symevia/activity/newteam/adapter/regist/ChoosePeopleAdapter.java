/*
 * Shows a user's contacts in a RecyclerView and lets the user pick one. Position 0 gets its own
 * layout and holder with a pick action only, and every later row can also be deleted. Picking any
 * row returns that contact's id, name and id-card value to the host ChoosePeopleActivity with
 * result code MakeAppointActivity.CHOOSE_PEOPLE, then finishes the activity. Deleting asks for
 * confirmation, then sends a GET through the shared Volley queue. A type 1 reply leads to a
 * broadcast, and the list here is left unchanged. The list is held by reference and read again at
 * each click.
 */
package com.Symevia.activity.newteam.adapter.regist;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.activity.registration.ChoosePeopleActivity;
import com.Symevia.activity.newteam.activity.registration.MakeAppointActivity;
import com.Symevia.activity.newteam.bean.base.ResultTypeBean;
import com.Symevia.activity.newteam.bean.registratbean.EContactsBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequest;
import com.Symevia.activity.string.AlipayCore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mcontext;
    private List<EContactsBean> eContactsBeanlist;
    private ChoosePeopleActivity choosePeopleActivity;
    private String myId;
    private ResultTypeBean resultTypeBean;
    /**
     * One map is shared by all delete requests. Each delete overwrites the same three keys before
     * the URL is built, so no values are left over from an earlier request.
     */
    private Map<String, String> deletemap = new HashMap<>();
    private Gson mGson = new Gson();

    public ChoosePeopleAdapter(Context context, List<EContactsBean> eContactsBeans, String id) {
        mcontext = context;
        eContactsBeanlist = eContactsBeans;
        // The context must be a ChoosePeopleActivity, or this cast throws. Pick results are
        // delivered to it and it is finished from here.
        choosePeopleActivity = ((ChoosePeopleActivity) mcontext);
        myId = id;
    }

    @Override
    public int getItemCount() {
        // The count comes from the caller's own list, so an empty list shows no rows, including no
        // header.
        return eContactsBeanlist.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header. For three contacts, position 0 gets type 1 and positions 1
        // and 2 get type 2.
        if (position == 0) {
            return TYPE_HEADERS;
        } else {
            return TYPE_NORMALS;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's type decides which bindview runs, and both read the contact at the same
        // position.
        if (holder instanceof ChoosePeopleAdapter.MyHolder) {
            ((MyHolder) holder).bindview(eContactsBeanlist.get(position));
        } else if (holder instanceof ChoosePeopleAdapter.MoRenHolder) {
            ((MoRenHolder) holder).bindview(eContactsBeanlist.get(position));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NORMALS gets the first-row layout. attachToRoot is false
        // because RecyclerView adds the view itself.
        if (viewType == TYPE_NORMALS) {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_choosepeopleservice, parent, false);
            return new MyHolder(view);
        } else {
            View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_defaultcontainerservice, parent, false);
            return new MoRenHolder(view);
        }
    }

    /**
     * Holder for every row after the first, with both a pick action and a delete action.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_jiuzhenrenname)
        TextView tv_jiuzhenrenname;
        @BindView(R.id.tv_jiuzhenidcard)
        TextView tv_jiuzhenidcard;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindview(EContactsBean eContactsBean) {
            tv_jiuzhenrenname.setText(eContactsBean.getContactName());
            tv_jiuzhenidcard.setText(eContactsBean.getContactIdcard());
        }

        /**
         * Reached through the binding's debounced listeners, so quick repeat taps on a row do not
         * trigger twice.
         */
        @OnClick({R.id.item_choosepeopleservice, R.id.iv_people_delete})
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.item_choosepeopleservice:
                    intent = new Intent();
                    // getLayoutPosition is read at click time, so the extras come from whatever
                    // contact currently sits at this row in the list.
                    intent.putExtra("contactId", eContactsBeanlist.get(getLayoutPosition()).getContactId());
                    intent.putExtra("contactname", eContactsBeanlist.get(getLayoutPosition()).getContactName());
                    intent.putExtra("contactidcard", eContactsBeanlist.get(getLayoutPosition()).getContactIdcard());
                    // CHOOSE_PEOPLE goes in as the result code, and the contact travels in the
                    // intent extras. The caller has to read both.
                    choosePeopleActivity.setResult(MakeAppointActivity.CHOOSE_PEOPLE, intent);
                    choosePeopleActivity.finish();
                    break;
                case R.id.iv_people_delete:
                    dialog();
                    break;
            }

        }

        /**
         * The delete is only sent from the positive button. The negative button just closes the
         * dialog.
         */
        private void dialog() {
            CustomDialog.Builder builder = new CustomDialog.Builder(
                    mcontext);
            builder.setMessage("确认要删除该联系人吗？");
            builder.setTitle("提示");
            builder.setPositiveButton("确认",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deletecontentpeople();
                            dialog.dismiss();
                        }
                    });

            builder.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            builder.create().show();

        }

        private void deletecontentpeople() {
            // sid is always sent as the same fixed value, while contactId comes from this row at
            // click time and userId from the constructor.
            deletemap.put("sid", "123");
            deletemap.put("contactId", eContactsBeanlist.get(getLayoutPosition()).getContactId());
            deletemap.put("userId", myId);
            // The query string built from deletemap is appended straight to the delete endpoint to
            // make a GET URL.
            String deleteContactUrl = AppConfig.USER_DELETECONTENT + AlipayCore.createLinkString(deletemap);
            ELogUtil.elog_error("删除联系人的网址是：" + deleteContactUrl);
            HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(
                    new StringForRequest(Request.Method.GET, deleteContactUrl, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            ELogUtil.elog_error("删除联系人回调结果：" + response);
                            // fromJson can return null, for example when the body is empty, and
                            // that case leaves the screen unchanged. A reply that is not JSON
                            // makes Gson throw.
                            resultTypeBean = mGson.fromJson(response, ResultTypeBean.class);
                            if (resultTypeBean != null) {
                                // Only types 1 and 0 give feedback. Any other type produces no
                                // toast and no broadcast.
                                if (resultTypeBean.getType() == 1) {
                                    XToastUtils.showLong("删除成功");
                                    Intent intent = new Intent();
                                    // The row is not removed here. Refreshing depends on whatever
                                    // receiver is registered for this action.
                                    intent.setAction("com.Symevia.newteam.activity.registration.ChoosePeopleActivity");
                                    mcontext.sendBroadcast(intent);
                                } else if (resultTypeBean.getType() == 0) {
                                    XToastUtils.showLong("删除失败");
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network failures are passed to the shared error hint using the
                            // application context, and no retry is made.
                            NetErrorHint.showNetError(MyApplication.sContext, error);

                        }
                    }));

        }

    }

    /**
     * Holder for position 0 only. It offers just the pick action, with the same extras and result
     * code as the later rows.
     */
    class MoRenHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_jiuzhenrenname)
        TextView tv_jiuzhenrenname;
        @BindView(R.id.tv_jiuzhenidcard)
        TextView tv_jiuzhenidcard;

        public MoRenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindview(EContactsBean eContactsBean) {
            tv_jiuzhenrenname.setText(eContactsBean.getContactName());
            tv_jiuzhenidcard.setText(eContactsBean.getContactIdcard());
        }

        /**
         * This switch has a single case. It runs only for the row view that the binding wires up.
         */
        @OnClick(R.id.rel_default_name)
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.rel_default_name:
                    intent = new Intent();
                    intent.putExtra("contactId", eContactsBeanlist.get(getLayoutPosition()).getContactId());
                    intent.putExtra("contactname", eContactsBeanlist.get(getLayoutPosition()).getContactName());
                    intent.putExtra("contactidcard", eContactsBeanlist.get(getLayoutPosition()).getContactIdcard());
                    choosePeopleActivity.setResult(MakeAppointActivity.CHOOSE_PEOPLE, intent);
                    choosePeopleActivity.finish();
                    break;
            }

        }
    }

    /**
     * These values have to match the checks in getItemViewType and onCreateViewHolder.
     */
    private static final int TYPE_NORMALS = 2;
    private static final int TYPE_HEADERS = 1;
}
