/*
 * Holds one shared instance of a CommonBase subclass that adds no members.
 */
package daterange;

import common.CommonBase;

public final class NotificationActionHandler extends CommonBase {
    public static final NotificationActionHandler INSTANCE = new NotificationActionHandler();
}
