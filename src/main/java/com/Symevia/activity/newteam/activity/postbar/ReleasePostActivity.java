/*
 * Lets a logged-in user write a post with a title, a body and up to nine pictures for the forum
 * passed in the intent. initView checks the saved login id and the forum id and, only if both
 * exist, sets up the picture list and its adapter in a three-column grid. onActivityResult adds
 * picked photo paths up to the cap of nine. onSend checks the text, turns the paths into files,
 * locks the send button and runs commit on a worker thread; commit posts a multipart request and
 * reports the outcome through mHandler, which unlocks the button, closes the loading dialog and
 * finishes on success.
 */
package com.Symevia.activity.newteam.activity.postbar;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.adapter.QuickAskPicsAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;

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
 * 发帖
 */

public class ReleasePostActivity extends NewBaseAct {

    @BindView(R.id.act_release_recylcer)
    RecyclerView act_release_recylcer;//图片列表
    private LinearLayoutManager gridLayoutManager;
    private QuickAskPicsAdapter relaesePicsAdapter;
    @BindView(R.id.act_release_send_tv)
    TextView act_release_send_tv;

    private String forumId;
    private String myTitle, myTalk, myId;
    /**
     * Part names for the pictures by position; its nine entries match the cap in onSend, so
     * commit's index stays inside the array.
     */
    private String[] img_files = {"image1", "image2", "image3", "image4",
            "image5", "image6", "image7", "image8", "image9"};
    /**
     * Rebuilt from imageViewList on every send and read by the worker thread.
     */
    private List<File> choose_img_files;//上传的图片file

    /**
     * Local paths of the chosen pictures, shared with the adapter for display.
     */
    private ArrayList<String> imageViewList;

    @BindView(R.id.item_release_post_content)
    EditText item_release_post_content;
    @BindView(R.id.item_release_post_title)
    EditText item_release_post_title;//头部输入框布局


    @Override
    protected int getLayoutId() {
        return R.layout.act_release_post_layout;
    }

    @Override
    public void initView() {
        //发帖者id
        myId = getSharedPreferences("savelogin", Context.MODE_PRIVATE).getString("Id", null);
        // Without a login id, the forum id is not read and the picture list is not set up, so
        // those fields stay null.
        if (StringUtils.isEmpty(myId)) {
            XToastUtils.showShort("请先登录");
        } else {
            forumId = getIntent().getStringExtra("OnePostBarActivity_forumId");

            if (StringUtils.isEmpty(forumId)) {
                XToastUtils.showShort("数据出错");
            } else {
                choose_img_files = new ArrayList<>();
                imageViewList = new ArrayList<>();
                relaesePicsAdapter = new QuickAskPicsAdapter(this, imageViewList);
                // Declared as LinearLayoutManager but built as a GridLayoutManager, which extends
                // it, to show three pictures per row.
                gridLayoutManager = new GridLayoutManager(MyApplication.sContext, 3);
                act_release_recylcer.setAdapter(relaesePicsAdapter);
                act_release_recylcer.setLayoutManager(gridLayoutManager);
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 233: 选图页面的请求码
            if (requestCode == 233) {
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                if (photos != null) {
                    int len_imageView = imageViewList.size();
                    int len = photos.size();
                    // Adds only as many paths as still fit under nine: with 7 pictures already and
                    // 5 picked, min is 2, so only the first 2 picked paths are added. When the
                    // list is already full, min is zero or less and nothing is added.
                    int min = Math.min(9 - imageViewList.size(), len);
                    if (len_imageView < 9) {

                        for (int i = 0; i < min; i++) {
                            imageViewList.add(photos.get(i));
                        }
                    }
                }
                // Runs even when nothing was added, so the grid redraws after every picker result.
                relaesePicsAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Built with the activity on the main thread and so bound to its looper; messages sent from
     * commit's worker thread run here, where views and toasts may be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            LoadingDialog.cancelDialogForLoading();
            // Re-enables send for every outcome, so the user can retry after a failure.
            act_release_send_tv.setClickable(true);
            LoadingDialog.cancelDialogForLoading();
            switch (msg.what) {
                case handler_success:
                    XToastUtils.showShort("发帖成功");
                    finish();

                    break;
                case handler_fail:
                    XToastUtils.showShort("发帖失败");

                    break;
                case handler_exception:
                    XToastUtils.showShort("服务器异常");
                    break;
            }
        }
    };
    /**
     * Message codes posted by commit: status 200, any other status, and an exception while
     * building or sending the request.
     */
    public static final int handler_success = 1;
    public static final int handler_fail = 2;
    public static final int handler_exception = 3;

    @OnClick({R.id.act_release_send_tv})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.act_release_send_tv:
                onSend();
                break;
        }
    }

