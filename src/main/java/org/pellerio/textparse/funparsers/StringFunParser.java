/*
 * Literal parameter piece: funPase ignores the context and returns the stored string, and toString
 * prints the same string as written.
 */
package org.pellerio.textparse.funparsers;

import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunParseException;
import org.pellerio.textparse.interfaces.FunParseable;

public class StringFunParser implements FunParseable{
	
	private String string;
	
	public StringFunParser(String string) {
		
		this.string = string;
	}

	@Override
	public Object funPase(SmartTextContext context) throws FunParseException {
		return string;
	}
	
	@Override
	public String toString() {
		return string;
	}

}
