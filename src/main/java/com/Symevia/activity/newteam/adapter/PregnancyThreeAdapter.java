/*
 * Presents a list of question rows and records the answer to each through a choice dialog. Each
 * row shows its question text from list. Tapping row 0, 1, 2 or 3 opens a dialog for foetus
 * number, diagnosis base, outcome or diagnosis time respectively. Picking an option copies its
 * text into the row's checkInfo view, marks the matching PreIsChooseBean as chosen and writes the
 * trimmed text into the shared defectChild, which callers read back through getDefectChild. The
 * bottom button of a dialog either clears those three again or, in the diagnosis-base dialog, may
 * confirm typed text.
 */
package com.Symevia.activity.newteam.adapter;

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
import com.Symevia.activity.application.MyApplication;
import com.Symevia.activity.newteam.bean.homeact.PreBean;
import com.Symevia.activity.newteam.bean.homeact.PreIsChooseBean;
import com.Symevia.activity.newteam.utils.ShowDialog;

import java.util.List;

public class PregnancyThreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    private List<PreIsChooseBean> list;
    /**
     * The single answer object that every dialog in every row writes into. Because the caller
     * passes it in, the caller's reference sees each update directly.
     */
    private PreBean.DefectChild defectChild;
    private PreBean preBean;
    private static final String TAG = "PregnancyThreeAdapter";


    public PregnancyThreeAdapter(Activity context, List<PreIsChooseBean> list, PreBean.DefectChild defectChild) {
        this.list = list;
        this.mContext = context;
        this.defectChild = defectChild;

    }

    /**
     * Returns the same object the dialogs change, so its fields reflect every option chosen or
     * cleared so far. Fields no dialog has touched keep whatever the caller put in them.
     */
    public PreBean.DefectChild getDefectChild() {
        return defectChild;
    }

    @Override
    public int getItemCount() {
        // The row count follows list, but setData handles only positions 0 to 3. Any further row
        // shows its text and does nothing when tapped.
        return list.size();
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to PreThreeHolder holds for all
     * rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PreThreeHolder) holder).setData(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pre_one, parent, false);
        return new PreThreeHolder(view);
    }


    /**
     * Holds the three views of one row. Its four dialog methods all write into this row's
     * checkInfo and into the list entry at the position they are given.
     */
    private class PreThreeHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        /**
         * Shows the chosen answer as text, or empty text after a cancel.
         */
        TextView checkInfo;
        /**
         * The tap target that opens this row's dialog; setData installs its listener.
         */
        RelativeLayout infoRoot;

        public PreThreeHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            checkInfo = (TextView) itemView.findViewById(R.id.item_follow_checkinfo);
            infoRoot = (RelativeLayout) itemView.findViewById(R.id.item_follow_info_root);
        }


        /**
         * Opens a dialog with three count options. Tapping any of them shows that option's text in
         * checkInfo, marks the entry chosen and stores the text as the foetus number.
         */
        public void foetusNum(final int position) {
            // A new dialog view is inflated on every tap, so no listener carries over from an
            // earlier dialog.
            View view = View.inflate(mContext,R.layout.dialog_numbaby,null);

            final TextView tvOne = (TextView) view.findViewById(R.id.pop_tv_one);
            final TextView tvTwo = (TextView) view.findViewById(R.id.pop_tv_two);
            final TextView tvThree = (TextView) view.findViewById(R.id.pop_tv_three);
            final TextView cancelTv = (TextView) view.findViewById(R.id.pop_tv_canclebed);

            tvOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvOne.getText());
                    // The selected colour is read from resources through the application context,
                    // not through the Activity that hosts the dialog.
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    // position is the index captured when setData ran, so this flags the list
                    // entry the row was bound to.
                    list.get(position).setIschoose(true);
                    // Reads the value back from checkInfo, which was set just above, and trims it.
                    // For example, an option showing " 2 " is displayed as " 2 " but stored as
                    // "2".
                    defectChild.setFoetusNum(checkInfo.getText().toString().trim());
                }
            });

            tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvTwo.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setFoetusNum(checkInfo.getText().toString().trim());

                }
            });

            tvThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvThree.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setFoetusNum(checkInfo.getText().toString().trim());
                }
            });

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowDialog.dismiss();
                    // Cancel clears the displayed text, the ischoose flag and the value already in
                    // defectChild. The text colour stays as it was.
                    checkInfo.setText("");
                    list.get(position).setIschoose(false);
                    defectChild.setFoetusNum(null);
                    ShowDialog.dismiss();
                }
            });

            // All listeners are attached before the dialog is shown, so every option responds from
            // the first tap.
            ShowDialog.show(mContext,view);
        }

        /**
         * Opens a dialog with four fixed options plus a fifth that reveals a free-text field. The
         * bottom button then acts as either cancel or confirm, as its own listener describes.
         */
        public void diagnosisBase(final int position) {

            View view = View.inflate(mContext,R.layout.dialog_diagnosisbase,null);

            final TextView tvOne = (TextView) view.findViewById(R.id.pop_tv_one);
            final TextView tvTwo = (TextView) view.findViewById(R.id.pop_tv_two);
            final TextView tvThree = (TextView) view.findViewById(R.id.pop_tv_three);
            final TextView tvFour = (TextView) view.findViewById(R.id.pop_tv_four);
            final TextView tvFive = (TextView) view.findViewById(R.id.pop_tv_five);
            // Keeps the visibility set by the layout until the fifth option is tapped; nothing in
            // this method hides it again.
            final EditText diagnosisEdit = (EditText) view.findViewById(R.id.et_diagnosisbase);
            final TextView cancelTv = (TextView) view.findViewById(R.id.pop_tv_canclebed);


            tvOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvOne.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisBase(checkInfo.getText().toString().trim());
                }
            });

            tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvTwo.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    // The same rule as the first option applies: the trimmed checkInfo text is
                    // stored, here as the diagnosis base.
                    defectChild.setDiagnosisBase(checkInfo.getText().toString().trim());

                }
            });

            tvThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvThree.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisBase(checkInfo.getText().toString().trim());

                }
            });

            tvFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvFour.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisBase(checkInfo.getText().toString().trim());

                }
            });

            tvFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This only reveals the field. Nothing is recorded, and the dialog stays open
                    // until the bottom button is pressed.
                    diagnosisEdit.setVisibility(View.VISIBLE);
                }
            });

            // Only afterTextChanged acts. The other two callbacks are empty because TextWatcher
            // requires them.
            diagnosisEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The label is only ever switched to "确认" here and never switched back. Once
                    // anything is typed, the bottom button confirms whatever the field holds at
                    // press time, and cancels if the field has since been cleared.
                    if (!TextUtils.isEmpty(editable)) {
                        if (editable.length() > 0) {
                            cancelTv.setText("确认");
                        }
                    }

                }
            });

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any label other than "确认", or an empty field, clears the shown choice and
                    // its recorded value. Otherwise the typed text becomes the diagnosis base, exactly
                    // as a fixed option would.
                    if (TextUtils.isEmpty(cancelTv.getText().toString().trim()) || !(cancelTv.getText().equals("确认"))
                            || TextUtils.isEmpty(diagnosisEdit.getText().toString().trim())){
                        // In this branch the stored diagnosis base becomes null, matching what
                        // cancel does in the other dialogs.
                        checkInfo.setText("");
                        list.get(position).setIschoose(false);
                        defectChild.setDiagnosisBase(null);
                    }else {
                        // Example: typing " abc " switches the label to "确认". Pressing the button
                        // then shows " abc " in checkInfo and stores "abc" after trimming.
                        checkInfo.setText(diagnosisEdit.getText());
                        checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                        list.get(position).setIschoose(true);
                        defectChild.setDiagnosisBase(checkInfo.getText().toString().trim());
                    }
                    // The dialog is dismissed in both branches, after the row and the answer have
                    // been updated.
                    ShowDialog.dismiss();
                }
            });

            ShowDialog.show(mContext,view);
        }

        /**
         * Three fixed options stored as the diagnosis time. Cancel behaves as in foetusNum,
         * clearing the displayed text and the answer.
         */
        public void diagnosisTime(final int position) {

            View view = View.inflate(mContext,R.layout.dialog_diagnosistime,null);

            final TextView tvOne = (TextView) view.findViewById(R.id.pop_tv_one);
            final TextView tvTwo = (TextView) view.findViewById(R.id.pop_tv_two);
            final TextView tvThree = (TextView) view.findViewById(R.id.pop_tv_three);
            final TextView cancelTv = (TextView) view.findViewById(R.id.pop_tv_canclebed);

            tvOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvOne.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    // Stored in diagnosisTime, the field row 3 owns, using the same trimmed-text
                    // rule as the other dialogs.
                    defectChild.setDiagnosisTime(checkInfo.getText().toString().trim());

                }
            });

            tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvTwo.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisTime(checkInfo.getText().toString().trim());

                }
            });

            tvThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvThree.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setDiagnosisTime(checkInfo.getText().toString().trim());

                }
            });

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowDialog.dismiss();
                    checkInfo.setText("");
                    list.get(position).setIschoose(false);
                    defectChild.setDiagnosisTime(null);
                    ShowDialog.dismiss();
                }
            });
            ShowDialog.show(mContext,view);

        }

        /**
         * Opens a dialog with five fixed options for the outcome. Unlike diagnosisBase, the fifth
         * option is an ordinary choice and there is no text field.
         */
        public void outcome(final int position) {

            View view = View.inflate(mContext,R.layout.dialog_outcome,null);

            final TextView tvOne = (TextView) view.findViewById(R.id.pop_tv_one);
            final TextView tvTwo = (TextView) view.findViewById(R.id.pop_tv_two);
            final TextView tvThree = (TextView) view.findViewById(R.id.pop_tv_three);
            final TextView tvFour = (TextView) view.findViewById(R.id.pop_tv_four);
            final TextView tvFive = (TextView) view.findViewById(R.id.pop_tv_five);
            final TextView cancelTv = (TextView) view.findViewById(R.id.pop_tv_canclebed);

            tvOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvOne.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    // Every one of the five options ends the same way: the chosen text, trimmed,
                    // replaces any earlier outcome.
                    defectChild.setOutcome(checkInfo.getText().toString().trim());
                }
            });

            tvTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvTwo.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setOutcome(checkInfo.getText().toString().trim());

                }
            });

            tvThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvThree.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setOutcome(checkInfo.getText().toString().trim());

                }
            });

            tvFour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvFour.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setOutcome(checkInfo.getText().toString().trim());
                }
            });

            tvFive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkInfo.setText(tvFive.getText());
                    checkInfo.setTextColor(ContextCompat.getColor(MyApplication.sContext,R.color.checkbox_color));
                    ShowDialog.dismiss();
                    list.get(position).setIschoose(true);
                    defectChild.setOutcome(checkInfo.getText().toString().trim());
                }
            });

            // Cancel stores null rather than an empty string in outcome, and marks the entry as
            // not chosen.
            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowDialog.dismiss();
                    checkInfo.setText("");
                    list.get(position).setIschoose(false);
                    defectChild.setOutcome(null);
                    ShowDialog.dismiss();
                }
            });

            // Shown with the Activity as context. The option listeners close it through
            // ShowDialog.dismiss.
            ShowDialog.show(mContext,view);
        }


        /**
         * Sets the question text and replaces the row's click listener on each bind, so a recycled
         * row drops the listener from its previous binding.
         */
        public void setData(final int position) {
            contentText.setText(list.get(position).getData());
            // The dialog is chosen by getLayoutPosition at tap time, while the list index comes
            // from the position captured at bind time. The two agree unless list changes without
            // the rows being rebound.
            infoRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // each row position opens its own choice dialog
                    switch (getLayoutPosition()) {
                        // Example: tapping the third row gives layout position 2. That opens
                        // outcome, which writes to list.get(2) and to defectChild's outcome.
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


    }
}
