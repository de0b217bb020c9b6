/*
 * Shows the follow-up rows of an early-pregnancy record and edits them through pop-up dialogs.
 * Each row prints a FollowUpBean name and its current choice. Tapping a row picks an editor by row
 * position: a date picker for row 0, dedicated bottom dialogs for rows 9 to 12 and 14, and a
 * generic list dialog for the rest. The editors here write a coded answer into the shared
 * EarlyPregnancy and a short label into the row's bean, then myNotify dismisses the last bottom
 * dialog and redraws all rows. Row indices are hard-coded in the click switch, in the list writes
 * and in arrays_titile, so the list order must match them.
 */
package com.Symevia.activity.newteam.adapter;

import android.content.Context;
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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.activity.premaritalexam.FollowUpDetailsActivity;
import com.Symevia.activity.newteam.bean.homeact.EarlyPregnancy;
import com.Symevia.activity.newteam.bean.homeact.FollowUpBean;
import com.Symevia.activity.newteam.utils.StringUtils;
import com.Symevia.activity.newteam.utils.XToastUtils;
import com.Symevia.activity.newteam.widget.BottomDialog;
import com.Symevia.activity.newteam.widget.dateView.DateScrollerDialog;
import com.Symevia.activity.newteam.widget.dateView.data.Type;
import com.Symevia.activity.newteam.widget.dateView.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class FollowUpDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so the setChoose calls below change the beans the caller passed in, and
     * its order fixes which editor each row opens.
     */
    private List<FollowUpBean> list;
    /**
     * Supplies the fragment manager for every dialog and the row titles used by initView.
     */
    private FollowUpDetailsActivity mActivity;
    /**
     * Shared record that the editors write coded answers into; the adapter never replaces it.
     */
    private EarlyPregnancy earlyPregnancy;
    /**
     * Formats picked dates as a four-digit year, month and day joined by hyphens; Locale.ENGLISH
     * keeps the digits ASCII whatever the device locale is.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * 36,500 days in milliseconds: 31,536,000,000 per year times 100 gives 3,153,600,000,000. The
     * 1000L makes the inner product long; in int arithmetic 31,536,000 × 1000 would overflow.
     */
    private static final long HUNDRED_YEARS = 100L * (365 * 24 * 60 * 60 * 1000L);
    /**
     * Starts at the current time and is replaced by each picked date, so the picker reopens on the
     * last choice; as an adapter field it is shared by all rows.
     */
    private long mLastTime = System.currentTimeMillis();
    /**
     * Holds only the most recently created bottom dialog; each tap on a non-date row replaces it,
     * and myNotify dismisses whatever it holds.
     */
    private BottomDialog bottomDialog;
    /**
     * Indexed by row position: a non-zero entry is the string-array resource listing the options
     * initView shows for that row. The zeros sit at rows 0, 9 to 12 and 14, which click routes to
     * the date picker or a dedicated dialog instead.
     */
    private int[] arrays_titile = {
            0, R.array.dialog_follow_item_1,
            R.array.dialog_follow_item_2,
            R.array.dialog_follow_item_3,
            R.array.dialog_follow_item_4,
            R.array.dialog_follow_item_5,
            R.array.dialog_follow_item_6,
            R.array.dialog_follow_item_7,
            R.array.dialog_follow_item_8, 0, 0, 0, 0,
            R.array.dialog_follow_item_13, 0,
            R.array.dialog_follow_item_15,
            R.array.dialog_follow_item_16_1,
            R.array.dialog_follow_item_17
    };

    /**
     * All three are stored as given, so later edits land directly in these objects and the
     * activity sees them without any callback.
     */
    public FollowUpDetailAdapter(FollowUpDetailsActivity activity, List<FollowUpBean> list, EarlyPregnancy earlyPregnancy) {
        this.list = list;
        this.mActivity = activity;
        this.earlyPregnancy = earlyPregnancy;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is one row per bean, and all rows share one layout.
        return list.size();
    }

    /**
     * Called after each confirmed edit. Dismissing first closes the editor, then a full refresh
     * redraws every row so the changed bean shows up through bindView.
     */
    public void myNotify() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only FollowUpHolder is ever created here, so the check always passes; it exists because
        // the signature takes the broad ViewHolder type.
        if (holder instanceof FollowUpHolder) {
            ((FollowUpHolder) holder).bindView(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout. attachToRoot is false
        // because RecyclerView attaches the row itself; parent only supplies the layout params.
        View view = LayoutInflater.from(MyApplication.sContext).inflate(R.layout.item_follow_up_details_layout, parent, false);
        return new FollowUpHolder(view);
    }

    /**
     * A non-static inner class, so each holder reaches the adapter's list, earlyPregnancy,
     * bottomDialog and date state directly.
     */
    public class FollowUpHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_follow_info)
        TextView item_follow_info;
        @BindView(R.id.item_follow_checkinfo)
        TextView item_follow_checkinfo;

        public FollowUpHolder(View itemView) {
            super(itemView);
            // Fills the two @BindView fields and registers click on the row root through the
            // generated binding.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Draws one row from the bean at position: its name, then either its stored choice or a
         * placeholder, each in its own colour so unanswered rows stand out.
         */
        public void bindView(int position) {
            item_follow_info.setText(list.get(position).getName());
            // The placeholder "请选择" in the light colour is used whenever StringUtils.isEmpty
            // reports the choice empty.
            if (!StringUtils.isEmpty(list.get(position).getChoose())) {
                item_follow_checkinfo.setText(list.get(position).getChoose());
                item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.colorPrimary));
            } else {
                item_follow_checkinfo.setText("请选择");
                item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.tv_light_color));
            }
        }

        /**
         * The holder's layout position is read at click time rather than captured at bind time, so
         * the row currently shown under the finger decides which editor opens.
         */
        @OnClick(R.id.item_follow_info_root)
        public void click(View view) {

            // Only the row root is bound to this handler, so the outer switch has a single case.
            switch (view.getId()) {
                case R.id.item_follow_info_root:

                    // Rows 9, 10, 11, 12 and 14 each open their own layout, while any other row,
                    // for example 3, falls to the default list dialog. Each branch assigns
                    // bottomDialog before show so that myNotify can later close it.
                    switch (getLayoutPosition()) {
                        case 0:
                            showDate();
                            break;
                        case 9:
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View view) {
                                    initItem_1(view);
                                }
                            }).setLayoutRes(R.layout.dialog_follow_item_1)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();
                            break;
                        case 10:
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View view) {
                                    initItem_2(view);
                                }
                            }).setLayoutRes(R.layout.dialog_follow_item_2)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();
                            break;
                        case 11:
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View view) {
                                    initItem_3(view);
                                }
                            }).setLayoutRes(R.layout.dialog_follow_item_3)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();
                            break;
                        case 12:
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View view) {
                                    initItem_4(view);
                                }
                            }).setLayoutRes(R.layout.dialog_follow_item_4)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();
                            break;
                        case 14:
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View view) {
                                    initItem_5(view);
                                }
                            }).setLayoutRes(R.layout.dialog_follow_item_5)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();
                            break;
                        // Covers rows 1 to 8, 13 and 15 to 17, whose option arrays come from
                        // arrays_titile through initView.
                        default:
                            bottomDialog = BottomDialog.create(mActivity.getSupportFragmentManager());
                            bottomDialog.setViewListener(new BottomDialog.ViewListener() {
                                @Override
                                public void bindView(View view) {
                                    initView(view);
                                }
                            }).setLayoutRes(R.layout.dialog_follow_up_layout)
                                    .setDimAmount(0.6f)
                                    .setTag("BottomDialog")
                                    .show();
                            break;
                    }


                    break;
            }
        }

        /**
         * Editor for row 9: a yes/no radio group plus checkboxes for the yes case. Confirm saves
         * "0" for no, or "是" followed by a comma-joined list of the ticked items for yes.
         */
        public void initItem_1(View dialogView) {
            RadioGroup radioGroup = dialogView.findViewById(R.id.dialog_follow_item_1_rg);
            RadioButton rb_no = dialogView.findViewById(R.id.dialog_follow_item_1_rb_no);
            CheckBox cb_no = dialogView.findViewById(R.id.dialog_follow_item_1_cb_no_1);
            CheckBox cb_yes_1 = dialogView.findViewById(R.id.dialog_follow_item_1_cb_yes_1);
            CheckBox cb_yes_2 = dialogView.findViewById(R.id.dialog_follow_item_1_cb_yes_2);
            CheckBox cb_yes_3 = dialogView.findViewById(R.id.dialog_follow_item_1_cb_yes_3);
            CheckBox cb_yes_4 = dialogView.findViewById(R.id.dialog_follow_item_1_cb_yes_4);
            CheckBox cb_yes_5 = dialogView.findViewById(R.id.dialog_follow_item_1_cb_yes_5);
            EditText et = dialogView.findViewById(R.id.dialog_follow_item_1_cb_yes_5_et);
            LinearLayout ll = dialogView.findViewById(R.id.dialog_follow_item_1_ll);
            TextView comfirm = dialogView.findViewById(R.id.dialog_follow_item_1_comfirm_btn);
            HashMap<String, String> maps = new HashMap<>();
            // INVISIBLE rather than GONE keeps the space of both blocks reserved, so the dialog
            // does not resize when the answer flips. Any checked id other than rb_no shows the yes
            // block.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.dialog_follow_item_1_rb_no:
                            cb_no.setVisibility(View.VISIBLE);
                            ll.setVisibility(View.INVISIBLE);

                            break;
                        default:

                            cb_no.setVisibility(View.INVISIBLE);
                            ll.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            });
            comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Anything but rb_no checked, including no selection at all, takes the yes
                    // path.
                    if (rb_no.isChecked()) {
                        list.get(9).setChoose("否");
                        earlyPregnancy.setContactHarm("0");
                    } else {
                        // Worked example: ticking cb_yes_1 and cb_yes_3 gives "是,猫、狗,放射线"; ticking
                        // only cb_yes_5 with an empty field gives "是,其他:".
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("是");
                        if (cb_yes_1.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("猫、狗");
                        }
                        if (cb_yes_2.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("农药");
                        }
                        if (cb_yes_3.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("放射线");
                        }
                        if (cb_yes_4.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("被动吸烟");
                        }
                        if (cb_yes_5.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("其他:");
                            if (!StringUtils.isEmpty(et.getText().toString()))
                                stringBuffer.append(et.getText().toString());
                        }
                        // The row label is just "是"; the full list is kept only in earlyPregnancy.
                        list.get(9).setChoose("是");
                        earlyPregnancy.setContactHarm(stringBuffer.toString());
                    }
                    myNotify();
                }
            });
        }

        /**
         * Editor for row 10, following the same pattern as initItem_1 but with seven options, and
         * writing the disease field.
         */
        public void initItem_2(View dialogView) {
            RadioGroup radioGroup = dialogView.findViewById(R.id.dialog_follow_item_2_rg);

            RadioButton rb_no = dialogView.findViewById(R.id.dialog_follow_item_2_rb_no);
            CheckBox cb_no = dialogView.findViewById(R.id.dialog_follow_item_2_cb_no_1);
            LinearLayout ll = dialogView.findViewById(R.id.dialog_follow_item_2_ll);
            CheckBox cb_yes_1 = dialogView.findViewById(R.id.dialog_follow_item_2_cb_yes_1);
            CheckBox cb_yes_2 = dialogView.findViewById(R.id.dialog_follow_item_2_cb_yes_2);
            CheckBox cb_yes_3 = dialogView.findViewById(R.id.dialog_follow_item_2_cb_yes_3);
            CheckBox cb_yes_4 = dialogView.findViewById(R.id.dialog_follow_item_2_cb_yes_4);
            CheckBox cb_yes_5 = dialogView.findViewById(R.id.dialog_follow_item_2_cb_yes_5);
            CheckBox cb_yes_6 = dialogView.findViewById(R.id.dialog_follow_item_2_cb_yes_6);
            CheckBox cb_yes_7 = dialogView.findViewById(R.id.dialog_follow_item_2_cb_yes_7);
            EditText et = dialogView.findViewById(R.id.dialog_follow_item_2_cb_yes_7_et);
            TextView comfirm = dialogView.findViewById(R.id.dialog_follow_item_2_comfirm_btn);

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.dialog_follow_item_2_rb_no:
                            cb_no.setVisibility(View.VISIBLE);
                            ll.setVisibility(View.INVISIBLE);
                            break;
                        default:

                            cb_no.setVisibility(View.INVISIBLE);
                            ll.setVisibility(View.VISIBLE);
                            break;

                    }
                }
            });
            comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rb_no.isChecked()) {
                        earlyPregnancy.setDisease("0");
                        list.get(10).setChoose("否");
                    } else {
                        // For example, cb_yes_4 and cb_yes_7 with typed text "Y" give "是,腹痛,其他:Y";
                        // the order of the appends fixes the order of items in the stored string.
                        StringBuffer stringBuffer = new StringBuffer();
                        list.get(10).setChoose("是");
                        stringBuffer.append("是");
                        if (cb_yes_1.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("阴道流血");
                        }
                        if (cb_yes_2.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("发烧38.5℃以上");
                        }
                        if (cb_yes_3.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("腹泻");
                        }
                        if (cb_yes_4.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("腹痛");
                        }
                        if (cb_yes_5.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("流行性感冒");
                        }
                        if (cb_yes_6.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("病毒性肝炎");
                        }
                        if (cb_yes_7.isChecked()) {
                            stringBuffer.append(",");
                            stringBuffer.append("其他:");
                            if (!StringUtils.isEmpty(et.getText().toString()))
                                stringBuffer.append(et.getText().toString());
                        }
                        // As with row 9, the row itself shows only "是" while the detailed string
                        // goes to setDisease.
                        earlyPregnancy.setDisease(stringBuffer.toString());
                    }
                    myNotify();
                }
            });


        }

        /**
         * Editor for row 11: no stores "0", and yes requires text in the field.
         */
        public void initItem_3(View dialogView) {
            RadioGroup radioGroup = dialogView.findViewById(R.id.dialog_follow_item_3_rg);
            RadioButton rb_no = dialogView.findViewById(R.id.dialog_follow_item_3_rb_no);
            CheckBox cb_no = dialogView.findViewById(R.id.dialog_follow_item_3_cb_no_1);
            LinearLayout ll = dialogView.findViewById(R.id.dialog_follow_item_3_ll);
            EditText et = dialogView.findViewById(R.id.dialog_follow_item_3_ll_et);
            TextView comfirm = dialogView.findViewById(R.id.dialog_follow_item_3_comfirm_btn);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.dialog_follow_item_3_rb_no:
                            cb_no.setVisibility(View.VISIBLE);
                            ll.setVisibility(View.INVISIBLE);
                            break;
                        default:

                            cb_no.setVisibility(View.INVISIBLE);
                            ll.setVisibility(View.VISIBLE);
                            break;

                    }
                }
            });
            comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike initItem_1 and initItem_2, myNotify is called inside each branch, so
                    // an empty field leaves the dialog open.
                    if (rb_no.isChecked()) {
                        list.get(11).setChoose("否");
                        earlyPregnancy.setDrug("0");
                        myNotify();

                    } else {
                        String content;
                        // The row label is set before the text check, so after a rejected confirm
                        // the bean for row 11 already holds "是", though the row is not redrawn
                        // until a later refresh.
                        list.get(11).setChoose("是");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("是");
                        content = et.getText().toString();
                        if (!StringUtils.isEmpty(content)) {
                            stringBuffer.append(",");
                            stringBuffer.append(content);
                            earlyPregnancy.setDrug(content.toString());
                            myNotify();
                        } else {
                            XToastUtils.showShort("请填写内容");
                        }
                    }
                }
            });

        }

        /**
         * Editor for row 12 with three outcomes: rb_no saves institution code "1", rb_yes saves
         * "2" plus a separate institutions code, and any other choice saves "3," followed by free
         * text.
         */
        public void initItem_4(View dialogView) {
            RadioGroup radioGroup = dialogView.findViewById(R.id.dialog_follow_item_4_rg);
            RadioButton rb_no = dialogView.findViewById(R.id.dialog_follow_item_4_rb_no);
            RadioButton rb_yes = dialogView.findViewById(R.id.dialog_follow_item_4_rb_yes);
            RadioGroup respose_rg = dialogView.findViewById(R.id.dialog_follow_item_ll_4_rg);
            RadioButton rb_1 = dialogView.findViewById(R.id.dialog_follow_item_ll_4_rb_1);
            RadioButton rb_2 = dialogView.findViewById(R.id.dialog_follow_item_ll_4_rb_2);
            RadioButton rb_3 = dialogView.findViewById(R.id.dialog_follow_item_ll_4_rb_3);
            RadioButton rb_4 = dialogView.findViewById(R.id.dialog_follow_item_ll_4_rb_4);
            RadioButton rb_5 = dialogView.findViewById(R.id.dialog_follow_item_ll_4_rb_5);
            EditText other_et = dialogView.findViewById(R.id.dialog_follow_item_4_other_ll_et);
            EditText et_5 = dialogView.findViewById(R.id.dialog_follow_item_ll_4_rb_5_et);
            CheckBox cb_no = dialogView.findViewById(R.id.dialog_follow_item_4_cb_no_1);
            LinearLayout ll = dialogView.findViewById(R.id.dialog_follow_item_4_ll);
            LinearLayout other_ll = dialogView.findViewById(R.id.dialog_follow_item_4_other_ll);
            TextView comfirm = dialogView.findViewById(R.id.dialog_follow_item_4_comfirm_btn);
            // Each outcome reveals only its own block: cb_no, the institution list ll, or the
            // free-text other_ll. The default case covers the third radio button.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.dialog_follow_item_4_rb_no:
                            cb_no.setVisibility(View.VISIBLE);
                            ll.setVisibility(View.INVISIBLE);
                            other_ll.setVisibility(View.INVISIBLE);
                            break;
                        case R.id.dialog_follow_item_4_rb_yes:
                            other_ll.setVisibility(View.INVISIBLE);
                            cb_no.setVisibility(View.INVISIBLE);
                            ll.setVisibility(View.VISIBLE);
                            break;
                        default:
                            ll.setVisibility(View.INVISIBLE);
                            cb_no.setVisibility(View.INVISIBLE);
                            other_ll.setVisibility(View.VISIBLE);
                            break;

                    }
                }
            });
            respose_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                }
            });
            comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every branch returns on its own, so exactly one outcome is written per
                    // successful confirm.
                    if (rb_no.isChecked()) {
                        list.get(12).setChoose("本机构");
                        earlyPregnancy.setDiagnoseInstitution("1");
                        myNotify();
                        return;
                    } else if (rb_yes.isChecked()) {
                        String institutions = null;
                        list.get(12).setChoose("转录其他机构");
                        // These are separate ifs, not else-if, so if several were checked the
                        // later one would win. With none checked, institutions stays null and is
                        // still saved.
                        if (rb_1.isChecked()) {
                            institutions = "0";
                        }
                        if (rb_2.isChecked()) {
                            institutions = "1";
                        }
                        if (rb_3.isChecked()) {
                            institutions = "2";
                        }
                        if (rb_4.isChecked()) {
                            institutions = "3";
                        }
                        if (rb_5.isChecked()) {
                            // rb_5 needs text: typed "Z" gives "4,Z". Empty text shows a toast and
                            // returns before anything but the row label has been written.
                            String text_et = et_5.getText().toString();
                            if (StringUtils.isEmpty(text_et)) {
                                XToastUtils.showShort("请填写内容");
                                return;
                            } else {
                                institutions = "4," + text_et;
                            }
                        }
                        // The "2" code and the institutions code go to separate fields; the row
                        // label already says which outcome was chosen.
                        earlyPregnancy.setDiagnoseInstitution("2");
                        earlyPregnancy.setInstitutions(institutions);
                        myNotify();
                        return;
                    } else {
                        // Reached when neither rb_no nor rb_yes is checked, including when nothing
                        // is selected. As in the other branches, the label is set before the text
                        // check.
                        list.get(12).setChoose("其他");
                        String text = other_et.getText().toString();
                        if (StringUtils.isEmpty(text)) {
                            XToastUtils.showShort("请填写内容");
                            return;
                        } else {
                            earlyPregnancy.setDiagnoseInstitution("3," + text);
                            myNotify();
                            return;
                        }
                    }

                }
            });
        }

        /**
         * Editor for row 14: five answers coded "0" to "4", each with its own label for the row.
         */
        public void initItem_5(View dialogView) {
            RadioGroup radioGroup = dialogView.findViewById(R.id.dialog_follow_item_5_rg);
            RadioButton rb_1 = dialogView.findViewById(R.id.dialog_follow_item_5_rb_1);
            RadioButton rb_2 = dialogView.findViewById(R.id.dialog_follow_item_5_rb_2);
            RadioButton rb_3 = dialogView.findViewById(R.id.dialog_follow_item_5_rb_3);
            RadioButton rb_4 = dialogView.findViewById(R.id.dialog_follow_item_5_rb_4);
            RadioButton rb_5 = dialogView.findViewById(R.id.dialog_follow_item_5_rb_5);
            EditText other_et = dialogView.findViewById(R.id.dialog_follow_item_5_rt);
            TextView comfirm = dialogView.findViewById(R.id.dialog_follow_item_5_comfirm_btn);
            comfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks are independent ifs. If none is checked, nothing is written but
                    // myNotify still closes the dialog.
                    if (rb_1.isChecked()) {
                        earlyPregnancy.setBultrasoundResult("0");
                        list.get(14).setChoose("未做");
                    }
                    if (rb_2.isChecked()) {
                        earlyPregnancy.setBultrasoundResult("1");
                        list.get(14).setChoose("已妊娠");
                    }
                    if (rb_3.isChecked()) {
                        earlyPregnancy.setBultrasoundResult("2");
                        list.get(14).setChoose("未妊娠");
                    }
                    if (rb_4.isChecked()) {
                        earlyPregnancy.setBultrasoundResult("3");
                        list.get(14).setChoose("不能确定");
                    }
                    // The typed text is required and is stored after the code, for example typed
                    // "X" gives "4,X". The code and label are set before the check, so they stay
                    // set even when the toast blocks closing.
                    if (rb_5.isChecked()) {
                        earlyPregnancy.setBultrasoundResult("4");
                        list.get(14).setChoose("其他");
                        String text = other_et.getText().toString();
                        if (StringUtils.isEmpty(text)) {
                            XToastUtils.showShort("请填写内容");
                            return;
                        }
                        earlyPregnancy.setBultrasoundResult("4," + text);
                    }
                    myNotify();
                }
            });

        }

        /**
         * Builds the generic list dialog for the current row. It loads the row's string array and
         * wraps it in a DialogFollowAdapter together with the shared record, list, dialog and this
         * adapter, then titles it from the activity's name list at the same index.
         */
        public void initView(View dialogView) {
            // A zero slot has no array, so the toast shows the bare position number and the dialog
            // is left without a list.
            if (arrays_titile[getLayoutPosition()] <= 0) {
                XToastUtils.showShort("" + getLayoutPosition());
                return;
            }
            String[] arrays = MyApplication.getAppResources().getStringArray(arrays_titile[getLayoutPosition()]);
            DialogFollowAdapter dialogFollowAdapter = new DialogFollowAdapter(arrays, getLayoutPosition(), earlyPregnancy, list, bottomDialog, FollowUpDetailAdapter.this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApplication.sContext);
            TextView title = dialogView.findViewById(R.id.dialog_follow_up_title);
            RecyclerView recyclerView = dialogView.findViewById(R.id.dialog_follow_up_recyler);
            recyclerView.setAdapter(dialogFollowAdapter);
            recyclerView.setLayoutManager(linearLayoutManager);
            // getName_list must be ordered like the rows, or the title will not match the tapped
            // row.
            title.setText(mActivity.getName_list()[getLayoutPosition()]);

        }

        /**
         * Converts epoch milliseconds with the shared sf, so the result matches the format stored
         * as the last menstrual date.
         */
        public String getDateToString(long time) {
            return sf.format(new Date(time));
        }

        /**
         * Date picker for row 0, limited to the last 36,500 days up to now and opening on
         * mLastTime.
         */
        public void showDate() {

            DateScrollerDialog dialog = new DateScrollerDialog.Builder()
                    .setType(Type.YEAR_MONTH_DAY)
                    .setTitleStringId("请选择日期")
                    .setMinMilliseconds(System.currentTimeMillis() - HUNDRED_YEARS)
                    .setMaxMilliseconds(System.currentTimeMillis())
                    .setCurMilliseconds(mLastTime)
                    .setCallback(mOnDateSetListener)
                    .build();

            if (dialog == null || dialog.isAdded()) {
                return;
            }

            // 需要判断是否已经添加了 dialog.
            dialog.show(mActivity.getSupportFragmentManager(), "year_month_day");
        }

        /**
         * Row 0's save path: the picked time becomes the next starting point, the same formatted
         * string goes to both the row label and the record, and myNotify redraws the rows.
         */
        private OnDateSetListener mOnDateSetListener = new OnDateSetListener() {
            @Override
            public void onDateSet(DateScrollerDialog dialog, long time) {
                mLastTime = time;
                String s = getDateToString(time);
                list.get(0).setChoose(s);
                earlyPregnancy.setLastMenstrualDate(s);
                myNotify();
            }
        };

    }

}
