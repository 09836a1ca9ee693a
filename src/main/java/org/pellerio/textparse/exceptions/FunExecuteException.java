/*
 * Checked exception for a failing function run, carrying an error code and the arguments involved.
 * toString appends the text of a ToString helper built with this exception, which setToStringer
 * can replace.
 */
package org.pellerio.textparse.exceptions;

import org.pellerio.textparse.exceptions.tostrings.FunExecuteExceptionToString;
import org.pellerio.textparse.tostring.ToString;

public class FunExecuteException extends Exception{

	private String errorCode="";	//错误代码
	private ToString toStringer=new FunExecuteExceptionToString(this);
	private Object[] params=null;
	
	public FunExecuteException(String message, Throwable cause,String errorCode,Object[] params) {
		super(message, cause);
		this.errorCode=errorCode;
		this.params=params;
	}

	public FunExecuteException(String message,String errorCode,Object[] params) {
		super(message);
		this.errorCode=errorCode;
		this.params=params;
	}

	/**
	 * errorCode stays "" with this constructor.
	 */
	public FunExecuteException(Throwable cause,Object[] params) {
		super(cause);
		this.params=params;
	}
	
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public ToString getToStringer() {
		return toStringer;
	}

	public void setToStringer(ToString toStringer) {
		this.toStringer = toStringer;
	}

	public Object[] getParams() {
		return params;
	}

	@Override
	public String toString() {
		
		return super.toString()+ toStringer.parse();
	}
}
