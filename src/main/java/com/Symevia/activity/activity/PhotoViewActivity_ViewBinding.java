/*
 * Fills the three @BindView fields of PhotoViewActivity and attaches its onClick to the two
 * clickable areas. The clickable views are kept so that unbind can later clear their listeners,
 * null the fields and drop the target.
 */
package com.Symevia.activity.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.Symevia.activity.R;

public class PhotoViewActivity_ViewBinding<T extends PhotoViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set on the back area; the next field does the
   * same for the download area.
   */
  private View view2131297265;

  private View view2131297267;

  /**
   * Each lookup through the finder is a required one and fails when the id is missing. Both click
   * targets go through DebouncingOnClickListener, which drops a rapid repeat click before it
   * reaches target.onClick.
   */
  public PhotoViewActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mBackIv = finder.findRequiredViewAsType(source, R.id.back_iv, "field 'mBackIv'", ImageView.class);
    target.mPhotoviewVp = finder.findRequiredViewAsType(source, R.id.photoview_vp, "field 'mPhotoviewVp'", ViewPager.class);
    target.mNumTv = finder.findRequiredViewAsType(source, R.id.num_tv, "field 'mNumTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_back_rl, "method 'onClick'");
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_down_ll, "method 'onClick'");
    view2131297267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the fields, listeners and target in that order. A second call finds target null and
   * throws, so unbind may run only once per binding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackIv = null;
    target.mPhotoviewVp = null;
    target.mNumTv = null;

    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297267.setOnClickListener(null);
    view2131297267 = null;

    this.target = null;
  }
}
