package injector;

import com.stepstone.installed.HiltApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt's members injector of the application, implemented by the application component.
 */
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationInjector {
    void injectHiltApplication(HiltApplication hiltApplication);
}
