/*
 * Lets a logged-in user rate one ordered product with stars, a text comment and photos, then posts
 * the review as a signed multipart request that carries at most four images. initData reads the
 * user id and the order item from the Intent, onActivityResult fills the photo path list that the
 * grid adapter shows, and click checks the input and starts a worker thread that runs t. t reports
 * the outcome to mHandler, which re-enables the submit button; on success mHandler broadcasts a
 * refresh and closes the screen. click writes star_num, my_content and choose_img_files on the
 * main thread before the thread starts, and t reads them.
 */
package com.Symevia.newmall.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.MyConstant;
import com.Symevia.newmall.adapter.EvaluateGoodsAdapter;
import com.Symevia.newmall.bean.EvaluateIntentBean;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.ImageLoader;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 *评论界面
 */

public class EvaluateGoodsActivity extends NewBaseAct {
    @BindView(R.id.act_evaluate_goods_back)
    ImageView act_evaluate_goods_back;
    @BindView(R.id.act_evaluate_goods_icon)
    ImageView act_evaluate_goods_icon;
    @BindView(R.id.act_evaluate_goods_confirm)
    TextView act_evaluate_goods_confirm;
    @BindView(R.id.act_evaluate_goods_discrible)
    TextView act_evaluate_goods_discrible;
    @BindView(R.id.act_evaluate_goods_level)
    TextView act_evaluate_goods_level;
    @BindView(R.id.act_evaluate_goods_talk)
    EditText act_evaluate_goods_talk;
    @BindView(R.id.act_evaluate_goods_rating)
    RatingBar act_evaluate_goods_rating;
    @BindView(R.id.act_evaluate_goods_recycle)
    RecyclerView act_evaluate_goods_recycle;
    private EvaluateGoodsAdapter evaluateGoodsAdapter;
    private ArrayList<String> imageViewList;
    private LinearLayoutManager linearLayoutManager;
    private RequestManager requestManager;
    /**
     * Part names for the uploaded images, matched by index, so the list passed to t must hold no
     * more than four files.
     */
    private String[] img_files = new String[]{"file1","file2","file3","file4"};
    private String my_content = "";
    private String star_num = "";
    private List<File> choose_img_files;
    private String myId;
    private EvaluateIntentBean evaluateIntentBean;
    @Override
    protected int setLayout() {
        return R.layout.act_evaluate_goods_layout;
    }

    @Override
    public void initData() {
        requestManager = Glide.with(MyApplication.sContext);
        // The user id comes from the "savelogin" preferences and is null when no "Id" was saved; t
        // later sends it as userId.
        myId = getSharedPreferences("savelogin", 0).getString("Id", null);
        // With no id, or with no order extra below, the list, adapter and file list stay null, so
        // a later submit stops at the imageViewList null check in click.
        if (StringUtils.isEmpty(myId)){
            XToastUtils.showShort("请先登录");
        }else {
            Intent intent = getIntent();
            if (intent!=null&&intent.getSerializableExtra("OrderRecycleAdapter_GoodsId")!=null){
                evaluateIntentBean = (EvaluateIntentBean) intent.getSerializableExtra("OrderRecycleAdapter_GoodsId");
                ImageLoader.loadImage(requestManager,act_evaluate_goods_icon,
                        "http://203.0.113.10:8888/EStore-app-boss/" + evaluateIntentBean.getGoodsIcon());
                imageViewList = new ArrayList<>();
                evaluateGoodsAdapter = new EvaluateGoodsAdapter(EvaluateGoodsActivity.this,imageViewList);
                // A GridLayoutManager with four columns; it fits the LinearLayoutManager field
                // because GridLayoutManager extends it.
                linearLayoutManager = new GridLayoutManager(MyApplication.sContext,4);
                act_evaluate_goods_recycle.setAdapter(evaluateGoodsAdapter);
                act_evaluate_goods_recycle.setLayoutManager(linearLayoutManager);
                // Rebuilt from imageViewList on each submit, so it only ever holds the paths that
                // are being sent.
                choose_img_files = new ArrayList<>();
            }else {
                XToastUtils.showShort("出现异常");
            }
        }
    }

