/*
 * Binds a list of doctors to rows of an online-consultation list and starts the paid chat flow
 * from each row's order button. getView fills each recycled row from the Doctor at that position
 * and attaches fresh click listeners. The order button checks the saved login, then isHaveTalk
 * asks the server for an unfinished session: if one exists, chat opens directly; otherwise a
 * confirm dialog leads to checkOnlineBalance, then startCost and toTalk. The adapter fields
 * doctorId and doctorName are shared across rows and are overwritten by each call to the private
 * toTalk overload.
 */
package com.Symevia.activity.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Login;
import com.Symevia.activity.activity.MyAccount;
import com.Symevia.activity.activity.Zhuanjia_particulars;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.entity.Doctor;
import com.Symevia.activity.newmall.widget.ExchanggeDialog;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.bean.base.ResultIntBean;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.NoFastClickUtils;
import com.Symevia.activity.newteam.utils.PrefUtils;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.utils.https.HttpByVolley;
import com.Symevia.activity.newteam.utils.https.StringForRequestNoCache;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.Symevia.activity.pull.PullToRefreshListView;
import com.Symevia.activity.rongim.IMHomeActivity;
import com.Symevia.activity.string.AlipayCore;
import com.Symevia.activity.xmlService.ImageDownloader;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*在线问诊医生列表*/
public class DoctorInOrderAdapter extends BaseAdapter {
    /**
     * Held by reference as passed in, so getCount and getItem always reflect the caller's current
     * list contents.
     */
    private List<Doctor> data;
    private LayoutInflater mInflater;
    private Context context;
    private ImageLoader imageLoad;
    private PullToRefreshListView pullLv;
    private ImageDownloader mDownloader;
    private DisplayImageOptions options;
    private String imgurl = "http://203.0.113.10:8888/SymeVia_service/Common/showImage?file=";
    /**
     * Both flags are compared against "1" and "0" in getView to decide whether the top-pin markers
     * show.
     */
    private String isEmpty, focus;
    /**
     * Written on each order-button click and again by the private toTalk overload; the public
     * toTalk reads whatever was stored last.
     */
    private String doctorId, userId, doctorName;
    private Handler handler;
    /**
     * Each map is replaced by a new HashMap on every request, so parameters from an earlier call
     * never carry over.
     */
    private Map<String, String> checkOnmaps, costMaps, istalkMaps;
    private Gson mGson;

