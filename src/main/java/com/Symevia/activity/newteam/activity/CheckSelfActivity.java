/*
 * Lets the user tap a body outline to pick a region, then shows that region's body places in a
 * dialog grid. initView parses the body place and symptom resources and records the image size
 * after layout, and initData splits the parsed places into one list per region. initEvent sends
 * each touch-down to setBodyState, which scales the tap to a 720 by 1280 reference frame, finds
 * the region and opens a new CheckDialog. The dialog refills the shared lists bpData_now and
 * pic_now in place and hands them to its adapter.
 */
package com.Symevia.activity.newteam.activity;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.entity.BodyPlace;
import com.Symevia.activity.entity.Symptom;
import com.Symevia.activity.newteam.adapter.CheckSelfAdapter;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.xmlService.AnalyzeBodyPlace;
import com.Symevia.activity.xmlService.AnalyzeSymptoms;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class CheckSelfActivity extends NewBaseAct {

    private InputStream bodyPlaceStream;
    private AnalyzeBodyPlace analyzeBodyPlace;
    /**
     * Every body place parsed from the raw resource, in file order; initData copies entries by
     * fixed index into the region lists.
     */
    private List<BodyPlace> bpData;
    private List<Symptom> symData;
    /**
     * Places of the region shown in the open dialog. Each dialog's adapter gets this same object,
     * so it is cleared and refilled, never replaced.
     */
    private List<BodyPlace> bpData_now;
    private List<BodyPlace> bpData_head;
    private List<BodyPlace> bpData_limb;
    private List<BodyPlace> bpData_abdomen;
    private List<BodyPlace> bpData_laryngeal;
    private List<BodyPlace> bpData_back;

    /**
     * Picture ids for the head list. Each array has the same length as its region list built in
     * initData: 6, 3, 3, 2 and 1.
     */
    private int pic_head[] = {
            R.drawable.head_zijian, R.drawable.face_zijian, R.drawable.eyes_zijian,
            R.drawable.ear_zijian, R.drawable.nose_zijian, R.drawable.tooth_zijian
    };

    private int pic_limb[] = {
            R.drawable.haunch_zijian, R.drawable.joint_zijian,
            R.drawable.foot_zijian
    };
    private int pic_abdomen[] = {
            R.drawable.belly_zijian, R.drawable.derma_zijian,
            R.drawable.pelvis_zijian
    };
    private int pic_laryngeal[] = {
            R.drawable.neck_zijian, R.drawable.laryngeal_zijian
    };
    private int pic_back[] = {
            R.drawable.loin_zijian
    };

    @BindView(R.id.act_check_self_man_iv)
    ImageView act_check_self_man_iv;
    /**
     * Size of the body image in pixels, 0 until the runnable posted in initView has run.
     */
    private int mHeight;
    private int mWidth;
    /**
     * Picture ids of the current region, filled by CheckDialog.chagepics and handed to each
     * dialog's adapter.
     */
    private List<Integer> pic_now;
    private List<Symptom> symptomList;
    /**
     * Intent extra with a default of 1, passed to every CheckSelfAdapter.
     */
    private int from_type;
    /**
     * This flag chooses which body image is shown. On the back image setBodyState maps the torso to
     * the back region.
     */
    private boolean mFront = true;
    /**
     * Region codes shared by setBodyState and CheckDialog.chageBdData; 0 means no region.
     */
    public static final int STATE_HEAD = 1;
    public static final int STATE_LIMB = 2;
    public static final int STATE_ABDOMEN = 3;
    public static final int STATE_LARYNGEAL = 4;
    public static final int STATE_BACK = 5;
    /**
     * Region last chosen by setBodyState; loadStateDialog reads it.
     */
    private int state_now;


    @Override
    protected int getLayoutId() {
        return R.layout.act_cehck_self_layout;
    }


    /**
     * Redraws the body image from mFront and is called after the flag flips.
     */
    public void chageFront() {
        act_check_self_man_iv.setImageResource(mFront ? R.drawable.body_front : R.drawable.body_contrary);
    }

    @OnClick({R.id.act_check_self_man_change, R.id.act_check_self_back})
    public void click(View view) {
        // The back view closes the activity, and the switch view flips mFront and redraws the
        // body; other ids are ignored.
        switch (view.getId()) {
            case R.id.act_check_self_back:
                finish();
                break;
            case R.id.act_check_self_man_change:
                mFront = !mFront;
                chageFront();
                break;
        }
    }

    @Override
    public void initData() {
        for (int i = 0; i < 6; i++) {
            bpData_head.add(bpData.get(i));
        }
        for (int i = 12; i < 15; i++) {
            bpData_limb.add(bpData.get(i));
        }
        for (int i = 6; i < 8; i++) {
            bpData_laryngeal.add(bpData.get(i));
        }
        // The abdomen takes indexes 10, 16 and 11 in that order, so its list order follows these
        // calls rather than file order.
        bpData_abdomen.add(bpData.get(10));
        bpData_abdomen.add(bpData.get(16));
        bpData_abdomen.add(bpData.get(11));

        // The back region holds only the place at index 9.
        bpData_back.add(bpData.get(9));

        // Collects the symptoms of the place at index 10 by exact place match.
        symptomList = getBodyParts(symData, bpData.get(10).getPlace());
    }


    @Override
    public void initEvent() {
        act_check_self_man_iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only touch-down chooses a region. Returning true consumes the event, so the rest
                // of the gesture also arrives here and is ignored.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    setBodyState(x, y);
                }
                return true;
            }
        });
    }

    @Override
    public void initView() {
        from_type = getIntent().getIntExtra("from_type", 1);
        bpData_head = new ArrayList<>();
        bpData_limb = new ArrayList<>();
        bpData_abdomen = new ArrayList<>();
        bpData_laryngeal = new ArrayList<>();
        bpData_back = new ArrayList<>();
        bpData_now = new ArrayList<>();
        pic_now = new ArrayList<>();
        // The raw resources are opened and parsed once here, before initData splits bpData.
        bodyPlaceStream = this.getResources().openRawResource(R.raw.bodyplace);
        InputStream symptomsStream = this.getResources().openRawResource(R.raw.symptoms);
        try {
            analyzeBodyPlace = new AnalyzeBodyPlace();
            bpData = analyzeBodyPlace.parse(bodyPlaceStream);

            AnalyzeSymptoms analyzesymp = new AnalyzeSymptoms();
            symData = analyzesymp.parse(symptomsStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Both streams are closed whether or not parsing succeeded.
                bodyPlaceStream.close();
                symptomsStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // getWidth and getHeight return 0 before layout, so they are read in a runnable posted to
        // the view, which runs later on the UI thread. Taps that arrive before then match no
        // region.
        act_check_self_man_iv.post(new Runnable() {
            @Override
            public void run() {
                mWidth = act_check_self_man_iv.getWidth();
                mHeight = act_check_self_man_iv.getHeight();
            }
        });
    }

    /**
     * Dialog that lists the places of one region in a three-column grid. A new one is built for
     * each tap, with its own adapter over the activity's shared lists.
     */
    class CheckDialog extends Dialog {


        @BindView(R.id.dialog_check_self_close_iv)
        ImageView dialog_check_self_close_iv;
        @BindView(R.id.dialog_check_self_recycler)
        RecyclerView dialog_check_self_recycler;
        private CheckSelfAdapter checkSelfAdapter;
        private LinearLayoutManager linearLayoutManager;

        public CheckDialog(Context context) {
            this(context, 0);
        }

        /**
         * setContentView must come before ButterKnife.bind, which finds views in that content, and
         * bind must come before init, which uses the bound fields.
         */
        public CheckDialog(Context context, int themeResId) {
            super(context, themeResId);
            this.setContentView(R.layout.dialog_check_self_layout);
            ButterKnife.bind(this);
            init();
        }

        /**
         * Clears and refills bpData_now and pic_now for the given state, then notifies the
         * adapter. A state outside 1 to 5 leaves bpData_now empty and pic_now unchanged.
         */
        public void chageBdData(int state) {
            bpData_now.clear();
            switch (state) {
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
            checkSelfAdapter.notifyDataSetChanged();
        }

        /**
         * Copies the ids into pic_now in place, so the list reference held by the adapter stays
         * valid.
         */
        public void chagepics(int pic[]) {
            if (pic_now != null) {
                pic_now.clear();
            }
            for (int i = 0; i < pic.length; i++) {
                pic_now.add(pic[i]);
            }
        }

        public void init() {
            // A GridLayoutManager with 3 columns, held in a LinearLayoutManager field because it
            // extends that class.
            linearLayoutManager = new GridLayoutManager(MyApplication.sContext, 3);
            checkSelfAdapter = new CheckSelfAdapter(CheckSelfActivity.this, bpData_now, pic_now, from_type);
            dialog_check_self_recycler.setAdapter(checkSelfAdapter);
            dialog_check_self_recycler.setLayoutManager(linearLayoutManager);
            Window dialogWindow = getWindow();
            View view = dialogWindow.getDecorView();
            view.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            DisplayMetrics d = CheckSelfActivity.this.getResources().getDisplayMetrics();
            // The window is 80% of the screen width and centred; for example, a screen 1080 px
            // wide gives a window 864 px wide.
            lp.width = (int) (d.widthPixels * 0.8);
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            dialog_check_self_close_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cancel closes the dialog; the lists it showed stay filled until the next
                    // chageBdData.
                    cancel();
                }
            });
        }


    }

    /**
     * Returns a new list of the symptoms whose place equals place exactly, kept in their parsed
     * order. No match gives an empty list, and a Symptom with a null place throws
     * NullPointerException.
     */
    private List<Symptom> getBodyParts(List<Symptom> allBodyParts, String place) {
        Log.d("sfdsfsdfdsg", "1111");
        List<Symptom> bodyParts = new ArrayList<Symptom>();
        for (Symptom bodyPart : allBodyParts) {
            if (bodyPart.getPlace().equals(place)) {
                bodyParts.add(bodyPart);
            }
        }
        return bodyParts;
    }


    /**
     * Builds a fresh dialog each time and fills it for state_now before show, so it opens with
     * data.
     */
    public void loadStateDialog() {
        CheckDialog checkDialog = new CheckDialog(this, R.style.dialog_addcar_style);
        checkDialog.chageBdData(state_now);
        checkDialog.show();
    }

    /**
     * Maps a tap in view pixels to the 720 by 1280 reference frame by cross-multiplying, comparing
     * x*720 with bound*mWidth so that no division is needed. Example with a 360 by 640 image: the
     * tap (175, 100) gives 126000, which lies between 288*360 = 103680 and 418*360 = 150480, and
     * 128000, which lies between 124*640 = 79360 and 260*640 = 166400, so the head is chosen.
     */
    public void setBodyState(int x, int y) {
        //屏幕宽高
        int zwidth = 720;
        int zheight = 1280;
        //左，上，右，下
        int head_left = 288, head_top = 124, head_right = 418, head_bottom = 260;
        int legs_left = 246, legs_top = 600, legs_right = 456, legs_bottom = 1160;
        int left_arm_left = 142, left_arm_top = 306, left_arm_right = 244, left_arm_bottom = 728;
        int right_arm_left = 462, right_arm_top = 346, right_arm_right = 570, right_arm_bottom = 722;
        int abdomen_left = 306, abdomen_top = 324, abdomen_right = 462, abdomen_bottom = 600;
        int laryngeal_left = 288, laryngeal_top = 260, laryngeal_right = 426, laryngeal_bottom = 310;

        int state = 0;
        // The rectangles are tried in this order and the first match wins.
        if ((x * zwidth) > (head_left * mWidth)
                && (x * zwidth) < (head_right * mWidth)
                && (y * zheight) > (head_top * mHeight)
                && (y * zheight) < (head_bottom * mHeight)) {
            state = STATE_HEAD;
        } else if ((x * zwidth) > (abdomen_left * mWidth)
                && (x * zwidth) < (abdomen_right * mWidth)
                && (y * zheight) > (abdomen_top * mHeight)
                && (y * zheight) < (abdomen_bottom * mHeight)) {
            state = mFront ? STATE_ABDOMEN : STATE_BACK;
        } else if ((x * zwidth) > (legs_left * mWidth)
                && (x * zwidth) < (legs_right * mWidth)
                && (y * zheight) > (legs_top * mHeight)
                && (y * zheight) < (legs_bottom * mHeight)) {
            // The legs and both arms all map to the limb region.
            state = STATE_LIMB;
        } else if ((x * zwidth) > (left_arm_left * mWidth)
                && (x * zwidth) < (left_arm_right * mWidth)
                && (y * zheight) > (left_arm_top * mHeight)
                && (y * zheight) < (left_arm_bottom * mHeight)) {
            state = STATE_LIMB;
        } else if ((x * zwidth) > (right_arm_left * mWidth)
                && (x * zwidth) < (right_arm_right * mWidth)
                && (y * zheight) > (right_arm_top * mHeight)
                && (y * zheight) < (right_arm_bottom * mHeight)) {
            state = STATE_LIMB;
        } else if ((x * zwidth) > (laryngeal_left * mWidth)
                && (x * zwidth) < (laryngeal_right * mWidth)
                && (y * zheight) > (laryngeal_top * mHeight)
                && (y * zheight) < (laryngeal_bottom * mHeight)) {
            state = STATE_LARYNGEAL;
        } else {
            // Reached when no rectangle matches, which includes every tap while mWidth and mHeight
            // are still 0. A toast is shown and state_now keeps its old value.
            XToastUtils.showShort("不在范围");
            return;
        }

        // state_now must be set before loadStateDialog, which reads it.
        state_now = state;
        loadStateDialog();
    }
}
