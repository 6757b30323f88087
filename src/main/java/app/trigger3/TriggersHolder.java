/*
 * Holds a TriggersDao reference, set once at construction.
 */
package app.trigger3;

import app.data.TriggersDao;

public final class TriggersHolder {

    public final TriggersDao triggersDao;

    public TriggersHolder(TriggersDao triggersDao) {
        super();
        this.triggersDao = triggersDao;
    }
}
