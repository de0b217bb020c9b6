/*
 * Builds the rows of a pregnancy follow-up form and turns each answer into coded values on a
 * NewPreBean. Each row is one of four item types: a single-choice tag row, a choice row with a
 * text field, a date row or a place row. Adapter position is the key for everything: the row
 * title, its option array, the saved selection, the typed text and the setContent branch that
 * codes the answer. Click and text listeners call setContent, which writes into the bean's own
 * pregnancy object or two child beans and records which positions have an answer in chooseSet. The
 * owning screen reads getChooseItems to see which rows are answered and calls getPreBean to get
 * the filled bean.
 */
package com.Symevia.activity.followup.pregnancy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.followup.pregnancy.bean.NewPreBean;
import com.Symevia.activity.newteam.utils.AssetsUtils;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.widget.dateView.DateScrollerDialog;
import com.Symevia.activity.newteam.widget.dateView.data.Type;
import com.Symevia.activity.newteam.widget.dateView.listener.OnDateSetListener;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Positions past 12 would run past the end of mItems in convert, so the list must not hold more
 * rows than that table covers.
 */
public class PregnancyUnfinishAdapter2 extends BaseMultiItemQuickAdapter<PregnancyMultiItem, BaseViewHolder> {
    //和 mStringArray 文件表示同一个意思

    private int[] mItems = {R.array.pregnancy_2_item_1, R.array.pregnancy_2_item_2, 0,
            R.array.pregnancy_2_item_4, R.array.pregnancy_2_item_5,
            0, 0, 0, R.array.pregnancy_2_item_9,
            R.array.pregnancy_2_item_10, R.array.pregnancy_2_item_11,
            R.array.pregnancy_2_item_12, R.array.pregnancy_2_item_13,};
    /**
     * 用来保存选中的内容
     */
    private Map<Integer, Set<Integer>> map;
    /**
     * Positions that currently have an answer; setContent adds or removes them, and the date and
     * place pickers only ever add.
     */
    private Set<Integer> chooseSet;
    /**
     * Text typed into the other-type rows, kept by position so a rebound row shows its own text.
     */
    private Map<Integer, String> mEditTexts = new HashMap<>();
    /**
     * Text of the last picked delivery place, or null before a pick.
     */
    private String mAreaText;
    /**
     * Fresh child bean that collects gender, survival, weight and delivery way; getPreBean
     * attaches it to the pregnancy.
     */
    private final NewPreBean.Polycyme0Bean mPolycymeBean;
    /**
     * Fresh child bean for foetus count, diagnosis basis, outcome and diagnosis time; getPreBean
     * attaches it too.
     */
    private NewPreBean.ResultBean.PregnancyBean.DefectChildBean mDefectChildBean;
    /**
     * Taken from the passed bean rather than built new, so its setters change the caller's bean
     * directly.
     */
    private final NewPreBean.ResultBean.PregnancyBean mPregnancy;
    private final NewPreBean.ResultBean mResult;
    /**
     * Bean passed in by the caller; getPreBean returns this same object after re-attaching its
     * parts.
     */
    private NewPreBean mNewPreBean;
    private String[] mStringArray;
    private TextView mNextTv;
    private final boolean mIsCommit;
    /**
     * 100 × 365 days in milliseconds, 3,153,600,000,000 ms; the leading 100L keeps the product in
     * long arithmetic so it cannot overflow int.
     */
    private final static long HUNDRED_YEARS = 100L * 365 * 1000L * 60L * 60L * 24L;
    /**
     * Starts at construction time and moves to each picked date, so the date dialog reopens on the
     * last choice.
     */
    private long mLastTime = System.currentTimeMillis();
    /**
     * Formats picked dates as year-month-day in the device's default time zone.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /**
     * The TextView is the screen's next/submit button; when isCommit is true, the multiple-birth
     * row changes its label.
     */
    public PregnancyUnfinishAdapter2(List<PregnancyMultiItem> data, NewPreBean bean, boolean isCommit, TextView nextTv) {
        super(data);
        addItemType(PregnancyMultiItem.TYPE_NORMAL, R.layout.item_type_normal);
        addItemType(PregnancyMultiItem.TYPE_OTHER, R.layout.item_type_other);
        addItemType(PregnancyMultiItem.TYPE_DATE, R.layout.item_type_date);
        addItemType(PregnancyMultiItem.TYPE_AREA, R.layout.item_type_area);
        mNewPreBean = bean;
        // Starts empty, so any defect data already in the bean is replaced once getPreBean runs.
        mDefectChildBean = new NewPreBean.ResultBean.PregnancyBean.DefectChildBean();
        mResult = mNewPreBean.getResult();
        mPregnancy = mResult.getPregnancy();
        mNextTv = nextTv;
        // Row titles, indexed by adapter position in the same way as mItems.
        mStringArray = MyApplication.getAppResources().getStringArray(R.array.pregnancy_2);
        mIsCommit = isCommit;
        map = new HashMap<>();
        chooseSet = new HashSet<>();
        // Starts empty, like the defect bean; getPreBean swaps it in as the pregnancy's polycyme0
        // value.
        mPolycymeBean = new NewPreBean.Polycyme0Bean();
    }


