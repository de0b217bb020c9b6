/*
 * Shows an early-pregnancy follow-up form as a list of rows and edits it through pop-up dialogs.
 * Each row shows a FollowUpBean's name and its chosen value. Tapping a row opens the editor picked
 * by its layout position: a date picker for row 0, dedicated bottom dialogs for rows 9 to 12 and
 * 14, and a generic option list for the others. A completed confirm writes a label back to that
 * row's bean and a coded value into the shared EarlyPregnancy record, then calls myNotify, which
 * closes the current bottom dialog and rebinds every row. The row list, the record, the last
 * picked time and the bottomDialog field live in the adapter and are shared by all holders.
 */
package com.Symevia.newteam.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.activity.premaritalexam.FollowUpDetailsActivity;
import com.Symevia.newteam.bean.homeact.EarlyPregnancy;
import com.Symevia.newteam.bean.homeact.FollowUpBean;
import com.Symevia.newteam.utils.StringUtils;
import com.Symevia.newteam.utils.XToastUtils;
import com.Symevia.newteam.widget.BottomDialog;
import com.Symevia.newteam.widget.dateView.DateScrollerDialog;
import com.Symevia.newteam.widget.dateView.data.Type;
import com.Symevia.newteam.widget.dateView.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Holds the caller's row list and record by reference, so edits made in the dialogs change those
 * objects in place rather than copies.
 */
