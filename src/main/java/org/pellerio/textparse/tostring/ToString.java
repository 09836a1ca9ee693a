/*
 * The single contract every dumper meets: produce the text for the object it wraps.
 */
package org.pellerio.textparse.tostring;

public interface ToString {

    String parse();
}
