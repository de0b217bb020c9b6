/*
 * Builds the rows of a follow-up questionnaire. Each adapter position is one question, and each
 * row is a date picker, a single-choice tag group, a tag group with an optional text field, a
 * multi-choice tag group with a text field, or a tag group with two text fields. Every answer
 * passes through setContent with the row's position. setContent writes it to a single
 * EarlyPregnancy object and records in mChooseItems which positions are answered. Per-position
 * selection maps let a recycled row get its tags back when it is bound again. mContent,
 * mInsitutions and mLastTime are shared by all rows.
 */
package com.Symevia.activity.followup.followup;

import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.bean.homeact.EarlyPregnancy;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.widget.dateView.DateScrollerDialog;
import com.Symevia.activity.newteam.widget.dateView.data.Type;
import com.Symevia.activity.newteam.widget.dateView.listener.OnDateSetListener;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 随访待完成item
 */

public class FollowUpUnfinishAdapter extends BaseMultiItemQuickAdapter<FollowUpUnfinishMultiItem, BaseViewHolder> {

    /**
     * Positions of the rows that currently hold a non-empty answer; setContent adds to it and
     * removes from it.
     */
    private Set<Integer> mChooseItems;
    /**
     * Formats picked dates as year-month-day; the English locale keeps the digits ASCII whatever
     * the device locale is.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Shared by every date row, so the picker always opens on the last date chosen in any row.
     */
    private long mLastTime = System.currentTimeMillis();  //上次设置的时间 默认为当成时间
    /**
     * One hundred 365-day years in milliseconds: 36500 days × 86,400,000 ms = 3,153,600,000,000
     * ms. The leading 100L keeps the multiplication in long arithmetic.
     */
    private static final long HUNDRED_YEARS = 100L * 365 * 1000 * 60 * 60 * 24L;

    /**
     * The one object that collects every answer; callers read it through getEarlyPregnancy once
     * the form is filled.
     */
    private final EarlyPregnancy mEarlyPregnancy;
    /**
     * Row titles, indexed by adapter position, so the array needs at least as many entries as
     * there are rows.
     */
    private String[] mStringArray;
    /**
     * Scratch values shared across rows. mInsitutions must be set before setContent runs for
     * position 12, because that case copies it into the result.
     */
    private String mContent, mInsitutions; //选择内容

    //内容数据list数据
    private int[] select_items = {0, R.array.dialog_follow_item_1, R.array.dialog_follow_item_2,
            R.array.dialog_follow_item_3,
            R.array.dialog_follow_item_4, R.array.dialog_follow_item_5, R.array.dialog_follow_item_6,
            R.array.dialog_follow_item_7, R.array.dialog_follow_item_8, R.array.dialog_follow_item_9,
            R.array.dialog_follow_item_10, R.array.dialog_follow_item_11, R.array.dialog_follow_item_12,
            R.array.dialog_follow_item_13, R.array.dialog_follow_item_14, R.array.dialog_follow_item_15,
            R.array.dialog_follow_item_16_1, R.array.dialog_follow_item_17};

    private Map<Integer, Integer> map;
    /**
     * Selected tag indexes of multi-choice rows, keyed by position, saved after each click so a
     * rebound view shows the same ticks.
     */
    private Map<Integer, Set<Integer>> multipleMap; //多选map
    /**
     * Selected tag indexes of the single-choice rows (normal, other and transfer), keyed by
     * position and used the same way as multipleMap.
     */
    private Map<Integer, Set<Integer>> singleMap; //单选map

    /**
     * Maps each item type to its row layout, loads the titles, and creates the empty stores that
     * the answers fill.
     */
    public FollowUpUnfinishAdapter(List<FollowUpUnfinishMultiItem> data) {
        super(data);
        addItemType(FollowUpUnfinishMultiItem.TYPE_DATE, R.layout.item_type_date);
        addItemType(FollowUpUnfinishMultiItem.TYPE_NORMAL, R.layout.item_type_normal);
        addItemType(FollowUpUnfinishMultiItem.TYPE_OTHER, R.layout.item_type_other);
        addItemType(FollowUpUnfinishMultiItem.TYPE_MULTIPLE, R.layout.item_type_multiple);
        addItemType(FollowUpUnfinishMultiItem.TYPE_TWO_EDT, R.layout.item_type_edt);
        // Loaded once here; convert indexes it by the holder's position for each row type.
        mStringArray = MyApplication.getAppResources().getStringArray(R.array.order_follow_up_name);
        map = new HashMap<>();
        multipleMap = new HashMap<>();
        singleMap = new HashMap<>();
        //数据容器
        mEarlyPregnancy = new EarlyPregnancy();
        // Starts empty, so no question counts as answered until setContent receives a non-empty
        // value for it.
        mChooseItems = new HashSet<>();
    }

