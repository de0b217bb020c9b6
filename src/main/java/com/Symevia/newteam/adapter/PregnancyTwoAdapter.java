/*
 * Backs a RecyclerView of pregnancy form rows, each showing a question label from the list and the
 * answer picked for it. Tapping a row's root selects a handler by row position 0 to 8. The handler
 * opens a choice dialog through ShowDialog, a DatePicker or an AddressPicker. A pick writes the
 * text into the row's answer view, sets the list item's ischoose flag and stores the trimmed text
 * in the matching PreBean field; the dialogs' cancel paths clear all three. Answer text is saved
 * to the answers array when a holder is recycled and restored in setData, so the row views, the
 * list flags and PreBean together hold the form state.
 */
package com.Symevia.newteam.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.bean.homeact.PreBean;
import com.Symevia.newteam.bean.homeact.PreIsChooseBean;
import com.Symevia.newteam.utils.AssetsUtils;
import com.Symevia.newteam.utils.ShowDialog;
import com.Symevia.newteam.utils.XToastUtils;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕期填写第2部分
 */
public class PregnancyTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One item per row, indexed by row position: its data is the row label, and the dialogs set
     * its ischoose flag to true on a pick and false on cancel.
     */
    private List<PreIsChooseBean> list;
    /**
     * Used to inflate rows and dialog layouts, to show dialogs and pickers, and to read the asset
     * file and the window service.
     */
    private Activity mContext;
    private static final String TAG = "PregnancyTwoAdapter";
    /**
     * Receives every answer through its setters and is never read back here; it is the same object
     * the caller passed in, so the caller sees each change.
     */
    private PreBean preBean;
    /** The answer each row showed when its holder was recycled, by position. */
    private SparseArray<CharSequence> answers = new SparseArray<>();

    /**
     * Keeps the given references as they are, so later changes to the list alter the row count
     * that getItemCount reports.
     */
    public PregnancyTwoAdapter(Activity context, List<PreIsChooseBean> list, PreBean preBean) {
        this.mContext = context;
        this.list = list;
        this.preBean = preBean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout and one view type. Only the label, the answer shown and the
        // click handling depend on position.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pre_one, parent, false);
        return new PreTwoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only PreTwoHolder instances.
        final PreTwoHolder viewHolder = (PreTwoHolder) holder;
        // Binding sets the label, the row's own answer in item_follow_checkinfo and replaces the
        // row's click listener.
        viewHolder.setData(position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The holder leaves its row here and may be bound to another; its row keeps its answer.
        answers.put(holder.getLayoutPosition(), ((PreTwoHolder) holder).item_follow_checkinfo.getText());
    }

    @Override
    public int getItemCount() {
        // Rows past position 8 still bind, but tapping them matches no case in the click switch
        // and opens nothing.
        return list.size();
    }

    /**
     * item_follow_checkinfo is the single view that every dialog callback of this holder writes
     * its answer into.
     */
    private class PreTwoHolder extends RecyclerView.ViewHolder {
        TextView tv_content, item_follow_checkinfo;
        RelativeLayout item_follow_info_root;

        public PreTwoHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            item_follow_checkinfo = (TextView) itemView.findViewById(R.id.item_follow_checkinfo);
            item_follow_info_root = (RelativeLayout) itemView.findViewById(R.id.item_follow_info_root);
        }

        public void setData(final int position) {
            tv_content.setText(list.get(position).getData());
            // SparseArray.get returns null for a position with no saved entry, and the TextView
            // then shows empty text. For example, if row 3 is answered, scrolled off and recycled,
            // answers holds its text under key 3, and rebinding position 3 shows it again.
            item_follow_checkinfo.setText(answers.get(position));
            // The answer color is set again on each bind because a recycled holder may come from a
            // row whose color was changed.
            item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
            // A new listener replaces the previous one on each bind, so a recycled holder does not
            // keep the handler of the row it showed before.
            item_follow_info_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The case is chosen from the holder's current layout position, while each
                    // handler receives the position captured at bind time and uses it to index
                    // list.
                    switch (getLayoutPosition()) {
                        case 0:
                            babyGender(position);
                            break;
                        case 1:
                            isMultyBirth(position);
                            break;
                        case 2:
                            tationalweek(position);
                            break;
                        case 3:
                            deliveryInstitution(position);
                            break;
                        case 4:
                            survivalSituation(position);
                            break;
                        case 5:
                            babyWeight(position);
                            break;
                        case 6:
                            deliveryDate(position);
                            break;
                        case 7:
                            deliveryCity(position);
                            break;
                        case 8:
                            deliveryWay(position);
                            break;
                    }
                }
            });
        }

        /**
         * Fixed choice dialog with four gender options and a cancel entry; the tapped option's own
         * text becomes the answer.
         */
        public void babyGender(final int position) {
            View view = View.inflate(mContext, R.layout.dialog_babygender, null);
            final TextView tv_checkone = (TextView) view.findViewById(R.id.pop_tv_one);
            final TextView tv_checktwo = (TextView) view.findViewById(R.id.pop_tv_two);
            final TextView tv_checkthree = (TextView) view.findViewById(R.id.pop_tv_three);
            final TextView tv_checkfour = (TextView) view.findViewById(R.id.pop_tv_four);
            final TextView tv_checkCancle = (TextView) view.findViewById(R.id.pop_tv_canclebed);
            tv_checkone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row text is set first and the PreBean value is read back from it, so the
                    // stored gender is the option label with surrounding spaces trimmed.
                    item_follow_checkinfo.setText(tv_checkone.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setBabyGender(item_follow_checkinfo.getText().toString().trim());
                }
            });
            tv_checktwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checktwo.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setBabyGender(item_follow_checkinfo.getText().toString().trim());
                }
            });
            tv_checkthree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkthree.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setBabyGender(item_follow_checkinfo.getText().toString().trim());
                }
            });
            tv_checkfour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkfour.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setBabyGender(item_follow_checkinfo.getText().toString().trim());
                }
            });
            tv_checkCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel blanks the row text, clears the ischoose flag and the stored gender,
                    // and closes the dialog.
                    item_follow_checkinfo.setText("");
                    list.get(position).setIschoose(false);
                    preBean.setBabyGender(null);
                    ShowDialog.dismiss();
                }
            });
            // The dialog is shown only after every listener is attached, so no tap can reach an
            // option without a handler.
            ShowDialog.show(mContext, view);
        }

        /**
         * Two-option dialog for multiple birth; the picks and cancel follow the same pattern as
         * babyGender, writing setIsMultyBirth.
         */
        public void isMultyBirth(final int position) {
            View view = View.inflate(mContext, R.layout.dialog_muitybirth, null);
            final TextView tv_checkone = (TextView) view.findViewById(R.id.pop_tv_one);
            final TextView tv_checktwo = (TextView) view.findViewById(R.id.pop_tv_two);
            final TextView tv_checkCancle = (TextView) view.findViewById(R.id.pop_tv_canclebed);
            tv_checkone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkone.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setIsMultyBirth(item_follow_checkinfo.getText().toString().trim());
                }
            });
            tv_checktwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checktwo.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setIsMultyBirth(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // Cancel clears the row text, the ischoose flag and the stored value even when an
            // answer was picked earlier.
            tv_checkCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText("");
                    list.get(position).setIschoose(false);
                    preBean.setIsMultyBirth(null);
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext, view);
        }

        /**
         * Free-text dialog for gestational week, where one button serves as both cancel and
         * confirm depending on its label.
         */
        public void tationalweek(final int position) {
            View view = View.inflate(mContext, R.layout.dialog_tationalweek, null);
            final TextView tv_checkCancle = (TextView) view.findViewById(R.id.pop_tv_canclebed);
            final EditText et_tationalweek = (EditText) view.findViewById(R.id.et_tationalweek);
            // The original label is captured before any typing so the watcher can restore it when
            // the field is emptied.
            final CharSequence cancelText = tv_checkCancle.getText();
            et_tationalweek.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The label is changed only here. It is confirm while the field has text and
                    // returns to its original cancel label when the field is emptied.
                    if (!TextUtils.isEmpty(s) && s.length() > 0) {
                        tv_checkCancle.setText("确认");
                    } else {
                        tv_checkCancle.setText(cancelText);
                    }
                }
            });
            tv_checkCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm branch runs only while the label reads 确认. The field is not
                    // trimmed before the watcher's check, so input of only spaces turns the label
                    // to confirm; the row then shows the spaces and PreBean receives an empty
                    // string.
                    if (!TextUtils.isEmpty(tv_checkCancle.getText().toString().trim()) && tv_checkCancle.getText().equals("确认")) {
                        item_follow_checkinfo.setText(et_tationalweek.getText());
                        item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                        list.get(position).setIschoose(true);
                        preBean.setGestationalWeek(item_follow_checkinfo.getText().toString().trim());
                    } else {
                        item_follow_checkinfo.setText("");
                        list.get(position).setIschoose(false);
                        preBean.setGestationalWeek(null);
                    }
                    // Dismissal happens in both branches, so the dialog closes whether the answer
                    // was saved or cleared.
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext, view);
        }


        /**
         * Options one and two save immediately, and option three only reveals a text field whose
         * input is saved by the shared cancel/confirm button.
         */
        public void deliveryInstitution(final int position) {
            View view = View.inflate(mContext, R.layout.dialog_deliveryinstitution, null);
            final TextView tv_checkone = (TextView) view.findViewById(R.id.pop_tv_one);
            final TextView tv_checktwo = (TextView) view.findViewById(R.id.pop_tv_two);
            final TextView tv_checkthree = (TextView) view.findViewById(R.id.pop_tv_three);
            final EditText et_institution = (EditText) view.findViewById(R.id.et_institution);
            final TextView tv_checkCancle = (TextView) view.findViewById(R.id.pop_tv_canclebed);
            tv_checkone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkone.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryInstitution(item_follow_checkinfo.getText().toString().trim());
                }
            });
            tv_checktwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checktwo.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryInstitution(item_follow_checkinfo.getText().toString().trim());
                }
            });
            tv_checkthree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Revealing the field changes neither the row nor PreBean; nothing is saved
                    // until the button is tapped with text in the field.
                    et_institution.setVisibility(View.VISIBLE);
                }
            });
            et_institution.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The label is switched to confirm here and never switched back, so deleting
                    // the text leaves 确认 showing; the button's click check therefore also tests
                    // the field itself.
                    if (!TextUtils.isEmpty(s) && s.length() > 0) {
                        tv_checkCancle.setText("确认");
                    }
                }
            });
            tv_checkCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm saves the typed institution over any value stored earlier from
                    // option one or two. Cancel clears the shown row text and the stored answer.
                    if (!TextUtils.isEmpty(tv_checkCancle.getText().toString().trim()) && tv_checkCancle.getText().equals("确认") && !TextUtils.isEmpty(et_institution.getText().toString().trim())) {
                        item_follow_checkinfo.setText(et_institution.getText());
                        item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                        list.get(position).setIschoose(true);
                        preBean.setDeliveryInstitution(item_follow_checkinfo.getText().toString().trim());
                    } else {
                        item_follow_checkinfo.setText("");
                        list.get(position).setIschoose(false);
                        preBean.setDeliveryInstitution(null);
                    }
                    ShowDialog.dismiss();

                }
            });
            // The dialog opens after the watcher and all listeners are set up.
            ShowDialog.show(mContext, view);
        }

        /**
         * Five-option dialog for survival situation; each option stores its own trimmed label
         * through setSurvivalSituation.
         */
        public void survivalSituation(final int position) {
            View view = View.inflate(mContext, R.layout.dialog_survivalsituation, null);
            final TextView tv_checkone = (TextView) view.findViewById(R.id.pop_tv_one);
            final TextView tv_checktwo = (TextView) view.findViewById(R.id.pop_tv_two);
            final TextView tv_checkthree = (TextView) view.findViewById(R.id.pop_tv_three);
            final TextView tv_checkfour = (TextView) view.findViewById(R.id.pop_tv_four);
            final TextView tv_checkfive = (TextView) view.findViewById(R.id.pop_tv_five);
            final TextView tv_checkCancle = (TextView) view.findViewById(R.id.pop_tv_canclebed);
            tv_checkone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkone.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setSurvivalSituation(item_follow_checkinfo.getText().toString().trim());

                }
            });
            tv_checktwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checktwo.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setSurvivalSituation(item_follow_checkinfo.getText().toString().trim());

                }
            });
            tv_checkthree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkthree.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setSurvivalSituation(item_follow_checkinfo.getText().toString().trim());

                }
            });
            tv_checkfour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkfour.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setSurvivalSituation(item_follow_checkinfo.getText().toString().trim());

                }
            });
            tv_checkfive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkfive.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setSurvivalSituation(item_follow_checkinfo.getText().toString().trim());

                }
            });
            // Cancel empties the row, sets ischoose to false and passes null to
            // setSurvivalSituation before closing.
            tv_checkCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText("");
                    list.get(position).setIschoose(false);
                    preBean.setSurvivalSituation(null);
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext, view);
        }

        /**
         * Weight is entered only as free text, and the button label flips to confirm once the
         * field has text.
         */
        public void babyWeight(final int position) {
            View view = View.inflate(mContext, R.layout.dialog_babyweight, null);
            final EditText et_babyweight = (EditText) view.findViewById(R.id.et_babyweight);
            final TextView tv_checkCancle = (TextView) view.findViewById(R.id.pop_tv_canclebed);
            et_babyweight.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s) && s.length() > 0) {
                        tv_checkCancle.setText("确认");
                    }
                }
            });
            tv_checkCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three conditions must hold for a save. For example, typing 3.2 turns the
                    // label to 确认 and confirm stores "3.2"; deleting back to empty keeps the label
                    // 确认, but the trimmed field is empty, so the else branch clears the answer.
                    if (!TextUtils.isEmpty(tv_checkCancle.getText().toString().trim()) && tv_checkCancle.getText().equals("确认") && !TextUtils.isEmpty(et_babyweight.getText().toString().trim())) {
                        item_follow_checkinfo.setText(et_babyweight.getText());
                        item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                        list.get(position).setIschoose(true);
                        preBean.setBabyWeight(item_follow_checkinfo.getText().toString().trim());
                    } else {
                        item_follow_checkinfo.setText("");
                        list.get(position).setIschoose(false);
                        preBean.setBabyWeight(null);
                    }
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext, view);
        }

        /**
         * A DatePicker replaces the dialog for the delivery date, and the picked date is written
         * as year, month and day joined by hyphens.
         */
        public void deliveryDate(final int position) { // 分娩时间
            final DatePicker picker = new DatePicker(mContext);
            picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
            // Selectable dates run from 2014-7-2 to 2100-7-2.
            picker.setRangeEnd(2100, 7, 2);
            picker.setRangeStart(2014, 7, 2);
            // The wheels open on 2017-9-1, which lies inside the range set above.
            picker.setSelectedItem(2017, 9, 1);
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The toast and the row show the same joined string, and PreBean stores it
                    // trimmed.
                    XToastUtils.showShort(year + "-" + month + "-" + day);
                    item_follow_checkinfo.setText(year + "-" + month + "-" + day);
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    // There is no cancel callback, so closing the picker without picking leaves
                    // the row, the flag and PreBean as they were.
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryDate(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // While the wheels turn, the title shows the date being assembled. Each callback takes
            // the new value for the wheel that moved and the picker's current selection for the
            // other two; for example, moving the year wheel to 2018 with month 9 and day 1
            // selected shows 2018-9-1.
            picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                @Override
                public void onYearWheeled(int index, String year) {
                    picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                }

                @Override
                public void onMonthWheeled(int index, String month) {
                    picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                }

                @Override
                public void onDayWheeled(int index, String day) {
                    picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                }
            });
            picker.show();
        }

        /**
         * Builds an AddressPicker from the province, city and county data in the city.json asset,
         * reading and parsing the file again each time the row is tapped.
         */
        public void deliveryCity(final int position) { //分娩地区
            ArrayList<Province> data = new ArrayList<>();
            String json = AssetsUtils.readText(mContext, "city.json");
            // fastjson maps the JSON array onto Province objects, which carry the nested cities
            // and counties the picker shows.
            data.addAll(JSON.parseArray(json, Province.class));
            AddressPicker picker = new AddressPicker(mContext, data);

            final Activity activity = mContext;
            final Activity activity1 = mContext;
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            picker.setOffset(2);
            // The picker takes one third of the default display height, for example 640 pixels on
            // a 1920-pixel-tall display.
            picker.setHeight(wm.getDefaultDisplay().getHeight() / 3);
            picker.setSubmitTextSize(18);
            picker.setCycleDisable(true);
            picker.setTextSize(17);
            picker.setCancelTextSize(18);
            // 0xffffffff is opaque white in ARGB, used for the picker's divider lines.
            picker.setLineColor(0xffffffff);
            // The wheels open on these two names before the user moves them.
            picker.setSelectedItem("北京", "朝阳区");
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    XToastUtils.showShort(province.getAreaName() );
                    // The row shows all three levels, but PreBean splits them: for areas A, B and
                    // C the row reads A-B-C, the province field gets A and the city field gets
                    // B-C.
                    item_follow_checkinfo.setText(province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryProvince(province.getAreaName().toString().trim()); // 省
                    preBean.setDeliveryCity((city.getAreaName() + "-" + county.getAreaName()).toString().trim());//市 区

                }
            });
            // As with the date picker, closing without a pick leaves the previous answer in place.
            picker.show();

        }

        /**
         * Four-option dialog for delivery way. Options one to three save at once, and option four
         * reveals a text field saved through the shared button, as in deliveryInstitution.
         */
        public void deliveryWay(final int position) {
            View view = View.inflate(mContext, R.layout.dialog_deliveryway, null);
            final TextView tv_checkone = (TextView) view.findViewById(R.id.pop_tv_one);
            final TextView tv_checktwo = (TextView) view.findViewById(R.id.pop_tv_two);
            final TextView tv_checkthree = (TextView) view.findViewById(R.id.pop_tv_three);
            final TextView tv_checkfour = (TextView) view.findViewById(R.id.pop_tv_four);
            final EditText et_deliveryway = (EditText) view.findViewById(R.id.et_deliveryway);
            final TextView tv_checkCancle = (TextView) view.findViewById(R.id.pop_tv_canclebed);
            tv_checkone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkone.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryWay(item_follow_checkinfo.getText().toString().trim());

                }
            });
            tv_checktwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checktwo.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryWay(item_follow_checkinfo.getText().toString().trim());

                }
            });
            tv_checkthree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkthree.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryWay(item_follow_checkinfo.getText().toString().trim());

                }
            });
            tv_checkfour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Revealing the field saves nothing; the answer changes only when the button
                    // is tapped.
                    et_deliveryway.setVisibility(View.VISIBLE);
                }
            });
            et_deliveryway.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s) && s.length() > 0) {
                        // The label stays 确认 after the text is deleted, which is why the click
                        // check re-tests the field.
                        tv_checkCancle.setText("确认");
                    }
                }
            });
            tv_checkCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A confirmed typed way replaces any way stored earlier from a fixed option,
                    // and a failed check clears it, including one picked before.
                    if (!TextUtils.isEmpty(tv_checkCancle.getText().toString().trim()) && tv_checkCancle.getText().equals("确认") && !TextUtils.isEmpty(et_deliveryway.getText().toString().trim())) {
                        item_follow_checkinfo.setText(et_deliveryway.getText());
                        item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                        list.get(position).setIschoose(true);
                        preBean.setDeliveryWay(item_follow_checkinfo.getText().toString().trim());

                    } else {
                        item_follow_checkinfo.setText("");
                        list.get(position).setIschoose(false);
                        preBean.setDeliveryWay(null);
                    }
                    ShowDialog.dismiss();

                }
            });
            ShowDialog.show(mContext, view);
        }

    }
}
