/*
 * Wraps one value and returns its own toString; the factory uses it for strings and as its
 * fallback.
 */
package org.pellerio.textparse.tostring.tostringers;

import org.pellerio.textparse.tostring.ToString;

public class SimpleObjectToString implements ToString {

    private Object o;

    public SimpleObjectToString(Object o) {
        super();
        this.o = o;
    }

    public String parse() {
        return o.toString();
    }
}
