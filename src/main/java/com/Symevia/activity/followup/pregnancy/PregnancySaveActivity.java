/*
 * Shows a pregnancy-outcome follow-up screen with a tag list of hospital levels and a free-text
 * field that appears only while the last tag is selected. initView reads the bean, ids, url and
 * isFinish from the extras. Only when isFinish is false does it fill the tag layout with one
 * checkbox per title and register the tag-click listener.
 */
package com.Symevia.activity.followup.pregnancy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.base.NewBaseAct;
import com.Symevia.activity.newteam.bean.homeact.PreBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PregnancySaveActivity extends NewBaseAct {

  @BindView(R.id.back_iv)
  ImageView mBackIv;
  @BindView(R.id.title_tv)
  TextView mTitleTv;
  @BindView(R.id.diagnose_fl)
  TagFlowLayout mDiagnoseFl;
  @BindView(R.id.diagnose_et)
  EditText mDiagnoseEt;
  @BindView(R.id.commit_tv)
  TextView mCommitTv;
  /**
   * Order matters: the tag listener tests for index 3, which is the fourth entry, 其他.
   */
  private String[] mTitles = {"省级医院", "地级市医院", "区县级医院", "其他"};
  private PreBean mPreBean;
  private String mId;
  private String mCode;
  private String mDoctorId;
  private String mUrl;
  private boolean mIsFinish;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_pregnancy_save;
  }

  @Override
  public void initView() {
    mTitleTv.setText("妊娠结局随访记录表");
    mPreBean = (PreBean) getIntent().getSerializableExtra("preBean");
    mId = getIntent().getStringExtra("id");
    mCode = getIntent().getStringExtra("code");
    mDoctorId = getIntent().getStringExtra("doctorId");
    mUrl = getIntent().getStringExtra("url");
    mIsFinish = getIntent().getBooleanExtra("isFinish", false);
    if (mIsFinish) {
    } else {
      mDiagnoseFl.setAdapter(new TagAdapter<String>(mTitles) {
        @Override
        public View getView(FlowLayout parent, int position, String s) {
          // Inflated with the flow layout as parent but not attached, so the view takes its layout
          // params from that parent while TagFlowLayout adds the returned view itself.
          CheckBox cb = (CheckBox) getLayoutInflater().inflate(R.layout.item_cb_layout, mDiagnoseFl, false);
          cb.setButtonDrawable(R.drawable.checkbox_selector);
          cb.setText(s);
          return cb;
        }
      });
      mDiagnoseFl.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
          // the last tag ("other") shows the free-text field
          mDiagnoseEt.setVisibility(mDiagnoseFl.getSelectedList().contains(Integer.valueOf(3)) ? View.VISIBLE : View.GONE);
          return true;
        }
      });
    }
  }

  @Override
  public void initData() {

  }

  @Override
  public void initEvent() {

  }

  @OnClick({R.id.back_iv, R.id.commit_tv})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        break;
      case R.id.commit_tv:
        break;
    }
  }
}
