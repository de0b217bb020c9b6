/*
 * Shows a screen with four tappable views that lead to feedback, to paid services, back out of the
 * screen, or to a prompt for calling customer service. Butter Knife wires all four ids to onClick,
 * which tells them apart by view id. The goback case finishes, the customer-service case opens the
 * prompt, and the two navigation cases only pick an intent, which one shared call at the end
 * starts.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.activity.Feedback;
import com.Symevia.activity.newmall.widget.CustomDialog;
import com.Symevia.activity.newteam.base.NewBaseAct;

public class WarmServicesActivity extends NewBaseAct {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_warmservices;
    }

    @OnClick({R.id.rel_customerservice, R.id.rel_wramservices, R.id.iv_warmservices_goback, R.id.rel_wramservicespay})
    @Override
    public void onClick(View v) {
        // Stays null in the goback and customer-service cases, so the check after the switch
        // starts nothing for those cases.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rel_customerservice:
                dialogphone();
                break;
            case R.id.rel_wramservices:
                intent = new Intent(this, Feedback.class);
                break;
            case R.id.iv_warmservices_goback:
                // finish() only schedules the activity's teardown; the method still runs on to the
                // null check below.
                finish();
                break;
            case R.id.rel_wramservicespay:
                intent = new Intent(this, PaidServiceActivity.class);
                break;

        }
        if (intent != null) startActivity(intent);
    }

    /**
     * Asks before calling; only the positive button opens the dialer. ACTION_DIAL fills in the
     * number and needs no permission.
     */
    private void dialogphone() {
        // A new dialog is built on every tap and nothing keeps a reference to it, so each button
        // listener closes it through the DialogInterface it receives.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确认要拨打客服电话吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the dialer is started, so it does not
                        // stay open over the activity.
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel://55501234"));
                        startActivity(intent);

                    }
                });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }
}
