/*
 * Butter Knife binding that looks up btn_search_submit in the source view and stores it in the
 * holder's searchButton. The lookup fails if the view is missing or is not a Button. unbind clears
 * the field, and a second unbind throws IllegalStateException.
 */
package com.stepstone.base.screen.search.fragment.adapter.viewholder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import resources.R;

public final class SCRecentSearchButtonViewHolder_ViewBinding implements Unbinder {
  private SCRecentSearchButtonViewHolder target;

  public SCRecentSearchButtonViewHolder_ViewBinding(SCRecentSearchButtonViewHolder target,
      View source) {
    this.target = target;

    target.searchButton = Utils.findRequiredViewAsType(source, R.id.btn_search_submit, "field 'searchButton'", Button.class);
  }

  @Override
  public void unbind() {
    SCRecentSearchButtonViewHolder target = this.target;
    // Clearing target right after this check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchButton = null;
  }
}
