/*
 * Strategy for choosing the dumper of a value, given the context that dumper will write under.
 */
package org.pellerio.textparse.tostring.factory.interfaces;

import org.pellerio.textparse.tostring.ToString;
import org.pellerio.textparse.tostring.ToStringContext;

public interface ObjectToStringFactory {

    ToString createToString(Object object, ToStringContext context);
}
