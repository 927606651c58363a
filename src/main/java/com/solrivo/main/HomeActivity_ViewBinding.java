/*
 * Binds HomeActivity's views from its layout into the activity's fields. Clicks on the user name,
 * the edit-profile text and the account image go to the activity's onClick. The constructor does
 * every lookup at once and throws if a required view is missing or of the wrong type. unbind
 * clears each field and removes the three click listeners. Construction must come after the layout
 * is set, and unbind may run only once.
 */
package com.solrivo.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.solrivo.R;
import com.solrivo.customView.CircularImageView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target is how a second unbind is detected.
   */
  private HomeActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners. The other bound views
   * need no reference here.
   */
  private View viewUserName;

  private View viewTvEditProfile;

  private View viewIvAccountImg;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another class. The
    // quoted text only names the field in that error message.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    target.adsLayout = Utils.findRequiredViewAsType(source, R.id.adsLayout, "field 'adsLayout'", LinearLayout.class);
    // Looked up as a plain View and then cast, because the same view is both stored in a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.userName, "field 'userName' and method 'onClick'");
    target.userName = Utils.castView(view, R.id.userName, "field 'userName'", AppCompatTextView.class);
    viewUserName = view;
    // DebouncingOnClickListener ignores clicks that follow one just handled, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEditProfile, "field 'tvEditProfile' and method 'onClick'");
    target.tvEditProfile = Utils.castView(view, R.id.tvEditProfile, "field 'tvEditProfile'", AppCompatTextView.class);
    viewTvEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAccountImg, "field 'ivAccountImg' and method 'onClick'");
    target.ivAccountImg = Utils.castView(view, R.id.ivAccountImg, "field 'ivAccountImg'", CircularImageView.class);
    viewIvAccountImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The last three views are only stored and get no listener.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.ivAnimator = Utils.findRequiredViewAsType(source, R.id.animator, "field 'ivAnimator'", ViewAnimator.class);
    target.recyclerviewMenu = Utils.findRequiredViewAsType(source, R.id.recyclerviewMenu, "field 'recyclerviewMenu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Checked first, so a second call fails at once instead of writing to an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity afterwards.
    this.target = null;

    target.drawer = null;
    target.mAdView = null;
    target.adsLayout = null;
    target.userName = null;
    target.tvEditProfile = null;
    target.ivAccountImg = null;
    target.tvVersion = null;
    target.ivAnimator = null;
    target.recyclerviewMenu = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which point
    // back to the activity.
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewTvEditProfile.setOnClickListener(null);
    viewTvEditProfile = null;
    viewIvAccountImg.setOnClickListener(null);
    viewIvAccountImg = null;
  }
}
