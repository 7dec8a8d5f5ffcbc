/*
 * Fills the three progress and info views of a SplashScreenActivity from its layout and clears
 * them again in unbind. Each lookup throws if its id is missing or the view has the wrong class. A
 * second unbind throws because target is already null by then.
 */
package com.xl.dictionary.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xl.apps.offline.dictionary.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    // Searches from the decor view, so the splash layout must be set before binding; onCreate
    // calls setContentView before ButterKnife.bind for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.mExtractInfoLayout = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'mExtractInfoLayout'", LinearLayout.class);
    target.mTextExtractTitle = Utils.findRequiredViewAsType(source, R.id.text_extract_title, "field 'mTextExtractTitle'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_circular, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all three bound fields, so the activity must not use these views after unbind.
    target.mExtractInfoLayout = null;
    target.mTextExtractTitle = null;
    target.mProgressBar = null;
  }
}
