/*
 * Serializable base type with no members; OSNDomainObjList requires its items to extend it.
 */
package oracle.retail.apps.framework.collab.osn.core.model;

import java.io.Serializable;

public class OSNDomainObj implements Serializable {
  @SuppressWarnings("compatibility:-1850333921416749982")
  private static final long serialVersionUID = 1L;
}
