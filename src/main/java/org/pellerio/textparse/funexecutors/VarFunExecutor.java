/*
 * Executor that takes its single parameter as a variable name and returns the context's value for
 * that TextParseVar.
 */
package org.pellerio.textparse.funexecutors;

import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunExecuteException;
import org.pellerio.textparse.info.TextParseVar;
import org.pellerio.textparse.interfaces.FunExecutable;

public class VarFunExecutor implements FunExecutable{
	public Object exec(SmartTextContext context,Object ...params) throws FunExecuteException{
		// A null array or any count other than one throws FunExecuteException, carrying the given
		// params.
		if(params == null || params.length != 1)
			throw new FunExecuteException("Params invalible,we need one String param!", "", params);
		return context.get(new TextParseVar(params[0].toString()));
	}
}
