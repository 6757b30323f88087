/*
 * Shared single CoughsAction instance, created once at class load.
 */
package app.sample;

import app.data.CoughsAction;

public final class CoughsEmpty extends CoughsAction {
  public static final CoughsEmpty INSTANCE;

  static {
    CoughsEmpty it = new CoughsEmpty();
    INSTANCE = it;
  }
}
