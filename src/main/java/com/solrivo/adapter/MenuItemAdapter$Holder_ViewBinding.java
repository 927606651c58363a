/*
 * Binds MenuItemAdapter.Holder's layout, icon and name fields to views found by id in the row, and
 * clears them on unbind.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * unbind may run once; a second call finds target null and throws IllegalStateException.
 */
public class MenuItemAdapter$Holder_ViewBinding implements Unbinder {
  private MenuItemAdapter.Holder target;

  public MenuItemAdapter$Holder_ViewBinding(MenuItemAdapter.Holder target, View source) {
    this.target = target;

    // mainLayout must be a LinearLayout in the row layout, or the lookup fails when the holder is
    // built.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.ivMenuIcon = Utils.findRequiredViewAsType(source, R.id.ivMenuIcon, "field 'ivMenuIcon'", ImageView.class);
    target.tvMenuName = Utils.findRequiredViewAsType(source, R.id.tvMenuName, "field 'tvMenuName'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuItemAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.ivMenuIcon = null;
    target.tvMenuName = null;
  }
}
