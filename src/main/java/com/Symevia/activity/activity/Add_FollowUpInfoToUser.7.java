package com.Symevia.activity.activity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.Symevia.activity.constant.MyConstant;
import com.Symevia.activity.entity.EarlyPregnancy;
import com.Symevia.activity.newteam.base.BaseAct;
import com.Symevia.activity.newteam.utils.ELogUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Add_FollowUpInfoToUser extends BaseAct implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener{



    private String updateFollowupIsRead="http://203.0.113.10:8888//api_service/preInterface/updateFollowupInfoIsRead";

    private RelativeLayout Rlayout_12;
    private RelativeLayout Rlayout_22;
    private TextView Rlayout_tv1;
    private TextView Rlayout_tv2;
    private int Flag=0;

    /* 根据选中的radio设置tag，并切换相关布局的显示 */
    public void setRadioButtonIsMultyBirthTAG(List<RadioButton> lin_radiobtn, int whichID) {
        for (int i = 0; i < lin_radiobtn.size(); i++) {
            if (lin_radiobtn.get(i).getId() == whichID) {
                lin_radiobtn.get(i).setTag((i + 1) + "");
                for (int m = 0; m < lin_radiobtn.size(); m++) {
                    if (m != i) {
                        lin_radiobtn.get(m).setTag("0");
                    }
                }
                break;
            }
        }
        if(lin_radiobtn.get(0).getTag().equals("1")){
            Rlayout_12.setVisibility(View.VISIBLE);
            Rlayout_22.setVisibility(View.VISIBLE);
            Rlayout_tv1.setVisibility(View.VISIBLE);
            Rlayout_tv2.setVisibility(View.VISIBLE);
            Flag=1;
        }else if(lin_radiobtn.get(1).getTag().equals("2")){
            Rlayout_12.setVisibility(View.GONE);
            Rlayout_22.setVisibility(View.GONE);
            Rlayout_tv1.setVisibility(View.GONE);
            Rlayout_tv2.setVisibility(View.GONE);
            Flag=0;
        }

    }

    /* 选中的radio的tag设为序号+1，其余设为0 */
    public void setRadioButtonTAG(List<RadioButton> lin_radiobtn, int whichID) {
        for (int i = 0; i < lin_radiobtn.size(); i++) {
            if (lin_radiobtn.get(i).getId() == whichID) {
                lin_radiobtn.get(i).setTag((i + 1) + "");
                for (int m = 0; m < lin_radiobtn.size(); m++) {
                    if (m != i) {
                        lin_radiobtn.get(m).setTag("0");
                    }
                }
                break;
            }
        }
    }

    /* 选中的radio的tag设为序号，其余设为-1 */
    public void setRadioButtonTAGs(List<RadioButton> lin_radiobtn, int whichID) {
        for (int i = 0; i < lin_radiobtn.size(); i++) {
            if (lin_radiobtn.get(i).getId() == whichID) {
                lin_radiobtn.get(i).setTag(i+ "");
                for (int m = 0; m < lin_radiobtn.size(); m++) {
                    if (m != i) {
                        lin_radiobtn.get(m).setTag("-1");
                    }
                }
                break;
            }
        }
        for(RadioButton radioButton:lin_radiobtn){
            ELogUtil.elog_error(radioButton.getTag()+"");
        }
    }


    /* 获得时间，个位数的月和日前补0 */
    public String setTimeText(int year, int monthOfYear, int dayOfMonth) {
        String Time_EndMenTime = year + "-" + monthOfYear;
        int[] days = {1, 2, 3, 4, 5, 6, 7, 8, 9};
        for (int mm = 0; mm < days.length; mm++) {
            if (monthOfYear == days[mm]) {
                Time_EndMenTime = year + "-" + "0" + monthOfYear;
                break;
            }
        }
        String dayText = "-" + dayOfMonth;
        for (int dd = 0; dd < days.length; dd++) {
            if (dayOfMonth == days[dd]) {
                dayText = "-" + "0" + dayOfMonth;
                break;
            }
        }
        return Time_EndMenTime + dayText;
    }

    private EarlyPregnancy earlyPregnancy;
    /* 默认初始化 */

    public void switchTAG() {
        earlyPregnancy = new EarlyPregnancy();
        earlyPregnancy.setIsLmtAccurate("0");
        earlyPregnancy.setFolicAcidTime("0");
        earlyPregnancy.setFolicAcidWay("0");
        earlyPregnancy.setEatMeatEgg("0");
        earlyPregnancy.setHateVegetables("0");
        earlyPregnancy.setHusbandIsSmoking("0");
        earlyPregnancy.setIsSmoking("0");
        earlyPregnancy.setIsDrinking("0");
        earlyPregnancy.setContactHarm("0");
        earlyPregnancy.setDisease("0");
        earlyPregnancy.setDrug("0");
        earlyPregnancy.setDiagnoseInstitution("1");
        earlyPregnancy.setUrinePregnancyResult("0");
        earlyPregnancy.setBultrasoundResult("0");
        earlyPregnancy.setSatisfaction("0");
        btn_baocun_e.setVisibility(View.VISIBLE);

    }

    private Button btn_baocun_e;
    /* 提交服务器 */

    public void updateFollosRead() {
        Map<String, String> params2 = new HashMap<String, String>();
        params2.put("sid", "123");
        params2.put("id",id);
        params2.put("userId",userId);
        params2.put("sign", MyConstant.getSign(MyConstant.getMapString(params2)));
        ELogUtil.elog_error(MyConstant.getUrl(updateFollowupIsRead + "?", params2));
        postUpdateFollowRead(updateFollowupIsRead + "?", params2);

    }


    private String id;
    private String userId;

}
