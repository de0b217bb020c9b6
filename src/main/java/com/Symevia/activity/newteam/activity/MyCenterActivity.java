/*
 * Profile tab that shows the cached login record and routes taps to other pages. onResume reads
 * the savelogin preferences into myId and the header texts, so the login check in onClick uses the
 * id as of the last resume. initView registers a receiver for the account broadcast. When that
 * broadcast arrives and a user is signed in, getUserInfo posts a signed request through a lazily
 * created Volley queue, writes the returned user fields back to savelogin and calls showUser
 * again. onDestroy unregisters the receiver and stops the queue.
 */
package com.Symevia.activity.newteam.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Login;
import com.Symevia.activity.activity.MyAccount;
import com.Symevia.activity.activity.MyLianxiActivity;
import com.Symevia.activity.activity.MySetAndHelp;
import com.Symevia.activity.activity.My_Complimentary;
import com.Symevia.activity.activity.My_dataActivity;
import com.Symevia.activity.activity.My_jifen;
import com.Symevia.activity.activity.My_yaoqinghaoyou;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.constant.NetErrorHint;
import com.Symevia.activity.constant.ShowImage;
import com.Symevia.activity.newmall.activity.MallShopCartActivity2;
import com.Symevia.activity.newmall.activity.OrderQueryActivity;
import com.Symevia.activity.newmall.activity.SelectAddressActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.FollowListActivity;
import com.Symevia.activity.newteam.activity.premaritalexam.PregnancyListActivity;
import com.Symevia.activity.newteam.activity.registration.MyRegistationOrderActivity;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.widget.UserCircleIcon;
import com.Symevia.activity.xmlService.XmlPostRequest;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 我的（Tabs 的第六个页签）：头像、昵称、余额、E币、积分取自登录时存下的 savelogin，每次回到本页重新显示；
 * 资料、余额、积分等变化时（我的账户广播）向服务器重新取用户信息存回 savelogin。
 * 各项打开对应页面，未登录时除设置、帮助、客服外都先去登录。
 */
public class MyCenterActivity extends NewBaseAct {

