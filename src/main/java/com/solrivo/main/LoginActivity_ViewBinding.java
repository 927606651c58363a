/*
 * Looks up the login views once at construction and gives the sign-in button a debounced listener.
 * unbind undoes both and may be called once.
 */
package com.solrivo.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * Binds LoginActivity's three fields and routes clicks on the sign-in button to target.onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Only the button is kept, since it alone has a listener to remove.
   */
  private View viewBtnSignIn;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.etUserId, "field 'etUserId'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    // The button has no field in the activity. It is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.btnSignIn, "method 'onClick'");
    viewBtnSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserId = null;
    target.etPassword = null;
    target.tvMessage = null;

    // Removing the listener drops the reference that the listener holds to the activity.
    viewBtnSignIn.setOnClickListener(null);
    viewBtnSignIn = null;
  }
}
