/*
 * Renders a FunParseException as "ErrorCode:<code>;" only, or as an empty string when the code is
 * null or empty.
 */
package org.pellerio.textparse.exceptions.tostrings;

import org.pellerio.textparse.exceptions.FunParseException;
import org.pellerio.textparse.tostring.ToString;

public class FunParseExceptionToString implements ToString{
	
	private FunParseException e;

	public FunParseExceptionToString(FunParseException e) {
		this.e = e;
	}

	@Override
	public String parse() {
		// The exception's message and cause are not part of the output.
		String errorCode = e.getErrorCode();
		StringBuffer str = new StringBuffer();
		if(errorCode != null && errorCode.length() > 0)
			str.append("ErrorCode:"+errorCode+";");

		return str.toString();
	}

	public FunParseException getE() {
		return e;
	}
}
