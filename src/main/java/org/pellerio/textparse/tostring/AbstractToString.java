/*
 * Base class for dumpers that need a factory to build child dumpers for nested values and a
 * ToStringContext holding indent, prefix and the caller chain. Subclasses implement parse and pass
 * their factory down to each child they create.
 */
package org.pellerio.textparse.tostring;

import org.pellerio.textparse.tostring.factory.DefaultObjetctToStringFactory;
import org.pellerio.textparse.tostring.factory.interfaces.ObjectToStringFactory;

public abstract class AbstractToString implements ToString {

    protected ObjectToStringFactory toStringFactory;
    protected ToStringContext context;

    /**
     * Null arguments are replaced by a new DefaultObjetctToStringFactory and an empty root
     * ToStringContext, so subclasses can use both fields without checking them.
     */
    public AbstractToString(ObjectToStringFactory toStringFactory, ToStringContext context) {
        super();
        this.toStringFactory = toStringFactory;
        this.context = context;
        if (toStringFactory == null) {
            this.toStringFactory = new DefaultObjetctToStringFactory();
        }

        if (context == null) {
            this.context = new ToStringContext();
        }
    }

    public AbstractToString(ToStringContext context) {
        this(null, context);
    }

    /**
     * @return the toStringFactory
     */
    public ObjectToStringFactory getToStringFactory() {
        return toStringFactory;
    }

    /**
     * 设置toString工厂
     * @param toStringFactory
     */
    public void setToStringFactory(ObjectToStringFactory toStringFactory) {
        // Parent dumpers call this on each child, so a whole tree shares the parent's factory
        // instead of the default one the child's constructor made.
        this.toStringFactory = toStringFactory;
    }

    /**
     * @return the context
     */
    public ToStringContext getContext() {
        return context;
    }

    @Override
    public abstract String parse();

}
