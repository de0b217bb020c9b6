/*
 * Shows a four-row form whose titles come from mTitles (sex, 42-day survival, birth weight,
 * delivery method) and turns each answer into a coded value on one bean. convert builds each row
 * from its adapter position. Rows with a string-array resource show tag choices, and row 2 is a
 * numeric weight field. Tag clicks and text edits both go through setContent, which updates the
 * set of answered rows and writes the coded value into mPolycymeBean. The constructor picks the
 * bean class from the order, and getNewPreBean later places that bean in the matching slot of the
 * shared NewPreBean.
 */
package com.Symevia.activity.followup.pregnancy.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.followup.pregnancy.bean.NewPreBean;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PregnancyMultipleBirthUnfinishAdapter extends BaseMultiItemQuickAdapter<PregnancyMultiItem, BaseViewHolder> {


    /**
     * Row titles are indexed by adapter position, so the adapter expects exactly four items in
     * this order.
     */
    private String[] mTitles = new String[]{
            "1.胎婴儿性别",
            "2.婴儿42天存活状况",
            "3.出生体重",
            "4.分娩方式"
    };

    /**
     * String-array resource of tag labels for each row, indexed like mTitles. Row 2 holds 0
     * because it is the free-entry weight field and convert never looks up an array for it.
     */
    private int[] arrayIds = new int[]{
            R.array.pregnancy_2_item_1,
            R.array.pregnancy_2_item_5,
            0,
            R.array.pregnancy_2_item_9
    };

    /**
     * 当前adapter数据holder
     */
    private NewPreBean.PolycymeBean mPolycymeBean;

    /**
     * Positions of rows that currently hold an answer. Only setContent adds or removes entries,
     * and getChooseItems exposes the set itself.
     */
    private Set<Integer> chooseItems;

    /**
     * 用于取值
     */
    private NewPreBean mNewPreBean;

    /**
     * Selects one of the nine bean slots, 0 to 8. Both createPolycymeBean and getNewPreBean switch
     * on it, so their cases must stay in step.
     */
    private int mOrder;

    public PregnancyMultipleBirthUnfinishAdapter(List<PregnancyMultiItem> data, NewPreBean newPreBean, int order) {
        super(data);
        // The item type picks the layout: TYPE_NORMAL for a pure single-choice tag row, TYPE_OTHER
        // for rows that also carry an EditText.
        addItemType(PregnancyMultiItem.TYPE_NORMAL, R.layout.item_type_normal);
        addItemType(PregnancyMultiItem.TYPE_OTHER, R.layout.item_type_other);
        this.mNewPreBean = newPreBean;
        this.mOrder = order;
        chooseItems = new HashSet<>();
        // The bean is created once here and kept for the adapter's life, so every edit accumulates
        // on the same object.
        createPolycymeBean(mOrder);
    }

    /**
     * Picks the concrete bean subclass by order, so the cast that getNewPreBean makes for the same
     * order matches.
     */
    private void createPolycymeBean(int order) {
        switch (order) {
            case 0:
                mPolycymeBean = new NewPreBean.Polycyme0Bean();
                break;
            case 1:
                mPolycymeBean = new NewPreBean.Polycyme1Bean();
                break;
            case 2:
                mPolycymeBean = new NewPreBean.Polycyme2Bean();
                break;
            case 3:
                mPolycymeBean = new NewPreBean.Polycyme3Bean();
                break;
            case 4:
                mPolycymeBean = new NewPreBean.Polycyme4Bean();
                break;
            case 5:
                mPolycymeBean = new NewPreBean.Polycyme5Bean();
                break;
            case 6:
                mPolycymeBean = new NewPreBean.Polycyme6Bean();
                break;
            case 7:
                mPolycymeBean = new NewPreBean.Polycyme7Bean();
                break;
            case 8:
                mPolycymeBean = new NewPreBean.Polycyme8Bean();
                break;
            default:
                break;
        }
    }


    /**
     * Every answer goes through here. It marks the row answered or not, then converts the label
     * into the code stored on mPolycymeBean. For example, row 0 with "女" stores "2", and row 1
     * with "存活" stores "1".
     */
    private void setContent(String content, int adapterPosition) {

        // A selected "其他" tag alone does not count as answered. The row only counts once typed
        // text arrives here as a different value.
        if (StringUtils.isEmpty(content) || "其他".equals(content)) {
            chooseItems.remove(adapterPosition);//为空或为"其他"的时候 取消勾选
        } else {
            chooseItems.add(adapterPosition);
        }
        Log.d(TAG, "setContent: " + content);
        // Labels not listed behave differently per row. Row 0 stores the raw value (null
        // included). Row 1 keeps its previous value. Row 3 stores "4," plus the value, e.g. "其他"
        // becomes "4,其他"; empty content clears it.
        switch (adapterPosition) {
            case 0:
                if ("男".equals(content)) {
                    content = "1";
                } else if ("女".equals(content)) {
                    content = "2";
                } else if ("两性畸形".equals(content)) {
                    content = "3";
                } else if ("不详".equals(content)) {
                    content = "4";
                }
                mPolycymeBean.setBabyGender(content);
                break;
            case 1:
                if ("非活产".equals(content)) {
                    mPolycymeBean.setSurvivalSituation("0");
                } else if ("存活".equals(content)) {
                    mPolycymeBean.setSurvivalSituation("1");
                } else if ("出生后7天内死亡".equals(content)) {
                    mPolycymeBean.setSurvivalSituation("2");
                } else if ("出生后8-28天内死亡".equals(content)) {
                    mPolycymeBean.setSurvivalSituation("3");
                } else if ("出生28天后死亡".equals(content)) {
                    mPolycymeBean.setSurvivalSituation("4");
                }
                break;
            case 2:
                // Weight is stored as the trimmed digits typed, or null when the field is blank,
                // with no unit conversion.
                mPolycymeBean.setBabyWeight(content);
                break;
            case 3:
                if ("阴道顺产".equals(content)) {
                    mPolycymeBean.setDeliveryWay("1");
                } else if ("阴道助产".equals(content)) {
                    mPolycymeBean.setDeliveryWay("2");
                } else if ("剖宫产".equals(content)) {
                    mPolycymeBean.setDeliveryWay("3");
                } else if (StringUtils.isEmpty(content)) {
                    mPolycymeBean.setDeliveryWay(null);
                } else {
                    mPolycymeBean.setDeliveryWay("4," + content);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, PregnancyMultiItem item) {
        // Row content is chosen by adapter position rather than by the item, so the data order
        // must match mTitles and arrayIds.
        helper.setText(R.id.title_tv, mTitles[helper.getAdapterPosition()]);
        // Row 2 gets null options because its array id is 0, which is not looked up as a resource.
        final String[] options = helper.getAdapterPosition() != 2 ?
                MyApplication.getAppResources().getStringArray(arrayIds[helper.getAdapterPosition()]) : null;
        switch (item.getItemType()) {
            case PregnancyMultiItem.TYPE_NORMAL:
                final TagFlowLayout tagFl = helper.getView(R.id.normal_fl);
                // Limits the row to one checked tag, so the loop in the click listener runs at
                // most once.
                tagFl.setMaxSelectCount(1);
                tagFl.setAdapter(new TagAdapter<String>(options) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, tagFl, false);
                        checkBox.setText(s);
                        checkBox.setButtonDrawable(R.drawable.checkbox_selector);
                        return checkBox;
                    }
                });
                tagFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Reads the selection after the click has toggled it. An empty list means
                        // the user unchecked the only tag, and passing null clears the stored
                        // answer.
                        if (tagFl.getSelectedList().size() > 0) {
                            for (Integer i : tagFl.getSelectedList()) {
                                // The position is read at click time, not captured at bind time,
                                // so the answer goes to the row the holder currently shows.
                                setContent(options[i], helper.getAdapterPosition());
                            }
                        } else {
                            setContent(null, helper.getAdapterPosition());
                        }
                        return true;
                    }
                });
                break;
            case PregnancyMultiItem.TYPE_OTHER:
                if (helper.getAdapterPosition() != 2) {
                    final TagFlowLayout otherFl = helper.getView(R.id.other_fl);
                    otherFl.setAdapter(new TagAdapter<String>(options) {
                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            CheckBox checkBox = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, otherFl, false);
                            checkBox.setText(s);
                            checkBox.setButtonDrawable(R.drawable.checkbox_selector);
                            return checkBox;
                        }
                    });

                    final EditText otherEt = helper.getView(R.id.other_et);
                    // The text field starts locked and is unlocked only while a selected tag's
                    // label contains "其他".
                    otherEt.setFocusable(false);
                    otherEt.setFocusableInTouchMode(false);
                    otherFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            //清空其他输入框, 只有选中"其他"时才可编辑
                            otherEt.setText("");
                            // The setText above fires this row's watcher, which already calls
                            // setContent(null), so the old typed value is dropped before the tag
                            // label is stored. Example on row 3: choosing "其他" sets deliveryWay to
                            // null, then to "4,其他". Typing "abc" then makes it "4,abc" and marks
                            // the row answered.
                            if (otherFl.getSelectedList().size() > 0) {
                                for (Integer i : otherFl.getSelectedList()) {
                                    if (options[i].contains("其他")) {
                                        otherEt.setFocusable(true);
                                        otherEt.setFocusableInTouchMode(true);
                                    } else {
                                        otherEt.setFocusableInTouchMode(false);
                                        otherEt.setFocusable(false);
                                    }
                                    setContent(options[i], helper.getAdapterPosition());
                                }
                            } else {
                                setContent(null, helper.getAdapterPosition());
                            }
                            return true;
                        }
                    });

                    // Replacing the watcher rather than adding one keeps a single listener on each
                    // EditText across rebinds.
                    replaceWatcher(otherEt, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Text is trimmed first, so input made only of spaces clears the
                            // answer the same way an empty field does.
                            if (!StringUtils.isEmpty(s.toString().trim())) {
                                setContent(s.toString().trim(), helper.getAdapterPosition());
                            } else {
                                setContent(null, helper.getAdapterPosition());
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                } else {
                    //体重输入框
                    final EditText editText = helper.getView(R.id.other_et);
                    // Drops any focus left from a reused view before setting it up as the weight
                    // field.
                    editText.clearFocus();
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    editText.setHint("请输入体重(g)");
                    // Allows at most four digits, so the largest weight that can be entered is
                    // 9999.
                    InputFilter[] filters = {new InputFilter.LengthFilter(4)};
                    editText.setFilters(filters);

                    replaceWatcher(editText, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // Same trimming rule as the other rows, so a blank weight stores null
                            // and unmarks row 2.
                            if (!StringUtils.isEmpty(s.toString().trim())) {
                                setContent(s.toString().trim(), helper.getAdapterPosition());
                            } else {
                                setContent(null, helper.getAdapterPosition());
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /** Puts the watcher on a reused EditText in place of the one that an earlier row left on it. */
    private void replaceWatcher(EditText editText, TextWatcher watcher) {
        // The view's tag holds the current watcher so the next bind can find and remove it. Any
        // other object kept in the tag is overwritten.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }

    /**
     * Returns the live set, not a copy, so callers see later changes and can alter the adapter's
     * state through it.
     */
    public Set<Integer> getChooseItems() {
        return chooseItems;
    }


    /**
     * Writes the bean built by this adapter into the slot chosen by mOrder on the shared
     * NewPreBean and returns that same object. Each cast relies on createPolycymeBean having used
     * the same order.
     */
    public NewPreBean getNewPreBean() {
        switch (mOrder) {
            case 0:
                mNewPreBean.getResult().getPregnancy().setPolycyme0((NewPreBean.Polycyme0Bean) mPolycymeBean);
                break;
            case 1:
                mNewPreBean.getResult().getPregnancy().setPolycyme1((NewPreBean.Polycyme1Bean) mPolycymeBean);
                break;
            case 2:
                mNewPreBean.getResult().getPregnancy().setPolycyme2((NewPreBean.Polycyme2Bean) mPolycymeBean);
                break;
            case 3:
                mNewPreBean.getResult().getPregnancy().setPolycyme3((NewPreBean.Polycyme3Bean) mPolycymeBean);
                break;
            case 4:
                mNewPreBean.getResult().getPregnancy().setPolycyme4((NewPreBean.Polycyme4Bean) mPolycymeBean);
                break;
            case 5:
                mNewPreBean.getResult().getPregnancy().setPolycyme5((NewPreBean.Polycyme5Bean) mPolycymeBean);
                break;
            case 6:
                mNewPreBean.getResult().getPregnancy().setPolycyme6((NewPreBean.Polycyme6Bean) mPolycymeBean);
                break;
            case 7:
                mNewPreBean.getResult().getPregnancy().setPolycyme7((NewPreBean.Polycyme7Bean) mPolycymeBean);
                break;
            case 8:
                mNewPreBean.getResult().getPregnancy().setPolycyme8((NewPreBean.Polycyme8Bean) mPolycymeBean);
                break;
            default:
                break;
        }
        return mNewPreBean;
    }
}
