/*
 * Key for variable lookups in the context. Equality and hash depend only on the name, so two
 * instances with equal names reach the same entry.
 */
package org.pellerio.textparse.info;

/**
 * 对应于变量的名字
 *
 */
public class TextParseVar{
	
	private String varName;
	private final static String VAR_PRE = "VAR_PRE";

	public TextParseVar(String varName) {
		this.varName = varName;
	}

	public String getVarName() {
		return varName;
	}

	
	
	@Override
	public String toString() {
		return varName;
	}

	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof TextParseVar))
			return false;
		TextParseVar o = (TextParseVar) obj;
		return o.getVarName().equals(varName);
	}

	@Override
	public int hashCode() {
		// The hash is consistent with equals. A null name makes hashCode and equals throw
		// NullPointerException.
		return VAR_PRE.hashCode()+varName.hashCode();
	}
	
	
}
