/*
 * A RecyclerView adapter that shows one row per PreIsChooseBean and lets the user answer each row
 * by tapping it, which opens a dialog through ShowDialog. The row's layout position picks the
 * dialog: 0 opens foetusNum, 1 diagnosisBase, 2 outcome and 3 diagnosisTime, and taps on any later
 * row do nothing. A fixed option in a dialog copies its text into the row's answer label, marks
 * the list item chosen and stores the trimmed text in the matching field of the shared
 * defectChild. Cancel clears all three. The caller reads the results from the same list and
 * defectChild objects it passed in, since the adapter writes to them directly and has no callback.
 */
package com.Symevia.newteam.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Symevia.activity.R;
import com.Symevia.application.MyApplication;
import com.Symevia.newteam.bean.homeact.PreBean;
import com.Symevia.newteam.bean.homeact.PreIsChooseBean;
import com.Symevia.newteam.utils.ShowDialog;

import java.util.List;

public class PregnancyThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "PregnancyThreeAdapter";
    /**
     * Gives the row count and the question text of each row. Each item's chosen flag is set when
     * an answer is picked and cleared on cancel, so the caller can check which rows are answered.
     */
    private List<PreIsChooseBean> list;
    private Activity mContext;
    private PreBean preBean;
    /**
     * Receives the four answers through its setters. A cancel in a dialog sets the matching field
     * back to null, so an unanswered field is null and an answered one is a trimmed string.
     */
    private PreBean.DefectChild defectChild;

    /**
     * Both list and defectChild must be non-null: getItemCount calls list.size() and every pick or
     * cancel calls a setter on defectChild.
     */
    public PregnancyThreeAdapter(Activity mContext, List<PreIsChooseBean> list, PreBean.DefectChild defectChild) {
        this.list = list;
        this.mContext = mContext;
        this.defectChild = defectChild;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pre_one, parent, false);
        return new PreThreeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only PreThreeHolder rows, with a
        // single view type.
        PreThreeHolder viewHolder = (PreThreeHolder) holder;
        viewHolder.setData(position);
    }

    @Override
    public int getItemCount() {
        // One row per list item. An empty list shows no rows, so none of the dialogs can be
        // opened.
        return list.size();
    }

    /**
     * Keeps the row's views: tv_content shows the question, item_follow_checkinfo shows the picked
     * answer, and item_follow_info_root is the tap target that opens the dialog.
     */
    private class PreThreeHolder extends RecyclerView.ViewHolder {
        TextView tv_content, item_follow_checkinfo;
        RelativeLayout item_follow_info_root;

        public PreThreeHolder(View itemView) {
            super(itemView);
            tv_content = itemView.findViewById(R.id.tv_content);
            item_follow_checkinfo = itemView.findViewById(R.id.item_follow_checkinfo);
            item_follow_info_root = itemView.findViewById(R.id.item_follow_info_root);
        }


        public void setData(int position) {
            // Only the question text is set on bind. The answer label is changed only by the
            // dialog handlers below.
            tv_content.setText(list.get(position).getData());

            // setOnClickListener replaces any earlier listener, so after each bind the row holds
            // one handler, and that handler captures the position from this bind.
            item_follow_info_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping the third row, at layout position 2, opens outcome, and
                    // whatever is picked there is written to defectChild's outcome field. The
                    // position passed on is the one captured at bind time.
                    switch (getLayoutPosition()) {
                        case 0:
                            foetusNum(position);
                            break;
                        case 1:
                            diagnosisBase(position);
                            break;
                        case 2:
                            outcome(position);
                            break;
                        case 3:
                            diagnosisTime(position);
                            break;
                    }
                }
            });
        }

        //胎儿数
        public void foetusNum(int position) {
            // Inflated fresh on each tap with no parent, so each opening gets new option views
            // with new listeners. Nothing from an earlier opening of the same dialog is reused.
            View view = View.inflate(mContext, R.layout.dialog_numbaby, null);
            TextView tv_checkone = view.findViewById(R.id.pop_tv_one);
            TextView tv_checktwo = view.findViewById(R.id.pop_tv_two);
            TextView tv_checkthree = view.findViewById(R.id.pop_tv_three);
            TextView tv_checkCancle = view.findViewById(R.id.pop_tv_canclebed);
            // Picking an option sets the label to the option's text, colours it with
            // checkbox_color, closes the dialog, marks the row chosen, then stores the label's
            // text. Storing reads back from the label after trimming, so an option shown as " 2 "
            // would be stored as "2".
            tv_checkone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkone.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setFoetusNum(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // Same steps as the first option, with this option's text written to the label and to
            // foetusNum.
            tv_checktwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checktwo.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setFoetusNum(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // Same steps again for the third option. All three fixed options overwrite any earlier
            // answer in the label and in foetusNum.
            tv_checkthree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkthree.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setFoetusNum(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // Cancel clears the shown label, the item's chosen flag and any value already stored
            // in defectChild. The label keeps the chosen text colour for the next pick.
            tv_checkCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialog.dismiss();
                    item_follow_checkinfo.setText("");
                    list.get(position).setIschoose(false);
                    defectChild.setFoetusNum(null);
                    ShowDialog.dismiss();
                }
            });
            // Shown only after every listener is attached, so each option already has its handler
            // when the dialog appears.
            ShowDialog.show(mContext, view);
        }

        //诊断依据
        public void diagnosisBase(int position) {
            // Offers four fixed answers plus a free-text answer. The typed text is committed
            // through the dual cancel and confirm button, not through an option of its own.
            View view = View.inflate(mContext, R.layout.dialog_diagnosisbase, null);
            TextView tv_checkone = view.findViewById(R.id.pop_tv_one);
            TextView tv_checktwo = view.findViewById(R.id.pop_tv_two);
            TextView tv_checkthree = view.findViewById(R.id.pop_tv_three);
            TextView tv_checkfour = view.findViewById(R.id.pop_tv_four);
            TextView tv_checkfive = view.findViewById(R.id.pop_tv_five);
            EditText et_diagnosisbase = view.findViewById(R.id.et_diagnosisbase);
            TextView tv_checkCancle = view.findViewById(R.id.pop_tv_canclebed);
            // Each of the first four options follows the same steps as in foetusNum, storing the
            // result through setDiagnosisBase.
            tv_checkone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkone.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisBase(item_follow_checkinfo.getText().toString().trim());
                }
            });
            tv_checktwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checktwo.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisBase(item_follow_checkinfo.getText().toString().trim());
                }
            });
            tv_checkthree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkthree.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisBase(item_follow_checkinfo.getText().toString().trim());
                }
            });
            tv_checkfour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkfour.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisBase(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // The fifth option picks nothing and leaves the dialog open. It only makes the text
            // field visible, so the user can type an answer and then commit it with the bottom
            // button.
            tv_checkfive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    et_diagnosisbase.setVisibility(View.VISIBLE);
                }
            });

            // Read once, before any typing, so the watcher can put the layout's original label
            // back when the field is emptied.
            CharSequence cancelLabel = tv_checkCancle.getText();
            et_diagnosisbase.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                // Switches the cancel button to the confirm label as soon as any text is typed,
                // and back to its original label when the field is cleared again.
                @Override
                public void afterTextChanged(Editable editable) {
                    // Example: typing "a" gives length 1 and the button reads 确认; deleting it
                    // leaves the field empty and the label captured above comes back. The watcher
                    // checks emptiness only, so a field of spaces also switches the button to
                    // confirm.
                    if (!TextUtils.isEmpty(editable)) {
                        if (editable.length() > 0) {
                            tv_checkCancle.setText("确认");
                        }
                    } else {
                        tv_checkCancle.setText(cancelLabel);
                    }
                }
            });

            // This button is both cancel and confirm. The typed text is committed only when the
            // button's label reads "确认". Otherwise the shown answer and its stored value are
            // cleared. The dialog closes in both cases.
            tv_checkCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: the field holds " abc ", so the label reads 确认; the answer label
                    // then shows " abc " and diagnosisBase stores "abc". If the field holds only
                    // spaces, the button still reads 确认 and the row is marked chosen, while the
                    // stored value is an empty string after trimming.
                    if (!TextUtils.isEmpty(tv_checkCancle.getText().toString().trim()) && tv_checkCancle.getText().equals("确认")) {
                        item_follow_checkinfo.setText(et_diagnosisbase.getText());
                        item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                        list.get(position).setIschoose(true);
                        defectChild.setDiagnosisBase(item_follow_checkinfo.getText().toString().trim());
                    } else {
                        item_follow_checkinfo.setText("");
                        list.get(position).setIschoose(false);
                        defectChild.setDiagnosisBase(null);
                    }
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext, view);
        }

        //结局
        public void outcome(int position) {
            // Offers five fixed answers and no free text. Each one writes the result through
            // setOutcome.
            View view = View.inflate(mContext, R.layout.dialog_outcome, null);
            TextView tv_checkone = view.findViewById(R.id.pop_tv_one);
            TextView tv_checktwo = view.findViewById(R.id.pop_tv_two);
            TextView tv_checkthree = view.findViewById(R.id.pop_tv_three);
            TextView tv_checkfour = view.findViewById(R.id.pop_tv_four);
            TextView tv_checkfive = view.findViewById(R.id.pop_tv_five);
            TextView tv_checkCancle = view.findViewById(R.id.pop_tv_canclebed);
            // First option: sets the label and its colour, closes the dialog, marks the row chosen
            // and stores the trimmed label text as the outcome.
            tv_checkone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkone.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setOutcome(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // Same steps for the second option. A later pick overwrites the outcome stored by an
            // earlier one.
            tv_checktwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checktwo.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setOutcome(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // Same steps for the third option, storing its text as the outcome.
            tv_checkthree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkthree.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setOutcome(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // Same steps for the fourth option.
            tv_checkfour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkfour.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setOutcome(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // Unlike diagnosisBase, the fifth option here is a plain choice, stored the same way
            // as the other four.
            tv_checkfive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkfive.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setOutcome(item_follow_checkinfo.getText().toString().trim());
                }
            });

            // Cancel empties the answer label, clears the row's chosen flag and sets outcome back
            // to null. The label keeps the chosen text colour, as it does in foetusNum.
            tv_checkCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialog.dismiss();
                    item_follow_checkinfo.setText("");
                    list.get(position).setIschoose(false);
                    defectChild.setOutcome(null);
                    ShowDialog.dismiss();
                }
            });
            // Shown after every listener is attached, as in the other dialogs.
            ShowDialog.show(mContext, view);
        }

        //诊断时间
        public void diagnosisTime(int position) {
            // Offers three fixed answers. Each one writes the result through setDiagnosisTime, and
            // there is no free-text entry.
            View view = View.inflate(mContext, R.layout.dialog_diagnosistime, null);
            TextView tv_checkone = view.findViewById(R.id.pop_tv_one);
            TextView tv_checktwo = view.findViewById(R.id.pop_tv_two);
            TextView tv_checkthree = view.findViewById(R.id.pop_tv_three);
            TextView tv_checkCancle = view.findViewById(R.id.pop_tv_canclebed);
            // First option: label text and colour, dismiss, chosen flag, then the trimmed label
            // text stored as the diagnosis time.
            tv_checkone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkone.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisTime(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // Same steps for the second option. Reading the label back means the stored value
            // matches what the row shows, minus surrounding whitespace.
            tv_checktwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checktwo.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisTime(item_follow_checkinfo.getText().toString().trim());
                }
            });
            // Same steps for the third option.
            tv_checkthree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item_follow_checkinfo.setText(tv_checkthree.getText());
                    item_follow_checkinfo.setTextColor(ContextCompat.getColor(MyApplication.sContext, R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisTime(item_follow_checkinfo.getText().toString().trim());
                }
            });

            // Cancel resets this row the same way the other dialogs do. It clears the label and
            // the chosen flag and sets diagnosisTime to null, so a value picked before is dropped.
            tv_checkCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowDialog.dismiss();
                    item_follow_checkinfo.setText("");
                    list.get(position).setIschoose(false);
                    defectChild.setDiagnosisTime(null);
                    ShowDialog.dismiss();
                }
            });
            // Shown last, once all four handlers are attached.
            ShowDialog.show(mContext, view);
        }
    }
}
