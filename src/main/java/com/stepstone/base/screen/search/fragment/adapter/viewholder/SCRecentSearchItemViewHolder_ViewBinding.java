/*
 * Butter Knife binding that finds the SCRecentSearchItem with id
 * sc_item_recent_search_recent_search_item in the row view and stores it in the holder's
 * recentSearchItem. A missing or mistyped view makes the lookup fail. unbind nulls the field and
 * clears the target, so a repeated unbind throws IllegalStateException.
 */
package com.stepstone.base.screen.search.fragment.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stepstone.base.screen.search.component.SCRecentSearchItem;

import resources.R;

public class SCRecentSearchItemViewHolder_ViewBinding implements Unbinder {
  private SCRecentSearchItemViewHolder target;

  public SCRecentSearchItemViewHolder_ViewBinding(SCRecentSearchItemViewHolder target,
      View source) {
    this.target = target;

    target.recentSearchItem = Utils.findRequiredViewAsType(source, R.id.sc_item_recent_search_recent_search_item, "field 'recentSearchItem'", SCRecentSearchItem.class);
  }

  @Override
  public void unbind() {
    SCRecentSearchItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recentSearchItem = null;
  }
}