    @Override
    protected void convert(final BaseViewHolder helper, final PregnancyMultiItem item) {
        // Looks the title and options up by adapter position, so each row gets its labels from
        // position alone and not from the item.
        helper.setText(R.id.title_tv, mStringArray[helper.getAdapterPosition()]);
        String[] options = null;
        //包含了自定义的选项
        if (mItems[helper.getAdapterPosition()] != 0)
            options = MyApplication.getAppResources().getStringArray(mItems[helper.getAdapterPosition()]);

        switch (item.getItemType()) {
            case PregnancyMultiItem.TYPE_NORMAL:
                TagFlowLayout tagFl = helper.getView(R.id.normal_fl);
                // With at most one selection, the loop in the click listener runs once, or not at
                // all when the tag is unchecked.
                tagFl.setMaxSelectCount(1);
                /**
                 * 单选
                 * 是单选框 点击一个后
                 * 放弃已选中的
                 * tgaFlowLayout-> onChange-> 改变checkbox的状态->
                 */
                final String[] finalOptions = options;
                // Each tag is a CheckBox so the selector drawable shows the checked state that
                // TagFlowLayout sets.
                tagFl.setAdapter(new TagAdapter<String>(options) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        final CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, tagFl, false);
                        tv.setText(s);
                        tv.setButtonDrawable(R.drawable.checkbox_selector);
                        return tv;
                    }
                });

                //用TagFlowLayout绑定选中的告诉 checkbox选中状态
                tagFl.getAdapter().setSelectedList(map.get(helper.getAdapterPosition()));

                // The selection set is saved in map under the position so a rebound view gets its
                // checks back from the call above.
                tagFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        //选中了
                        for (Integer i : tagFl.getSelectedList()) {
                            // Passes the option text, not its index, so setContent matches on the
                            // label; for example picking "女" in row 0 stores gender "2".
                            setContent(finalOptions[i], helper.getAdapterPosition());
                        }
                        map.put(helper.getAdapterPosition(), tagFl.getSelectedList());

                        // Unchecking the only tag leaves the list empty, so the row's value is
                        // cleared and it drops out of chooseSet.
                        if (tagFl.getSelectedList().size() == 0) {
                            setContent(null, helper.getAdapterPosition());
                        }
                        return true;
                    }
                });
                break;
            case PregnancyMultiItem.TYPE_OTHER:
                final TagFlowLayout tagFlowLayout = helper.getView(R.id.other_fl);
                final EditText editText = helper.getView(R.id.other_et);

                // Row 1 takes one digit from 2 to 9 and stays unfocusable until "是" or "其他" is
                // picked below; rows 2 and 5 are free numeric fields; every other row waits for an
                // option pick before it takes focus.
                if (helper.getAdapterPosition() == 1) {
                    editText.setHint("请输入多胞胎数量");
                    editText.setKeyListener(DigitsKeyListener.getInstance("23456789"));
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                    // Focus is set again on every bind because recycled views keep the settings of
                    // the row they last showed.
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                } else if (helper.getAdapterPosition() == 2) {
                    editText.setHint("请输入周数");
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editText.setFilters(new InputFilter[0]);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                } else if (helper.getAdapterPosition() == 5) {
                    editText.setHint("请输入体重（g）");
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editText.setFilters(new InputFilter[0]);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    editText.setFilters(new InputFilter[0]);
                    editText.setFocusable(false);
                    editText.setFocusableInTouchMode(false);
                }
                // Takes off the watcher from this view's last bind before setText; without it the
                // restored text would fire setContent as if typed, and watchers would pile up on
                // each rebind.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                // Restores this position's own text; a position with no stored text gets null,
                // which empties the field.
                editText.setText(mEditTexts.get(helper.getAdapterPosition()));
                tagFlowLayout.setMaxSelectCount(1);
                final String[] finalOptions1 = options;
                // Rows with a zero entry in mItems have no options, so they show only the text
                // field with no tag listener.
                if (options != null) {

                    tagFlowLayout.setAdapter(new TagAdapter<String>(options) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            final CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, tagFlowLayout, false);
                            tv.setText(s);

                            tv.setButtonDrawable(R.drawable.checkbox_selector);
                            return tv;
                        }
                    });
                    //选中上一次的
                    tagFlowLayout.getAdapter().setSelectedList(map.get(helper.getAdapterPosition()));

                    // The handler first clears the field; that fires the current watcher, which
                    // stores "" and clears the row's value before the picked option sets it again.
                    tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            //选中了
                            editText.setText("");
                            // Runs after the clear above, so the option's code is the last value
                            // setContent writes for this row.
                            for (Integer i : tagFlowLayout.getSelectedList()) {
                                setContent(finalOptions1[i], helper.getAdapterPosition());
                                // "其他" or "是" opens the field for typing; any other option locks
                                // it again.
                                if (finalOptions1[i].equals("其他") || finalOptions1[i].equals("是")) {
                                    editText.setFocusable(true);
                                    editText.setFocusableInTouchMode(true);
                                    editText.requestFocus();
                                    // Only when isCommit is true: a multiple birth means more
                                    // pages follow, so the button reads "下一步", and otherwise "提交".
                                    if (mIsCommit && helper.getAdapterPosition() == 1) {
                                        mNextTv.setText("下一步");
                                    }
                                } else {
                                    editText.setFocusable(false);
                                    editText.setFocusableInTouchMode(false);

                                    if (mIsCommit && helper.getAdapterPosition() == 1)
                                        mNextTv.setText("提交");
                                }
                            }
                            // With nothing selected the loop did not run, and the row is cleared
                            // here.
                            if (tagFlowLayout.getSelectedList().size() == 0) {
                                setContent(null, helper.getAdapterPosition());
                            }
                            Log.d(TAG, "onTagClick: " + tagFlowLayout.getSelectedList());
                            // Saves the selection after setContent so the tag checks come back on
                            // the next bind.
                            map.put(helper.getAdapterPosition(), tagFlowLayout.getSelectedList());

                            return true;
                        }
                    });
                }

                // One watcher per bind, saved in the view tag so the next bind can remove it.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Stores raw text by position so a recycled view shows this row's text and
                        // not another row's.
                        mEditTexts.put(helper.getAdapterPosition(), s.toString());
                        // Blank or whitespace-only text counts as no answer and clears the row
                        // through setContent.
                        if (!StringUtils.isEmpty(s.toString().trim())) {
                            if (mIsCommit && helper.getAdapterPosition() == 1) {
                                try {
                                    // Counts of 2 or more set "下一步"; a count of 1 or less leaves
                                    // the label unchanged, and text that does not parse sets "提交".
                                    if (Integer.parseInt(s.toString().trim()) > 1)
                                        mNextTv.setText("下一步");
                                } catch (NumberFormatException ex) {
                                    mNextTv.setText("提交");

                                }
                            }
                            // The trimmed text replaces the option's code; for example typing "3"
                            // in row 1 makes the multiple-birth count "3".
                            setContent(s.toString().trim(), helper.getAdapterPosition());
                        } else {
                            setContent(null, helper.getAdapterPosition());

                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                editText.addTextChangedListener(watcher);
                editText.setTag(watcher);
                break;
            case PregnancyMultiItem.TYPE_DATE:
                // The date label is not restored on rebind here; only the pregnancy bean keeps the
                // picked date.
                final TextView dateTv = helper.getView(R.id.date_tv);
                dateTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDate(new OnDateSetListener() {
                            @Override
                            public void onDateSet(DateScrollerDialog timePickerView, long millseconds) {
                                // Saved so the next dialog opens on this date.
                                mLastTime = millseconds;
                                dateTv.setText(getDateToString(millseconds));
                                // Stores the formatted text of the label, such as "2020-03-15",
                                // not the raw milliseconds.
                                mPregnancy.setDeliveryDate(dateTv.getText().toString().trim());
                                // Picking a date only adds the position; nothing removes it later.
                                chooseSet.add(helper.getAdapterPosition());
                            }
                        });
                    }
                });
                break;
            case PregnancyMultiItem.TYPE_AREA:
                // mAreaText is a single field, so every place row shows the same last pick.
                final TextView areaTv = helper.getView(R.id.area_tv);
                // Shows the last picked place, or the placeholder before a pick.
                areaTv.setText(mAreaText != null ? mAreaText : "请选择地点");
                areaTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectArea(new AddressPicker.OnAddressPickListener() {
                            @Override
                            public void onAddressPicked(Province province, City city, County county) {
                                // Joins the three names with "-" for display; the county is kept
                                // only in this text.
                                mAreaText = province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName();
                                areaTv.setText(mAreaText);
                                String p = province.getAreaName().trim();
                                String c = city.getAreaName().trim();
                                // Only the trimmed province and city go into the bean.
                                mPregnancy.setDeliveryProvince(p);
                                mPregnancy.setDeliveryCity(c);
                                chooseSet.add(helper.getAdapterPosition());
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Records whether position has an answer, then turns the display text s into the code the bean
     * expects for that position.
     */
    private void setContent(String s, int position) {
        Log.d(TAG, "setContent: " + s);
        // A null or empty value, as StringUtils.isEmpty judges it, takes the position out of
        // chooseSet; anything else adds it.
        if (StringUtils.isEmpty(s)) {
            chooseSet.remove(position);
        } else {
            chooseSet.add(position);
        }
        switch (position) {
            // Unmatched values, including typed text and null, pass through to the bean unchanged.
            case 0:
                //您此次的胎儿性别为:
                if ("男".equals(s)) {
                    s = "1";
                } else if ("女".equals(s)) {
                    s = "2";
                } else if ("两性畸形".equals(s)) {
                    s = "3";
                } else if ("不详".equals(s)) {
                    s = "4";
                }
                mPolycymeBean.setBabyGender(s);
                break;
            case 1:
                //多胎数量:
                if ("是".equals(s) || "否".equals(s)) {
                    // "是" sets a default count of "2" until a number is typed; "否" sets count "1";
                    // any other value is taken as the typed count.
                    if ("是".equals(s)) {
                        mPregnancy.setIsMultyBirth("1");
                        mPregnancy.setMultyBirthNum("2");
                    } else if ("否".equals(s)) {
                        mPregnancy.setIsMultyBirth("2");
                        mPregnancy.setMultyBirthNum("1");
                    }
                } else {
                    mPregnancy.setMultyBirthNum(s);
                }
                break;
            case 2:
                //此次妊娠的孕周数
                mPregnancy.setGestationalWeek(s);
                break;
            // Known places get codes 1 and 2; empty clears the field; any other text is stored as
            // "3," plus the text, for example "其他" gives "3,其他", and typing then replaces it.
            case 3:
                //医疗机构分娩 or 家中分娩 or 其他

                if ("医疗机构".equals(s)) {
                    mPregnancy.setDeliveryInstitution("1");
                } else if ("家中".equals(s)) {
                    mPregnancy.setDeliveryInstitution("2");
                } else if (StringUtils.isEmpty(s)) {
                    mPregnancy.setDeliveryInstitution(null);
                } else {
                    // Typed text reaches here after the option click, so the free text follows the
                    // "3," prefix.
                    mPregnancy.setDeliveryInstitution("3," + s);
                }
                break;
            // Values that match no label, including null, leave the earlier survival code in
            // place.
            case 4:
                //胎儿生存情况
                if ("非活产".equals(s)) {
                    mPolycymeBean.setSurvivalSituation("0");
                } else if ("存活".equals(s)) {
                    mPolycymeBean.setSurvivalSituation("1");
                } else if ("出生后7天内死亡".equals(s)) {
                    mPolycymeBean.setSurvivalSituation("2");
                } else if ("出生后8-28天内死亡".equals(s)) {
                    mPolycymeBean.setSurvivalSituation("3");
                } else if ("出生后28后内死亡".equals(s)) {
                    mPolycymeBean.setSurvivalSituation("4");
                }
                break;
            // Weight is stored as typed, trimmed, in grams as the hint asks.
            case 5:
                //胎儿体重
                mPolycymeBean.setBabyWeight(s);
                break;
            // Same shape as row 3: codes 1 to 3, null on empty, and "4," plus the text for
            // anything else.
            case 8:
                //本次妊娠分娩方式
                if ("阴道顺产".equals(s)) {
                    mPolycymeBean.setDeliveryWay("1");
                } else if ("阴道助产".equals(s)) {
                    mPolycymeBean.setDeliveryWay("2");
                } else if ("剖宫产".equals(s)) {
                    mPolycymeBean.setDeliveryWay("3");
                } else if (StringUtils.isEmpty(s)) {
                    mPolycymeBean.setDeliveryWay(null);
                } else {
                    // For example picking "其他" and typing text gives "4," followed by that text.
                    mPolycymeBean.setDeliveryWay("4," + s);
                }
                break;
            // Only two labels have their own codes.
            case 9:
                //胎儿数
                if ("单胎".equals(s)) {
                    mDefectChildBean.setFoetusNum("1");
                } else if ("双胎".equals(s)) {
                    mDefectChildBean.setFoetusNum("2");
                } else {
                    // Any other value, null included, stores "3".
                    mDefectChildBean.setFoetusNum("3");
                }
                break;
            // Four labels have codes 1 to 4.
            case 10:
                //若孕期有先天畸形，诊断依据
                if ("临床".equals(s)) {
                    mDefectChildBean.setDiagnosisBase("1");
                } else if ("B超".equals(s)) {
                    mDefectChildBean.setDiagnosisBase("2");
                } else if ("尸解".equals(s)) {
                    mDefectChildBean.setDiagnosisBase("3");
                } else if ("甲胎蛋白，染色体".equals(s)) {
                    mDefectChildBean.setDiagnosisBase("4");
                } else {
                    // Every other value, null included, becomes "5".
                    mDefectChildBean.setDiagnosisBase("5");
                }
                break;
            // Unmatched values, including null, leave the earlier outcome in place; rows 6 and 7
            // have no case here, so for them only chooseSet changes.
            case 11:
                //若有出生缺陷，出生结局
                if ("存活".equals(s)) {
                    mDefectChildBean.setOutcome("1");
                } else if ("死胎死产".equals(s)) {
                    mDefectChildBean.setOutcome("2");
                } else if ("出生后7天内死亡".equals(s)) {
                    mDefectChildBean.setOutcome("3");
                } else if ("出生后8-27天内死亡".equals(s)) {
                    mDefectChildBean.setOutcome("4");
                } else if ("出生后28-42天内死亡".equals(s)) {
                    mDefectChildBean.setOutcome("5");
                }
                break;
            // Three labels map to 1 to 3; anything else leaves the earlier value.
            case 12:
                //诊断时间
                if ("产前".equals(s)) {
                    mDefectChildBean.setDiagnosisTime("1");
                } else if ("产后七天内".equals(s)) {
                    mDefectChildBean.setDiagnosisTime("2");
                } else if ("产后七天以上".equals(s)) {
                    mDefectChildBean.setDiagnosisTime("3");
                }
                break;
        }
    }

    /**
     * Returns the adapter's own set, not a copy, so later answers still change what the caller
     * holds.
     */
    public Set<Integer> getChooseItems() {
        return chooseSet;
    }

    /**
     * For example 0 ms gives "1970-01-01" when the default time zone is UTC.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * Re-attaches the two child beans each call, so it returns every answer given so far; the
     * child beans start empty, so calling it before any answer yields them empty.
     */
    public NewPreBean getPreBean() {
        mPregnancy.setDefectChild(mDefectChildBean);
        mPregnancy.setPolycyme0(mPolycymeBean);
        mResult.setPregnancy(mPregnancy);
        mNewPreBean.setResult(mResult);
        return mNewPreBean;
    }

    /**
     * The range runs from about a hundred years ago up to now, so future dates cannot be picked.
     */
    public void selectDate(OnDateSetListener listener) {
        DateScrollerDialog mDialogYearMonthDay = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(System.currentTimeMillis() - HUNDRED_YEARS)
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime)
                .setCallback(listener)
                .build();
        // A fresh dialog is built on every call, so this check passes each time; mContext must be
        // an AppCompatActivity, or the cast throws.
        if (mDialogYearMonthDay != null && !mDialogYearMonthDay.isAdded()) {
            mDialogYearMonthDay.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "year_month_day");
        }
    }

    /**
     * Reads and parses the whole city list from assets on every call, and needs an
     * AppCompatActivity context like selectDate.
     */
    public void selectArea(AddressPicker.OnAddressPickListener listener) {
        ArrayList<Province> data = new ArrayList<>();
        // The asset must hold a JSON array of Province objects for parseArray to fill the list.
        String json = AssetsUtils.readText(mContext, "city.json");
        data.addAll(JSON.parseArray(json, Province.class));
        AddressPicker picker = new AddressPicker((AppCompatActivity) mContext, data);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The picker takes a third of the display height, for example 640 px on a 1920 px screen.
        int height = wm.getDefaultDisplay().getHeight();
        picker.setOffset(2);
        picker.setHeight(height / 3);
        picker.setSubmitTextSize(18);
        picker.setCycleDisable(true);
        picker.setTextSize(17);
        picker.setCancelTextSize(18);
        picker.setLineColor(Color.WHITE);
        // Opens on Beijing, Chaoyang district, each time, not on the last pick.
        picker.setSelectedItem("北京", "朝阳区");
        picker.setOnAddressPickListener(listener);
        picker.show();
    }
}
