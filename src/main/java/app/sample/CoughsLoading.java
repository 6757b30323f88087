/*
 * Shared single CoughsAction instance created once when the class loads.
 */
package app.sample;

import app.data.CoughsAction;

public final class CoughsLoading extends CoughsAction {
  public static final CoughsLoading INSTANCE;

  static {
    CoughsLoading it = new CoughsLoading();
    INSTANCE = it;
  }
}
