/*
 * Task states, each tied to a string value; a static map keyed by that value and filled in
 * declaration order turns a string back into its constant.
 */
package app.task;

import java.util.LinkedHashMap;

import helpers.Paths;

public enum TaskStatus {
  WAIT("wait"),
  IN_PROGRESS("in_progress"),
  DONE("done"),
  FINALIZE("finalize"),
  NOT_INITIALIZED("");

  public static final LinkedHashMap valueMap;

  public final String value;

  static {
    TaskStatus[] values = values();
    int capacity = Paths.mapCapacity(values.length);
    LinkedHashMap m;
    // At least 16 is requested, whatever mapCapacity returns.
    m = new LinkedHashMap<String, TaskStatus>(capacity < 16 ? 16 : capacity);
    for (TaskStatus t : values) {
      m.put(t.value, t);
    }
    valueMap = m;
  }

  TaskStatus(String value) {
    this.value = value;
  }
}
