/*
 * Resolves reflective handles that lead from a Compose node object to its layout node, then to
 * that layout node's modifier, setter and owner. The constructor follows a chain in which each
 * lookup uses the declared type of the previous field, so the order matters, and any member that
 * cannot be found aborts construction with the declared exception.
 */
package app.motion;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.overlay2.FieldLookup;
import y0.Modifier;

public final class ModifierFieldAccessor implements ReflectionLookup {

    public final int mode;

    public final Field providerOrCoordinatorField;
    public final Field layoutNodeField;
    public final Field modifierField;
    public final Method setModifierMethod;
    public final Field ownerField;

    // Mode 1 reaches the layout node through BackwardsCompatNode.coordinator,
    // any other mode through ModifierLocalConsumerEntity.provider
    public ModifierFieldAccessor(int flag) throws NoSuchFieldException, NoSuchMethodException {
        mode = flag;
        if (flag == 1) {
            Class backwardsCompatNodeClass = ReflectionHolder.backwardsCompatNodeClass;
            // The holder's class may be null, so callers must check it before choosing this mode;
            // otherwise construction fails here.
            if (backwardsCompatNodeClass == null)
                throw new IllegalStateException("Check should be in caller");

            providerOrCoordinatorField = FieldLookup.findField(backwardsCompatNodeClass, "coordinator");
            // Searched on the start field's declared type rather than on a runtime instance, so
            // the handles are fixed once built.
            layoutNodeField = FieldLookup.findField(providerOrCoordinatorField.getType(), "layoutNode");
            modifierField = FieldLookup.findField(layoutNodeField.getType(), "modifier");
            setModifierMethod = FieldLookup.findMethod(layoutNodeField.getType(), "setModifier", Void.class, Modifier.class);
            ownerField = FieldLookup.findField(layoutNodeField.getType(), "owner");
        } else {
            Class localConsumerClass = ReflectionHolder.localConsumerClass;
            if (localConsumerClass == null)
                throw new IllegalStateException("Check should be in caller");

            providerOrCoordinatorField = FieldLookup.findField(localConsumerClass, "provider");
            layoutNodeField = FieldLookup.findField(providerOrCoordinatorField.getType(), "layoutNode");
            modifierField = FieldLookup.findField(layoutNodeField.getType(), "modifier");
            setModifierMethod = FieldLookup.findMethod(layoutNodeField.getType(), "setModifier", Void.class, Modifier.class);
            ownerField = FieldLookup.findField(layoutNodeField.getType(), "owner");
        }
    }
}