    /**
     * Broadcast action the receiver is registered for in initView; a sender must use this exact
     * string for the profile to refresh.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.Symevia.activity.MyAccout.MESSAGE_RECEIVED_ACTION";

    @BindView(R.id.mycenter_image)
    UserCircleIcon mycenter_image;
    @BindView(R.id.tv_mycenter_remainingsum)
    TextView tv_mycenter_remainingsum;
    @BindView(R.id.tv_mycenter_myebi)
    TextView tv_mycenter_myebi;
    @BindView(R.id.tv_mycenter_name)
    TextView tv_mycenter_name;
    @BindView(R.id.gz_state)
    Switch gz_state;
    @BindView(R.id.iv_mycenter_gradle)
    ImageView iv_mycenter_gradle;
    @BindView(R.id.tv_mycentent_datas)
    TextView tv_mycentent_datas;
    @BindView(R.id.tv_textmyjifen)
    TextView tv_textmyjifen;
    @BindView(R.id.iv_mycenter_ebi_ll)
    LinearLayout iv_mycenter_ebi_ll;
    @BindView(R.id.rl_mycener_attention)
    RelativeLayout rl_mycener_attention;
    @BindView(R.id.rel_mycenter_ourcollection)
    RelativeLayout rel_mycenter_ourcollection;
    @BindView(R.id.rl_mycener_address)
    RelativeLayout rl_mycener_address;
    @BindView(R.id.gz)
    RelativeLayout gz;
    @BindView(R.id.rl_mycener_invitefriends)
    RelativeLayout rl_mycener_invitefriends;
    @BindView(R.id.rl_mycener_shop)
    RelativeLayout rl_mycener_shop;
    @BindView(R.id.iv_mycenter_ebi_rl)
    RelativeLayout iv_mycenter_ebi_rl;
    @BindView(R.id.rl_mycener_pre)
    RelativeLayout rl_mycener_pre;
    @BindView(R.id.rl_mycener_gestation)
    RelativeLayout rl_mycener_gestation;
    @BindView(R.id.tv_mycenter_myintegralnumber)
    TextView tv_mycenter_myintegralnumber;

    /** userList 里按同名键存回 savelogin 的字段（与登录时存的键相同） */
    private static final String[] USER_KEYS = {"name", "nickName", "balance", "integral", "complimentary", "idCardNo",
            "commonNo", "sex", "birthDay", "province", "city", "area"};
    /**
     * Id of the signed-in user, refreshed on every showUser call; null or empty means not logged
     * in.
     */
    private String myId;
    private MyReceiver myReceiver;
    /**
     * Created on the first getUserInfo call and reused afterwards; it stays null if no refresh
     * ever happened, hence the null check in onDestroy.
     */
    private RequestQueue mQueue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycenter;
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy, so the receiver lives as long as the
        // activity, including while it is in the background.
        myReceiver = new MyReceiver();
        registerReceiver(myReceiver, new IntentFilter(MESSAGE_RECEIVED_ACTION));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading preferences on each resume picks up changes made by pages opened from here,
        // such as a login or a profile edit.
        showUser();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in initView; stopping
        // the queue ends its dispatcher threads.
        unregisterReceiver(myReceiver);
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * 显示 savelogin 里的用户：昵称（没有时用姓名、手机号），余额、E币、积分
     */
    private void showUser() {
        SharedPreferences sp = getSharedPreferences("savelogin", MODE_PRIVATE);
        myId = sp.getString("Id", null);
        // No id means signed out: the header shows the sign-in prompt, but the numbers below still
        // come from preferences or their defaults.
        if (StringUtils.isEmpty(myId)) {
            tv_mycenter_name.setText("登录/注册");
            tv_mycentent_datas.setText("登录后查看个人资料");
        } else {
            String name = sp.getString("nickName", null);
            if (StringUtils.isEmpty(name)) {
                name = sp.getString("name", null);
            }
            // The shown name falls back from nickName to name to mobileNo. With nickName empty and
            // name set, name is shown; with both empty, the phone number is shown, or empty text
            // if that is missing too.
            tv_mycenter_name.setText(StringUtils.isEmpty(name) ? sp.getString("mobileNo", "") : name);
            tv_mycentent_datas.setText("查看并编辑个人资料");
        }
        // Defaults keep the counters readable before any value was stored: balance 0.0, E-coins 0
        // and points 0.
        tv_mycenter_remainingsum.setText(sp.getString("balance", "0.0"));
        tv_mycenter_myebi.setText(sp.getString("complimentary", "0"));
        tv_mycenter_myintegralnumber.setText(sp.getString("integral", "0"));
        // Loads the stored avatar, using the built-in no-avatar icon as the fallback resource.
        new ShowImage().show(sp.getString("image", null), mycenter_image, R.drawable.version_user_no_icon);
    }

