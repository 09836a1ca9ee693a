/*
 * Evaluates one function call described by a FunExecuteInfo. It takes the attached executor,
 * computes the argument values, calls exec, and wraps any failure with the call's start position.
 * Executors that implement FunParamsActiveExecutable compute their own arguments. For all others,
 * each parameter parser is evaluated here in list order.
 */
package org.pellerio.textparse.funparsers;

import java.util.ArrayList;
import java.util.List;

import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunParseException;
import org.pellerio.textparse.info.FunExecuteInfo;
import org.pellerio.textparse.interfaces.FunExecutable;
import org.pellerio.textparse.interfaces.FunParamsActiveExecutable;
import org.pellerio.textparse.interfaces.FunParseable;

public class GeneralFunParser implements FunParseable{
	
	private FunExecuteInfo funInfo;
	
	public GeneralFunParser(FunExecuteInfo funInfo) {
		this.funInfo = funInfo;
	}

	public FunExecuteInfo getFunInfo() {
		return funInfo;
	}

	@Override
	public Object funPase(SmartTextContext context) throws FunParseException {
		FunExecutable funExecutor = funInfo.getFunExecutor();
		// A missing executor is reported with curFunIndex so the error can point at where the
		// function starts in the text.
		if(funExecutor == null)
			throw new FunParseException("Function:"+funInfo+" can not execute! No avalible class for this funciton!",
							null,funInfo.getCurFunIndex(), "");
		Object[] params = null;
		if(funExecutor instanceof FunParamsActiveExecutable){
			params = ((FunParamsActiveExecutable)funExecutor).parseParams(funInfo.getParams(),context);
		}else{
			List<Object> paramsList = new ArrayList<Object>();
			for (FunParseable param : funInfo.getParams()) {
				paramsList.add(param.funPase(context));
			}
			params = paramsList.toArray();
		}
		// Only exec is wrapped, and any Exception it throws becomes a FunParseException. Failures
		// while evaluating parameters propagate as they are.
		try {
			return funExecutor.exec(context, params);
		} catch (Exception e) {
			throw new FunParseException("Function:"+funInfo+" execute failed!",
					e,funInfo.getCurFunIndex(), "");
		}
	}
	
	@Override
	public String toString() {
		return funInfo.toString();
	}

}
