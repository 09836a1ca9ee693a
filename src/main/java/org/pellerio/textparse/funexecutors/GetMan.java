/*
 * Executor that joins all parameter values, in order, into one string. StringBuffer.append turns
 * null into "null", and no parameters give "".
 */
package org.pellerio.textparse.funexecutors;

import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunExecuteException;
import org.pellerio.textparse.interfaces.FunExecutable;

public class GetMan extends AbstractFunParamActiveExeutor implements FunExecutable {

	public Object exec(SmartTextContext context,Object... params) throws FunExecuteException {
		StringBuffer r = new StringBuffer();
		for (int i=0;i<params.length;i++) {
			r.append(params[i]);
		}
		return r.toString();
	}
}
