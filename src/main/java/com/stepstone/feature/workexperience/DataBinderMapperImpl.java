/*
 * Connects this module's layout to its Android data-binding class. A layout id is first turned
 * into a local index through a sparse table, then the view's tag is checked before
 * ActivityAddWorkExperienceBinding is constructed. collectDependencies names the mappers of other
 * modules that the data-binding runtime also consults, and getLayoutId does the reverse lookup
 * from tag to layout id.
 */
package com.stepstone.feature.workexperience;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import resources.Layouts;

import binding.ActivityAddWorkExperienceBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a local index. SparseIntArray.get returns 0 for an unknown id, which is
   * why the callers test for a value above zero.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(Layouts.activity_add_work_experience, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.stepstone.base.DataBinderMapperImpl());
    result.add(new com.stepstone.base.core.assistedlogin.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For an id that is not in the table, get yields 0 and the method ends by returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. A view with any other tag throws IllegalArgumentException
          // instead of getting a binding.
          if ("layout/activity_add_work_experience_0".equals(tag)) {
            return new ActivityAddWorkExperienceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_work_experience is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Every path through this method returns null. A known layout id only adds the check that the
    // first view carries a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Any other tag, including null, gives 0, because equals on a string literal is false for
    // null.
    if ("layout/activity_add_work_experience_0".equals(tag)) {
      return Layouts.activity_add_work_experience;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
