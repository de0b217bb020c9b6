/*
 * ButterKnife binding for MyNewDatasActivity. The constructor fills the activity's six view fields
 * from the source and wires the delete, select-all, editor and back views to target.onClick;
 * unbind() nulls those fields, detaches the four listeners and clears the target. The four
 * clickable views are kept in fields of their own, so unbind can still reach them after the
 * activity's fields are nulled; the back button has no activity field at all.
 */
package com.Symevia.activity.newteam.activity.registration;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class MyNewDatasActivity_ViewBinding<T extends MyNewDatasActivity> implements Unbinder {
  protected T target;

  private View deleteView;

  private View selectAllView;

  private View editorView;

  private View goBackView;

  public MyNewDatasActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mTvSelectNum = finder.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    // One lookup serves both the field and the click handler. findRequiredView fails if the id is
    // absent, castView then checks the type, and the same View is kept in deleteView for unbind.
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = finder.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
    deleteView = view;
    // Clicks go to the activity's single onClick, which dispatches on the view id; the debouncing
    // wrapper filters out rapid repeated clicks first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.select_all, "field 'mSelectAll' and method 'onClick'");
    target.mSelectAll = finder.castView(view, R.id.select_all, "field 'mSelectAll'", TextView.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLlMycollectionBottomDialog = finder.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_editor, "field 'mBtnEditor' and method 'onClick'");
    target.mBtnEditor = finder.castView(view, R.id.btn_editor, "field 'mBtnEditor'", TextView.class);
    editorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back image is bound for its click only, so only goBackView holds it.
    view = finder.findRequiredView(source, R.id.iv_mynewdata_gobackaa, "method 'onClick'");
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;
    target.mTvSelectNum = null;
    target.mBtnDelete = null;
    target.mSelectAll = null;
    target.mLlMycollectionBottomDialog = null;
    target.mBtnEditor = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    editorView.setOnClickListener(null);
    editorView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;

    this.target = null;
  }
}
