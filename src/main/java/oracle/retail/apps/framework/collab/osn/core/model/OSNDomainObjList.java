/*
 * Holds one page of results whose items extend OSNDomainObj: the items, whether more exist, links
 * to the next and previous pages, and a total. The page fields are public and also exposed through
 * accessors, so either route reads and writes the same state; only total is reachable just through
 * its accessors.
 */
package oracle.retail.apps.framework.collab.osn.core.model;

import java.util.List;

public class OSNDomainObjList<T extends OSNDomainObj> {
  public List<T> items;
  public boolean hasMore;
  public String nextURL;
  public String previousURL;
  private int total;

  public void setItems(List<T> items) {
    this.items = items;
  }

  public List<T> getItems() {
    return items;
  }

  public void setHasMore(boolean hasMore) {
    this.hasMore = hasMore;
  }

  public boolean isHasMore() {
    return hasMore;
  }

  public void setNextURL(String nextURL) {
    this.nextURL = nextURL;
  }

  public String getNextURL() {
    return nextURL;
  }

  public void setPreviousURL(String previousURL) {
    this.previousURL = previousURL;
  }

  public String getPreviousURL() {
    return previousURL;
  }

  public void setTotal(int total) {
    this.total = total;
  }

  public int getTotal() {
    return total;
  }
}
