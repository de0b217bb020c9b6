/*
 * Shows one page of a pregnancy-outcome follow-up form. Defects are picked from a string-array
 * list of tags, four of which expand into their own groups of sub-options, and a free-text box
 * belongs to the last option. initView reads the record bean and routing extras from the Intent
 * and picks one of two modes. When isFinish is true it only marks the options found in the stored
 * comma-separated defect codes. Otherwise click listeners collect codes into shared sets, and
 * onClick writes them back into the bean and forwards it, with the same extras, to the next page.
 */
package com.Symevia.activity.followup.pregnancy;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.followup.pregnancy.bean.NewPreBean;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class PregnancyDetail3Activity extends NewBaseAct {

    @BindView(R.id.title_tv)
    TextView mTitleTv;

    @BindView(R.id.defect_fl)
    TagFlowLayout mDefectFl;
    @BindView(R.id.defect_et)
    EditText mDefectEt;
    @BindView(R.id.next_tv)
    TextView mNextTv;
    /**
     * Sub-options for the four group tags at outer positions 13 to 16, indexed by position minus
     * 13. The first group has two entries and the others four, and inner index k is encoded as k+1
     * in codes such as "15-3".
     */
    private String[][] mulItems = {
            {"左侧马蹄内翻足", "右侧马蹄内翻足"}
            , {"左手多指", "右手多指", "左脚多趾", "右脚多趾"}
            , {"幷指左", "幷指右", "并趾左", "并趾右"}
            , {"上肢左", "上肢右", "下肢左", "下肢右"}};

    /**
     * Headings for the same four groups, also indexed by position minus 13.
     */
    private String[] titles = {"14.缺足", "15.多指(趾)", "16.幷指(趾)", "17.肢体浓缩(包括缺指(趾)裂手(足)"};
    /**
     * True when a finished record is being shown. It selects the display-only branch in initView
     * and makes onClick skip writing codes into the bean.
     */
    private boolean mIsFinish;
    private NewPreBean mNewPreBean;
    private String mId;
    private String mCode;
    private String mDoctorId;
    private String mUrl;
    /**
     * Outer tag labels. Positions 13 to 16 are drawn as groups, and position 23 is the option
     * whose code 24 carries free text.
     */
    private String[] mStringArray;
    /**
     * Codes picked within one group; replaced by a fresh set on each tap inside that group.
     */
    private Set<String> mInnerStringSet;
    /**
     * Group codes keyed by outer position (13 to 16). Created only in entry mode, which is why
     * onClick reads it only when mIsFinish is false.
     */
    private Map<Integer, Set<String>> mStringMap;
    /**
     * Two-digit codes of the selected plain outer tags, excluding the groups and position 23; also
     * created only in entry mode.
     */
    private Set<String> mOuterStringSet;
    /**
     * Scratch buffer and result for the defect string assembled in onClick.
     */
    private StringBuilder mOutSb;
    private String mOutStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pregnancy_detail3;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
            mTitleTv.setText("妊娠结局随访记录表");
            // These extras are passed on under the same keys by onClick. preBean is dereferenced
            // in both modes, so the starting Intent must carry it.
            mNewPreBean = (NewPreBean) getIntent().getSerializableExtra("preBean");
            mId = getIntent().getStringExtra("id");
            mCode = getIntent().getStringExtra("code");
            mDoctorId = getIntent().getStringExtra("doctorId");
            mUrl = getIntent().getStringExtra("url");
            mIsFinish = getIntent().getBooleanExtra("isFinish", false);

            // Loaded before either adapter is built, because both modes use it as the outer tag
            // list.
            mStringArray = MyApplication.getAppResources().getStringArray(R.array.defect);
            // The text box starts non-focusable; entry mode unlocks it only while position 23 is
            // selected.
            mDefectEt.setFocusableInTouchMode(false);
            mDefectEt.setFocusable(false);
            if (mIsFinish) {
                // Stored codes such as "03,15-3,24,cleft" are split on commas. Each rendered tag
                // scans this whole array for its own code, so the order within the string does not
                // matter.
                final String[] split = mNewPreBean.getResult().getPregnancy().getDefectChild().getDefect().split(",");
                mDefectFl.setAdapter(new TagAdapter<String>(mStringArray) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {

                        // positions 13-16 are groups with their own sub-options
                        if (position == 13 || position == 14 || position == 15 || position == 16) {
                            // A group gets a heading plus a nested flow layout of its own in place
                            // of a single checkbox.
                            LinearLayout  layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_type_defect, mDefectFl, false);
                            TextView textView = (TextView) layout.findViewById(R.id.title_tv);
                            // position - 13 maps the four group positions onto entries 0 to 3 of
                            // titles and mulItems.
                            textView.setText(titles[position - 13]);
                            final TagFlowLayout tagFlowLayout = (TagFlowLayout) layout.findViewById(R.id.normal_fl);
                            tagFlowLayout.setAdapter(new TagAdapter<String>(mulItems[position - 13]) {
                                @Override
                                public View getView(FlowLayout parent, int innerPosition, String o) {
                                    // Display mode marks a match by swapping the button drawable
                                    // to choice_selected. It does not change any selection state,
                                    // and no click listeners are attached in this branch.
                                    CheckBox cb = (CheckBox) getLayoutInflater().inflate(R.layout.item_cb_layout, tagFlowLayout, false);
                                    cb.setText(o);
                                    for (int i = 0; i < split.length; i++) {
                                        // A group code "g-k" matches outer position g-1 and inner
                                        // index k-1. For example, "15-3" marks the third entry of
                                        // the group at position 14.
                                        switch (split[i]) {
                                            case "14-1":
                                                if (position == 13&&0==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;
                                            case "14-2":
                                                if (position == 13&&1==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;
                                            case "15-1":
                                                if (position == 14&&0==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;
                                            case "15-2":
                                                if (position == 14&&1==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;
                                            case "15-3":
                                                if (position == 14&&2==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;
                                            case "15-4":
                                                if (position == 14&&3==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;

                                            case "16-1":
                                                if (position == 15&&0==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;

                                            case "16-2":
                                                if (position == 15&&1==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;
                                            case "16-3":
                                                if (position == 15&&2==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;
                                            case "16-4":
                                                if (position == 15&&3==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;
                                            case "17-1":
                                                if (position == 16&&0==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;

                                            case "17-2":
                                                if (position == 16&&1==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;
                                            case "17-3":
                                                if (position == 16&&2==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;
                                            case "17-4":
                                                if (position == 16&&3==innerPosition) {
                                                    cb.setButtonDrawable(R.drawable.choice_selected);
                                                }
                                                break;
                                        }

                                    }
                                    return cb;
                                }
                            });

                            return layout;
                        } else {
                            CheckBox cb = (CheckBox) getLayoutInflater().inflate(R.layout.item_cb_layout, mDefectFl, false);
                            cb.setText(o);
                            for (int i = 0; i < split.length; i++) {
                                // Plain codes are two-digit, one-based positions: "01" matches
                                // position 0 and "23" matches position 22. Codes 14 to 17 are
                                // never checked here, because those positions are drawn as groups.
                                switch (split[i]) {
                                    case "01":
                                        if (position == 0) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "02":
                                        if (position == 1) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "03":
                                        if (position == 2) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;

                                    case "04":
                                        if (position == 3) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "05":
                                        if (position == 4) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "06":
                                        if (position == 5) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "07":
                                        if (position == 6) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "08":
                                        if (position == 7) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "09":
                                        if (position == 8) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "10":
                                        if (position == 9) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "11":
                                        if (position == 10) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "12":
                                        if (position == 11) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "13":
                                        if (position == 12) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;

                                    case "18":
                                        if (position == 17) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "19":
                                        if (position == 18) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "20":
                                        if (position == 19) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "21":
                                        if (position == 20) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "22":
                                        if (position == 21) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "23":
                                        if (position == 22) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                        }
                                        break;
                                    case "24":
                                        if (position == 23) {
                                            cb.setButtonDrawable(R.drawable.choice_selected);
                                            // the free text follows "24," in the stored defect string
                                            String defect = mNewPreBean.getResult().getPregnancy().getDefectChild().getDefect();
                                            // With "03,24,cleft" the index is 3 and substring(6)
                                            // yields "cleft"; the +3 skips "24" and its comma. A
                                            // string ending at "24" makes substring throw, and the
                                            // catch leaves the box empty.
                                            int index = defect.indexOf("24");
                                            try {
                                                mDefectEt.setText(defect.substring(index + 3));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        break;

                                }
                            }
                            return cb;
                        }
                    }
                });
            } else {
                // Entry mode starts with empty collections, so pressing next without tapping
                // anything stores an empty defect string.
                mStringMap = new HashMap<>();
                mOuterStringSet = new HashSet<>();
                mInnerStringSet = new HashSet<>();
                mDefectFl.setAdapter(new TagAdapter<String>(mStringArray) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {

                        if (position == 13 || position == 14 || position == 15 || position == 16) {
                            LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.item_type_defect, mDefectFl, false);
                            TextView textView = (TextView) layout.findViewById(R.id.title_tv);
                            textView.setText(titles[position - 13]);
                            final TagFlowLayout tagFlowLayout = (TagFlowLayout) layout.findViewById(R.id.normal_fl);
                            tagFlowLayout.setAdapter(new TagAdapter<String>(mulItems[position - 13]) {
                                @Override
                                public View getView(FlowLayout parent, int position, String o) {
                                    CheckBox cb = (CheckBox) getLayoutInflater().inflate(R.layout.item_cb_layout, tagFlowLayout, false);

                                    cb.setText(o);
                                    // Entry mode uses checkbox_selector rather than the fixed
                                    // choice_selected drawable of display mode.
                                    cb.setButtonDrawable(R.drawable.checkbox_selector);
                                    return cb;
                                }
                            });

                            // This listener uses the outer position (13 to 16), not the inner one,
                            // so codes come out as group number then item number, both one-based.
                            // Inner index 2 in the group at position 14 gives "15-3".
                            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                @Override
                                public boolean onTagClick(View view, int p, FlowLayout parent) {

                                    // A fresh set is built from the group's whole current
                                    // selection on every tap, so deselected items drop out.
                                    // Clearing every item leaves an empty set under that key
                                    // rather than removing the key.
                                    mInnerStringSet = new HashSet<>();
                                    Set<Integer> selectedList = tagFlowLayout.getSelectedList();
                                    for (Integer integer : selectedList) {
                                        mInnerStringSet.add((position + 1) + "-" + (integer + 1));
                                    }
                                    // Keyed by outer position, so each group keeps one entry, and
                                    // later taps overwrite earlier ones.
                                    mStringMap.put(position, mInnerStringSet);
                                    Log.d(TAG, "onTagClick: " + mInnerStringSet);
                                    return true;
                                }
                            });

                            return layout;
                        } else {
                            CheckBox cb = (CheckBox) getLayoutInflater().inflate(R.layout.item_cb_layout, mDefectFl, false);

                            cb.setText(o);
                            cb.setButtonDrawable(R.drawable.checkbox_selector);
                            return cb;

                        }
                    }
                });
                // Rebuilds the plain codes from the full outer selection on every tap and toggles
                // the text box according to position 23.
                mDefectFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        mOuterStringSet.clear();
                        Set<Integer> selectedList = mDefectFl.getSelectedList();
                        for (Integer integer : selectedList) {
                            // Position 23 adds no code to the set; onClick appends "24," only when
                            // the text box is non-empty.
                            if(integer==23){
                                mDefectEt.setFocusableInTouchMode(true);
                                mDefectEt.setFocusable(true);
                                continue;
                            }
                            // Groups are skipped because their codes come from the inner
                            // listeners. Position p yields p+1 padded to two digits: 0 gives "01"
                            // and 9 gives "10".
                            if(!(integer==13||integer==14||integer==15||integer==16)) {
                                int i = integer + 1;
                                mOuterStringSet.add(String.valueOf(i < 10 ? "0" + i : i));
                                mDefectEt.setFocusableInTouchMode(false);
                                mDefectEt.setFocusable(false);
                            }

                        }
                        // The focus settings inside the loop are overridden here, so the box's
                        // final state depends only on whether 23 is selected. Deselecting it also
                        // clears the typed text.
                        if(!selectedList.contains(23)) {
                            mDefectEt.setText("");
                            mDefectEt.setFocusable(false);
                            mDefectEt.setFocusableInTouchMode(false);
                        }else{
                            mDefectEt.setFocusableInTouchMode(true);
                            mDefectEt.setFocusable(true);
                        }
                        Log.d(TAG, "onTagClick: " + mOuterStringSet);
                        return true;
                    }
                });
            }
    }

    /**
     * Handles the back and next buttons registered through the OnClick annotation; back only
     * closes this page.
     */
    @Override
    @OnClick({R.id.back_iv, R.id.next_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.next_tv:
                // The buffer is rebuilt on each press. In display mode neither branch below runs,
                // so the bean's stored defect string passes on untouched.
                mOutSb = new StringBuilder();
                // In entry mode with text present, group codes then plain codes are joined with
                // commas, and "24," plus the text ends the string, leaving no trailing comma. The
                // HashMap and HashSets have no defined iteration order, so code order in the
                // output can vary.
                if (!mIsFinish&&!StringUtils.isEmpty(mDefectEt.getText().toString().trim())) {
                    for (Integer integer : mStringMap.keySet()) {
                        Set<String> strings = mStringMap.get(integer);
                        for (String string : strings) {
                            mOutSb.append(string).append(",");
                        }
                    }
                    for (String s : mOuterStringSet) {
                        mOutSb.append(s).append(",");
                    }
                    mOutSb.append("24,").append(mDefectEt.getText().toString().trim());
                    mOutStr = mOutSb.toString();
                    Log.d(TAG, "onClick: " + mOutStr);
                    mNewPreBean.getResult().getPregnancy().getDefectChild().setDefect(mOutStr);
                    Log.d(TAG, "onClick: " + mNewPreBean.getResult().getPregnancy().getDefectChild().getDefect());
                } else if(!mIsFinish){
                    for (Integer integer : mStringMap.keySet()) {
                        Set<String> strings = mStringMap.get(integer);
                        for (String string : strings) {
                            mOutSb.append(string).append(",");
                        }
                    }
                    for (String s : mOuterStringSet) {
                        mOutSb.append(s).append(",");
                    }
                    mOutStr = mOutSb.toString();
                    // drop the trailing comma, if anything was selected
                    String substring = mOutStr.isEmpty() ? mOutStr : mOutStr.substring(0, mOutStr.length() - 1);
                    mNewPreBean.getResult().getPregnancy().getDefectChild().setDefect(substring);
                    Log.d(TAG, "onClick: " + substring);
                }
                // Runs in both modes. With position 23 selected and an empty text box, a toast
                // asks for the detail and navigation stops, although in entry mode the bean was
                // already updated above without a "24" code.
                if (mDefectFl.getSelectedList().contains(23)&&StringUtils.isEmpty(mDefectEt.getText().toString().trim())) {
                        XToastUtils.showLong("请填写其他情况");

                } else {
                    // Forwards the bean, possibly updated, together with the extras read in
                    // initView.
                    Intent intent = new Intent(this, PregnancyDetail4Activity.class);
                    intent.putExtra("preBean", mNewPreBean);
                    intent.putExtra("id", mId);
                    intent.putExtra("code", mCode);
                    intent.putExtra("doctorId", mDoctorId);
                    intent.putExtra("url", mUrl);
                    intent.putExtra("isFinish", mIsFinish);
                    startActivity(intent);
                }
                break;
        }
    }
}
