/*
 * Declares the one call a function implementation exposes: run it against a SmartTextContext with
 * variadic arguments, or throw FunExecuteException.
 */
package org.pellerio.textparse.interfaces;

import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunExecuteException;

/**
 * fun 执行接口.
 *
 */
public interface FunExecutable {

    public abstract Object exec(SmartTextContext context, Object... args) throws FunExecuteException;
}
