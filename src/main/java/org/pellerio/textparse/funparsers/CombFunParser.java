/*
 * Groups the pieces of one parameter into a single value. Pieces are added with addFunparser, and
 * the group must be marked complete before funPase may run. One piece returns its own result
 * unchanged. Several pieces are each evaluated and concatenated as strings. simplifyFunParser lets
 * callers swap a one-piece group for that piece.
 */
package org.pellerio.textparse.funparsers;

import java.util.ArrayList;
import java.util.List;

import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunParseException;
import org.pellerio.textparse.interfaces.FunParseable;

public class CombFunParser implements FunParseable{
	
	private List<FunParseable> funparsers; // 组合成为一个字符串输出的多个参数FunParse
	
	/**
	 * Starts false; funPase throws until setFunparserAddCompleted(true) has been called.
	 */
	private boolean funparserAddCompleted;
	
	
	public CombFunParser(FunParseable funparser){
		funparsers = new ArrayList<FunParseable>();
		funparsers.add(funparser);
		funparserAddCompleted = false;
	}

	

	public boolean isFunparserAddCompleted() {
		return funparserAddCompleted;
	}



	public void setFunparserAddCompleted(boolean funparserAddCompleted) {
		this.funparserAddCompleted = funparserAddCompleted;
	}



	public List<FunParseable> getFunparsers() {
		return funparsers;
	}

	public void setFunparsers(List<FunParseable> funparsers) {
		this.funparsers = funparsers;
	}

	@Override
	public Object funPase(SmartTextContext context) throws FunParseException {
		if(!isFunparserAddCompleted())
			throw new FunParseException("Cannot parse because funparse Add not Completed!",null);
		// The constructor always adds one piece, so an empty list can only come from setFunparsers
		// or from edits through getFunparsers.
		if(funparsers.size() == 0){
			throw new FunParseException("No Funparsers!",null);
		}
			
		// A single piece keeps its own result type; with pieces "a" and a parser yielding 3, the
		// result is the string "a3".
		if(funparsers.size() == 1){
			return funparsers.get(0).funPase(context);
		}else{
			StringBuffer sb = new StringBuffer();
			for (FunParseable funparser : funparsers) {
				sb.append(funparser.funPase(context));
			}
			return sb.toString();
		}
	}
	
	public FunParseable simplifyFunParser(){
		if(funparsers.size() == 1){
			return funparsers.get(0);
		}else{
			return this;
		}
	}

	public void addFunparser(FunParseable funparser) {
		this.funparsers.add(funparser);
	}
	@Override
	public String toString() {
		return "CombFun{"+funparsers.toString()+"}";
	}

	
	
	
	
	
}
