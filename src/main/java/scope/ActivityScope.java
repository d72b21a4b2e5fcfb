package scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of one activity: a class carrying it is created once per activity scope, which
 * ScopedInjector opens under the application (root) scope when the activity is created and closes
 * when it is destroyed.
 */
@Scope
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
