/*
 * Unchecked error thrown to callers of SmartText when text cannot be parsed or evaluated. It
 * records where the error happened: a line number, the char offset of the call, and the full
 * source text. SmartText fills these through the six-argument constructor with an empty error
 * code; the shorter constructors leave them at 0 and "". toString appends the output of the
 * attached ToString helper, which is built with this exception at construction.
 */
package org.pellerio.textparse.exceptions;

import org.pellerio.textparse.exceptions.tostrings.SmartTextExceptionToString;
import org.pellerio.textparse.tostring.ToString;

public class SmartTextException extends RuntimeException{
 
	private String errorCode="";	//错误代码
	private Integer lineNumber=0;	//行号
	private Integer errorIndex=0;  //方法引用代码中的位置
	private String errorText = "";   //出错的代码文本
	private ToString toStringer=new SmartTextExceptionToString(this);

	public SmartTextException() {
		super();
	}

	public SmartTextException(String message, Throwable cause) {
		super(message, cause);
	}

	public SmartTextException(String message) {
		super(message);
	}

	public SmartTextException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * SmartText derives lineNumber from errorIndex, so both refer to the same call.
	 */
	public SmartTextException( String message, Throwable cause,String errorCode, Integer lineNumber ,Integer errorIndex,String errorText) {
		super(message, cause);
		this.errorCode=errorCode;
		this.lineNumber=lineNumber;
		this.errorIndex = errorIndex;
		this.errorText = errorText;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public Integer getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(Integer lineNumber) {
		this.lineNumber = lineNumber;
	}

	public Integer getErrorIndex() {
		return errorIndex;
	}

	public void setErrorIndex(Integer errorIndex) {
		this.errorIndex = errorIndex;
	}

	public String getErrorText() {
		return errorText;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	public ToString getToStringer() {
		return toStringer;
	}

	public void setToStringer(ToString toStringer) {
		this.toStringer = toStringer;
	}

	
	@Override
	public String toString() {
		return super.toString()+toStringer.parse();
	}
}
