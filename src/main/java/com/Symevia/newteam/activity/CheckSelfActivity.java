/*
 * Shows a body figure, maps a tap on it to one of five body regions, and opens a dialog listing
 * that region's body places with matching pictures. initView parses the body place and symptom XML
 * resources and records the image size once the image is laid out. initData then splits the parsed
 * places into per-region lists by fixed index. A touch goes to setBodyState, which sets state_now
 * and calls loadStateDialog; the CheckDialog copies that region's places and pictures into
 * bpData_now and pic_now, the lists its adapter was given. A toggle swaps the figure between front
 * and back, which switches the trunk region between abdomen and back.
 */
package com.Symevia.newteam.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.entity.BodyPlace;
import com.Symevia.entity.Symptom;
import com.Symevia.newteam.adapter.CheckSelfAdapter;
import com.Symevia.newteam.base.NewBaseAct;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.xmlService.AnalyzeBodyPlace;
import com.Symevia.xmlService.AnalyzeSymptoms;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CheckSelfActivity extends NewBaseAct {
    @BindView(R.id.act_check_self_man_iv)
    ImageView act_check_self_man_iv;
    private AnalyzeBodyPlace analyzeBodyPlace;
    private InputStream inputStream2;
    private List<BodyPlace> bpData;
    private List<BodyPlace> bpData_abdomen;
    private List<BodyPlace> bpData_back;
    private List<BodyPlace> bpData_head;
    private List<BodyPlace> bpData_laryngeal;
    private List<BodyPlace> bpData_limb;
    private List<BodyPlace> bpData_now;
    private List<Symptom> symData;
    private List<Symptom> symptomList;

    // 标识
    private int from_type;
    /**
     * The picture arrays line up by position with the per-region place lists built in initData:
     * six head pictures, three limb, three abdomen, two laryngeal and one back.
     */
    private int[] pic_head = {R.drawable.head_zijian, R.drawable.face_zijian, R.drawable.eyes_zijian, R.drawable.ear_zijian
    , R.drawable.nose_zijian, R.drawable.tooth_zijian};
    private int[] pic_limb = {R.drawable.haunch_zijian, R.drawable.joint_zijian, R.drawable.foot_zijian};
    private int[] pic_abdomen = {R.drawable.belly_zijian, R.drawable.derma_zijian, R.drawable.pelvis_zijian};
    private int[] pic_laryngeal = {R.drawable.neck_zijian, R.drawable.laryngeal_zijian};
    private int[] pic_back = {R.drawable.loin_zijian};
    private List<Integer> pic_now;
    /**
     * Region codes stored in state_now; CheckDialog.chageBdData switches on them.
     */
    public static final int STATE_HEAD = 1;
    public static final int STATE_LIMB = 2;
    public static final int STATE_ABDOMEN = 3;
    public static final int STATE_LARYNGEAL = 4;
    public static final int STATE_BACK = 5;
    private int state_now;

    /**
     * True while the front figure is shown. It decides whether the trunk box means abdomen or
     * back.
     */
    private boolean mFront = true;

    /**
     * Rendered size of the figure image. Both values stay zero until the runnable posted in
     * initView has run after layout.
     */
    private int mWidth;
    private int mHeight;

    @Override
    protected int setLayout() {
        return R.layout.act_cehck_self_layout;
    }

    @Override
    public void initView() {
        // Read from the "from_type" intent extra, defaulting to 1, and passed unchanged to every
        // dialog's adapter.
        from_type = getIntent().getIntExtra("from_type", 1);
        bpData_head = new ArrayList<>();
        bpData_limb = new ArrayList<>();
        bpData_abdomen = new ArrayList<>();
        bpData_laryngeal = new ArrayList<>();
        bpData_back = new ArrayList<>();
        bpData_now = new ArrayList<>();
        pic_now = new ArrayList<>();
        // Declared outside the try so the finally block can close it. It stays null if opening or
        // parsing the body place file throws first.
        InputStream inputStream3 = null;
        try {
            inputStream2 = getResources().openRawResource(
                    R.raw.bodyplace);
            analyzeBodyPlace = new AnalyzeBodyPlace();
            bpData = analyzeBodyPlace.parse(inputStream2);
            AnalyzeSymptoms analyzeSymptoms = new AnalyzeSymptoms();
            inputStream3 = getResources().openRawResource(R.raw.symptoms);
            symData = analyzeSymptoms.parse(inputStream3);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // closeQuietly skips nulls, so both streams can be closed here whichever step failed.
            closeQuietly(inputStream2);
            closeQuietly(inputStream3);
        }
        // The view's size is only known after layout, so it is read in a posted runnable. With a
        // zero size every comparison in setBodyState fails, so earlier taps fall through to the
        // out-of-range toast.
        act_check_self_man_iv.post(new Runnable() {
            @Override
            public void run() {
                mWidth = act_check_self_man_iv.getWidth();
                mHeight = act_check_self_man_iv.getHeight();
            }
        });
    }

    /**
     * Closes the stream if it is non-null and prints any IOException instead of rethrowing it, so
     * one failed close does not skip the next.
     */
    private void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {
        // Fixed index ranges split the parsed places: 0 to 5 head, 6 to 7 laryngeal, 9 back, 10,
        // 16 and 11 abdomen in that order, and 12 to 14 limb. The body place resource must
        // therefore hold at least 17 entries in this order.
        for (int i = 0; i < 6; i ++){
            bpData_head.add(bpData.get(i));
        }
        for (int i = 12; i < 15; i ++) {
            bpData_limb.add(bpData.get(i));
        }
        for (int i = 6; i < 8; i ++) {
            bpData_laryngeal.add(bpData.get(i));
        }
        bpData_abdomen.add(bpData.get(10));
        bpData_abdomen.add(bpData.get(16));
        bpData_abdomen.add(bpData.get(11));
        bpData_back.add(bpData.get(9));
        // Keeps the symptoms whose place equals that of entry 10.
        symptomList = getBodyParts(symData,bpData.get(10).getPlace());
    }

    @Override
    public void initEvent() {
        act_check_self_man_iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN triggers the region lookup. Returning true for every event
                // keeps the whole gesture with this view.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        setBodyState(x, y);
                        break;
                }
                return true;
            }
        });
    }

    // 传入图片内X, Y坐标
    public void setBodyState(int x, int y){
        // Each test compares the tap with a box on a 720 by 1280 reference image, cross-multiplied
        // to avoid division: x*720 > mWidth*288 means x/mWidth > 288/720. For a 360 by 640 view, a
        // tap at (170, 90) gives 122400, which lies between 103680 and 150480, and 115200, which
        // lies between 79360 and 166400, so it is the head. The first matching branch wins.
        if (x * 720 > mWidth * 288 && x * 720 < mWidth * 418 && y * 1280 > mHeight * 124 && y * 1280 < mHeight * 260) {
            state_now = STATE_HEAD;
        } else if ((x * 720 > mWidth * 246 && x * 720 < mWidth * 456 && y * 1280 > mHeight * 600 && y * 1280 < mHeight * 1160)
                || (x * 720 > mWidth * 142 && x * 720 < mWidth * 244 && y * 1280 > mHeight * 306 && y * 1280 < mHeight * 728)
                || (x * 720 > mWidth * 462 && x * 720 < mWidth * 570 && y * 1280 > mHeight * 346 && y * 1280 < mHeight * 722)) {
            // Limb is the union of three boxes: the legs below reference y 600 and one box for
            // each arm.
            state_now = STATE_LIMB;
        } else if (x * 720 > mWidth * 306 && x * 720 < mWidth * 462 && y * 1280 > mHeight * 324 && y * 1280 < mHeight * 600) {
            // The same trunk box means abdomen on the front figure and back on the rear one.
            state_now = mFront ? STATE_ABDOMEN : STATE_BACK;
        } else if (x * 720 > mWidth * 288 && x * 720 < mWidth * 426 && y * 1280 > mHeight * 260 && y * 1280 < mHeight * 310) {
            // A narrow band just below the head box, between reference y 260 and 310, is the
            // laryngeal region.
            state_now = STATE_LARYNGEAL;
        } else {
            // A tap outside every box shows a toast and returns without opening a dialog.
            XToastUtils.showShort("不在范围");
            return;
        }
        loadStateDialog();
    }

    public void loadStateDialog(){
        // A new dialog is built on every tap; before it is shown, it fills the shared lists for
        // state_now.
        CheckDialog checkDialog = new CheckDialog(this, R.style.dialog_addcar_style);
        checkDialog.chageBdData(state_now);
        checkDialog.show();
    }

    @OnClick({R.id.act_check_self_man_change, R.id.act_check_self_back})
    public void click(View view){
        switch (view.getId()){
            case R.id.act_check_self_back:
                finish();
                break;
            case R.id.act_check_self_man_change:
                // The flag flips first so that chageFront draws the figure for the new side.
                mFront = !mFront;
                chageFront();
                break;
        }
    }

    public void chageFront(){
        if (mFront) {
            act_check_self_man_iv.setImageResource(R.drawable.body_front);
        } else {
            act_check_self_man_iv.setImageResource(R.drawable.body_contrary);
        }
    }

    /**
     * Filters by exact string match on place and returns a new list, which is empty when nothing
     * matches.
     */
    private List<Symptom> getBodyParts(List<Symptom> symptoms, String place) {
        Log.d("sfdsfsdfdsg", "1111");
        List<Symptom> data = new ArrayList<>();
        for (Symptom symptom : symptoms) {
            if (symptom.getPlace().equals(place)) {
                data.add(symptom);
            }
        }
        return data;
    }

    /**
     * Shows bpData_now and pic_now in a three-column grid. Both lists are fields of the outer
     * activity, so every dialog instance reads and rewrites the same lists.
     */
    class CheckDialog extends Dialog{
        @BindView(R.id.dialog_check_self_close_iv)
        ImageView dialog_check_self_close_iv;
        @BindView(R.id.dialog_check_self_recycler)
        RecyclerView dialog_check_self_recycler;

        private LinearLayoutManager linearLayoutManager;

        private CheckSelfAdapter checkSelfAdapter;

        public CheckDialog(Context context) {
            this(context, 0);
        }

        public CheckDialog(Context context, int themeResId) {
            super(context, themeResId);
            // The content view must be set before ButterKnife.bind so the close icon and recycler
            // can be found, and init depends on both views.
            setContentView(R.layout.dialog_check_self_layout);
            ButterKnife.bind(this);
            init();
        }

        public void init(){
            // A GridLayoutManager with three columns, held in a LinearLayoutManager field because
            // it extends that class.
            linearLayoutManager = new GridLayoutManager(MyApplication.sContext, 3);
            checkSelfAdapter = new CheckSelfAdapter(CheckSelfActivity.this, bpData_now, pic_now, from_type);
            dialog_check_self_recycler.setAdapter(checkSelfAdapter);
            dialog_check_self_recycler.setLayoutManager(linearLayoutManager);

            Window windowDialog = this.getWindow();
            windowDialog.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = windowDialog.getAttributes();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // The dialog width is 80 percent of the screen width, truncated; a 1080 px screen
            // gives 864.
            lp.width = (int) (dm.widthPixels * 0.8);
            lp.gravity = Gravity.CENTER;
            windowDialog.setAttributes(lp);

            dialog_check_self_close_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckDialog.this.cancel();
                }
            });
        }

        public void chageBdData(int state ){
            // The adapter's lists are cleared and refilled in place rather than reassigned. A
            // state matching no case leaves bpData_now empty and pic_now unchanged.
            bpData_now.clear();
            switch (state){
                case STATE_HEAD:
                    bpData_now.addAll(bpData_head);
                    chagepics(pic_head);
                    break;
                case STATE_LIMB:
                    bpData_now.addAll(bpData_limb);
                    chagepics(pic_limb);
                    break;
                case STATE_ABDOMEN:
                    bpData_now.addAll(bpData_abdomen);
                    chagepics(pic_abdomen);
                    break;
                case STATE_LARYNGEAL:
                    bpData_now.addAll(bpData_laryngeal);
                    chagepics(pic_laryngeal);
                    break;
                case STATE_BACK:
                    bpData_now.addAll(bpData_back);
                    chagepics(pic_back);
                    break;
            }
            // Runs after both lists are refilled so the grid redraws with places and pictures that
            // match.
            checkSelfAdapter.notifyDataSetChanged();
        }

        /**
         * Replaces the contents of pic_now with the given drawable ids in order, so picture i
         * pairs with entry i of bpData_now.
         */
        public void chagepics(int [] list){
            if (pic_now != null){
                pic_now.clear();
            }
            for (int i = 0 ; i < list.length; i ++){
                pic_now.add(list[i]);
            }
        }
    }
}
