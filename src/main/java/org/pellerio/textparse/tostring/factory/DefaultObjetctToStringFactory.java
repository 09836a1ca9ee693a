/*
 * Picks a dumper from the runtime type of the value by reflectively calling a handleCreateToString
 * overload. Overloads exist for Object[] and String. A NoSuchMethodException from the lookup
 * yields a BeanToString, and any other failure prints the stack trace and falls back to the
 * value's own toString.
 */
package org.pellerio.textparse.tostring.factory;

import org.pellerio.textparse.tostring.ToString;
import org.pellerio.textparse.tostring.ToStringContext;
import org.pellerio.textparse.tostring.factory.interfaces.ObjectToStringFactory;
import org.pellerio.textparse.tostring.tostringers.BeanToString;
import org.pellerio.textparse.tostring.tostringers.ObjectArrayToString;
import org.pellerio.textparse.tostring.tostringers.SimpleObjectToString;
import org.pellerio.textparse.util.MethodInvokeUtil;

public class DefaultObjetctToStringFactory implements ObjectToStringFactory {

    public ToString createToString(Object object, ToStringContext context) {
        ToString tostringer = null;
        try {
            // The arguments are passed as (context, object), which is the parameter order of both
            // overloads.
            tostringer = (ToString) MethodInvokeUtil.invoke(this, "handleCreateToString", context, object);
        } catch (NoSuchMethodException e) {
            tostringer = new BeanToString(context, object);
        } catch (Exception e) {
            e.printStackTrace();
            tostringer = new SimpleObjectToString(object);
        }

        return tostringer;
    }

    /**
     * Reached only by reflection from createToString; a new overload must keep the
     * (ToStringContext, value) parameter order to be found by the same call.
     */
    public ToString handleCreateToString(ToStringContext context, Object[] object) {
        return new ObjectArrayToString(context, object);
    }

    /**
     * Strings are printed as themselves, and the context is ignored.
     */
    public ToString handleCreateToString(ToStringContext context, String object) {
        return new SimpleObjectToString(object);
    }
}
