/*
 * Renders a FunExecuteException as text. The error code prefix appears only when the code is
 * non-null and non-empty. The params header is always written. The params themselves are added
 * through ObjectArrayToString only when the array is non-null.
 */
package org.pellerio.textparse.exceptions.tostrings;

import org.pellerio.textparse.exceptions.FunExecuteException;
import org.pellerio.textparse.tostring.ToString;
import org.pellerio.textparse.tostring.tostringers.ObjectArrayToString;

public class FunExecuteExceptionToString implements ToString{
	
	private FunExecuteException e;
	

	public FunExecuteExceptionToString(FunExecuteException e) {
		this.e = e;
	}

	@Override
	public String parse() {
		String errorCode = e.getErrorCode();
		
		Object[] params = e.getParams();
		ToString toStringer = new ObjectArrayToString(params);
		
		StringBuffer str = new StringBuffer();
		if(errorCode != null && errorCode.length() > 0)
			str.append("ErrorCode:"+errorCode+";");
		// The header is appended even when params is null, so the output then ends right after it.
		str.append("\nParams is:\n");
		if(params != null)
			str.append(toStringer.parse());

		return str.toString();
	}

	public FunExecuteException getE() {
		return e;
	}

	

}