    @Override
    public void initEvent() {
        act_evaluate_goods_rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar v, float rating, boolean formUser) {
                // Any rating below 3, such as 2.5, is labelled a bad review; 3 and above is
                // labelled a good review.
                if (rating<3){
                    act_evaluate_goods_level.setText("差评");
                }else if (rating>=3){
                    act_evaluate_goods_level.setText("好评");
                }
            }
        });
    }
    /*接收选择返回的图片*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when they are OK and carry one of these two request codes; all
        // others are ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == 233 || requestCode == 666)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // A new selection replaces the old one rather than adding to it, and a result with no
            // photo list empties the grid.
            imageViewList.clear();
            if (photos != null) {
                imageViewList.addAll(photos);
            }
            evaluateGoodsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.act_evaluate_goods_back,R.id.act_evaluate_goods_confirm})
    public void click(View v){
        switch (v.getId()){
            case R.id.act_evaluate_goods_back:
                finish();
                break;
            case R.id.act_evaluate_goods_confirm://提交评论
                // A rating of 0 means no star was set, so the submit stops here and nothing is
                // sent.
                if (act_evaluate_goods_rating.getRating() <= 0){
                    XToastUtils.showShort("请打颗星星吧");
                    break;
                }else {
                    // Math.round on the float rating rounds halves up, so 3.5 is sent as "4" and
                    // 2.5 as "3".
                    star_num = Math.round(act_evaluate_goods_rating.getRating()) +"";
                }
                if (StringUtils.isEmpty(act_evaluate_goods_talk.getText().toString())){
                    XToastUtils.showShort("请输入你的评论");
                    break;
                }else {
                    my_content = act_evaluate_goods_talk.getText().toString();
                }
                if (imageViewList == null){
                    XToastUtils.showShort("出现异常");
                    break;
                }
                choose_img_files.clear();
                // The count is capped at four so that t never indexes past img_files; with six
                // photos chosen, only the first four are sent.
                if (!imageViewList.isEmpty()){
                    int index_i = 0;
                    if (imageViewList.size()<4){
                        index_i = imageViewList.size();
                    }else if (imageViewList.size()>=4){
                        index_i = 4;
                    }
                    for (int i = 0;i<index_i;i++){
                        choose_img_files.add(new File(imageViewList.get(i)));
                    }
                }
                // The button stays disabled until mHandler handles the result, which blocks a
                // second submit while the first is still in flight.
                act_evaluate_goods_confirm.setClickable(false);
                act_evaluate_goods_confirm.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.tv_default_color));
                LoadingDialog.showDialogForLoading(EvaluateGoodsActivity.this);
                // The HTTP call runs off the main thread, because Android does not allow network
                // I/O on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        t(AppConfig.ESORE_APP_EVALUATEORDER,choose_img_files);
                    }
                }).start();
                break;
        }
    }
    public static final int handler_success = 1;
    public static final int handler_fail = 2;
    public static final int handler_exception = 3;
    /**
     * The Handler is created as the activity is built, which binds it to the main thread's Looper,
     * so handleMessage may touch views even though t runs on the worker thread.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // These steps run for every outcome, so the button and the loading dialog are reset on
            // success, failure and exception alike.
            act_evaluate_goods_confirm.setClickable(true);
            act_evaluate_goods_confirm.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.tv_light_blue));
            LoadingDialog.cancelDialogForLoading();
            switch (msg.what){
                case handler_success:
                    XToastUtils.showShort("评论成功");
                    // On success, a broadcast with this action and extra value lets the order list
                    // screen refresh itself before this screen closes.
                    Intent intent = new Intent("Action_OrderQueryActivity_getData");
                    intent.putExtra("ACTION_ORDERQUERYACTIVITY_BROAD",4);
                    sendBroadcast(intent);
                    finish();
                    break;
                case handler_fail:
                    XToastUtils.showShort("评论失败");
                    break;
                case handler_exception:
                    XToastUtils.showShort("服务器异常");
                    break;
            }
        }
    };
    /**
     * Runs on the worker thread and blocks until the server replies; it sends exactly one message
     * to mHandler, whatever the outcome.
     */
    public  void t(String url, List<File> file) {
        HttpClient httpclient = new DefaultHttpClient();// 创建httpclient对象

        HttpPost httpPost = new HttpPost(url);

        MultipartEntity mulentity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        // The map records only the text fields, not the files, and the signature below is computed
        // from it.
        Map<String,String> myMap = new HashMap<>();
        try {
            mulentity.addPart("sid", new StringBody("123"));
            myMap.put("sid","123");
            mulentity.addPart("commentStar", new StringBody(star_num));
            myMap.put("commentStar",star_num);
            // The comment text is encoded in UTF-8 so that non-ASCII text keeps its form; the
            // other parts use StringBody's default charset.
            mulentity.addPart("commentText", new StringBody(my_content, Charset.forName("utf-8")));
            myMap.put("commentText",my_content);
            mulentity.addPart("goodsId", new StringBody(evaluateIntentBean.getGoodsId()));
            myMap.put("goodsId",evaluateIntentBean.getGoodsId());
            mulentity.addPart("orderId", new StringBody(evaluateIntentBean.getOrderId()));
            myMap.put("orderId",evaluateIntentBean.getOrderId());
            mulentity.addPart("userId", new StringBody(myId));
            myMap.put("userId",myId);
            if (file != null && !file.isEmpty()) {
                for (int i = 0; i < file.size(); i++) {
                    FileBody image = new FileBody(file.get(i));
                    // The file at index i goes out under img_files[i], so the first photo is sent
                    // as "file1".
                    mulentity.addPart(img_files[i], image);
                }
            }
            // The signature covers the six text fields put into myMap above, and it is sent as one
            // more part.
            mulentity.addPart("sign", new StringBody(MyConstant.getSign(MyConstant.getMapString(myMap))));
            myMap.put("sign",MyConstant.getSign(MyConstant.getMapString(myMap)));

            httpPost.setEntity(mulentity);
            HttpResponse response = httpclient.execute(httpPost);
            Message msg = Message.obtain();
            // Only HTTP 200 counts as success; any other status is reported as a failure, and
            // thrown exceptions take the catch path.
            if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                msg.what = handler_success;
            }else {
                msg.what = handler_fail;
            }
            mHandler.sendMessage(msg);
        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = handler_exception;
            mHandler.sendMessage(msg);
            e.printStackTrace();
        } finally {
            // The finally block shuts down the connection manager on every path, which frees this
            // client's connections.
            httpclient.getConnectionManager().shutdown();
        }
    }

}
