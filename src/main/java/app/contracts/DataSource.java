package app.contracts;

import fp.ValueStream;

public interface DataSource {

  /**
   * Item has no fields, so instances carry no data.
   */
  class Item {

  }

  void refresh();

  ValueStream<Item> getItems();

}
