package com.stepstone.feature.profile.presentation.section.navigator;

import com.stepstone.base.common.activity.SCActivity;
import com.stepstone.base.util.SCIntentUtil;
import com.stepstone.base.util.fragment.SCFragmentUtil;
import java.lang.Override;
import navigation.AutoCompleteIntentFactory;
import navigation.DiscoverNavigationFlow;
import navigation.EducationIntentFactory;
import navigation.FileManagerIntentFactory;
import navigation.LanguagesIntentFactory;
import navigation.ProfileUpdateIntentFactory;
import navigation.QuestionnaireIntentFactory;
import navigation.SalaryPlannerIntentFactory;
import navigation.SettingsIntentFactory;
import navigation.SkillsIntentFactory;
import navigation.WorkExperienceIntentFactory;
import scope.ActivityScope;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick's factory of SCProfileSectionNavigator, committed because kapt cannot resolve SCActivity (a Java class over
 * AAR supertypes): one navigator per activity scope, holding that scope's activity.
 */
public final class SCProfileSectionNavigator__Factory implements Factory<SCProfileSectionNavigator> {
  @Override
  public SCProfileSectionNavigator createInstance(Scope scope) {
    scope = getTargetScope(scope);
    SCActivity param1 = scope.getInstance(SCActivity.class);
    DiscoverNavigationFlow param2 = scope.getInstance(DiscoverNavigationFlow.class);
    SCFragmentUtil param3 = scope.getInstance(SCFragmentUtil.class);
    ProfileUpdateIntentFactory param4 = scope.getInstance(ProfileUpdateIntentFactory.class);
    QuestionnaireIntentFactory param5 = scope.getInstance(QuestionnaireIntentFactory.class);
    SkillsIntentFactory param6 = scope.getInstance(SkillsIntentFactory.class);
    SalaryPlannerIntentFactory param7 = scope.getInstance(SalaryPlannerIntentFactory.class);
    SettingsIntentFactory param8 = scope.getInstance(SettingsIntentFactory.class);
    FileManagerIntentFactory param9 = scope.getInstance(FileManagerIntentFactory.class);
    WorkExperienceIntentFactory param10 = scope.getInstance(WorkExperienceIntentFactory.class);
    EducationIntentFactory param11 = scope.getInstance(EducationIntentFactory.class);
    LanguagesIntentFactory param12 = scope.getInstance(LanguagesIntentFactory.class);
    AutoCompleteIntentFactory param13 = scope.getInstance(AutoCompleteIntentFactory.class);
    SCIntentUtil param14 = scope.getInstance(SCIntentUtil.class);
    SCProfileSectionNavigator sCProfileSectionNavigator = new SCProfileSectionNavigator(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14);
    return sCProfileSectionNavigator;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivityScope.class);
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
