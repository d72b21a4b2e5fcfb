/*
 * A refreshable source that streams memberless Item objects through an RxJava Observable.
 */
package app.contracts;

import io.reactivex.Observable;

public interface DataSource {

  class Item {

  }

  void refresh();

  Observable<Item> getItems();

}
