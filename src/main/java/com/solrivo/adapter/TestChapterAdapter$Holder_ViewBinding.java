/*
 * Fills the four view fields of a chapter-row holder from its inflated row, and clears them again
 * on unbind. ButterKnife.bind in the holder's constructor locates this class by name and runs the
 * constructor, which looks up each view by id. The quoted field name goes into the error raised
 * when a view is missing or has the wrong type.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class TestChapterAdapter$Holder_ViewBinding implements Unbinder {
  private TestChapterAdapter.Holder target;

  public TestChapterAdapter$Holder_ViewBinding(TestChapterAdapter.Holder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.cbSelected = Utils.findRequiredViewAsType(source, R.id.cbSelected, "field 'cbSelected'", CheckBox.class);
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", TextView.class);
    target.tvLockState = Utils.findRequiredViewAsType(source, R.id.tvLockState, "field 'tvLockState'", TextView.class);
  }

  @Override
  public void unbind() {
    TestChapterAdapter.Holder target = this.target;
    // unbind works only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.cbSelected = null;
    target.tvChapterName = null;
    target.tvLockState = null;
  }
}
