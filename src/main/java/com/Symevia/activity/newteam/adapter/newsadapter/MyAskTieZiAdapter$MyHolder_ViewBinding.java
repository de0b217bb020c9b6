/*
 * Fills the eight view fields of a MyAskTieZiAdapter.MyHolder from the inflated row, seven
 * TextViews and one UserCircleIcon. It keeps the holder so that unbind can null the same fields
 * later. The constructor must run before MyHolder.bindView touches any field, and unbind may run
 * only once.
 */
package com.Symevia.activity.newteam.adapter.newsadapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.Symevia.activity.R;
import com.Symevia.activity.newteam.widget.UserCircleIcon;

public class MyAskTieZiAdapter$MyHolder_ViewBinding<T extends MyAskTieZiAdapter.MyHolder> implements Unbinder {
  protected T target;

  public MyAskTieZiAdapter$MyHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup needs its id in the row layout with a matching view type, or it throws and names
    // the field in the message. Any layout change must therefore keep these ids and types.
    target.tv_respondtoorig_yuedu = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_yuedu, "field 'tv_respondtoorig_yuedu'", TextView.class);
    target.tv_respondtoorig_pinglun = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_pinglun, "field 'tv_respondtoorig_pinglun'", TextView.class);
    target.tv_respondtoorig_delete = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_delete, "field 'tv_respondtoorig_delete'", TextView.class);
    target.tv_respondtoorig_name = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_name, "field 'tv_respondtoorig_name'", TextView.class);
    target.tv_respondtoorig_time = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_time, "field 'tv_respondtoorig_time'", TextView.class);
    target.tv_respondtoorig_title = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_title, "field 'tv_respondtoorig_title'", TextView.class);
    target.tv_respondtoorig_catas = finder.findRequiredViewAsType(source, R.id.tv_respondtoorig_catas, "field 'tv_respondtoorig_catas'", TextView.class);
    target.respondtooriginal_image = finder.findRequiredViewAsType(source, R.id.respondtooriginal_image, "field 'respondtooriginal_image'", UserCircleIcon.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_respondtoorig_yuedu = null;
    target.tv_respondtoorig_pinglun = null;
    target.tv_respondtoorig_delete = null;
    target.tv_respondtoorig_name = null;
    target.tv_respondtoorig_time = null;
    target.tv_respondtoorig_title = null;
    target.tv_respondtoorig_catas = null;
    target.respondtooriginal_image = null;

    this.target = null;
  }
}
