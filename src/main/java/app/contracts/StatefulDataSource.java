/*
 * Mirrors DataSource's two methods, but getItems emits Status values whose enabled flag is fixed
 * at construction.
 */
package app.contracts;

import io.reactivex.Observable;

public interface StatefulDataSource {

  class Status {

    private final boolean enabled;

    public Status(boolean enabled) {
      this.enabled = enabled;
    }

    public boolean getEnabled() {
      return enabled;
    }

  }

  void refresh();

  Observable<Status> getItems();

}
