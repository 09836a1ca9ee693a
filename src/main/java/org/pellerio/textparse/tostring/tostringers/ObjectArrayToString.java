/*
 * Dumps an Object array as a header line followed by one line per element. Each line is labelled
 * with the element's index, and the element is dumped through the factory under a child context
 * one indent level deeper.
 */
package org.pellerio.textparse.tostring.tostringers;

import org.pellerio.textparse.tostring.AbstractToString;
import org.pellerio.textparse.tostring.ToString;
import org.pellerio.textparse.tostring.ToStringCaller;
import org.pellerio.textparse.tostring.ToStringContext;
import org.pellerio.textparse.tostring.factory.interfaces.ObjectToStringFactory;

public class ObjectArrayToString extends AbstractToString implements ToStringCaller {

    private Object[] objects;

    public ObjectArrayToString(ObjectToStringFactory toStringFactory, ToStringContext context, Object[] objects) {
        super(toStringFactory, context);
        this.objects = objects;
    }

    public ObjectArrayToString(Object[] objects) {
        super(null, null);
        this.objects = objects;
    }

    public ObjectArrayToString(ToStringContext context, Object[] objects) {
        super(null, context);
        this.objects = objects;
    }

    @Override
    public String parse() {
        StringBuffer str = new StringBuffer();
        // This relies on the constructor having replaced a null context; setting the caller makes
        // the array the handle object of its context.
        ToStringContext ctx = context;
        ctx.setToStringCaller(this);
        str.append("object arrays");
        str.append("\n");
        for (int i = 0; i < objects.length; i++) {
            // The child context carries only a parent link and no caller; a BeanToString element
            // sets itself as caller when it parses.
            ToStringContext membersContext = new ToStringContext(ctx);
            membersContext.setIndent(ctx.getIndent() + "    ");
            membersContext.setPrefix("N-" + i);
            Object object = objects[i];
            // A top-level element 1 prints as N-1: followed by its dump. When this array sits in
            // slot 0 of an outer array, the same element prints as four spaces, N-0N-1:.
            str.append(ctx.getIndent());
            str.append(ctx.getPrefix());
            str.append("N-" + i + ":");
            // A null member prints as null; no dumper takes it.
            if (object == null) {
                str.append("null\n");
                continue;
            }
            ToString toStringer = toStringFactory.createToString(object, membersContext);
            if (toStringer instanceof AbstractToString) {
                ((AbstractToString) toStringer).setToStringFactory(toStringFactory);
            }
            str.append(toStringer.parse());
            str.append("\n");
        }

        return str.toString();
    }

    /**
     * The handle is the array itself; arrays use identity equals, so the duplicate check matches
     * only the same array instance.
     */
    public Object getHandleObject() {
        return this.objects;
    }
}
