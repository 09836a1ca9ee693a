/*
 * Base for executors that evaluate their own parameters. parseParams runs each parameter parser
 * against the context in list order and returns the results as an array. A caller then passes that
 * array to exec.
 */
package org.pellerio.textparse.funexecutors;

import java.util.ArrayList;
import java.util.List;

import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunExecuteException;
import org.pellerio.textparse.exceptions.FunParseException;
import org.pellerio.textparse.interfaces.FunExecutable;
import org.pellerio.textparse.interfaces.FunParamsActiveExecutable;
import org.pellerio.textparse.interfaces.FunParseable;

public abstract class AbstractFunParamActiveExeutor implements FunExecutable,FunParamsActiveExecutable{
	
	public abstract Object exec(SmartTextContext context,Object ...params) throws FunExecuteException;

	/**
	 * An empty list gives an empty array. A FunParseException from any parameter stops the loop
	 * and propagates.
	 */
	public Object[] parseParams(List<FunParseable> paramsFunParsers,SmartTextContext context) throws FunParseException {
		List<Object> paramsList = new ArrayList<Object>();
		for (FunParseable param : paramsFunParsers) {
			paramsList.add(param.funPase(context));
		}
		return paramsList.toArray();
	}
}
