/*
 * Checked exception raised while evaluating parsed pieces. SmartText.parse catches it and uses
 * curFunIndex, the char offset of the failing call in the source text, to report a line number.
 * Constructors other than the four-argument one leave curFunIndex at 0 and errorCode at "".
 * toString appends the output of the attached ToString helper.
 */
package org.pellerio.textparse.exceptions;

import org.pellerio.textparse.exceptions.tostrings.FunParseExceptionToString;
import org.pellerio.textparse.tostring.ToString;

public class FunParseException extends Exception{

	private Integer curFunIndex=0; //方法索引
	private String errorCode="";	//错误代码
	private ToString toStringer=new FunParseExceptionToString(this);
	
	public FunParseException() {
		super();
	}

	public FunParseException(String message, Throwable cause) {
		super(message, cause);
	}

	public FunParseException(String message, Throwable cause,Integer curFunIndex,String errorCode) {
		super(message, cause);
		this.curFunIndex = curFunIndex;
		this.errorCode = errorCode;
	}

	public FunParseException(Throwable cause) {
		super(cause);
	}

	public Integer getCurFunIndex() {
		return curFunIndex;
	}
	
	public void setCurFunIndex(Integer curFunIndex) {
		this.curFunIndex = curFunIndex;
	}
	
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	
	@Override
	public String toString() {
		return super.toString()+ toStringer.parse();
	}
	
	
}
