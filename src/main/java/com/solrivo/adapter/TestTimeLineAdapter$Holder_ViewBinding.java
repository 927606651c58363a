/*
 * Fills the four view fields of a test-timeline row holder from its inflated row, looking up each
 * view by id. ButterKnife.bind in the holder's constructor reaches this class by name. unbind sets
 * each field back to null.
 */
package com.solrivo.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrivo.R;

public class TestTimeLineAdapter$Holder_ViewBinding implements Unbinder {
  private TestTimeLineAdapter.Holder target;

  public TestTimeLineAdapter$Holder_ViewBinding(TestTimeLineAdapter.Holder target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.tvTestName = Utils.findRequiredViewAsType(source, R.id.tvTestName, "field 'tvTestName'", TextView.class);
    target.tvTestDate = Utils.findRequiredViewAsType(source, R.id.tvTestDate, "field 'tvTestDate'", TextView.class);
    target.tvReview = Utils.findRequiredViewAsType(source, R.id.tvReview, "field 'tvReview'", TextView.class);
  }

  @Override
  public void unbind() {
    TestTimeLineAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind stops at the check above
    // and never touches the holder again.
    this.target = null;

    target.mainLayout = null;
    target.tvTestName = null;
    target.tvTestDate = null;
    target.tvReview = null;
  }
}
