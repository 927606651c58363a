/*
 * Looks up the one user-name text view of a holder by id. unbind nulls it, and a second call to
 * unbind throws.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class UserFeedAcoloAdapter$Holder_ViewBinding implements Unbinder {
  private UserFeedAcoloAdapter.Holder target;

  public UserFeedAcoloAdapter$Holder_ViewBinding(UserFeedAcoloAdapter.Holder target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    UserFeedAcoloAdapter.Holder target = this.target;
    // The check throws when unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
  }
}