public class FollowUpDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row beans indexed by position; each dedicated editor writes the fixed index of the row that
     * opened it (0, 9, 10, 11, 12 or 14).
     */
    private List<FollowUpBean> list;
    /**
     * Record that the confirm handlers fill with coded strings, such as "0" for a no answer or
     * "1,..." followed by the selected items.
     */
    private EarlyPregnancy earlyPregnancy;

    /**
     * About a hundred 365-day years in milliseconds: 100 × 365 × 86,400,000 = 3,153,600,000,000.
     * Starting the product with 100L keeps the whole multiplication in long, where int arithmetic
     * would overflow.
     */
    private static final long HUNDRED_YEARS = 100L * 365 * 1000 * 60 * 60 * 24L;
    /**
     * Formats picked dates as a four-digit year, two-digit month and two-digit day joined by
     * hyphens; the fixed English locale keeps the digits ASCII whatever the device language.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private FollowUpDetailsActivity mActivity;
    /**
     * Start time of the date picker: the construction time at first, then each picked date, so
     * reopening row 0 starts from the previous choice.
     */
    private long mLastTime = System.currentTimeMillis();
    /**
     * The most recently created bottom dialog, shared by all holders; each tap on a non-date row
     * replaces it, and myNotify dismisses it after a confirm.
     */
    private BottomDialog bottomDialog;

    /**
     * The activity supplies the fragment manager for the dialogs and the name list used as titles
     * in the generic dialog.
     */
    public FollowUpDetailAdapter(FollowUpDetailsActivity followUpDetailsActivity, List<FollowUpBean> choose_follow_up_detail_list, EarlyPregnancy earlyPregnancy) {
        list = choose_follow_up_detail_list;
        mActivity = followUpDetailsActivity;
        this.earlyPregnancy = earlyPregnancy;
    }

    /**
     * String-array resources of options for the generic dialog, indexed by layout position. Zero
     * entries sit at positions 0, 9, 10, 11, 12 and 14, which click sends to the date picker or to
     * their own dialogs; initView stops with a toast on any zero entry. For example, position 13
     * reads index 13, dialog_follow_item_9.
     */
    private int[] arrays_titile = {0,
            R.array.dialog_follow_item_1,
            R.array.dialog_follow_item_2,
            R.array.dialog_follow_item_3,
            R.array.dialog_follow_item_4,
            R.array.dialog_follow_item_5,
            R.array.dialog_follow_item_6,
            R.array.dialog_follow_item_7,
            R.array.dialog_follow_item_8,
            0, 0, 0, 0,
            R.array.dialog_follow_item_9,
            0,
            R.array.dialog_follow_item_10,
            R.array.dialog_follow_item_11,
            R.array.dialog_follow_item_12};



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored; the inflater comes from the
        // application context, not from the parent.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_follow_up_details_layout, parent, false);
        return new FollowUpHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever creates FollowUpHolder, so the check always passes; it
        // guards the cast.
        if (holder instanceof FollowUpHolder) {
            FollowUpHolder followUpHolder = (FollowUpHolder) holder;
            followUpHolder.bindView(position);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Inner, non-static holder so its dialogs can reach the adapter's list, record, activity,
     * bottomDialog field and myNotify.
     */
    public class FollowUpHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_follow_info)
        TextView item_follow_info;

        @BindView(R.id.item_follow_checkinfo)
        TextView item_follow_checkinfo;

        public FollowUpHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the two text views and routes clicks on the row root to click.
            ButterKnife.bind(this, itemView);
        }

        public void bindView(int position) {

            // Both text and colour are set in every case, because a recycled holder would
            // otherwise keep the previous row's value or colour.
            item_follow_info.setText(list.get(position).getName());

            // A non-empty choice shows in the primary colour; an empty one shows the placeholder
            // prompt in the light colour.
            if (!StringUtils.isEmpty(list.get(position).getChoose())){
                item_follow_checkinfo.setText(list.get(position).getChoose());
                item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            }else {
                item_follow_checkinfo.setText("请选择");
                item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.tv_light_color));
            }
        }

        /**
         * Picks the editor from getLayoutPosition, the row's position as currently laid out, not
         * from the bean's contents. Each dialog case creates a fresh BottomDialog, stores it in
         * the shared field so myNotify can close it, and fills its layout through the listener's
         * bindView.
         */
        @OnClick(R.id.item_follow_info_root)
        public void click(View view) {
            switch (view.getId()) {
                case R.id.item_follow_info_root:
                    switch (getLayoutPosition()){
                        case 0:
                            showDate();
                            break;
                        // Cases pair a row with the dialog layout and init method that writes back
                        // to the same index: 9 with item 1, 10 with item 2, 11 with item 3, 12
                        // with item 4 and 14 with item 5.
                        case 10:
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View v) {
                                    initItem_2(v);
                                }
                            })
                                    .setLayoutRes(R.layout.dialog_follow_item_2)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();
                            break;
                        case 11:
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View v) {
                                    initItem_3(v);
                                }
                            })
                                    .setLayoutRes(R.layout.dialog_follow_item_3)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();
                            break;
                        case 9:
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View v) {
                                    initItem_1(v);
                                }
                            })
                                    .setLayoutRes(R.layout.dialog_follow_item_1)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();
                            break;
                        case 12:
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View v) {
                                    initItem_4(v);
                                }
                            })
                                    .setLayoutRes(R.layout.dialog_follow_item_4)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();
                            break;
                        case 14:
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View v) {
                                    initItem_5(v);
                                }
                            })
                                    .setLayoutRes(R.layout.dialog_follow_item_5)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();
                            break;
                        default:
                            // Every other position, including ones with a zero arrays_titile
                            // entry, gets the generic list dialog filled by initView.
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View view) {
                                    initView(view);
                                }
                            })
                                    .setLayoutRes(R.layout.dialog_follow_up_layout)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();

                            break;
                    }
                    break;
            }
        }

        /**
         * Fills the generic dialog for this row. A zero arrays_titile entry only shows a toast
         * with the position and returns without filling the layout. Otherwise the string array
         * becomes the options of a DialogFollowAdapter, which receives the position, the record,
         * the row list, the current bottom dialog and this adapter.
         */
        public void initView(View view) {
            if (arrays_titile[getLayoutPosition()] <= 0) {
                XToastUtils.showShort(getLayoutPosition()+"");
                return;
            }

            String[] sList = MyApplication.getAppResources().getStringArray(arrays_titile[getLayoutPosition()]);

            DialogFollowAdapter dialogFollowAdapter = new DialogFollowAdapter(sList, getLayoutPosition(), earlyPregnancy, list, bottomDialog, FollowUpDetailAdapter.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            TextView dialog_follow_up_title = view.findViewById(R.id.dialog_follow_up_title);
            RecyclerView dialog_follow_up_recyler = view.findViewById(R.id.dialog_follow_up_recyler);
            dialog_follow_up_recyler.setAdapter(dialogFollowAdapter);
            dialog_follow_up_recyler.setLayoutManager(linearLayoutManager);
            // The title is the activity's name at the same position as the row.
            dialog_follow_up_title.setText(mActivity.getName_list()[getLayoutPosition()]);

        }

        /**
         * Editor for row 9 and the contact-harm field. The radio group swaps between the single
         * no-side checkbox and the yes-side options; INVISIBLE keeps the hidden part's space, so
         * the dialog does not change height when the answer flips.
         */
        public void initItem_1(View view) {

            RadioGroup dialog_follow_item_1_rg = view.findViewById(R.id.dialog_follow_item_1_rg);
            RadioButton dialog_follow_item_1_rb_no = view.findViewById(R.id.dialog_follow_item_1_rb_no);
            CheckBox dialog_follow_item_1_cb_no_1 = view.findViewById(R.id.dialog_follow_item_1_cb_no_1);

            CheckBox dialog_follow_item_1_cb_yes_1 = view.findViewById(R.id.dialog_follow_item_1_cb_yes_1);
            CheckBox dialog_follow_item_1_cb_yes_2 = view.findViewById(R.id.dialog_follow_item_1_cb_yes_2);
            CheckBox dialog_follow_item_1_cb_yes_3 = view.findViewById(R.id.dialog_follow_item_1_cb_yes_3);
            CheckBox dialog_follow_item_1_cb_yes_4 = view.findViewById(R.id.dialog_follow_item_1_cb_yes_4);
            CheckBox dialog_follow_item_1_cb_yes_5 = view.findViewById(R.id.dialog_follow_item_1_cb_yes_5);
            EditText dialog_follow_item_1_cb_yes_5_et = view.findViewById(R.id.dialog_follow_item_1_cb_yes_5_et);
            LinearLayout dialog_follow_item_1_ll = view.findViewById(R.id.dialog_follow_item_1_ll);
            TextView dialog_follow_item_1_comfirm_btn = view.findViewById(R.id.dialog_follow_item_1_comfirm_btn);

            HashMap<Integer, String> map = new HashMap<>();

            dialog_follow_item_1_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.dialog_follow_item_1_rb_no) {
                        dialog_follow_item_1_cb_no_1.setVisibility(View.VISIBLE);
                        dialog_follow_item_1_ll.setVisibility(View.INVISIBLE);
                    } else {
                        dialog_follow_item_1_cb_no_1.setVisibility(View.INVISIBLE);
                        dialog_follow_item_1_ll.setVisibility(View.VISIBLE);
                    }
                }
            });
            dialog_follow_item_1_comfirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the no button being checked takes this path; any other state, including
                    // nothing checked, is treated as yes. No stores the label 否 and the code "0".
                    if (dialog_follow_item_1_rb_no.isChecked()) {
                        list.get(9).setChoose("否");
                        earlyPregnancy.setContactHarm("0");
                        myNotify();
                    } else {

                        // The yes value starts with code "1" and appends a comma and a label for
                        // each checked box, in box order; for example, boxes 1 and 4 give
                        // "1,猫、狗,被动吸烟". The fifth box adds 其他: followed by its text, or nothing
                        // after the colon when the text is empty.
                        StringBuffer sb = new StringBuffer();

                        sb.append("1");
                        if (dialog_follow_item_1_cb_yes_1.isChecked()) {
                            sb.append(",");
                            sb.append("猫、狗");
                        }
                        if (dialog_follow_item_1_cb_yes_2.isChecked()) {
                            sb.append(",");
                            sb.append("农药");
                        }
                        if (dialog_follow_item_1_cb_yes_3.isChecked()) {
                            sb.append(",");
                            sb.append("放射线");
                        }
                        if (dialog_follow_item_1_cb_yes_4.isChecked()) {
                            sb.append(",");
                            sb.append("被动吸烟");
                        }
                        if (dialog_follow_item_1_cb_yes_5.isChecked()) {
                            sb.append(",");
                            sb.append("其他:");
                            if (!StringUtils.isEmpty(dialog_follow_item_1_cb_yes_5_et.getText().toString()))
                                sb.append(dialog_follow_item_1_cb_yes_5_et.getText().toString());
                        }
                        list.get(9).setChoose("是");
                        earlyPregnancy.setContactHarm(sb.toString());
                        myNotify();
                    }
                }
            });
        }

        /**
         * Editor for row 10 and the disease field, following the same pattern as row 9 but with
         * seven boxes, the seventh carrying free text.
         */
        public void initItem_2(View view) {

            RadioGroup dialog_follow_item_2_rg = view.findViewById(R.id.dialog_follow_item_2_rg);

            RadioButton dialog_follow_item_2_rb_no = view.findViewById(R.id.dialog_follow_item_2_rb_no);

            CheckBox dialog_follow_item_2_cb_no_1 = view.findViewById(R.id.dialog_follow_item_2_cb_no_1);

            LinearLayout dialog_follow_item_2_ll = view.findViewById(R.id.dialog_follow_item_2_ll);

            CheckBox dialog_follow_item_2_cb_yes_1 = view.findViewById(R.id.dialog_follow_item_2_cb_yes_1);
            CheckBox dialog_follow_item_2_cb_yes_2 = view.findViewById(R.id.dialog_follow_item_2_cb_yes_2);
            CheckBox dialog_follow_item_2_cb_yes_3 = view.findViewById(R.id.dialog_follow_item_2_cb_yes_3);
            CheckBox dialog_follow_item_2_cb_yes_4 = view.findViewById(R.id.dialog_follow_item_2_cb_yes_4);
            CheckBox dialog_follow_item_2_cb_yes_5 = view.findViewById(R.id.dialog_follow_item_2_cb_yes_5);
            CheckBox dialog_follow_item_2_cb_yes_6 = view.findViewById(R.id.dialog_follow_item_2_cb_yes_6);
            CheckBox dialog_follow_item_2_cb_yes_7 = view.findViewById(R.id.dialog_follow_item_2_cb_yes_7);
            EditText dialog_follow_item_2_cb_yes_7_et = view.findViewById(R.id.dialog_follow_item_2_cb_yes_7_et);

            TextView dialog_follow_item_2_comfirm_btn = view.findViewById(R.id.dialog_follow_item_2_comfirm_btn);

            dialog_follow_item_2_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.dialog_follow_item_2_rb_no) {
                        dialog_follow_item_2_cb_no_1.setVisibility(View.VISIBLE);
                        dialog_follow_item_2_ll.setVisibility(View.INVISIBLE);
                    } else {
                        dialog_follow_item_2_cb_no_1.setVisibility(View.INVISIBLE);
                        dialog_follow_item_2_ll.setVisibility(View.VISIBLE);
                    }
                }
            });
            dialog_follow_item_2_comfirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // No stores code "0" and the label 否, then closes and refreshes.
                    if (dialog_follow_item_2_rb_no.isChecked()) {
                        earlyPregnancy.setDisease("0");
                        list.get(10).setChoose("否");
                        myNotify();
                    } else {
                        // For example, boxes 2 and 3 give "1,发烧38.5℃以上,腹泻"; with no box checked
                        // the value is just "1".
                        StringBuffer sb = new StringBuffer();
                        list.get(10).setChoose("是");
                        sb.append("1");
                        if (dialog_follow_item_2_cb_yes_1.isChecked()) {
                            sb.append(",");
                            sb.append("阴道流血");
                        }
                        if (dialog_follow_item_2_cb_yes_2.isChecked()) {
                            sb.append(",");
                            sb.append("发烧38.5℃以上");
                        }
                        if (dialog_follow_item_2_cb_yes_3.isChecked()) {
                            sb.append(",");
                            sb.append("腹泻");
                        }
                        if (dialog_follow_item_2_cb_yes_4.isChecked()) {
                            sb.append(",");
                            sb.append("腹痛");
                        }
                        if (dialog_follow_item_2_cb_yes_5.isChecked()) {
                            sb.append(",");
                            sb.append("流行性感冒");
                        }
                        if (dialog_follow_item_2_cb_yes_6.isChecked()) {
                            sb.append(",");
                            sb.append("病毒性肝炎");
                        }
                        if (dialog_follow_item_2_cb_yes_7.isChecked()) {
                            sb.append(",");
                            sb.append("其他:");
                            if (!StringUtils.isEmpty(dialog_follow_item_2_cb_yes_7_et.getText().toString()))
                                sb.append(dialog_follow_item_2_cb_yes_7_et.getText().toString());
                        }
                        earlyPregnancy.setDisease(sb.toString());
                        myNotify();
                    }
                }
            });
        }

        /**
         * Editor for row 11 and the drug field: a yes/no choice where yes needs one text entry.
         */
        public void initItem_3(View view) {
            RadioGroup dialog_follow_item_3_rg = view.findViewById(R.id.dialog_follow_item_3_rg);
            RadioButton dialog_follow_item_2_rb_no = view.findViewById(R.id.dialog_follow_item_3_rb_no);
            CheckBox dialog_follow_item_3_cb_no_1 = view.findViewById(R.id.dialog_follow_item_3_cb_no_1);
            LinearLayout dialog_follow_item_3_ll = view.findViewById(R.id.dialog_follow_item_3_ll);
            EditText dialog_follow_item_3_ll_et = view.findViewById(R.id.dialog_follow_item_3_ll_et);
            TextView dialog_follow_item_3_comfirm_btn = view.findViewById(R.id.dialog_follow_item_3_comfirm_btn);
            dialog_follow_item_3_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.dialog_follow_item_3_rb_no) {
                        dialog_follow_item_3_cb_no_1.setVisibility(View.VISIBLE);
                        dialog_follow_item_3_ll.setVisibility(View.INVISIBLE);
                    } else {
                        dialog_follow_item_3_cb_no_1.setVisibility(View.INVISIBLE);
                        dialog_follow_item_3_ll.setVisibility(View.VISIBLE);
                    }
                }
            });

            dialog_follow_item_3_comfirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The no button stores code "0" and the label 否.
                    if (dialog_follow_item_2_rb_no.isChecked()) {
                        list.get(11).setChoose("否");
                        earlyPregnancy.setDrug("0");
                        myNotify();
                    } else {
                        // The row label is set before the text is checked; on empty text a toast
                        // asks for input, the record's drug value is left as it was, and the
                        // dialog stays open because myNotify is not called.
                        list.get(11).setChoose("是");
                        StringBuffer sb = new StringBuffer();
                        sb.append("1");

                        String s = dialog_follow_item_3_ll_et.getText().toString();
                        if (StringUtils.isEmpty(s)){
                            XToastUtils.showShort("请填写内容");
                        }else {
                            // A filled field gives "1,<text>".
                            sb.append(",");
                            sb.append(s);
                            earlyPregnancy.setDrug(sb.toString());
                            myNotify();
                        }


                    }
                }
            });
        }

        /**
         * Editor for row 12 and the diagnosing institution, with three top-level outcomes: the no
         * button, the yes button, and every other state. The top group's listener shows only the
         * panel belonging to the checked choice and hides the other two, keeping their space.
         */
        public void initItem_4(View view) {

            RadioGroup dialog_follow_item_4_rg = view.findViewById(R.id.dialog_follow_item_4_rg);
            RadioButton dialog_follow_item_4_rb_no = view.findViewById(R.id.dialog_follow_item_4_rb_no);
            RadioButton dialog_follow_item_4_rb_yes = view.findViewById(R.id.dialog_follow_item_4_rb_yes);
            RadioGroup dialog_follow_item_ll_4_rg = view.findViewById(R.id.dialog_follow_item_ll_4_rg);
            RadioButton dialog_follow_item_ll_4_rb_1 = view.findViewById(R.id.dialog_follow_item_ll_4_rb_1);
            RadioButton dialog_follow_item_ll_4_rb_2 = view.findViewById(R.id.dialog_follow_item_ll_4_rb_2);
            RadioButton dialog_follow_item_ll_4_rb_3 = view.findViewById(R.id.dialog_follow_item_ll_4_rb_3);
            RadioButton dialog_follow_item_ll_4_rb_4 = view.findViewById(R.id.dialog_follow_item_ll_4_rb_4);
            RadioButton dialog_follow_item_ll_4_rb_5 = view.findViewById(R.id.dialog_follow_item_ll_4_rb_5);
            EditText dialog_follow_item_4_other_ll_et = view.findViewById(R.id.dialog_follow_item_4_other_ll_et);
            EditText dialog_follow_item_ll_4_rb_5_et = view.findViewById(R.id.dialog_follow_item_ll_4_rb_5_et);

            CheckBox dialog_follow_item_4_cb_no_1 = view.findViewById(R.id.dialog_follow_item_4_cb_no_1);
            LinearLayout dialog_follow_item_4_ll = view.findViewById(R.id.dialog_follow_item_4_ll);
            LinearLayout dialog_follow_item_4_other_ll = view.findViewById(R.id.dialog_follow_item_4_other_ll);
            TextView dialog_follow_item_4_comfirm_btn = view.findViewById(R.id.dialog_follow_item_4_comfirm_btn);

            dialog_follow_item_4_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.dialog_follow_item_4_rb_no) {
                        dialog_follow_item_4_cb_no_1.setVisibility(View.VISIBLE);
                        dialog_follow_item_4_ll.setVisibility(View.INVISIBLE);
                        dialog_follow_item_4_other_ll.setVisibility(View.INVISIBLE);
                    } else if (checkedId == R.id.dialog_follow_item_4_rb_yes) {
                        dialog_follow_item_4_ll.setVisibility(View.VISIBLE);
                        dialog_follow_item_4_cb_no_1.setVisibility(View.INVISIBLE);
                        dialog_follow_item_4_other_ll.setVisibility(View.INVISIBLE);

                    } else {
                        dialog_follow_item_4_ll.setVisibility(View.INVISIBLE);
                        dialog_follow_item_4_cb_no_1.setVisibility(View.INVISIBLE);
                        dialog_follow_item_4_other_ll.setVisibility(View.VISIBLE);
                    }
                }
            });

            dialog_follow_item_ll_4_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                }
            });
            dialog_follow_item_4_comfirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The no button stores institution code "1" and the label 本机构.
                    if (dialog_follow_item_4_rb_no.isChecked()) {
                        list.get(12).setChoose("本机构");
                        earlyPregnancy.setDiagnoseInstitution("1");
                        myNotify();

                    } else if (dialog_follow_item_4_rb_yes.isChecked()) {

                        list.get(12).setChoose("转录其他机构");
                        // The yes path stores "2" as the institution code and a sub-code in
                        // institutions: "0" to "3" for the first four sub-buttons, or "4,<text>"
                        // for the fifth. The ifs run in order, so a later checked button overrides
                        // an earlier one.
                        String str = null;
                        if (dialog_follow_item_ll_4_rb_1.isChecked()) str="0";
                        if (dialog_follow_item_ll_4_rb_2.isChecked()) str="1";
                        if (dialog_follow_item_ll_4_rb_3.isChecked()) str="2";
                        if (dialog_follow_item_ll_4_rb_4.isChecked()) str="3";
                        if (dialog_follow_item_ll_4_rb_5.isChecked()){
                            String s1 = dialog_follow_item_ll_4_rb_5_et.getText().toString();
                            if (StringUtils.isEmpty(s1)){
                                XToastUtils.showShort("请填写内容");
                                // Empty text for the fifth sub-button stops here with a toast,
                                // after the row label was set but before the record changes, so
                                // the dialog stays open.
                                return;
                            }
                            str = "4," + s1;
                        }
                        earlyPregnancy.setDiagnoseInstitution("2");
                        earlyPregnancy.setInstitutions(str);
                        myNotify();
                    } else {

                        // Any other state writes the free text straight into the institution code
                        // as "3,<text>"; empty text only shows a toast and leaves the dialog open.
                        list.get(12).setChoose("其他");

                        String s = dialog_follow_item_4_other_ll_et.getText().toString();

                        if (StringUtils.isEmpty(s)){
                            XToastUtils.showShort("请填写内容");
                        }else {
                            earlyPregnancy.setDiagnoseInstitution("3," + s);
                            myNotify();
                        }

                    }
                }
            });


        }

        /**
         * Editor for row 14 and the ultrasound result: five radio buttons map to codes "0" to "4"
         * with matching row labels. The first four write both values and fall through to myNotify.
         */
        public void initItem_5(View view) {
            RadioGroup group = view.findViewById(R.id.dialog_follow_item_5_rg);
            RadioButton dialog_follow_item_5_rb_1 = view.findViewById(R.id.dialog_follow_item_5_rb_1);
            RadioButton dialog_follow_item_5_rb_2 = view.findViewById(R.id.dialog_follow_item_5_rb_2);
            RadioButton dialog_follow_item_5_rb_3 = view.findViewById(R.id.dialog_follow_item_5_rb_3);
            RadioButton dialog_follow_item_5_rb_4 = view.findViewById(R.id.dialog_follow_item_5_rb_4);
            RadioButton dialog_follow_item_5_rb_5 = view.findViewById(R.id.dialog_follow_item_5_rb_5);
            EditText dialog_follow_item_5_rt = view.findViewById(R.id.dialog_follow_item_5_rt);
            TextView dialog_follow_item_5_comfirm_btn = view.findViewById(R.id.dialog_follow_item_5_comfirm_btn);

            dialog_follow_item_5_comfirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Separate ifs run in order, so if several buttons were checked the last one
                    // would win; with none checked nothing is written, but myNotify still closes
                    // the dialog and refreshes.
                    if (dialog_follow_item_5_rb_1.isChecked()) {
                        earlyPregnancy.setBultrasoundResult("0");
                        list.get(14).setChoose("未做");
                    }

                    if (dialog_follow_item_5_rb_2.isChecked()) {
                        earlyPregnancy.setBultrasoundResult("1");
                        list.get(14).setChoose("已妊娠");
                    }
                    if (dialog_follow_item_5_rb_3.isChecked()) {
                        earlyPregnancy.setBultrasoundResult("2");
                        list.get(14).setChoose("未妊娠");
                    }
                    if (dialog_follow_item_5_rb_4.isChecked()) {
                        earlyPregnancy.setBultrasoundResult("3");
                        list.get(14).setChoose("不能确定");
                    }
                    // For the fifth option, the code and label are set before the text check. With
                    // empty text it returns without myNotify, so the dialog stays open; otherwise
                    // the text is stored after the code, as "4,<text>".
                    if (dialog_follow_item_5_rb_5.isChecked()) {
                        earlyPregnancy.setBultrasoundResult("4");
                        list.get(14).setChoose("其他");
                        String s = dialog_follow_item_5_rt.getText().toString();
                        if (StringUtils.isEmpty(s)){
                            XToastUtils.showShort("请填写内容");
                            return;
                        }
                        earlyPregnancy.setBultrasoundResult("4," + s);
                    }

                    myNotify();
                }
            });


        }


        /**
         * Opens a year-month-day picker limited to the range from a hundred years ago to now,
         * starting at mLastTime, and sends the result to mOnDateSetListener. The dialog is shown
         * under the "year_month_day" tag only if it is not already added.
         */
        public void showDate() {
            DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setTitleStringId("请选择末次月经日期")
                    .setMinMilliseconds(System.currentTimeMillis() - HUNDRED_YEARS)
                    .setMaxMilliseconds(System.currentTimeMillis())
                    .setCurMilliseconds(mLastTime)
                    .setCallback(mOnDateSetListener)
                    .build();
            if (dialog != null && !dialog.isAdded()) {
                dialog.show(mActivity.getSupportFragmentManager(), "year_month_day");
            }
        }

        /**
         * Formats with the adapter's shared formatter in the device's default time zone.
         */
        public String getDateToString(long time) {
            Date d = new Date(time);
            return sf.format(d);
        }

        /**
         * Handles row 0's result: the picked time becomes the picker's next start, and its
         * formatted text becomes both the row label and the record's last menstrual date before
         * myNotify rebinds the list.
         */
        private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
            @Override
            public void onDateSet(DateScrollerDialog timePickerView, long milliseconds) {
                mLastTime = milliseconds;
                String text = getDateToString(milliseconds);
                list.get(0).setChoose(text);
                earlyPregnancy.setLastMenstrualDate(text);
                myNotify();
            }
        };

    }


    /**
     * Final step of every completed confirm: dismisses the current bottom dialog if one was ever
     * created, then rebinds all rows so bindView shows the new choices. The full refresh rebinds
     * every row, not only the edited one; the date picker also ends here even though it opens no
     * bottom dialog.
     */
    public void myNotify(){
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }
        notifyDataSetChanged();
    }


}