    /**
     * Binds a row by its type. Listeners read holder.getAdapterPosition() when they fire instead
     * of capturing it, so answers go to the row's position at click time.
     */
    @Override
    protected void convert(final BaseViewHolder holder, FollowUpUnfinishMultiItem item) {
        String[] stringArray;
        switch (item.getItemType()) {
            case FollowUpUnfinishMultiItem.TYPE_DATE:
                // The date row only shows its title and a clickable field; its answer comes back
                // through the picker callback.
                holder.setText(R.id.title_tv, mStringArray[holder.getAdapterPosition()]);
                final TextView dateTv = holder.getView(R.id.date_tv);
                // Each tap opens a fresh picker, and the chosen date is written both to this row's
                // TextView and to the model.
                dateTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectDate(new OnDateSetListener() {
                            @Override
                            public void onDateSet(DateScrollerDialog timePickerView, long millSecons) {
                                // Saved before anything else so the next picker opens at this
                                // date.
                                mLastTime = millSecons;
                                mContent = getDateToString(millSecons);
                                dateTv.setText(mContent);
                                // A date string is never empty, so this always marks the row as
                                // answered.
                                setContent(mContent, holder.getAdapterPosition());

                            }
                        });
                    }
                });
                break;
            case FollowUpUnfinishMultiItem.TYPE_NORMAL:
                int pos = holder.getAdapterPosition();
                // select_items is indexed by position too. Its entry 0 is 0, which is not a
                // resource id, so only a row type that loads no option array, such as the date
                // row, can read from that slot without failing.
                stringArray = MyApplication.getAppResources().getStringArray(select_items[pos]);
                holder.setText(R.id.title_tv, mStringArray[holder.getAdapterPosition()]);
                final TagFlowLayout normalFl = holder.getView(R.id.normal_fl);
                List<String> strings = Arrays.asList(stringArray);
                normalFl.setAdapter(new TagAdapter<String>(strings) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, normalFl, false);
                        tv.setButtonDrawable(R.drawable.checkbox_selector);
                        tv.setText(s);
                        return tv;
                    }
                });
                // Restores the tags saved for this position from an earlier click when the view is
                // bound again.
                normalFl.getAdapter().setSelectedList(singleMap.get(holder.getAdapterPosition()));

                //标签选择
                normalFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Saved on every click so the selection survives recycling.
                        singleMap.put(holder.getAdapterPosition(), normalFl.getSelectedList());
                        // A single-choice row stores the tag index as text, for example "2" after
                        // tapping the third tag. It stores null once the tag is tapped again and
                        // the selection is empty, which also clears the row from mChooseItems.
                        mContent = normalFl.getSelectedList().size() > 0 ? position + "" : null;
                        setContent(mContent, holder.getAdapterPosition());
                        return true;
                    }
                });
                break;
            case FollowUpUnfinishMultiItem.TYPE_OTHER:
                stringArray = MyApplication.getAppResources().getStringArray(select_items[holder.getAdapterPosition()]);
                holder.setText(R.id.title_tv, mStringArray[holder.getAdapterPosition()]);
                final EditText otherEt = holder.getView(R.id.other_et);
                // The text field starts locked; only the option checked below unlocks it.
                otherEt.setFocusableInTouchMode(false);
                otherEt.setFocusable(false);
                final TagFlowLayout otherFl = holder.getView(R.id.other_fl);
                List<String> otherList = Arrays.asList(stringArray);
                otherFl.setAdapter(new TagAdapter<String>(otherList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, otherFl, false);
                        tv.setButtonDrawable(R.drawable.checkbox_selector);
                        tv.setText(s);
                        return tv;
                    }
                });
                otherFl.getAdapter().setSelectedList(singleMap.get(holder.getAdapterPosition()));

                otherFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Clearing the field fires its watcher, which stores null. The setContent
                        // call two lines down then overwrites that with the tag value, so this
                        // order must stay.
                        otherEt.setText("");
                        singleMap.put(holder.getAdapterPosition(), otherFl.getSelectedList());
                        mContent = otherFl.getSelectedList().size() > 0 ? position + "" : null;
                        setContent(mContent, holder.getAdapterPosition());
                        //判断
                        switch (holder.getAdapterPosition()) {
                            case 11://终止妊娠方式
                                if (otherFl.getSelectedList().contains(1)) { //若点击到人工流产方式,需要填写流产周期
                                    otherEt.setFocusableInTouchMode(true);
                                    otherEt.setFocusable(true);
                                } else {
                                    otherEt.setFocusableInTouchMode(false);
                                    otherEt.setFocusable(false);
                                }
                                break;
                            case 14://初次超声结果
                                if (otherFl.getSelectedList().contains(4)) { //若选择到了第5选择,需要设置edit
                                    otherEt.setFocusableInTouchMode(true);
                                    otherEt.setFocusable(true);
                                } else {
                                    otherEt.setFocusableInTouchMode(false);
                                    otherEt.setFocusable(false);
                                }
                                break;
                            default:
                                break;
                        }
                        return true;
                    }
                });

                // Rows are recycled, so the old row's watcher is removed first. Otherwise typing
                // here would also write to whatever position that watcher captured.
                replaceWatcher(otherEt, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // Typed text replaces the tag choice. The stored value is the unlocking
                        // option's index plus the text, for example "1,8" when "8" is typed in row
                        // 11, or "4,abc" in row 14.
                        if (!StringUtils.isEmpty(charSequence.toString().trim())) {
                            otherFl.getAdapter().setSelectedList();
                            setContent(holder.getAdapterPosition() == 14 ? "4," + charSequence.toString().trim() : "1," + charSequence.toString().trim(), holder.getAdapterPosition());
                        } else {
                            // An emptied field clears the answer even though the tags were cleared
                            // when text was entered.
                            setContent(null, holder.getAdapterPosition());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case FollowUpUnfinishMultiItem.TYPE_MULTIPLE:
                // Working set used to rebuild the selection without index 0. It is created per
                // bind and shared by this row's click listener.
                final Set<Integer> selectedItems = new HashSet<>();
                pos = holder.getAdapterPosition();
                stringArray = MyApplication.getAppResources().getStringArray(select_items[pos]);
                holder.setText(R.id.title_tv, mStringArray[holder.getAdapterPosition()]);
                final EditText multipleEt = holder.getView(R.id.multiple_et);
                multipleEt.setFocusable(false);
                multipleEt.setFocusableInTouchMode(false);
                final TagFlowLayout multipleFl = holder.getView(R.id.multiple_fl);
                final List<String> multipleList = Arrays.asList(stringArray);
                multipleFl.setAdapter(new TagAdapter<String>(multipleList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, multipleFl, false);
                        tv.setButtonDrawable(R.drawable.checkbox_selector);
                        tv.setText(s);
                        return tv;
                    }
                });

                final TagAdapter tagAdapter = multipleFl.getAdapter();
                // Restores the saved ticks for this position before the listener is attached, so
                // the restore does not count as a click.
                tagAdapter.setSelectedList(multipleMap.get(holder.getAdapterPosition()));
                multipleFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // An empty selection means the last tick was removed, so the answer
                        // becomes null.
                        if (multipleFl.getSelectedList().size() > 0) {
                            // Tapping any tag other than the first drops the first one, so options
                            // 1..n never sit together with option 0. The value is then rebuilt
                            // from labels plus any typed text.
                            if (position != 0) {
                                selectedItems.clear();
                                selectedItems.addAll(multipleFl.getSelectedList());
                                selectedItems.remove(new Integer(0));
                                tagAdapter.setSelectedList(selectedItems);
                                mContent = multipleValue(selectedItems, multipleList, multipleEt.getText().toString().trim());
                            } else { //若是选择到了首位
                                // The first tag is exclusive: selecting it clears every other tick
                                // and the typed text.
                                tagAdapter.setSelectedList(0);
                                selectedItems.clear();
                                // Clearing the text fires its watcher, which rebuilds the value
                                // from the selection. The setContent call after the switch then
                                // writes "0" over it.
                                multipleEt.setText("");
                                mContent = "0";
                            }
                        } else {
                            mContent = null;
                        }
                        //存放至map集合中
                        multipleMap.put(holder.getAdapterPosition(), multipleFl.getSelectedList());
                        // Runs after the switch on purpose, so its value is the one finally
                        // stored, even after the watcher fired from clearing the text.
                        setContent(mContent, holder.getAdapterPosition());
                        //判断输入框状态
                        switch (holder.getAdapterPosition()) {
                            // Row 9 unlocks free text with option 5, and row 10 (below) with
                            // option 7; both lock it again when that option is unticked.
                            case 9: //除胎儿外其他暴露史
                                if (multipleFl.getSelectedList().contains(5)) {
                                    multipleEt.setFocusable(true);
                                    multipleEt.setFocusableInTouchMode(true);
                                } else {
                                    multipleEt.setFocusable(false);
                                    multipleEt.setFocusableInTouchMode(false);
                                }
                                break;
                            case 10: //现存疾病
                                if (multipleFl.getSelectedList().contains(7)) {
                                    multipleEt.setFocusable(true);
                                    multipleEt.setFocusableInTouchMode(true);
                                } else {
                                    multipleEt.setFocusable(false);
                                    multipleEt.setFocusableInTouchMode(false);
                                }
                                break;
                            default:
                        }

                        return true;
                    }
                });

                replaceWatcher(multipleEt, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        String content = null;
                        // Typing removes the exclusive first option and appends the text after the
                        // labels, for example "1,b,其他,xyz".
                        if (!StringUtils.isEmpty(charSequence.toString().trim())) {
                            Set<Integer> list = multipleFl.getSelectedList();
                            list.remove(new Integer(0));
                            tagAdapter.setSelectedList(list);
                            content = multipleValue(list, multipleList, charSequence.toString().trim());

                        } else if (multipleFl.getSelectedList().contains(0)) {
                            // With no text, a row whose only tick is the first option keeps the
                            // value "0".
                            content = "0";
                        } else if (multipleFl.getSelectedList().size() > 0) {
                            // With no text and ordinary ticks, the value holds the labels alone;
                            // with no ticks at all, content stays null.
                            content = multipleValue(multipleFl.getSelectedList(), multipleList, null);
                        }
                        setContent(content, holder.getAdapterPosition());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
            case FollowUpUnfinishMultiItem.TYPE_TWO_EDT:
                // The transfer row has two text fields, an agency field and a state field. Each is
                // locked until its own tag is ticked.
                stringArray = MyApplication.getAppResources().getStringArray(select_items[holder.getAdapterPosition()]);
                holder.setText(R.id.title_tv, mStringArray[holder.getAdapterPosition()]);
                final EditText agencyEt = holder.getView(R.id.agency_et);
                final EditText stateEt = holder.getView(R.id.state_et);
                agencyEt.setFocusableInTouchMode(false);
                agencyEt.setFocusable(false);
                stateEt.setFocusableInTouchMode(false);
                stateEt.setFocusable(false);
                final TagFlowLayout transferFl = holder.getView(R.id.transfer_fl);
                List<String> transferList = Arrays.asList(stringArray);
                transferFl.setAdapter(new TagAdapter<String>(transferList) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        CheckBox tv = (CheckBox) LayoutInflater.from(mContext).inflate(R.layout.item_cb_layout, transferFl, false);
                        tv.setButtonDrawable(R.drawable.checkbox_selector);
                        tv.setText(s);
                        return tv;
                    }
                });
                transferFl.getAdapter().setSelectedList(singleMap.get(holder.getAdapterPosition()));

                transferFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Both clears fire their watchers, which store null. The setContent below
                        // runs later and writes the real answer.
                        agencyEt.setText("");
                        stateEt.setText("");
                        singleMap.put(holder.getAdapterPosition(), transferFl.getSelectedList());
                        if (transferFl.getSelectedList().size() > 0) {
                            // Any tag after the first stores "2" and keeps the tag's index minus
                            // one in mInsitutions. Tapping the fourth tag (position 3) gives "2"
                            // and "2", because position - 1 is evaluated before the string is
                            // appended.
                            if (position != 0) { //选择其他医院
                                mContent = "2";
                                mInsitutions = position - 1 + "";
                            } else {
                                // The first tag stores "1" and clears mInsitutions.
                                mContent = "1"; //无转院理由
                                mInsitutions = null;
                            }
                        } else {
                            mContent = null;
                        }
                        setContent(mContent, holder.getAdapterPosition());
                        //判断输入框改变
                        if (transferFl.getSelectedList().contains(5)) {
                            // Tag 5 unlocks only the agency field and tag 6 only the state field;
                            // any other choice locks both.
                            agencyEt.setFocusableInTouchMode(true);
                            agencyEt.setFocusable(true);
                            stateEt.setFocusableInTouchMode(false);
                            stateEt.setFocusable(false);

                        } else if (transferFl.getSelectedList().contains(6)) {
                            stateEt.setFocusableInTouchMode(true);
                            stateEt.setFocusable(true);
                            agencyEt.setFocusableInTouchMode(false);
                            agencyEt.setFocusable(false);
                        } else {
                            agencyEt.setFocusableInTouchMode(false);
                            agencyEt.setFocusable(false);
                            stateEt.setFocusableInTouchMode(false);
                            stateEt.setFocusable(false);
                        }
                        return true;
                    }
                });

                replaceWatcher(agencyEt, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        String content = null;
                        // Agency text forces tag 5 as the only selection and records "4," plus the
                        // text as the institution, with "2" as the answer.
                        if (!StringUtils.isEmpty(charSequence.toString().trim())) {
                            transferFl.getAdapter().setSelectedList(5);
                            // Clearing the state field fires its watcher and stores null. This
                            // runs before mInsitutions and the final setContent, so "2" ends up
                            // stored.
                            stateEt.setText("");
                            mInsitutions = "4," + charSequence.toString().trim();
                            content = "2";
                        }
                        setContent(content, holder.getAdapterPosition());
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });

                replaceWatcher(stateEt, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        // State text forces tag 6, clears the agency field (whose watcher stores
                        // null), and then stores "3," plus the text, such as "3,abc".
                        if (!StringUtils.isEmpty(charSequence.toString().trim())) {
                            transferFl.getAdapter().setSelectedList(6);
                            agencyEt.setText("");
                            setContent("3," + charSequence.toString().trim(), holder.getAdapterPosition());
                        } else {
                            // An empty state field clears the row's answer.
                            setContent(null, holder.getAdapterPosition());
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                });
                break;
        }
    }

    /**
     * Builds a multi-choice value. It starts with "1", then adds each chosen option's label in the
     * set's iteration order, then ",其他," and the free text when present. Chosen {1, 3} with labels
     * [a, b, c, d] and text "x" gives "1,b,d,其他,x". chosen must hold only valid indexes into
     * labels.
     */
    private String multipleValue(Set<Integer> chosen, List<String> labels, String other) {
        StringBuilder sb = new StringBuilder("1");
        for (Integer integer : chosen) {
            sb.append(",").append(labels.get(integer));
        }
        if (!StringUtils.isEmpty(other)) {
            sb.append(",其他,").append(other);
        }
        return sb.toString();
    }

    /** Puts the watcher on a reused EditText in place of the one that an earlier row left on it. */
    private void replaceWatcher(EditText editText, TextWatcher watcher) {
        // The watcher is stored as a tag keyed by the view's own id, so each EditText remembers
        // only the watcher last put on it.
        if (editText.getTag(editText.getId()) instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag(editText.getId()));
        }
        editText.addTextChangedListener(watcher);
        editText.setTag(editText.getId(), watcher);
    }

    /**
     * Returns the live set itself, so the caller sees later answers and removals without fetching
     * it again.
     */
    public Set<Integer> getChooseItems() {
        return mChooseItems;
    }

    /**
     * Turns picker milliseconds into the "yyyy-MM-dd" text that the date row stores.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * Returns the shared object that setContent has been filling, not a snapshot.
     */
    public EarlyPregnancy getEarlyPregnancy() {
        return mEarlyPregnancy;
    }


    /**
     * Single entry point for every answer: a non-empty value marks the position as answered, and
     * null or empty unmarks it. The position then picks which EarlyPregnancy field receives the
     * value.
     */
    private void setContent(String value, int pos) {
        if (!StringUtils.isEmpty(value)) {
            mChooseItems.add(pos);
        } else {
            // The int is boxed to an Integer, because a Set has no index-based remove, so this
            // removes the position itself.
            mChooseItems.remove(pos);
        }
        // Positions map one-to-one onto model fields, so reordering the rows also means changing
        // these cases, select_items and the title array.
        switch (pos) {
            case 0:
                mEarlyPregnancy.setLastMenstrualDate(value);//lastMenstrualDate; 末次月经
                break;
            case 1:
                mEarlyPregnancy.setIsLmtAccurate(value); //isLmtAccurate; 末次月经时间是否准确
                break;
            case 2:
                mEarlyPregnancy.setFolicAcidTime(value);//folicAcidTime; 服用叶酸时机
                break;
            case 3:
                mEarlyPregnancy.setFolicAcidWay(value); //folicAcidWay; 叶酸补充方式
                break;
            case 4:
                mEarlyPregnancy.setEatMeatEgg(value); //eatMeatEgg; 蛋奶摄入状况
                break;
            case 5:
                mEarlyPregnancy.setHateVegetables(value); //hateVegetables; 是否喜欢蔬菜水果
                break;
            case 6:
                mEarlyPregnancy.setHusbandIsSmoking(value); //husbandIsSmoking; 配偶是否吸烟
                break;
            case 7:
                mEarlyPregnancy.setIsSmoking(value); //isSmoking; 本人是否吸烟
                break;
            case 8:
                mEarlyPregnancy.setIsDrinking(value); //isDrinking; 本人是否饮酒
                break;
            case 9:
                mEarlyPregnancy.setContactHarm(value); //contactHarm; 除胎儿外其他暴露史
                break;
            case 10:
                mEarlyPregnancy.setDisease(value); //disease; 现存疾病
                break;
            case 11:
                mEarlyPregnancy.setDrug(value); //终止妊娠时方式
                break;
            case 12:
                mEarlyPregnancy.setDiagnoseInstitution(value); //终止妊娠诊断机构
                // The row-12 tag and text handlers set mInsitutions before they call setContent.
                mEarlyPregnancy.setInstitutions(mInsitutions);
                break;
            case 13:
                mEarlyPregnancy.setUrinePregnancyResult(value); //urinePregnancyResult; 尿妊娠试验结果
                break;
            case 14:
                mEarlyPregnancy.setBultrasoundResult(value); //bultrasoundResult; 初次超声结果
                break;
            case 15:
                mEarlyPregnancy.setSatisfaction(value); //satisfaction; 成效认可度
                break;
            case 16:
                mEarlyPregnancy.setWay("3"); //是否继续早孕管理
                break;
            case 17: //早孕替代模式
                mEarlyPregnancy.setResult(value); //result; 早孕替代模式
                break;
        }
    }

    /**
     * Opens a year-month-day picker limited to the last hundred years up to now, starting at
     * mLastTime. The adapter's context must be an AppCompatActivity, or the cast below fails.
     */
    public void selectDate(OnDateSetListener onDateSetListener) {
        // Both bounds are taken from the clock each time the picker opens, so the range moves with
        // the current time.
        DateScrollerDialog mYearMonthDay = new DateScrollerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("请选择日期")
                .setMinMilliseconds(System.currentTimeMillis() - HUNDRED_YEARS)
                .setMaxMilliseconds(System.currentTimeMillis())
                .setCurMilliseconds(mLastTime)
                .setCallback(onDateSetListener)
                .build();
        if (mYearMonthDay != null && !mYearMonthDay.isAdded()) {
            // Shown through the activity's support fragment manager under a fixed tag.
            mYearMonthDay.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "year_month_day");
        }
    }
}
