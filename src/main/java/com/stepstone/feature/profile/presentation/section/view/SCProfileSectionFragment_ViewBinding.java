/*
 * Looks up the toolbar in the fragment's view when the binding is built and stores it in the
 * fragment's field; unbind then clears that field and the binding's own reference to the fragment.
 */
package com.stepstone.feature.profile.presentation.section.view;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stepstone.feature.profile.R;

/**
 * Binds the toolbar of the profile section container and clears it on unbind.
 */
public class SCProfileSectionFragment_ViewBinding implements Unbinder {
  private SCProfileSectionFragment target;

  public SCProfileSectionFragment_ViewBinding(SCProfileSectionFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.sc_fragment_profile_section_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SCProfileSectionFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
