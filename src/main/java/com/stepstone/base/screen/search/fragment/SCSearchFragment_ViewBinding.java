/*
 * Binds the search fragment's list and form fields to their views by id. Both are required, so a
 * missing view or a view of another type makes the constructor throw. unbind nulls the fields and
 * works once; a second call throws IllegalStateException.
 */
package com.stepstone.base.screen.search.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.stepstone.base.common.view.recyclerview.SCRecyclerView;
import com.stepstone.base.screen.search.component.SCSearchFormComponent;

import butterknife.internal.Utils;

import res.ViewIds;

public class SCSearchFragment_ViewBinding implements Unbinder {
  private SCSearchFragment target;

  public SCSearchFragment_ViewBinding(SCSearchFragment target, View source) {
    this.target = target;

    target.searchListRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.sc_fragment_search_list, "field 'searchListRecyclerView'", SCRecyclerView.class);
    target.searchFormComponent = Utils.findRequiredViewAsType(source, ViewIds.sc_fragment_search_form_component, "field 'searchFormComponent'", SCSearchFormComponent.class);
  }

  @Override
  public void unbind() {
    SCSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails the check above.
    this.target = null;

    target.searchListRecyclerView = null;
    target.searchFormComponent = null;
  }
}
