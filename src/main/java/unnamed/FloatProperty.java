/*
 * Property for float values: set() unboxes the given Float and forwards it to the subclass's
 * setValue.
 */
package unnamed;

import android.util.Property;

/**
 * 文 件 名： FloatProperty
 */

public abstract class FloatProperty<T> extends Property<T, Float> {
    public FloatProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public final void set(T object, Float value) {
        setValue(object, value);
    }

    /**
     * set操作
     */
    public abstract void setValue(T object, float value);
}
