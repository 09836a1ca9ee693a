/*
 * Holds one parsed function call: its name, its executor, its parameter parsers, and the start
 * position of the call in the whole text. Parameters are built step by step. addParam appends a
 * piece to the last open CombFunParser, or opens a new group when the last one is complete or
 * missing. setLastCombfunparserCompleted closes the current group and stores its simplified form
 * in place. So each parameter's pieces are added and then closed before the next parameter starts.
 */
package org.pellerio.textparse.info;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.pellerio.textparse.funparsers.CombFunParser;
import org.pellerio.textparse.interfaces.FunExecutable;
import org.pellerio.textparse.interfaces.FunParseable;

public class FunExecuteInfo {
	/**
	 * 函数名字，执行块应该以此为依据去寻找执行器
	 */
	private String funName;
	/**
	 *	函数执行器
	 */
	private FunExecutable funExecutor;
	
	/**
	 * 函数的参数，因为参数可能嵌套函数，所以参数也在这统一解析
	 */
	private List<FunParseable> params = new ArrayList<FunParseable>(){
		// Joins the parameters with ", " and no brackets, so the call prints as "fun(a, b)", or
		// "fun()" when there are none.
		private static final long serialVersionUID = 1L;
		@Override
		public String toString() {
			 Iterator<FunParseable> i = iterator();
		        if (!i.hasNext())
		            return "";
		        StringBuilder sb = new StringBuilder();
		        for (;;) {
		        	FunParseable e = i.next();
		            sb.append(e);
		            if (!i.hasNext())
		                return sb.toString();
		            sb.append(", ");
		        } 
		}
	};
	
	/**
	 * 函数块首部的串的在整个串中的位置,方便错误处理时定位
	 */
	private Integer curFunIndex;

	public FunExecutable getFunExecutor() {
		return funExecutor;
	}

	public void setFunExecutor(FunExecutable funExecutor) {
		this.funExecutor = funExecutor;
	}



	public String getFunName() {
		return funName;
	}

	public void setFunName(String funName) {
		this.funName = funName;
	}



	public List<FunParseable> getParams() {
		return params;
	}

	public void setParams(List<FunParseable> params) {
		this.params = params;
	}


	

	public Integer getCurFunIndex() {
		return curFunIndex;
	}

	public void setCurFunIndex(Integer curFunIndex) {
		this.curFunIndex = curFunIndex;
	}

	@Override
	public String toString() {
		return
				 funName +"("+params+")";
	}

	/**
	 * After a one-piece group is closed and simplified, the last param is no longer a
	 * CombFunParser, so the next call opens a new group. A closed multi-piece group stays flagged
	 * complete and also leads to a new group. Returns true in every branch.
	 */
	public boolean addParam(FunParseable funparser) {
		CombFunParser lastCombfunparser = getLastCombfunparser();
		if(lastCombfunparser != null ){
			if(lastCombfunparser.isFunparserAddCompleted()){
				params.add(new CombFunParser(funparser));
				return true;
			}else{
				lastCombfunparser.addFunparser(funparser);
				return true;
			}
		}else{
			//说明以前没有combfunparser，还没开始
			params.add(new CombFunParser(funparser));
			return true;
		}
		
	}

	/**
	 * Returns null when params is empty or when its last entry is not a CombFunParser.
	 */
	public CombFunParser getLastCombfunparser() {
		if(params.size()>0){
			FunParseable lastParam = params.get(params.size()-1);
			if(lastParam instanceof CombFunParser){
				return (CombFunParser) lastParam;
			}
		}
		return null;
	}

	public boolean setLastCombfunparserCompleted() {
		CombFunParser lastCombfunparser = getLastCombfunparser();
		if(lastCombfunparser!=null){
			lastCombfunparser.setFunparserAddCompleted(true);
			// The closed group is swapped in place: a group holding only "x" becomes that
			// StringFunParser, while "x" plus a function call stays a CombFunParser. Returns false
			// when there is no group to close.
			params.remove(params.size()-1);
			params.add(lastCombfunparser.simplifyFunParser());
			return true;
		}else{
			return false;
		}
	}
}
