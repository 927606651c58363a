package com.solrivo.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrivo.R;

/**
 * Binds two fields of ContactUsFragment and routes clicks on six views to target.onClick. unbind
 * reverses all of it.
 */
public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener later.
   */
  private View view7f0a01cb;

  private View view7f0a01ec;

  private View view7f0a00ab;

  private View view7f0a0426;

  private View view7f0a03d5;

  private View view7f0a03e0;

  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing from source, so the
    // layout must contain every id bound here.
    target.etQuery = Utils.findRequiredViewAsType(source, R.id.etQuery, "field 'etQuery'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
    view7f0a01cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDrawer, "method 'onClick'");
    view7f0a01ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSendQuery, "method 'onClick'");
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEmail, "method 'onClick'");
    view7f0a0426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAmberSystem, "method 'onClick'");
    view7f0a03d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCall, "method 'onClick'");
    view7f0a03e0 = view;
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
    // target is cleared first, so a second unbind call throws instead of touching already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQuery = null;
    target.tvTitle = null;

    // Clearing the listener drops the anonymous listener and, with it, its captured target.
    view7f0a01cb.setOnClickListener(null);
    view7f0a01cb = null;
    view7f0a01ec.setOnClickListener(null);
    view7f0a01ec = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
    view7f0a0426.setOnClickListener(null);
    view7f0a0426 = null;
    view7f0a03d5.setOnClickListener(null);
    view7f0a03d5 = null;
    view7f0a03e0.setOnClickListener(null);
    view7f0a03e0 = null;
  }
}