    /**
     * 发送帖子
     */
    public void onSend() {
        myTitle = item_release_post_title.getText().toString();
        myTalk = item_release_post_content.getText().toString();

        // The title is checked before the content, so with both empty only the title prompt shows.
        if (StringUtils.isEmpty(myTitle)) {
            XToastUtils.showShort("请填写一个标题");
        } else if (StringUtils.isEmpty(myTalk)) {
            XToastUtils.showShort("请填写内容");
        } else {
            //得到发送到后台的图片文件
            // Cleared even when no picture is left, so removed ones are not sent again.
            if (imageViewList != null) {
                choose_img_files.clear();
                int imgSize = 0;
                // Takes at most the first nine paths: 4 paths give 4 files, and 12 would give 9.
                if (imageViewList.size() < 9) {
                    imgSize = imageViewList.size();
                } else if (imageViewList.size() >= 9) {
                    imgSize = 9;
                }
                for (int i = 0; i < imgSize; i++) {
                    choose_img_files.add(new File(imageViewList.get(i)));
                }
            }
            // Send is locked before the thread starts and unlocked only in mHandler, so a second
            // tap cannot start a parallel upload.
            act_release_send_tv.setClickable(false);
            LoadingDialog.showDialogForLoading(ReleasePostActivity.this);
            // Network I/O must run off the main thread, where Android throws
            // NetworkOnMainThreadException; the fields that commit reads are set just before the
            // thread starts.
            new Thread(new Runnable() {

                @Override
                public void run() {

                    commit(AppConfig.VERSION_INSERTBBSNOTE, choose_img_files);
                }
            }).start();

        }
    }


    /**
     * Builds a browser-compatible multipart POST and copies each text field into myMap, so the
     * signature covers the text fields but not the pictures. The call blocks until the server
     * replies, and each path through it sends exactly one message to mHandler.
     */
    public void commit(String url, List<File> imgfile) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        MultipartEntity mulentity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE);

        Map<String, String> myMap = new HashMap<String, String>();
        try {

            mulentity.addPart("sid", new StringBody("123"));
            myMap.put("sid", "123");
            mulentity.addPart("userId", new StringBody(myId));
            myMap.put("userId", myId);
            // Title and content are encoded as UTF-8; the other text parts use StringBody's
            // default charset.
            mulentity.addPart("noteTitle", new StringBody(myTitle,
                    Charset.forName("utf-8")));
            myMap.put("noteTitle", myTitle);
            mulentity.addPart("noteContent", new StringBody(myTalk,
                    Charset.forName("utf-8")));
            myMap.put("noteContent", myTalk);
            mulentity.addPart("forumId", new StringBody(forumId));
            myMap.put("forumId", forumId);

            if (imgfile != null && !imgfile.isEmpty()) {
                // Picture i is sent under img_files[i], so the first file goes as "image1".
                for (int i = 0; i < imgfile.size(); i++) {
                    FileBody image = new FileBody(imgfile.get(i));
                    mulentity.addPart(img_files[i], image);
                }
            }
            // The signature is computed only after every text field is in myMap, so any new text
            // part must be added to myMap before this line to be covered.
            mulentity.addPart("sign", new StringBody(MyConstant
                    .getSign(MyConstant.getMapString(myMap))));
            myMap.put("sign",
                    MyConstant.getSign(MyConstant.getMapString(myMap)));
            httpPost.setEntity(mulentity);
            HttpResponse response = httpclient.execute(httpPost);
            Message msg = Message.obtain();
            // Only status 200 counts as success; the response body is not read.
            if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                msg.what = handler_success;
            } else {
                msg.what = handler_fail;
            }

            mHandler.sendMessage(msg);

        } catch (Exception e) {
            Message msg = Message.obtain();
            msg.what = handler_exception;
            mHandler.sendMessage(msg);
            e.printStackTrace();
        } finally {
            // Shutting down the connection manager releases the client's connections whether or
            // not the request succeeded.
            httpclient.getConnectionManager().shutdown();
        }

    }


    @OnClick({R.id.act_one_postbar_icon_back_iv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_one_postbar_icon_back_iv:
                finish();
                break;
        }
    }


}
