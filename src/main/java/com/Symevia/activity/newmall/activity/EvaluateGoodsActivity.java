/*
 * Lets a signed-in user rate and review one ordered item, then posts the review with up to four
 * photos as a multipart request. initData reads the user id from the saved-login preferences and
 * the item from the launching intent; the photo list, its grid adapter and the file list that the
 * confirm click needs exist only when both are present. onActivityResult replaces the photo list
 * with the returned selection. The confirm click checks the stars and the text, copies the form
 * values into fields, and runs uploadEvaluation on a new thread. That thread reports back through
 * mHandler, which restores the button and either broadcasts an order refresh and closes the screen
 * or shows an error.
 */
package com.Symevia.activity.newmall.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.newmall.adapter.EvaluateGoodsAdapter;
import com.Symevia.activity.newmall.bean.EvaluateIntentBean;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.ImageLoader;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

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
    private RequestManager requestManager;
    /**
     * Paths of the selected photos, shown by the grid adapter; it stays null when initData returns
     * early, and the click and result handlers check for that.
     */
    private ArrayList<String> imageViewList;
    private LinearLayoutManager linearLayoutManager;
    private List<File> choose_img_files;
    /**
     * Multipart part names for the photos; a photo at index i is sent as img_files[i], so the
     * upload must never hold more than four files.
     */
    private String[] img_files = new String[]{"file1", "file2", "file3", "file4"};
    /**
     * my_content and star_num are written on the main thread before the upload thread starts,
     * which makes them visible to that thread.
     */
    private String my_content = "";
    private String star_num = "";
    private EvaluateIntentBean evaluateIntentBean;
    private String myId;
    public static final int handler_success = 1;
    public static final int handler_fail = 2;
    public static final int handler_exception = 3;
    /**
     * Handles results on the main thread. Every outcome first re-enables the confirm button and
     * closes the loading dialog, then picks a toast by msg.what.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            act_evaluate_goods_confirm.setClickable(true);
            act_evaluate_goods_confirm.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.tv_light_blue));
            LoadingDialog.cancelDialogForLoading();
            switch (msg.what){
                case handler_success:
                    XToastUtils.showShort("评论成功");
                    //初始化订单的数据
                    Intent intent=new Intent("Action_OrderQueryActivity_getData");
                    // The broadcast goes out before finish() so receivers for this action learn
                    // that the order was reviewed.
                    intent.putExtra("ACTION_ORDERQUERYACTIVITY_BROAD",OrderQueryActivity.ACTION_ORDERQUERYACTIVITY_BROAD_DATA_PINGJIA);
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

    @Override
    protected int getLayoutId() {
        return R.layout.act_evaluate_goods_layout;
    }

    @OnClick({R.id.act_evaluate_goods_back, R.id.act_evaluate_goods_confirm})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_evaluate_goods_back:
                finish();
                break;
            case R.id.act_evaluate_goods_confirm:
                // If initData stopped early (not logged in, or no item in the intent), no upload
                // is attempted.
                if (imageViewList == null) {
                    XToastUtils.showShort("出现异常");
                    break;
                }
                if(act_evaluate_goods_rating.getRating()<=0){
                    XToastUtils.showShort("请打颗星星吧");
                }else{
                    // Math.round turns a half-star rating into a whole number, e.g. 3.5 becomes
                    // "4" and 2.5 becomes "3".
                    star_num=String.valueOf(Math.round(act_evaluate_goods_rating.getRating()));
                    if(!StringUtils.isEmpty(act_evaluate_goods_talk.getText().toString())){
                        my_content=act_evaluate_goods_talk.getText().toString();
                        // Cleared on every submit so a retry after a failure does not send files
                        // left from the last attempt.
                        choose_img_files.clear();
                        if (!imageViewList.isEmpty()) {
                            //最多上传四张图片
                            int f_size = 0;
                            // Caps the count at four to match img_files, e.g. six selected photos
                            // send only the first four as file1 to file4.
                            if (imageViewList.size() < 4) {
                                f_size = imageViewList.size();
                            } else if (imageViewList.size() >= 4) {
                                f_size = 4;
                            }
                            for (int i = 0; i < f_size; i++) {
                                choose_img_files.add(new File(imageViewList.get(i)));
                            }
                        }
                        // The button stays disabled and grey until mHandler gets a result, so no
                        // second upload can start while one is running.
                        act_evaluate_goods_confirm.setClickable(false);
                        act_evaluate_goods_confirm.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.tv_default_color));
                        LoadingDialog.showDialogForLoading(this);
                        // The network call runs off the main thread; the result comes back only
                        // through mHandler messages.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                uploadEvaluation(AppConfig.ESORE_APP_EVALUATEORDER, choose_img_files);
                            }
                        }).start();
                    }else{
                        XToastUtils.showShort("请输入你的评论");
                    }
                }
                break;
        }
    }

    @Override
    public void initData() {
        requestManager=Glide.with(MyApplication.sContext);
        SharedPreferences settings = this.getSharedPreferences("savelogin", MODE_PRIVATE);
        myId=settings.getString("Id",null);
        // Returning here leaves imageViewList and choose_img_files null, and the confirm guard
        // depends on that.
        if(StringUtils.isEmpty(myId)){
            XToastUtils.showShort("请先登录");
            return;
        }
        Intent intent=getIntent();
        // The item, with its id, order id and icon path, must arrive as a serializable extra;
        // without it the screen shows an error and cannot submit.
        if(intent!=null&&intent.getSerializableExtra("OrderRecycleAdapter_GoodsId")!=null){
            evaluateIntentBean= (EvaluateIntentBean) intent.getSerializableExtra("OrderRecycleAdapter_GoodsId");
            ImageLoader.loadImage(requestManager, act_evaluate_goods_icon, "http://203.0.113.10:8888/EStore-app-boss/"+evaluateIntentBean.getGoodsIcon());
            imageViewList = new ArrayList<>();
            evaluateGoodsAdapter = new EvaluateGoodsAdapter(EvaluateGoodsActivity.this, imageViewList);
            // Lays the photo grid out in four columns, one per photo that can be uploaded.
            linearLayoutManager = new GridLayoutManager(MyApplication.sContext, 4);
            act_evaluate_goods_recycle.setAdapter(evaluateGoodsAdapter);
            act_evaluate_goods_recycle.setLayoutManager(linearLayoutManager);
            choose_img_files = new ArrayList<>();
        }else{
            XToastUtils.showShort("出现异常");
        }
    }

    @Override
    public void initEvent() {
        act_evaluate_goods_rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Labels the rating with one of two words, split at 3 stars: 2.5 gets the first
                // label and 3.0 the second.
                if(rating<3){
                    act_evaluate_goods_level.setText("差评");
                }else if(rating>=3){
                    act_evaluate_goods_level.setText("好评");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes with RESULT_OK replace the selection, and only once
        // initData has created the list.
        if (resultCode == RESULT_OK && imageViewList != null && (requestCode == 233 || requestCode == 666)) {
            List<String> result = null;
            if (null != data) {
                result = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The list is replaced, not appended to, so the grid shows exactly the latest
            // selection, and an empty or missing result clears it.
            imageViewList.clear();
            if (null != result) {
                imageViewList.addAll(result);
            }
            evaluateGoodsAdapter.notifyDataSetChanged();
        }
    }

    public void uploadEvaluation(String urlPath, List<File> files) {
        // Runs on a worker thread and touches no views; each exit path posts exactly one message
        // to mHandler.
        HttpClient httpClient = new DefaultHttpClient();

        HttpPost httpPost = new HttpPost(urlPath);
        MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        Map<String,String> childMap = new HashMap<>();
        try {
            // Every text field goes both into the request and into childMap, because the signature
            // is computed from childMap and so covers the text fields only, not the photos.
            multipartEntity.addPart("sid",new StringBody("123"));
            childMap.put("sid","123");
            multipartEntity.addPart("commentStar",new StringBody(star_num));
            childMap.put("commentStar",star_num);
            // Only the review text sets UTF-8 explicitly so its non-ASCII characters survive; the
            // other parts use StringBody's default charset.
            multipartEntity.addPart("commentText",new StringBody(my_content, Charset.forName("utf-8")));
            childMap.put("commentText",my_content);
            multipartEntity.addPart("goodsId",new StringBody(evaluateIntentBean.getGoodsId()));
            childMap.put("goodsId",evaluateIntentBean.getGoodsId());
            multipartEntity.addPart("orderId",new StringBody(evaluateIntentBean.getOrderId()));
            childMap.put("orderId",evaluateIntentBean.getOrderId());
            multipartEntity.addPart("userId",new StringBody(myId));
            childMap.put("userId",myId);
            //判断文件是否为空，为空则继续
            if (files != null && !files.isEmpty()) {
                for (int i = 0; i < files.size(); i++) {
                    FileBody fileBody = new FileBody(files.get(i));
                    multipartEntity.addPart(img_files[i], fileBody);
                }
            }
            // The signature is computed from the six text fields, after all of them have been
            // added.
            multipartEntity.addPart("sign",new StringBody(MyConstant.getSign(MyConstant.getMapString(childMap))));
            childMap.put("sign",MyConstant.getSign(MyConstant.getMapString(childMap)));
            //把文件放入httppost
            httpPost.setEntity(multipartEntity);
            //执行httpPost
            HttpResponse response = httpClient.execute(httpPost);
            Message message=Message.obtain();
            // Only status 200 counts as success; any other status, 201 included, is reported as a
            // failure.
            if (200 == response.getStatusLine().getStatusCode()) {
               message.what=handler_success;
            } else {
                message.what=handler_fail;
            }
            mHandler.sendMessage(message);
        } catch (Exception e) {
            Message message=Message.obtain();
            message.what=handler_exception;
            mHandler.sendMessage(message);
            e.printStackTrace();
        } finally {
            // Shutting the connection manager down in finally releases the client's connections
            // whether or not execute succeeded.
            httpClient.getConnectionManager().shutdown();
        }
    }
}
