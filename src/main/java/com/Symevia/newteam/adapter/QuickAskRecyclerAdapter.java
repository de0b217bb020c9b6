/*
 * Adapts a single-row RecyclerView into a quick-ask form: the row's holder shows a grid of
 * subjects and a grid of picked images, lets the user choose sex and age, and submits the
 * question. On commit the holder validates login, age and text, collects up to four image files,
 * then posts a multipart request on a new thread. The background result comes back as a Message to
 * a Handler, which re-enables the commit button, closes the loading dialog and reports the outcome
 * or finishes the activity. Fields such as myAge, subjectCode and the chosen image list live on
 * the adapter and are shared with the holder and that thread.
 */
package com.Symevia.newteam.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.qqtheme.framework.picker.SinglePicker;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.constant.MyConstant;
import com.Symevia.entity.Subject;
import com.Symevia.newteam.AppConfig;
import com.Symevia.newteam.activity.QuickAskActivity;
import com.Symevia.newteam.utils.LoadingDialog;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.widget.BottomDialog;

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
    private List<Subject> nameList;
    private ArrayList<String> imageViewList;//相机或者相册取到的图片的路径集合
    private QuickAskActivity mActivity;
    /**
     * Part names for the uploaded images, used by index, so at most four images can be sent; the
     * commit click caps the file list to match.
     */
    private String[] img_files = new String[]{"image1", "image2", "image3", "image4"};
    private String[] ages_list = new String[]{"0", "1", "2", "3", "4"};
    private List<File> choose_img_files;//准备提交的图片list
    /**
     * Form values read by commit on the worker thread: myAge is set by the age picker, subjectCode
     * by the commit click just before the thread starts.
     */
    private String myId, myAge, subjectCode;

    /**
     * quickAskActivity must be a QuickAskActivity or the cast throws ClassCastException; the two
     * lists are kept by reference, not copied.
     */
    public QuickAskRecyclerAdapter(Activity quickAskActivity, String myId, List nameList, ArrayList imageViewList) {
        this.nameList = nameList;
        this.imageViewList = imageViewList;
        this.mActivity = (QuickAskActivity) quickAskActivity;
        this.myId = myId;
        choose_img_files = new ArrayList<>();//准备提交的图片list
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_quick_ask_layout, parent, false);
        RecyclerView.ViewHolder viewHolder = new AskHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AskHolder) {
            AskHolder askHolder = (AskHolder) holder;
            askHolder.bindView();
        }
    }

    @Override
    public int getItemCount() {
        // The form is a single row, so only position 0 is ever bound.
        return 1;
    }

    /**
     * Holds the form views; the constructor binds them, builds both nested grids and installs the
     * sex listener once, so binding a position only refreshes the grids.
     */
    class AskHolder extends RecyclerView.ViewHolder {

        public static final String CHOOSE_MAN = "1";
        public static final String CHOOSE_WOMEN = "0";
        @BindView(R.id.item_quick_ask_sex_rg)
        RadioGroup item_quick_ask_sex_rg;
        @BindView(R.id.item_quick_ask_sex_man_rb)
        RadioButton item_quick_ask_sex_man_rb;
        @BindView(R.id.item_quick_ask_sex_woman_rb)
        RadioButton item_quick_ask_sex_woman_rb;
        @BindView(R.id.item_quick_ask_category_recyler)
        RecyclerView item_quick_ask_category_recyler;
        @BindView(R.id.item_quick_ask_add_img)
        RecyclerView item_quick_ask_add_img;
        @BindView(R.id.item_quick_ask_commit_btn)
        TextView item_quick_ask_commit_btn;
        @BindView(R.id.item_quick_ask_mytalk_et)
        EditText item_quick_ask_mytalk_et;
        @BindView(R.id.item_quick_ask_age_tv)
        TextView item_quick_ask_age_tv;
        private QuickAskCategoryAdapter quickAskCategoryAdapter;
        private QuickAskPicsAdapter quickAskPicsAdapter;
        private LinearLayoutManager linearLayoutManager, linearLayoutManager2;
        /**
         * my_choose starts as "1", the same value as CHOOSE_MAN, so sex defaults to male until the
         * radio group changes.
         */
        private String my_choose = "1", myTalk;
        private BottomDialog bottomDialog;


        public AskHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            init();
            initEvent();
        }

        public void bindView() {
            dealCategory();
            dealPics();
        }

        public void init() {
            quickAskCategoryAdapter = new QuickAskCategoryAdapter(nameList);
            linearLayoutManager = new GridLayoutManager(MyApplication.sContext,4);
            item_quick_ask_category_recyler.setLayoutManager(linearLayoutManager);
            item_quick_ask_category_recyler.setAdapter(quickAskCategoryAdapter);

            quickAskPicsAdapter = new QuickAskPicsAdapter(mActivity, imageViewList);
            linearLayoutManager2 = new GridLayoutManager(MyApplication.sContext,4);
            item_quick_ask_add_img.setAdapter(quickAskPicsAdapter);
            item_quick_ask_add_img.setLayoutManager(linearLayoutManager2);
        }

        public void dealCategory() {
            quickAskCategoryAdapter.notifyDataSetChanged();
        }

        public void dealPics() {
            quickAskPicsAdapter.notifyDataSetChanged();
        }

        public void initEvent() {
            item_quick_ask_sex_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Only the man button maps to CHOOSE_MAN; any other id, including -1 when the
                    // group's check is cleared, maps to CHOOSE_WOMEN.
                    if (checkedId == R.id.item_quick_ask_sex_man_rb) {
                        my_choose = CHOOSE_MAN;
                    } else {
                        my_choose = CHOOSE_WOMEN;
                    }
                }
            });
        }

        @OnClick({R.id.item_quick_ask_commit_btn, R.id.item_quick_ask_age_tv})
        public void click(View v) {
            switch (v.getId()) {
                case R.id.item_quick_ask_commit_btn://提交
                    // Checks run in the order login, age, text, and the first failure shows a
                    // toast and stops the submit.
                    if (StringUtils.isEmpty(myId)) {
                        XToastUtils.showShort("请先登录才能提问");
                    } else if (StringUtils.isEmpty(myAge)) {
                        XToastUtils.showShort("请填写年龄");
                    } else {
                        // The text is read here on the UI thread so the worker thread only reads
                        // the stored string.
                        myTalk = item_quick_ask_mytalk_et.getText().toString();
                        if (StringUtils.isEmpty(myTalk)) {
                            XToastUtils.showShort("请填写详细症状或病情");
                        } else {
                            // Rebuilt on each submit so a retry after a failure does not repeat
                            // earlier files.
                            choose_img_files.clear();
                            if (!imageViewList.isEmpty()) {
                                int size = 0;
                                // Caps the count at four to match img_files: six picked paths give
                                // size 4 and files image1 to image4, while two give image1 and
                                // image2.
                                if (imageViewList.size() < 4) {
                                    size = imageViewList.size();
                                } else if (imageViewList.size() >= 4) {
                                    size = 4;
                                }
                                for (int i = 0; i < size; i++) {
                                    choose_img_files.add(new File(imageViewList.get(i)));
                                }
                            }
                            // Disabled before the worker starts so a second tap cannot start
                            // another upload; the Handler re-enables it for every outcome.
                            item_quick_ask_commit_btn.setClickable(false);
                            // The category adapter's checked position must be a valid index into
                            // nameList, or get throws here on the UI thread.
                            subjectCode = nameList.get(quickAskCategoryAdapter.getChecked_position()).getCode();
                            LoadingDialog.showDialogForLoading(mActivity);
                            // The network call runs off the UI thread; results return only through
                            // mHandler.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    commit(AppConfig.VERSION_ADDUSERQUESTION, choose_img_files);
                                }
                            }).start();
                        }

                    }
                    break;
                case R.id.item_quick_ask_age_tv://补充年龄
                    NumberPicker picker = new NumberPicker(mActivity);
                    // Ages 1 to 100 with 18 preselected; myAge stays unset until an item is
                    // picked, and while unset it blocks submit.
                    picker.setOffset(2);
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
            }
        }

        /**
         * Message codes commit sends to mHandler: status 200 gives success, any other status gives
         * fail, and any thrown exception gives exception.
         */
        public static final int handler_success = 1;
        public static final int handler_fail = 2;
        public static final int handler_exception = 3;

        /**
         * Created with no Looper argument, so it runs handleMessage on the thread that constructed
         * the holder, which lets it touch views while commit runs elsewhere.
         */
        private Handler mHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                super.handleMessage(msg);
                // Done before the switch so the button and dialog are restored for every code,
                // including an unknown one.
                item_quick_ask_commit_btn.setClickable(true);
                LoadingDialog.cancelDialogForLoading();
                switch (msg.what) {
                    case handler_success:
                        XToastUtils.showShort("提问成功");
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

            ;
        };

        /**
         * Builds one multipart POST from the form fields plus each file, then reports the status
         * through mHandler; it blocks, so it is called only from the worker thread started in
         * click.
         */
        public void commit(String actionUrl, List<File> file) {

            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost(actionUrl);
            MultipartEntity mulentity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            // myMap mirrors each text part so the sign can be computed over exactly the text
            // fields sent.
            Map<String, String> myMap = new HashMap<>();
            try {
                mulentity.addPart("sid", new StringBody("123"));//参数
                myMap.put("sid", "123");
                mulentity.addPart("userId", new StringBody(myId));//参数
                myMap.put("userId", myId);
                mulentity.addPart("age", new StringBody(myAge, Charset.forName("utf-8")));//参数
                myMap.put("age", myAge);
                mulentity.addPart("sex", new StringBody(my_choose));//参数
                myMap.put("sex", my_choose);
                mulentity.addPart("subjectCode", new StringBody(subjectCode));//参数
                myMap.put("subjectCode", subjectCode);
                mulentity.addPart("diseaseRate", new StringBody(myTalk, Charset.forName("utf-8")));//参数
                myMap.put("diseaseRate", myTalk);

                // Images are added after the text parts and before the sign, which is computed
                // only over the text fields in myMap.
                if (file != null && !file.isEmpty()) {
                        for (int i = 0; i < file.size(); i++) {
                            // Files get part names from image1 upward by position, so the list
                            // must hold at most four entries.
                            FileBody image = new FileBody(file.get(i));
                            mulentity.addPart(img_files[i], image);
                        }
                }
                //sign补上
                mulentity.addPart("sign", new StringBody(MyConstant.getSign(MyConstant.getMapString(myMap))));//参数

                myMap.put("sign", MyConstant.getSign(MyConstant.getMapString(myMap)));
                httpPost.setEntity(mulentity);
                HttpResponse httpResponse = httpclient.execute(httpPost);
                android.os.Message msg = android.os.Message.obtain();
                if (200 == httpResponse.getStatusLine().getStatusCode()) {
                    msg.what = handler_success;
                } else {
                    msg.what = handler_fail;
                }
                mHandler.sendMessage(msg);
            } catch (Exception e) {
                android.os.Message msg = android.os.Message.obtain();
                msg.what = handler_exception;
                mHandler.sendMessage(msg);
                e.printStackTrace();
            } finally {
                // Runs whether the request succeeded or threw, releasing the connections of the
                // client made for this commit.
                httpclient.getConnectionManager().shutdown();
            }
        }

    }
}
