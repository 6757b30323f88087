package app.media;

import java.lang.reflect.Field;

public final class BoxDescriber {
    private BoxDescriber() {
    }

    /**
     * Appends "name=value" for each named field the box declares, separated by ", "; names the box
     * has no field for are left out.
     */
    public static void appendFields(Object box, StringBuilder sb, String[] names) {
        boolean first = true;
        for (String name : names) {
            Field field;
            try {
                field = box.getClass().getField(name);
            } catch (NoSuchFieldException e) {
                continue;
            }
            try {
                Object value = field.get(box);
                if (!first) {
                    sb.append(", ");
                }
                sb.append(name).append('=').append(value);
                first = false;
            } catch (IllegalAccessException e) {
                // a field that can't be read is left out
            }
        }
    }
}
