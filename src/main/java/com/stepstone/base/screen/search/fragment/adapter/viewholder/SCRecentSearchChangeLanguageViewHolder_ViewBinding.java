/*
 * Butter Knife binding that assigns the SCLanguageChangeView with id
 * sc_item_recent_search_change_language_view to the holder's languageChangeView. The lookup fails
 * if the view is absent or has the wrong type. unbind nulls the field and forgets the target, so
 * calling it twice throws IllegalStateException.
 */
package com.stepstone.base.screen.search.fragment.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stepstone.base.common.view.SCLanguageChangeView;

import resources.R;

public class SCRecentSearchChangeLanguageViewHolder_ViewBinding implements Unbinder {
  private SCRecentSearchChangeLanguageViewHolder target;

  public SCRecentSearchChangeLanguageViewHolder_ViewBinding(
      SCRecentSearchChangeLanguageViewHolder target, View source) {
    this.target = target;

    target.languageChangeView = Utils.findRequiredViewAsType(source, R.id.sc_item_recent_search_change_language_view, "field 'languageChangeView'", SCLanguageChangeView.class);
  }

  @Override
  public void unbind() {
    SCRecentSearchChangeLanguageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageChangeView = null;
  }
}
