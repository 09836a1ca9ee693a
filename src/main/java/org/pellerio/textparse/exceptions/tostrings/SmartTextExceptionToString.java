/*
 * Builds a diagnostic text for a SmartTextException: the error code, the line number, an excerpt
 * around errorIndex, then the exception message. The excerpt is made of two windows. The first
 * runs from up to 300 characters before the index to the end of that line. The second runs from
 * the index for up to 300 characters.
 */
package org.pellerio.textparse.exceptions.tostrings;

import org.pellerio.textparse.exceptions.SmartTextException;
import org.pellerio.textparse.tostring.ToString;

public class SmartTextExceptionToString implements ToString{
	
	private SmartTextException e;
	

	public SmartTextExceptionToString(SmartTextException e) {
		this.e = e;
	}

	@Override
	public String parse() {
		String errorCode = e.getErrorCode();
		
		Integer errorIndex = e.getErrorIndex();
		Integer lineNumber = e.getLineNumber();
		String errorText = e.getErrorText();

		StringBuffer errstr = new StringBuffer(); 
		if(errorCode != null && errorCode.length() > 0)
			errstr.append("ErrorCode:"+errorCode+";"); 
		errstr.append(" \nSmartText-Exception-****at line:"+lineNumber);
		errstr.append(" \nSmartText-Exception-****near end of:\n");
		// When errorText is set, errorIndex must be non-null, since unboxing it for the arithmetic
		// below would otherwise throw.
		if(errorText != null){
			// Example: errorIndex 50 gives -250 here, which is clamped to 0 just below.
			int beginIndex = errorIndex - 300;
			// It ends after the next newline, or at errorIndex when no newline follows.
			int endIndex = errorText.indexOf("\n", errorIndex);
			beginIndex = (beginIndex >=0)?beginIndex:0;
			// Adding 1 keeps the newline in the excerpt; for example, a newline at 80 makes the
			// substring end at 81.
			endIndex = (endIndex >=0)?endIndex+1:errorIndex;
			// Caps endIndex at the text length.
			endIndex = (endIndex <= errorText.length()&&endIndex>=beginIndex)?
					endIndex:errorText.length();
			errstr.append(" \n " + errorText.substring(beginIndex, endIndex));
			errstr.append("\n");
		}
		
		errstr.append(" \nSmartText-Exception-****near begin of:\n");
		if(errorText != null){
			int beginIndex = errorIndex;
			// Example: errorIndex 50 in a 200-character text gives endIndex 350, capped to 200
			// below.
			int endIndex = errorIndex + 300;
			beginIndex = (beginIndex >=0)?beginIndex:0;
			endIndex = (endIndex <= errorText.length())?
					endIndex:errorText.length();
			errstr.append(" \n " + errorText.substring(beginIndex, endIndex));
			errstr.append("\n");
			errstr.append("\n");
		}
		// The message comes last, after both excerpts.
		errstr.append(e.getMessage());
		errstr.append("\n");
		return errstr.toString();
	}

	public SmartTextException getE() {
		return e;
	}

	

}
