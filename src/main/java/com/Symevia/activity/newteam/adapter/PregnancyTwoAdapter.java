/*
 * Shows one row per PreIsChooseBean and, when a row is tapped, opens the input that matches its
 * layout position: a choice dialog, a typed-entry dialog, a date picker or an address picker. Each
 * confirmed answer is written to three places: the row's answer text, the list item's ischoose
 * flag and one field of the shared PreBean. A cancel or an empty entry clears these again. Answers
 * on rows that leave the screen are kept in a SparseArray keyed by position and restored on the
 * next bind. Typed institution and delivery-way text, and the picked address, are URL-encoded
 * before storage, while preset choices, typed week and weight, and the picked date are stored as
 * shown.
 */
package com.Symevia.activity.newteam.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.bean.homeact.PreBean;
import com.Symevia.activity.newteam.bean.homeact.PreIsChooseBean;
import com.Symevia.activity.newteam.utils.AssetsUtils;
import com.Symevia.activity.newteam.utils.DateUtils;
import com.Symevia.activity.newteam.utils.ShowDialog;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 填写宝宝信息
 */
public class PregnancyTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * The activity used to inflate rows and dialog layouts, to build both pickers and to reach the
     * window service that sizes the address picker.
     */
    private Activity mContext;
    /**
     * One entry per row. Its size is the row count, its getData text labels each row, and the
     * dialog handlers set or clear each entry's ischoose flag.
     */
    private List<PreIsChooseBean> list;
    private static final String TAG = "PregnancyTwoAdapter";
    /**
     * Result object shared by all rows. Each input writes exactly one field, or two for the
     * address, and the cancel paths write null into their field.
     */
    private PreBean preBean;
    /** The answer each row showed when its holder was recycled, by position. */
    private SparseArray<CharSequence> answers = new SparseArray<>();
    /**
     * The references are stored as given, so the handlers change the caller's list entries and
     * PreBean directly.
     */
    public PregnancyTwoAdapter(Activity mContext, List<PreIsChooseBean> list, PreBean preBean) {
        this.mContext = mContext;
        this.list = list;
        this.preBean = preBean;
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on every call, and the handlers later index the same
        // list with the position captured at bind time.
        return list.size();
    }

    /**
     * Returns the same instance the handlers write into. Reading it gives the latest picks: null
     * for fields cleared by a cancel, and whatever the bean already held for fields never touched.
     */
    public PreBean getPreBean() {
        return preBean;
    }

    /**
     * Only PreTwoHolder instances are ever created, so this cast always succeeds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PreTwoHolder)holder).setData(position);
    }

    /**
     * setData reads this saved text back when any holder is next bound to the same position. A row
     * still on screen keeps its latest answer only in its TextView until it is recycled.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The holder leaves its row here and may be bound to another; its row keeps its answer.
        answers.put(holder.getLayoutPosition(), ((PreTwoHolder) holder).checkInfoText.getText());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so every row uses this layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pre_one, parent, false);
        return new PreTwoHolder(view);
    }

    /**
     * Holds one row: contentText shows the item label, checkInfoText shows the answer, and
     * infoRoot is the tap target. Every dialog method writes straight into this holder's
     * checkInfoText.
     */
    private class PreTwoHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        TextView checkInfoText;
        RelativeLayout infoRoot;
        public PreTwoHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            checkInfoText = (TextView) itemView.findViewById(R.id.item_follow_checkinfo);
            infoRoot = (RelativeLayout) itemView.findViewById(R.id.item_follow_info_root);
        }
        /**
         * The position given here is captured by every handler below and names the list item whose
         * ischoose flag is set once a value is picked and cleared when the dialog is cancelled.
         */
        public void setData(final int position) {
            contentText.setText(list.get(position).getData());
            // A position that has never been recycled has no entry, so get returns null and
            // setText(null) leaves the answer blank on a fresh row.
            checkInfoText.setText(answers.get(position));
            // The colour is reset on every bind, because a reused holder may carry another row's
            // styling.
            checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
            // setOnClickListener replaces the listener from an earlier bind, so a reused holder
            // runs only the handler that holds its current position.
            infoRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current layout position picks the dialog, while each method
                    // receives the bound position. Rows 0 to 8 each map to one input, and a tap on
                    // any later row does nothing.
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
         * Four-choice dialog. Any choice copies its own label into the row, closes the dialog,
         * marks the item chosen and stores the trimmed label as the baby gender.
         */
        public void babyGender(final int position) {
            View view = View.inflate(mContext,R.layout.dialog_babygender,null);
            TextView oneText = view.findViewById(R.id.pop_tv_one);
            TextView twoText = view.findViewById(R.id.pop_tv_two);
            TextView threeText = view.findViewById(R.id.pop_tv_three);
            TextView fourText = view.findViewById(R.id.pop_tv_four);
            // In the choice dialogs this id is the cancel entry. In the typed-entry dialogs the
            // same id is the view that becomes the confirm button.
            TextView cancelText = view.findViewById(R.id.pop_tv_canclebed);
            oneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(oneText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    // The value is read back from the row after trimming, so it equals the tapped
                    // option's label without surrounding whitespace.
                    preBean.setBabyGender(checkInfoText.getText().toString().trim());
                }
            });
            twoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(twoText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setBabyGender(checkInfoText.getText().toString().trim());
                }
            });
            threeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(threeText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setBabyGender(checkInfoText.getText().toString().trim());
                }
            });
            fourText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(fourText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setBabyGender(checkInfoText.getText().toString().trim());
                }
            });
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel blanks the visible text and clears the ischoose flag and the value
                    // that an earlier pick put in preBean.
                    checkInfoText.setText("");
                    list.get(position).setIschoose(false);
                    preBean.setBabyGender(null);
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext, view);
        }
        /**
         * Two-choice version of babyGender that stores into the multiple-birth field. Its cancel
         * clears the row, the flag and that field in the same way.
         */
        public void isMultyBirth (final int position) {
            View view = View.inflate(mContext,R.layout.dialog_muitybirth,null);
            TextView oneText = view.findViewById(R.id.pop_tv_one);
            TextView twoText = view.findViewById(R.id.pop_tv_two);
            TextView cancelText = view.findViewById(R.id.pop_tv_canclebed);

            oneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(oneText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setIsMultyBirth(checkInfoText.getText().toString().trim());
                }
            });
            twoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(twoText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setIsMultyBirth(checkInfoText.getText().toString().trim());
                }
            });
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText("");
                    list.get(position).setIschoose(false);
                    preBean.setIsMultyBirth(null);
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext, view);
        }
        /**
         * Typed entry for the gestational week. The trimmed text is stored as typed, with no
         * encoding and no range or number check.
         */
        public void tationalweek (final int position) {
            final View view = View.inflate(mContext,R.layout.dialog_tationalweek,null);
            final EditText weekInput = view.findViewById(R.id.et_tationalweek);
            // TYPE_CLASS_PHONE brings up a phone-style keypad instead of the full keyboard.
            weekInput.setInputType(InputType.TYPE_CLASS_PHONE);
            // This one view has two roles: it starts with the layout's own label and turns into
            // the confirm button once text is typed.
            final TextView  confirmText = view.findViewById(R.id.pop_tv_canclebed);
            weekInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A single non-empty edit switches the label to 确认. Nothing switches it back,
                    // but confirm with the field cleared again stores nothing and cancels.
                    if (!TextUtils.isEmpty(s)&& s.length() > 0) {
                        confirmText.setText("确认");
                    }
                }
            });


            // The confirm label also serves as the state. Only when it reads 确认, which happens
            // after any non-empty typing, and the field still holds text, is the typed value shown
            // and stored. Otherwise the row's text and answer are cleared. In both cases the
            // dialog closes.
            confirmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(confirmText.getText().toString().trim())) {
                        // Example: type 38 and the label becomes 确认, so a tap shows 38 in the row,
                        // sets ischoose and stores "38" as the gestational week.
                        if (confirmText.getText().equals("确认") && !TextUtils.isEmpty(weekInput.getText().toString().trim())) {
                            checkInfoText.setText(weekInput.getText());
                            checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                            list.get(position).setIschoose(true);
                            preBean.setGestationalWeek(checkInfoText.getText().toString().trim());
                        } else {
                            checkInfoText.setText("");
                            list.get(position).setIschoose(false);
                            preBean.setGestationalWeek(null);
                        }
                    } else {
                        // A blank label clears only the row text. The ischoose flag and the stored
                        // week keep their earlier values.
                        checkInfoText.setText("");
                    }

                    // This runs on every path, so the dialog closes whichever branch was taken.
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext,view);
        }
        /**
         * Three entries plus a free-text field. The first two store their label directly. The
         * third only reveals the field, whose text is confirmed through the relabelled view as in
         * tationalweek.
         */
        public void deliveryInstitution (final int position) {
            final View view = View.inflate(mContext,R.layout.dialog_deliveryinstitution,null);
            TextView oneText = view.findViewById(R.id.pop_tv_one);
            TextView twoText = view.findViewById(R.id.pop_tv_two);
            TextView threeText = view.findViewById(R.id.pop_tv_three);
            final EditText institutionInput = view.findViewById(R.id.et_institution);
            final TextView confirmText = view.findViewById(R.id.pop_tv_canclebed);
            oneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(oneText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryInstitution(checkInfoText.getText().toString().trim());
                }
            });
            twoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(twoText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryInstitution(checkInfoText.getText().toString().trim());
                }
            });
            threeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This option stores nothing itself. The row, the flag and the bean stay as
                    // they were until the typed text is confirmed.
                    institutionInput.setVisibility(View.VISIBLE);
                }
            });
            institutionInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The same one-way relabel as in tationalweek: once a character is typed, the
                    // label stays 确认 even if the field is emptied.
                    if (!TextUtils.isEmpty(s)&& s.length() > 0) {
                        confirmText.setText("确认");
                    }
                }
            });
            confirmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(confirmText.getText().toString().trim())) {
                        if (confirmText.getText().equals("确认") && !TextUtils.isEmpty(institutionInput.getText().toString().trim())) {
                            checkInfoText.setText(institutionInput.getText());
                            checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                            list.get(position).setIschoose(true);
                            try {
                                // The row shows the raw text, but the bean gets it URL-encoded as
                                // UTF-8. URLEncoder turns a space into + and each non-ASCII
                                // character into %XX escapes of its UTF-8 bytes, so "A B" is
                                // stored as "A+B".
                                String encode = URLEncoder.encode(checkInfoText.getText().toString().trim(),"UTF-8");
                                preBean.setDeliveryInstitution(encode);
                            } catch (UnsupportedEncodingException e) {
                                // Every Java platform must support UTF-8, so this branch is not
                                // expected to run. If it did, the row would show the text and be
                                // marked chosen while the bean kept its previous institution.
                                e.printStackTrace();
                            }

                        } else {
                            checkInfoText.setText("");
                            list.get(position).setIschoose(false);
                            preBean.setDeliveryInstitution(null);
                        }
                    } else {
                        // As in tationalweek, a blank label clears only the visible text.
                        checkInfoText.setText("");
                    }

                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext,view);
        }
        /**
         * Five-choice version of babyGender that stores into the survival-situation field. Its
         * cancel clears the row, the flag and that field.
         */
        public void survivalSituation (final int position) {
            final View view = View.inflate(mContext,R.layout.dialog_survivalsituation,null);
            TextView oneText = view.findViewById(R.id.pop_tv_one);
            TextView twoText = view.findViewById(R.id.pop_tv_two);
            TextView threeText = view.findViewById(R.id.pop_tv_three);
            TextView fourText = view.findViewById(R.id.pop_tv_four);
            TextView fiveText = view.findViewById(R.id.pop_tv_five);
            TextView cancelText = view.findViewById(R.id.pop_tv_canclebed);
            oneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(oneText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setSurvivalSituation(checkInfoText.getText().toString().trim());
                }
            });
            twoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(twoText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setSurvivalSituation(checkInfoText.getText().toString().trim());
                }
            });
            threeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(threeText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setSurvivalSituation(checkInfoText.getText().toString().trim());

                }
            });
            fourText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(fourText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setSurvivalSituation(checkInfoText.getText().toString().trim());

                }
            });
            fiveText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(fiveText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setSurvivalSituation(checkInfoText.getText().toString().trim());

                }
            });
            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText("");
                    list.get(position).setIschoose(false);
                    preBean.setSurvivalSituation(null);
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext, view);
        }
        /**
         * Typed entry for the baby weight, following the same flow as tationalweek. The trimmed
         * text is stored unencoded, with no unit or range check.
         */
        public void babyWeight(final int position) {
            final View view = View.inflate(mContext,R.layout.dialog_babyweight,null);
            final EditText weightInput = view.findViewById(R.id.et_babyweight);
            // The same phone-style keypad as the gestational-week field.
            weightInput.setInputType(InputType.TYPE_CLASS_PHONE);
            final TextView confirmText = view.findViewById(R.id.pop_tv_canclebed);
            weightInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s)&& s.length() > 0) {
                        confirmText.setText("确认");
                    }
                }
            });
            confirmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(confirmText.getText().toString().trim())) {
                        // Both conditions must hold: the label reads 确认 and the trimmed field is
                        // non-empty. Typing 3200 and confirming stores "3200", while emptying the
                        // field first clears the row, the flag and the weight.
                        if (confirmText.getText().equals("确认") && !TextUtils.isEmpty(weightInput.getText().toString().trim())) {
                            checkInfoText.setText(weightInput.getText());
                            checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                            list.get(position).setIschoose(true);
                            preBean.setBabyWeight(checkInfoText.getText().toString().trim());
                        } else {
                            checkInfoText.setText("");
                            list.get(position).setIschoose(false);
                            preBean.setBabyWeight(null);
                        }

                    } else {
                        // A blank label clears only the row text and leaves the flag and the
                        // stored weight untouched.
                        checkInfoText.setText("");
                    }
                    // The dialog is dismissed after every branch.
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext,view);
        }
        /**
         * Date picker opened with today's date selected when that date can be parsed. A pick shows
         * the date in the row, marks the item chosen and stores the date text. No path here clears
         * the row or the flag.
         */
        public void deliveryDate (final int position) {
            String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
            int yearl = 0, monthl = 0, dayl = 0;
            // Splitting a yyyy-MM-dd string on "-" gives three parts. parseInt accepts leading
            // zeros, so a month of "07" becomes 7. If the string is empty, all three stay 0.
            if (!TextUtils.isEmpty(currentDate)) {
                String[] date = currentDate.split("-");
                yearl = Integer.parseInt(date[0]);
                monthl = Integer.parseInt(date[1]);
                dayl = Integer.parseInt(date[2]);
            }
            final DatePicker picker = new DatePicker(mContext);
            picker.setTopPadding(ConvertUtils.toPx(mContext, 10));
            picker.setRangeEnd(2100, 7, 2);
            picker.setRangeStart(2014, 7, 2);
            // A zero in any part means today's date could not be read, so the picker keeps its own
            // default selection.
            if (yearl != 0 && monthl != 0 && dayl != 0) {
                picker.setSelectedItem(yearl, monthl, dayl);
            }
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The three strings are joined exactly as the picker supplies them, so any
                    // zero padding appears in the toast, the row and the stored value alike. The
                    // stored value is the row text after trimming.
                    XToastUtils.showShort(year + "-" + month + "-" + day);
                    checkInfoText.setText(year + "-" + month + "-" + day);
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryDate(checkInfoText.getText().toString().trim());

                }
            });
            // Keeps the title in step with the wheels. Each callback combines the wheel that just
            // moved with the picker's current values for the other two, so the header shows the
            // full date before it is confirmed.
            picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                @Override
                public void onYearWheeled(int index, String year) {
                    picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-"
                            + picker.getSelectedDay());
                }

                @Override
                public void onMonthWheeled(int index, String month) {
                    picker.setTitleText(picker.getSelectedYear() + "-" + month + "-"
                            + picker.getSelectedDay());
                }

                @Override
                public void onDayWheeled(int index, String day) {
                    picker.setTitleText(picker.getSelectedYear() + "-"
                            + picker.getSelectedMonth() + "-" + day);
                }
            });

            picker.show();
        }
        /**
         * Address picker built from the bundled city list. A pick shows province, city and county
         * in the row, marks the item chosen and stores the names URL-encoded in two bean fields.
         */
        public void deliveryCity (final int position) {
            ArrayList<Province> data = new ArrayList<>();
            // The asset is read and parsed with fastjson into Province objects again on every tap
            // of this row.
            String json = AssetsUtils.readText(mContext, "city.json");
            data.addAll(JSON.parseArray(json, Province.class));
            AddressPicker picker = new AddressPicker(mContext, data);
            WindowManager manager = (WindowManager) mContext.getSystemService(mContext.WINDOW_SERVICE);
            picker.setOffset(2);
            // The picker takes a third of the default display height in pixels, for example 640 on
            // a display 1920 pixels tall.
            picker.setHeight(manager.getDefaultDisplay().getHeight() / 3);
            picker.setSubmitTextSize(18);
            picker.setCycleDisable(true);
            picker.setTextSize(17);
            picker.setCancelTextSize(18);
            picker.setLineColor(0xFFFFFFFF);
            // The initial selection is given by names, not indices.
            picker.setSelectedItem("北京", "朝阳区");
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    XToastUtils.showShort(province.getAreaName());
                    // The row shows all three names joined with hyphens.
                    checkInfoText.setText(province.getAreaName() + "-" + city.getAreaName() + "-" + county.getAreaName());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    // The flag is set before encoding, so it stays true even if the encoding step
                    // throws.
                    list.get(position).setIschoose(true);

                    try {
                        // The province is encoded alone, and the city and county are joined with
                        // "-" and encoded as one value. URLEncoder leaves "-" unchanged, so ASCII
                        // names X and Y are stored as "X-Y", while non-ASCII names become %XX
                        // sequences around the hyphen.
                        String encode = URLEncoder.encode(province.getAreaName().toString().trim(), "UTF-8");
                        String encode1 = URLEncoder.encode((city.getAreaName()+"-"+county.getAreaName()).toString().trim(), "UTF-8");

                        preBean.setDeliveryProvince(encode);
                        preBean.setDeliveryCity(encode1);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            });
            picker.show();
        }
        /**
         * Three preset ways plus a free-text field. The fourth entry only reveals the field,
         * presets are stored as their raw label, and confirmed typed text is stored URL-encoded.
         */
        public void deliveryWay (final int position) {
            final View view = View.inflate(mContext,R.layout.dialog_deliveryway,null);
            TextView oneText = view.findViewById(R.id.pop_tv_one);
            TextView twoText = view.findViewById(R.id.pop_tv_two);
            TextView threeText = view.findViewById(R.id.pop_tv_three);
            TextView fourText = view.findViewById(R.id.pop_tv_four);
            final EditText wayInput = view.findViewById(R.id.et_deliveryway);
            final TextView confirmText = view.findViewById(R.id.pop_tv_canclebed);
            oneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(oneText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryWay(checkInfoText.getText().toString().trim());
                }
            });
            twoText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(twoText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryWay(checkInfoText.getText().toString().trim());
                }
            });
            threeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfoText.setText(threeText.getText());
                    checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    preBean.setDeliveryWay(checkInfoText.getText().toString().trim());
                }
            });
            fourText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The fourth option only shows the input. Nothing is stored until the
                    // relabelled view is tapped with text in the field.
                    wayInput.setVisibility(View.VISIBLE);
                }
            });
            wayInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The same one-way switch of the label to 确认 as in the other typed-entry
                    // dialogs.
                    if (!TextUtils.isEmpty(s) && s.length() > 0) {
                        confirmText.setText("确认");
                    }
                }
            });
            confirmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(confirmText.getText().toString().trim())) {
                        if (confirmText.getText().equals("确认") && !TextUtils.isEmpty(wayInput.getText().toString().trim())) {
                            checkInfoText.setText(wayInput.getText());
                            checkInfoText.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                            list.get(position).setIschoose(true);
                            try {
                                // The same encoding as the typed institution: the row shows the
                                // raw text and the bean gets UTF-8 URL-encoded text.
                                String encode = URLEncoder.encode(checkInfoText.getText().toString().trim(), "UTF-8");
                                preBean.setDeliveryWay(encode);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        } else {
                            checkInfoText.setText("");
                            list.get(position).setIschoose(false);
                            preBean.setDeliveryWay(null);
                        }
                    } else {
                        // A blank label clears only the visible text, leaving the flag and the
                        // stored way as they were.
                        checkInfoText.setText("");
                    }

                    // The dialog closes on every path, whichever branch ran.
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext,view);
        }
    }
}
