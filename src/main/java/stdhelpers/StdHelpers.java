/*
 * Static forwards to two Paths classes: helpers.Paths sizes maps and rethrows failed results,
 * while util.Paths gives a list's last index.
 */
package stdhelpers;

import java.util.List;

import helpers.Paths;

/** Collection and coroutine-result helpers. */
public final class StdHelpers {
    private StdHelpers() {
    }

    public static int mapCapacity(int expectedSize) {
        return Paths.mapCapacity(expectedSize);
    }

    public static int lastIndex(List<?> list) {
        return util.Paths.lastIndex(list);
    }

    public static void throwOnFailure(Object result) {
        Paths.throwIfFailure(result);
    }
}
