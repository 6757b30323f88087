/*
 * Looks up, once per instance, the private field a of ComposeOwner and the private field d of
 * ComposeData and makes both accessible. Construction throws NoSuchFieldException if either field
 * is absent.
 */
package app.compose;

import app.flow.ComposeData;
import app.flow.ComposeOwner;

import java.lang.reflect.Field;

public final class ReflectionFields {
    public final Class composeDataClass = ComposeData.class;
    
    public final Field ownerField;
    public final Field dataField;
    
    public ReflectionFields() throws NoSuchFieldException {
        // private fields are read reflectively, so open them up once here
        Field field = ComposeOwner.class.getDeclaredField("a");
        field.setAccessible(true);
        ownerField = field;
        field = ComposeData.class.getDeclaredField("d");
        field.setAccessible(true);
        dataField = field;
    }
}
