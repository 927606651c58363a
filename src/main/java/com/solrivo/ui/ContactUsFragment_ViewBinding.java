/*
 * Binds a ContactUsFragment to its layout by looking up two of its fields in the source view and
 * giving six clickable views a listener that forwards each click to the fragment's single onClick.
 * The six views are kept in fields so that unbind can detach their listeners and clear the
 * fragment's fields. unbind may run only once, because a second call throws.
 */
package com.solrivo.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind, so a null here means the bindings are
   * already cleared.
   */
  private ContactUsFragment target;

  private View viewIvBack;

  private View viewIvDrawer;

  private View viewBtnSendQuery;

  private View viewTvEmail;

  private View viewTvAmberSystem;

  private View viewTvCall;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, and the quoted description names the field or method when the id is
    // missing from source.
    target.etQuery = Utils.findRequiredViewAsType(source, R.id.etQuery, "field 'etQuery'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    viewIvBack = view;
    // The same forwarding is repeated for every clickable view, so the fragment's onClick must
    // tell the views apart by the clicked view's id. The debouncing base class drops clicks that
    // follow too closely on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onClick'");
    viewIvDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendQuery, "method 'onClick'");
    viewBtnSendQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "method 'onClick'");
    viewTvEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAmberSystem, "method 'onClick'");
    viewTvAmberSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCall, "method 'onClick'");
    viewTvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ContactUsFragment target = this.target;
    // A second unbind ends here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQuery = null;
    target.tvTitle = null;

    // Listeners are removed before each reference is dropped, so the views no longer call into the
    // fragment.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvDrawer.setOnClickListener(null);
    viewIvDrawer = null;
    viewBtnSendQuery.setOnClickListener(null);
    viewBtnSendQuery = null;
    viewTvEmail.setOnClickListener(null);
    viewTvEmail = null;
    viewTvAmberSystem.setOnClickListener(null);
    viewTvAmberSystem = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
  }
}
