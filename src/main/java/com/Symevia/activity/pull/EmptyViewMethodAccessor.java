/*
 * Contract for two setters that attach an empty-state view.
 */
package com.Symevia.activity.pull;

import android.view.View;

public interface EmptyViewMethodAccessor {

	public void setEmptyView(View emptyView);

	public void setEmptyViewInternal(View emptyView);

}
