/*
 * Shows a one-row quick-ask form in a RecyclerView and sends it to the server as a multipart POST.
 * The adapter reports a single item. Its AskHolder binds the layout, connects the sex radio group,
 * a four-column image grid and a text watcher, and lets the user choose an age and a subject
 * through pickers. The chosen values are kept in adapter fields (myAge, subjectCode, isEnough,
 * choose_img_files). click validates them and then starts a background thread that runs commit.
 * commit builds and signs the request, then sends a result code to mHandler, which re-enables the
 * button, hides the loading dialog and reports the outcome.
 */
package com.Symevia.activity.newteam.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.NumberPicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.picker.SinglePicker;
import cn.qqtheme.framework.widget.WheelView;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Login;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.entity.Subject;
import com.Symevia.activity.newteam.AppConfig;
import com.Symevia.activity.newteam.activity.QuickAskActivity;
import com.Symevia.activity.newteam.utils.ELogUtil;
import com.Symevia.activity.newteam.utils.LoadingDialog;
import com.Symevia.activity.newteam.utils.NoFastClickUtils;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.widget.BottomDialog;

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

public class QuickAskRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Subjects listed in the same order as the subject picker's labels. The chosen entry's code
     * becomes subjectCode.
     */
    private List<Subject> nameList;
    /**
     * The logged-in user's id. If it is empty, the commit click is refused with a login prompt.
     */
    private String myId;
    /**
     * The age as text. Only the age picker sets it, and it stays null until a pick is made, which
     * blocks commit.
     */
    private String myAge;
    private String subjectCode;
    /**
     * Local file paths of the chosen images, shared with QuickAskPicsAdapter. commit uploads no
     * more than the first four.
     */
    private ArrayList<String> imageViewList;
    /**
     * Multipart part names indexed by image position. Because there are four, the upload loop can
     * send no more than four files.
     */
    private String[] img_files = {"image1", "image2", "image3", "image4"};
    private String[] ages_list = {"0", "1", "2", "3", "4"};
    /**
     * True once the trimmed question text has at least 10 characters. AskHolder.afterTextChanged
     * updates it.
     */
    private boolean isEnough = false;
    private QuickAskActivity mActivity;
    private List<File> choose_img_files;

    public QuickAskRecyclerAdapter(Activity activity, String userId, List list, ArrayList imgList) {

        this.nameList = list;
        this.imageViewList = imgList;
        // The cast throws ClassCastException unless the caller is a QuickAskActivity, which
        // mHandler later finishes on success.
        mActivity = (QuickAskActivity) activity;
        myId = userId;
        choose_img_files = new ArrayList<File>();
    }

    @Override
    public int getItemCount() {
        // The whole form is one row, so position is always 0 and only one AskHolder is bound.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AskHolder) {
            AskHolder askHolder = (AskHolder) holder;
            askHolder.bindView();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application context rather than the parent's. attachToRoot is false
        // because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_quick_ask_layout, parent, false);
        AskHolder askHolder = new AskHolder(inflate);
        return askHolder;
    }

    /**
     * Holds the form's views and its own state (the sex code and the question text). It also acts
     * as the text watcher for the question EditText.
     */
    class AskHolder extends RecyclerView.ViewHolder implements TextWatcher {
        @BindView(R.id.item_quick_ask_sex_rg)
        RadioGroup item_quick_ask_sex_rg;
        @BindView(R.id.item_quick_ask_sex_man_rb)
        RadioButton item_quick_ask_sex_man_rb;
        @BindView(R.id.item_quick_ask_sex_woman_rb)
        RadioButton item_quick_ask_sex_woman_rb;
        @BindView(R.id.item_quick_ask_add_img)
        RecyclerView item_quick_ask_add_img;
        @BindView(R.id.item_quick_ask_commit_btn)
        TextView item_quick_ask_commit_btn;
        @BindView(R.id.item_quick_ask_mytalk_et)
        EditText item_quick_ask_mytalk_et;
        @BindView(R.id.item_quick_ask_age_tv)
        TextView item_quick_ask_age_tv;
        @BindView(R.id.tv_select)
        TextView tv_select;

        private QuickAskCategoryAdapter quickAskCategoryAdapter;
        private LinearLayoutManager linearLayoutManager;
        private QuickAskPicsAdapter quickAskPicsAdapter;
        private LinearLayoutManager linearLayoutManager2;
        /**
         * The sex code sent to the server. It starts with CHOOSE_MAN's value until the radio group
         * reports a change.
         */
        private String my_choose = "1";
        /**
         * The what codes that commit sends to mHandler: one for HTTP 200, one for any other
         * status, and one for any thrown exception.
         */
        public static final int handler_success = 1;
        public static final int handler_fail = 2;
        public static final int handler_exception = 3;
        public static final String CHOOSE_WOMEN = "0";
        public static final String CHOOSE_MAN = "1";
        private String myTalk;
        private BottomDialog bottomDialog;

        public AskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            init();
            initEvent();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed first, so "   abc" counts as 3 and leaves isEnough false, while
            // ten visible characters set it true. Spaces inside the text still count.
            int len = s.toString().trim().length();
            if (len < 10) {
                isEnough= false;
            } else {
               isEnough = true;
            }

        }

        /**
         * Runs on every bind and only refreshes the two inner adapters. The data lists are shared
         * by reference, and the views were already set up in init.
         */
        public void bindView() {
            dealCategory();
            dealPics();
        }

        @OnClick({R.id.item_quick_ask_age_tv, R.id.item_quick_ask_commit_btn, R.id.tv_select})
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_quick_ask_age_tv:
                    // A number picker from 1 to 100 with 18 preselected. The chosen number is
                    // turned into text and stored in myAge, which commit sends.
                    NumberPicker picker = new NumberPicker(mActivity);
                    picker.setOffset(2);//偏移量
                    picker.setRange(1, 100);
                    picker.setSelectedItem(18);
                    picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<Number>() {
                        @Override
                        public void onItemPicked(int index, Number item) {
                            myAge = item.toString();
                            item_quick_ask_age_tv.setText(myAge);
                        }
                    });
                    picker.show();
                    break;

                case R.id.item_quick_ask_commit_btn:

                    // The checks run in this order, and the first one that fails shows its toast
                    // and stops: login, age, question text, a length of at least 10 trimmed
                    // characters, then subject.
                    if (StringUtils.isEmpty(myId)) {
                        XToastUtils.showShort("请先登录才能提问");
                        return;
                    }

                    if (StringUtils.isEmpty(myAge)) {
                        XToastUtils.showShort("请填写年龄");
                        return;
                    }
                    myTalk = item_quick_ask_mytalk_et.getText().toString();
                    if (StringUtils.isEmpty(myTalk)) {
                        XToastUtils.showShort("请填写详细症状或病情");
                        return;
                    }
                    // myTalk is checked untrimmed above, but isEnough comes from the trimmed text.
                    // Input made only of spaces therefore passes the first check and fails here.
                    if (!isEnough) {
                        XToastUtils.showShort("对症状或病情不能少于10个字");
                        return;
                    }
                    if (StringUtils.isEmpty(subjectCode)) {
                        XToastUtils.showShort("请选择科室");
                        return;
                    }
                    // Only the first four paths are sent. With 6 images, num is 4 and
                    // image1..image4 are uploaded while the rest are dropped. The list is cleared
                    // first so a retry sends neither the same files twice nor removed ones.
                    choose_img_files.clear();
                    if (!imageViewList.isEmpty()) {

                        int num = 0;
                        if (imageViewList.size() < 4) {
                            num = imageViewList.size();
                        } else if (imageViewList.size() >= 4) {
                            num = 4;
                        }
                        for (int i = 0; i < num; i++) {
                            File file = new File(imageViewList.get(i));
                            choose_img_files.add(file);
                        }
                    }
                    // The button stays unclickable and the loading dialog stays open until
                    // mHandler handles commit's result, so a second submit cannot start in the
                    // meantime.
                    item_quick_ask_commit_btn.setClickable(false);
                    LoadingDialog.showDialogForLoading(mActivity);
                    // Network I/O runs off the UI thread. commit reports back only through
                    // mHandler and never touches the views itself.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            commit(AppConfig.VERSION_ADDUSERQUESTION, choose_img_files);
                            ELogUtil.eLog_info("我提问的各个选项 ： "+ my_choose+" "+subjectCode);
                        }
                    }).start();
                    break;
                case R.id.tv_select:
                    // The picked option index is used directly as an index into nameList. nameList
                    // must therefore list the subjects in the same order as these 16 labels.
                    OptionPicker onePicker = new OptionPicker(mActivity, new String[]{"急诊科", "内科", "外科", "妇产科", "儿科", "五官科", "皮肤科", "肿瘤科", "精神心理科", "男科", "妇女保健科", "儿童保健科", "康复医学科", "中医内科", "中西医结合科", "医学美容科"
                    });
                    onePicker.setCycleDisable(true);
                    onePicker.setTopHeight(40);
                    onePicker.setTopLineColor(ContextCompat.getColor(MyApplication.sContext, R.color.ll_press_line));
                    onePicker.setTopLineHeight(1);
                    onePicker.setTitleTextColor(0xFF999999);
                    onePicker.setTitleTextSize(12);
                    onePicker.setCancelTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.tv_black_color));
                    onePicker.setCancelTextSize(14);
                    onePicker.setSubmitTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.tv_black_color));
                    onePicker.setSubmitTextSize(14);
                    onePicker.setLineConfig(new WheelView.LineConfig());
                    onePicker.setBackgroundColor(0Xffe1e1e1);
                    // The picker opens on the eleventh label. setCycleDisable stops the wheel from
                    // wrapping from the last label back to the first.
                    onePicker.setSelectedIndex(10);
                    onePicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int position, String option) {
                            tv_select.setText(option);
                            subjectCode = nameList.get(position).getCode();
                            ELogUtil.elog_error("我提问的科室 ："+subjectCode);
                        }
                    });
                    onePicker.show();
                    break;
            }
        }

        /**
         * This Handler is created while the holder is built in onCreateViewHolder, so it is bound
         * to the UI thread's looper. commit sends from the worker thread, and handleMessage runs
         * back on the UI thread, where views may be changed.
         */
        private Handler mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // Done for every outcome, before the switch, so the form is usable again after a
                // failure.
                item_quick_ask_commit_btn.setClickable(true);
                LoadingDialog.cancelDialogForLoading();
                switch (msg.what) {
                    case handler_success:
                        XToastUtils.showShort("提问成功");
                        // The broadcast action ends with subjectCode, so only receivers registered
                        // for that subject's action receive it. The activity then closes.
                        Intent intent = new Intent("MESSAGE_QUESTION_ACTION"+subjectCode);
                        mActivity.sendBroadcast(intent);
                        mActivity.finish();
                        break;
                    case handler_fail:
                        XToastUtils.showShort("提问失败");
                        break;
                    case handler_exception:
                        XToastUtils.showShort("服务器异常");
                        break;
                }
            }
        };

        /**
         * 向服务器发送提问信息
         *
         * @param actionName
         * @param choose_img_files
         */
        public void commit(String actionName, List<File> choose_img_files) {
            // A new client is made for each call and shut down in finally, so nothing is kept
            // between submissions.
            HttpClient httpClient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(actionName);
            MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            // map copies the text parts and is used only to compute sign. File parts are left out
            // of it.
            Map<String, String> map = new HashMap<>();
            try {
                multipartEntity.addPart("sid", new StringBody("123"));
                map.put("sid", "123");
                multipartEntity.addPart("userId", new StringBody(myId));
                map.put("userId", myId);
                // Age and question text are encoded as UTF-8 explicitly. The other text parts use
                // StringBody's default charset.
                multipartEntity.addPart("age", new StringBody(myAge, Charset.forName("utf-8")));
                map.put("age", myAge);

                multipartEntity.addPart("sex", new StringBody(my_choose));
                map.put("sex", my_choose);

                multipartEntity.addPart("subjectCode", new StringBody(subjectCode));
                map.put("subjectCode", subjectCode);



                multipartEntity.addPart("diseaseRate", new StringBody(myTalk, Charset.forName("utf-8")));
                map.put("diseaseRate", myTalk);

                // Part i is named img_files[i]; for example, three files become image1, image2 and
                // image3. The click handler limits the list to four to match.
                if (choose_img_files != null && !choose_img_files.isEmpty()) {
                    for (int i = 0; i < choose_img_files.size(); i++) {
                        FileBody fileBody = new FileBody(choose_img_files.get(i));
                        multipartEntity.addPart(img_files[i], fileBody);
                    }
                }

                // The signature is computed from map before "sign" is added to it, so it covers
                // sid, userId, age, sex, subjectCode and diseaseRate.
                multipartEntity.addPart("sign", new StringBody(MyConstant.getSign(MyConstant.getMapString(map))));
                map.put("sign", MyConstant.getSign(MyConstant.getMapString(map)));

                httpPost.setEntity(multipartEntity);

                HttpResponse response = httpClient.execute(httpPost);
                Message message = Message.obtain();

                // Only status 200 counts as success. Any other status, even another 2xx code, is
                // reported as handler_fail.
                if (200 == response.getStatusLine().getStatusCode()) {
                    message.what = handler_success;
                } else {
                    message.what = handler_fail;
                }
                mHandler.sendMessage(message);
            } catch (Exception e) {
                Message msg = Message.obtain();
                msg.what = handler_exception;
                mHandler.sendMessage(msg);
                e.printStackTrace();
            } finally {
                httpClient.getConnectionManager().shutdown();
            }
        }

        public void dealCategory() {
            quickAskCategoryAdapter.notifyDataSetChanged();
        }

        public void dealPics() {
            quickAskPicsAdapter.notifyDataSetChanged();
        }

        /**
         * Must run after ButterKnife.bind because it uses the bound views. It attaches the image
         * adapter to a four-column grid and registers this holder as the question text watcher.
         */
        public void init() {
            quickAskCategoryAdapter = new QuickAskCategoryAdapter(nameList);
            linearLayoutManager = new GridLayoutManager(MyApplication.sContext, 4);
            quickAskPicsAdapter = new QuickAskPicsAdapter(mActivity, imageViewList);
            linearLayoutManager2 = new GridLayoutManager(MyApplication.sContext, 4);
            item_quick_ask_add_img.setAdapter(quickAskPicsAdapter);
            item_quick_ask_add_img.setLayoutManager(linearLayoutManager2);
            item_quick_ask_mytalk_et.addTextChangedListener(this);
        }


        public void initEvent() {
            // Any checked id other than the man button, including -1 when the group is cleared,
            // maps to CHOOSE_WOMEN.
            item_quick_ask_sex_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.item_quick_ask_sex_man_rb) {
                        my_choose = CHOOSE_MAN;

                    } else {
                        my_choose = CHOOSE_WOMEN;
                    }

                }
            });
        }


        /**
         * Shows a toast, then after 2000 ms opens Login with intoTag set to "quickask". If
         * NoFastClickUtils.isFastClick returns true, it shows a busy toast instead and skips the
         * navigation.
         */
        public void toLogin(String msg) {
            //用户没有登录，跳转
            XToastUtils.showShort("请先登录，2秒后跳转到登陆页");
            if (NoFastClickUtils.isFastClick()) {
                XToastUtils.showShort("正在操作");
                return;
            }
            // The delayed task is posted on the calling thread's looper, so this method must be
            // called from a thread that has a looper, such as the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(mActivity, Login.class);
                    intent.putExtra("intoTag", "quickask");
                    mActivity.startActivity(intent);
                }
            }, 2000);
        }
    }
}