    @Override
    @OnClick({R.id.rl_mycener_attention, R.id.rel_mycenter_ourcollection, R.id.rl_mycener_address,
            R.id.rl_mycener_invitefriends, R.id.rl_mycener_pre, R.id.rl_mycener_gestation, R.id.rl_myorderlist,
            R.id.rl_mydatasactivity_myorderlist, R.id.rl_mydatasactivity_shopcar, R.id.iv_mycenter_waitpay,
            R.id.rl_mydatasactivity_reimburse, R.id.iv_mycenter_message, R.id.rl_mydatasactivity_waitpay,
            R.id.iv_mycenter_setting, R.id.rl_mycener_customerservicesystem, R.id.rl_mycener_myhelp,
            R.id.rel_mycenter_myebi, R.id.rel_mycenter_myyue, R.id.rel_mycenter_myintegral, R.id.mycenter_rl})
    public void onClick(View view) {
        Intent intent;
        // This first switch handles the items that work without login and returns; every other id
        // falls through to the login check.
        switch (view.getId()) {
            case R.id.iv_mycenter_setting://设置
                startActivity(new Intent(this, NewSetActivity.class));
                return;
            case R.id.rl_mycener_myhelp://帮助
                startActivity(new Intent(this, MySetAndHelp.class));
                return;
            case R.id.rl_mycener_customerservicesystem://客服
                startActivity(new Intent(this, MyLianxiActivity.class));
                return;
            case R.id.rl_mydatasactivity_reimburse://退款
                XToastUtils.showShort("功能建设中");
                return;
        }
        // myId holds whatever the last showUser read, so a sign-in finished elsewhere takes effect
        // only after this page resumes.
        if (StringUtils.isEmpty(myId)) {
            startActivity(new Intent(this, Login.class));
            return;
        }
        switch (view.getId()) {
            case R.id.mycenter_rl://个人资料
                intent = new Intent(this, My_dataActivity.class);
                break;
            case R.id.rel_mycenter_myyue://余额
                intent = new Intent(this, MyAccount.class);
                break;
            case R.id.rel_mycenter_myebi://E币
                intent = new Intent(this, My_Complimentary.class);
                break;
            case R.id.rel_mycenter_myintegral://积分
                intent = new Intent(this, My_jifen.class);
                break;
            case R.id.rl_mycener_attention://关注
                intent = new Intent(this, MyAttentionActivity.class);
                break;
            case R.id.rel_mycenter_ourcollection://收藏
                intent = new Intent(this, MyAllCollectionActivity.class);
                break;
            case R.id.rl_mycener_address://收货地址
                intent = new Intent(this, SelectAddressActivity.class);
                break;
            case R.id.rl_mycener_invitefriends://邀请好友
                intent = new Intent(this, My_yaoqinghaoyou.class);
                break;
            case R.id.iv_mycenter_message://消息
                intent = new Intent(this, NewMyMessageActivity.class);
                break;
            case R.id.rl_myorderlist://挂号订单
                intent = new Intent(this, MyRegistationOrderActivity.class);
                break;
            case R.id.rl_mydatasactivity_myorderlist://商城订单：全部
                intent = new Intent(this, OrderQueryActivity.class);
                // Both order entries open the same page and differ only in the state extra: one
                // for all orders, three for orders awaiting payment.
                intent.putExtra("state", "one");
                break;
            case R.id.iv_mycenter_waitpay:
            case R.id.rl_mydatasactivity_waitpay://商城订单：待付款
                intent = new Intent(this, OrderQueryActivity.class);
                intent.putExtra("state", "three");
                break;
            case R.id.rl_mydatasactivity_shopcar://购物车
                intent = new Intent(this, MallShopCartActivity2.class);
                break;
            case R.id.rl_mycener_pre://孕优
            case R.id.rl_mycener_gestation://孕检
                // 同我的关注：两张列表都要先在个人资料里填身份证
                if ("".equals(getSharedPreferences("savelogin", MODE_PRIVATE).getString("idCardNo", ""))) {
                    XToastUtils.showShort("身份证未填写，请在个人资料填写身份证再查询！");
                    return;
                }
                // The two list items share the ID check and differ only in the page they open.
                intent = new Intent(this, view.getId() == R.id.rl_mycener_pre ? FollowListActivity.class : PregnancyListActivity.class);
                break;
            // Ids not handled above return without starting anything, so intent is always assigned
            // before startActivity.
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * 按 userId 向服务器取用户信息（userList），存回 savelogin 后重新显示
     */
    private void getUserInfo() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("sid", "123");
        map.put("userId", myId);
        // The sign is computed over the map holding sid and userId, before the sign entry itself
        // is added.
        map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        mQueue.add(new XmlPostRequest(MyConstant.getUserUrl, new Response.Listener<XmlPullParser>() {
            @Override
            public void onResponse(XmlPullParser parser) {
                SharedPreferences.Editor editor = getSharedPreferences("savelogin", MODE_PRIVATE).edit();
                try {
                    // inUser becomes true at the first userList start tag and is never reset, so
                    // matching tags anywhere after it are stored.
                    boolean inUser = false;
                    for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            if ("userList".equals(parser.getName())) {
                                inUser = true;
                            } else if (inUser && "image".equals(parser.getName())) {
                                // The image value is stored with a fixed server prefix in front,
                                // so the image loader in showUser receives a full URL.
                                editor.putString("image", "http://203.0.113.10:8888/SymeVia_service/" + parser.nextText());
                            } else if (inUser && Arrays.asList(USER_KEYS).contains(parser.getName())) {
                                // Only names listed in USER_KEYS are saved, each under its tag
                                // name; nextText moves the parser on to the end tag.
                                editor.putString(parser.getName(), parser.nextText());
                            }
                        }
                    }
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The commit runs even after a parse exception, so keys read before the failure
                // are kept. showUser then refreshes the screen on the main thread, where Volley
                // delivers responses.
                editor.commit();
                showUser();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server failures only show a hint; the preferences stay unchanged.
                NetErrorHint.showNetError(MyCenterActivity.this, error);
            }
        }, map));
    }

    /**
     * 我的账户广播：资料保存、充值、兑换之后发出，带 Accout=win
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A refresh needs both the win flag and a signed-in user, because the request is keyed
            // by myId.
            if ("win".equals(intent.getStringExtra("Accout")) && !StringUtils.isEmpty(myId)) {
                getUserInfo();
            }
        }
    }
}