    public DoctorInOrderAdapter(List<Doctor> data, Context context) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
    }

    public DoctorInOrderAdapter(List<Doctor> data, Context context, PullToRefreshListView pullLv) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.pullLv = pullLv;
    }

    public DoctorInOrderAdapter(List<Doctor> data, Context context, PullToRefreshListView pullLv, String isEmpty) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.pullLv = pullLv;
        this.isEmpty = isEmpty;
    }

    /**
     * getView reads focus, isEmpty, imageLoad and options, and startCost reads mGson; of the four
     * constructors, only this one sets all of them.
     */
    public DoctorInOrderAdapter(List<Doctor> data, Context context, PullToRefreshListView pullLv, String isEmpty, String focus) {
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.context = context;
        this.pullLv = pullLv;
        this.isEmpty = isEmpty;
        this.focus = focus;
        imageLoad = ImageLoader.getInstance();
        // Every state of the image (loading, empty URI, failed) shows the same default doctor
        // drawable, and loading starts only after a 1000 ms delay.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.moren_doc).showImageForEmptyUri(R.drawable.moren_doc).showImageOnFail(R.drawable.moren_doc).resetViewBeforeLoading(false).delayBeforeLoading(1000).cacheInMemory(false).cacheOnDisk(false).considerExifParams(false).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new SimpleBitmapDisplayer()).handler(new Handler()).cacheInMemory().cacheOnDisc().build();

        mGson = new Gson();

    }

    @Override
    public int getCount() {
        // The row count equals the list size; an empty list shows no rows.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position itself as the id, so ids change when items are inserted or removed.
        return position;
    }

    /**
     * Reuses convertView when the list supplies one and rebinds every field and listener to the
     * doctor at the given position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        dorctorInOrderViewHolder holder = null;
        // Views are looked up only when a row is first inflated; the holder caches them so
        // recycled rows skip findViewById.
        if (convertView == null) {
            holder = new dorctorInOrderViewHolder();
            convertView = mInflater.inflate(R.layout.doc_order_item, null);
            holder.photo = (UserCircleIcon) convertView.findViewById(R.id.photo);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.hospital = (TextView) convertView.findViewById(R.id.hospital);
            holder.skilled_3 = (TextView) convertView.findViewById(R.id.skilled_3);
            holder.consumption = (TextView) convertView.findViewById(R.id.consumption);
            holder.online = (ImageView) convertView.findViewById(R.id.online);
            holder.iv_zhiding_docorder = (ImageView) convertView.findViewById(R.id.iv_zhiding_docorder);
            holder.orderbtn = (ImageView) convertView.findViewById(R.id.orderbtn);
            holder.moods = (TextView) convertView.findViewById(R.id.moods);
            holder.zd_sign = (ImageView) convertView.findViewById(R.id.zd_sign);
            holder.item = (RelativeLayout) convertView.findViewById(R.id.item);

            holder.call_price = (TextView) convertView.findViewById(R.id.tel_call_price_tv);
            holder.online_price = (TextView) convertView.findViewById(R.id.tel_order_price_tv);


            // The holder is stored on the view so the else branch can get it back for a recycled
            // row.
            convertView.setTag(holder);
        } else {
            holder = (dorctorInOrderViewHolder) convertView.getTag();
        }
        // convertView is always non-null at this point, because the first branch inflates it when
        // it is null.
        if (convertView != null) {

            SharedPreferences prefs = context.getSharedPreferences("savelogin", Context.MODE_PRIVATE);
            // && binds tighter than ||, so the markers show when zd is "1" or when both attention
            // and focus are "1". Example: attention "1", focus "0", zd "0" hides both markers; zd
            // "1" shows them whatever the other two are.
            if (data.get(position).getAttention().equals("1") && focus.equals("1") || data.get(position).getZd().equals("1")) {
                holder.zd_sign.setVisibility(View.VISIBLE);
                holder.iv_zhiding_docorder.setVisibility(View.VISIBLE);
                // When isEmpty is "0", only zd_sign is hidden again, so iv_zhiding_docorder still
                // shows.
                if (isEmpty.equals("0")) {
                    holder.zd_sign.setVisibility(View.GONE);
                }
            } else {
                holder.zd_sign.setVisibility(View.GONE);
                holder.iv_zhiding_docorder.setVisibility(View.GONE);
            }

            String image = data.get(position).getImage();
            // A null image URL shows the default drawable without a load; a non-null URL goes
            // through the loader, which shows the same drawable for an empty or failing URL.
            if (image == null) {
                holder.photo.setImageResource(R.drawable.moren_doc);
            } else {
                // Every callback only calls the superclass, so loading progress and failure have
                // no extra effect beyond the options' placeholders.
                imageLoad.displayImage(image, holder.photo, options, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                super.onLoadingStarted(imageUri, view);

                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                super.onLoadingFailed(imageUri, view, failReason);

                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                                super.onLoadingCancelled(imageUri, view);

                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);

                            }

                        },
                        new ImageLoadingProgressListener() {
                            @Override
                            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                            }
                        });
            }
            // Clears the optional text fields first, because a recycled row still shows the
            // previous doctor's values and the checks below only set text when a value exists.
            holder.name.setText("");
            holder.call_price.setText("");
            holder.online_price.setText("");
            holder.title.setText("");
            holder.hospital.setText("");
            holder.moods.setText("");
            if (data.get(position).getName() != null) {
                holder.name.setText(data.get(position).getName());
            }


            // A price is shown only when non-empty, with the per-visit suffix appended; each one
            // is also logged.
            if (!StringUtils.isEmpty(data.get(position).getCallPrice())) {
                holder.call_price.setText(data.get(position).getCallPrice() + "元/次");
                ELogUtil.elog_error("打电话的钱 ：" + data.get(position).getCallPrice() + "元/次");
            }
            if (!StringUtils.isEmpty(data.get(position).getReservePrice())) {
                holder.online_price.setText(data.get(position).getReservePrice() + "元/次");
                ELogUtil.elog_error("在线咨询的钱 33 ：" + data.get(position).getReservePrice() + "元/次");
            }
            if (data.get(position).getTitleName() != null) {
                if (data.get(position).getDuty() != null) {
                    // A duty of "1" or "2" adds a rank word after the title name; any other or
                    // null duty gives just the title and the hospital region in brackets.
                    if (data.get(position).getDuty().equals("1")) {
                        holder.title.setText(data.get(position).getTitleName() + " 教授" + "(" + data.get(position).getHospitalRegion() + ")");
                    } else if (data.get(position).getDuty().equals("2")) {
                        holder.title.setText(data.get(position).getTitleName() + " 副教授" + "(" + data.get(position).getHospitalRegion() + ")");
                    } else {
                        holder.title.setText(data.get(position).getTitleName() + "(" + data.get(position).getHospitalRegion() + ")");
                    }
                } else {
                    holder.title.setText(data.get(position).getTitleName() + "(" + data.get(position).getHospitalRegion() + ")");
                }
            }
            if (data.get(position).getHospitalName() != null) {
                // A null level name becomes an empty string. Example: name "A", level null, rank
                // "R" shows "A(R)"; with rank null it shows "A()".
                String levelName = data.get(position).getHospitalLevelName() != null ? data.get(position).getHospitalLevelName() : "";
                if (data.get(position).getHospitalRankName() != null) {
                    holder.hospital.setText(data.get(position).getHospitalName() + "(" + levelName + data.get(position).getHospitalRankName() + ")");
                } else {
                    holder.hospital.setText(data.get(position).getHospitalName() + "(" + levelName + ")");
                }
            }
            if (data.get(position).getMoods() != null) {
                holder.moods.setText("人气榜：" + data.get(position).getMoods());
            }

            if (data.get(position).getSkilled() != null) {
                // Text longer than 18 characters is cut to its first 18 and followed by "...".
                // Example: a 20-character skill list shows characters 0 to 17 plus "...".
                if (data.get(position).getSkilled().length() > 18) {
                    holder.skilled_3.setText("擅长：" + data.get(position).getSkilled().substring(0, 18) + "...");
                } else {
                    holder.skilled_3.setText("擅长：" + data.get(position).getSkilled());
                }
            } else {
                holder.skilled_3.setText("擅长：" + "暂无信息");
            }
            // Hidden for every row.
            holder.consumption.setVisibility(View.INVISIBLE);
            // Null or "0" sets the offline icon and "1" sets the online icon; any other value
            // leaves the icon unchanged.
            if (data.get(position).getOnline() != null && !data.get(position).getOnline().equals("0")) {
                if (data.get(position).getOnline().equals("1")) {
                    holder.online.setImageResource(R.drawable.zx);
                }
            }else {
                holder.online.setImageResource(R.drawable.lx);
            }
            // Only an explicit "0" gives the grey button that just shows a toast. A null online
            // value still gets the active button, even though its icon above is the offline one.
            if (data.get(position).getOnline() != null && data.get(position).getOnline().equals("0")) {
                holder.orderbtn.setImageResource(R.drawable.icon_zaixianzixun2221_version);
                holder.orderbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        XToastUtils.showLong("医生暂时不在线，请稍后再试。");
                    }
                });
            } else {
                holder.orderbtn.setImageResource(R.drawable.icon_zaixianzixun222_version);
                holder.orderbtn.setOnClickListener(new View.OnClickListener() {
                    // Created once per listener; getString in onClick reads the stored value at
                    // click time, so a login after the row was bound is seen.
                    SharedPreferences prefs = context.getSharedPreferences("savelogin", Context.MODE_PRIVATE);

                    @Override
                    public void onClick(View v) {
                        // With no saved "Id", the user is sent to login with the tag
                        // "onlineAdapter" and no request is made.
                        if ( prefs.getString("Id", null) == null) {
                            toLogin("onlineAdapter");
                            return;
                        }
                        // doctorId and doctorName are adapter fields, not per-row values. Each
                        // request is handed its own copy, so chat opens with the doctor of that request.
                        userId = prefs.getString("Id", null);
                        doctorId = data.get(position).getId();
                        doctorName = data.get(position).getName();

                        //查询是否存在未完成的会话
                        isHaveTalk(userId, doctorId, doctorName);
                    }
                });
            }

            // Opens the detail screen with the whole Doctor object passed as a Serializable extra
            // under "doctor".
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //跳转详情页

                    Intent it = new Intent(context, Zhuanjia_particulars.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("doctor", data.get(position));
                    it.putExtras(bundle);
                    context.startActivity(it);
                }
            });

        }
        return convertView;
    }

    /**
     * First step of the order flow: asks whether this user already has an unfinished consultation
     * with this doctor, then either opens chat or starts the balance-check path.
     */
    public void isHaveTalk(final String userId, final String doctorId, final String doctorName) {
        istalkMaps = new HashMap<>();
        istalkMaps.put("sid", "123");
        istalkMaps.put("userId", userId);
        istalkMaps.put("doctorId", doctorId);
        // The parameters, including a fixed "sid" value, are turned into a query string by
        // AlipayCore and appended to the ISHAVETALK base URL for a GET request.
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(istalkMaps));
        String newStr = AppConfig.ISHAVETALK + str;
        ELogUtil.elog_error("有未结束聊天的吗的路径  ： " + newStr);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, newStr, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("有未结束聊天的数据  ： " + response);

                Map<String, String> maps = SocializeUtils.jsonToMap(response);

                // A non-empty onlineconsultId means a session is still open; in that case the else
                // branch opens chat with no dialog, balance check or new charge.
                String onlineconsultId = maps.get("onlineconsultId");

                String error = maps.get("error");
                // A server error message ends the flow quietly, with no toast and no navigation.
                if (!TextUtils.isEmpty(error)) {
                    return;
                }

                // No open session, so a new paid one is needed: the user must confirm that the
                // consultation is charged to their balance.
                if (TextUtils.isEmpty(onlineconsultId)) {

                    //跳转聊天页前需要先验证余额

                    if (NoFastClickUtils.isFastClick()) {
                        XToastUtils.showShort("操作频繁");
                        return;
                    }
                    ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(context);
                    builder.setMessage("本次咨询会在余额里进行扣费");
                    builder.setTitle("温馨提示:");
                    // Only the confirm button moves on to the balance check; cancel just closes
                    // the dialog.
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //校验余额
                            checkOnlineBalance(userId, doctorId, doctorName);
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create().show();

                } else {
                    //已有未结束的会话，直接进入聊天
                    toTalk(doctorId, doctorName);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures in this request, and in the two below, are reported through
                // NetErrorHint with the application context.
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));
    }


    /**
     * Second step: asks the server to check the balance and open a consultation; on success it
     * stores the returned id, starts charging and opens chat.
     */
    public void checkOnlineBalance(final String userId, final String doctorId, final String doctorName) {
        checkOnmaps = new HashMap<>();
        checkOnmaps.put("sid", "123");
        checkOnmaps.put("userId", userId);
        checkOnmaps.put("doctorId", doctorId);
        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(checkOnmaps));
        String newStr = AppConfig.CHECKONLINEBALANCE + str;
        ELogUtil.elog_error("在线咨询检测余额的路径 ：" + newStr);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, newStr, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("在线咨询检测余额的结果 ： " + response);

                Map<String, String> maps = SocializeUtils.jsonToMap(response);
                String error = maps.get("error");
                String onlineconsultId = maps.get("onlineconsultId");
                if (!TextUtils.isEmpty(error)) {
                    // An error message containing the insufficient-balance text opens the recharge
                    // dialog; any other error is shown as a toast. Either way the flow stops.
                    if (error.contains("用户余额不足")) {
                        pop();
                    } else {
                        XToastUtils.showShort(error);
                    }
                    return;
                }
                // With no error and no id, nothing happens.
                if (!TextUtils.isEmpty(onlineconsultId)) {

                    // Saved under "onlineconsultId" before charging starts, so the id stays in
                    // preferences even if the charge request later fails.
                    PrefUtils.putString(context, "onlineconsultId", onlineconsultId);
                    //在线文诊，开始准备扣费
                    ELogUtil.elog_error("开始存的onlineconsultId ：" + onlineconsultId);
                    // startCost only queues an async request, so chat opens at once without
                    // waiting for the charge result.
                    startCost(onlineconsultId);
                    toTalk(doctorId, doctorName);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);
            }
        }));

    }

    /**
     * Shown when the balance is too low; the confirm button opens the account screen and the other
     * button just closes the dialog.
     */
    public void pop() {
        ExchanggeDialog.Builder builder = new ExchanggeDialog.Builder(context);
        builder.setMessage("您的余额不足，请充值");
        builder.setTitle("温馨提示:");
        builder.setPositiveButton("立即充值",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //执行消息对话框事件
                        dialog.dismiss();

                        // The context must be able to start an activity; this is the same context
                        // the adapter was built with.
                        Intent it = new Intent(context, MyAccount.class);
                        context.startActivity(it);


                    }
                });
        builder.setNegativeButton("稍后充值",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //执行消息对话框事件
                        dialog.dismiss();
                    }
                });
        builder.create().show();

    }

    /**
     * Sent after a charge succeeds; the action string and the "Accout"="win" extra are what a
     * matching receiver has to register for and read.
     */
    public void sendBroadcast() {
        Intent intent = new Intent("com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION");
        intent.putExtra("Accout", "win");
        context.sendBroadcast(intent);
    }

    /**
     * Tells the server to begin billing for the given consultation id, with type "0" meaning the
     * start of the consultation.
     */
    public void startCost(String onlineconsultId) {
        costMaps = new HashMap<>();
        costMaps.put("sid", "123");
        costMaps.put("onlineconsultId", onlineconsultId);
        costMaps.put("type", "0");
        //0:开始问诊/1:结束问诊

        String str = AlipayCore.createLinkString(AlipayCore.paraFilter(costMaps));
        String newStr = AppConfig.BEGINORENDCONSULT + str;
        ELogUtil.elog_error("开始扣费的路径 ：" + newStr);

        HttpByVolley.getInstance(MyApplication.sContext).addToRequestQueue(new StringForRequestNoCache(Request.Method.GET, newStr, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ELogUtil.elog_error("扣费开始的结果 ： " + response);
                Map<String, String> maps = SocializeUtils.jsonToMap(response);
                String error = maps.get("error");
                // An error field is shown as a toast and the result is not parsed.
                if (!TextUtils.isEmpty(error)) {
                    XToastUtils.showShort(error);
                    return;
                }
                // The same response is parsed a second time with Gson; result 1 sends the
                // broadcast, 0 shows a failure toast, and any other value does nothing.
                ResultIntBean resultIntBean = mGson.fromJson(response, ResultIntBean.class);
                if (resultIntBean.getResult() == 1) {
                    //发送广播
                    sendBroadcast();

                } else if (resultIntBean.getResult() == 0) {
                    XToastUtils.showShort("扣费失败");
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                NetErrorHint.showNetError(MyApplication.sContext, error);

            }
        }));

    }

    /**
     * 弹出登录页
     */
    public void toLogin(final String intoTag) {

        // The toast appears before the fast-click check, so a rapid repeat shows two toasts and
        // does not schedule a second jump.
        XToastUtils.showShort("请先登录，2秒后跳转到登陆页");
        if (NoFastClickUtils.isFastClick()) {
            XToastUtils.showShort("正在操作");
            return;
        }
        // The Login screen opens 2000 ms later through a Handler on the calling thread, carrying
        // intoTag so the login screen knows where the request came from.
        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, Login.class);
                intent.putExtra("intoTag", intoTag);
                context.startActivity(intent);
            }
        }, 2000);
    }

    /**
     * Reads the shared doctorId and doctorName fields, so it opens chat with whichever doctor was
     * stored last.
     */
    public void toTalk() {
        Intent it = new Intent(context, IMHomeActivity.class);
        it.putExtra("doctorId", doctorId);
        it.putExtra("doctorName", doctorName);
        context.startActivity(it);
    }

    /**
     * Stores the given doctor in the shared fields before opening chat, so the chat screen gets
     * this request's doctor and not one from a later row click.
     */
    private void toTalk(String doctorId, String doctorName) {
        this.doctorId = doctorId;
        this.doctorName = doctorName;
        toTalk();
    }

    /**
     * Holds one row's views, filled once at inflation and fetched again through the view's tag.
     */
    class dorctorInOrderViewHolder {
        public UserCircleIcon photo;
        public TextView name;
        public TextView title;
        public TextView hospital;
        public TextView skilled_3;
        public TextView consumption;
        public TextView moods;
        public ImageView online;
        public ImageView iv_zhiding_docorder;
        public ImageView orderbtn;
        public ImageView zd_sign;
        public RelativeLayout item;

        /**
         * Found by the tel_call_price_tv and tel_order_price_tv ids; they show the call price and
         * the online reservation price.
         */
        public TextView call_price;
        public TextView online_price;
    }

}
