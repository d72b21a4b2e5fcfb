package platform;

import androidx.work.WorkManager;
import java.lang.Override;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Written by hand: kapt cannot resolve WorkManager (an AAR class) in this build.
 */
public final class WorkManagerRepository__Factory implements Factory<WorkManagerRepository> {
  @Override
  public WorkManagerRepository createInstance(Scope scope) {
    scope = getTargetScope(scope);
    WorkManager param1 = scope.getInstance(WorkManager.class);
    WorkManagerRepository workManagerRepository = new WorkManagerRepository(param1);
    return workManagerRepository;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
