/*
 * Configuration for function parsing. It holds the marker strings for the function feature,
 * parameter start, parameter end and separator, plus a registry mapping function names to
 * executors. The constructor maps both the empty name and null to VarFunExecutor, so a marker with
 * no name reads a variable. Registering a name already present throws unless allowCoverRegFun is
 * set, and that includes "" and null. Unknown names give null from getFun.
 */
package org.pellerio.textparse.info;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.pellerio.textparse.funexecutors.VarFunExecutor;
import org.pellerio.textparse.interfaces.FunExecutable;

/**
 * FunParser所需设置的一些参数项，如开始符结束符等特殊内容
 *
 */
public class SmartTextFunConfig{
	
	/**
	 * 所有函数列表,key=funname
	 */
	private Map<String, FunExecutable> funExcutorMap = null;
	
	


	/** 默认函数参数开始符号： ( */
	private String preParamStr = "(";
	/** 默认函数参数结束符号： ) */
	private String afterParamStr = ")";
	/** 默认函数参数分隔符号： , */
	private String paramSeparater = ",";
	
	/** 默认函数体特征： $$ */
	private String featureStr ="$$";
	
	/** 是否允许重写已有的函数，当发现重复注册时* */
	private boolean allowCoverRegFun = false;
	
	
	


	/**
	 * HashMap accepts a null key, which lets the null name be registered alongside "".
	 */
	public SmartTextFunConfig() {
		funExcutorMap = new HashMap<String, FunExecutable>();
		//$()或者$都认为是变量的opfun
		funExcutorMap.put("", new VarFunExecutor());
		funExcutorMap.put(null, new VarFunExecutor());
	}
	
	public String getPreParamStr() {
		return preParamStr;
	}

	public void setPreParamStr(String preParamStr) {
		this.preParamStr = preParamStr;
	}

	public String getAfterParamStr() {
		return afterParamStr;
	}

	public void setAfterParamStr(String afterParamStr) {
		this.afterParamStr = afterParamStr;
	}

	public String getParamSeparater() {
		return paramSeparater;
	}

	public void setParamSeparater(String paramSeparater) {
		this.paramSeparater = paramSeparater;
	}

	public String getFeatureStr() {
		return featureStr;
	}

	public void setFeatureStr(String featureStr) {
		this.featureStr = featureStr;
	}

	/**
	 * Example: registering "GetMan" twice throws RuntimeException on the second call when covering
	 * is off; with covering on, the second executor replaces the first.
	 */
	public void registerFun(String funName, FunExecutable funexecutor) {
		if(!allowCoverRegFun){
			if(funExcutorMap.containsKey(funName))
				throw new RuntimeException("funname "+funName+" exists!");
		}
		funExcutorMap.put(funName, funexecutor);
	}
	
	/**
	 * funName就是简单类名
	 * @param funexecutor
	 */
	public void registerFun(FunExecutable funexecutor) {
		// The name is the class's simple name, so GetMan registers as "GetMan". An anonymous class
		// has the simple name "", which collides with the default variable entry.
		String funName = funexecutor.getClass().getSimpleName();
		registerFun(funName, funexecutor);
	}


	public FunExecutable getFun(String funName) {
		return funExcutorMap.get(funName);
	}
	
	public boolean isExistsFun(String funName) {
		return funExcutorMap.containsKey(funName);
	}



	public boolean isAllowCoverRegFun() {
		return allowCoverRegFun;
	}

	public void setAllowCoverRegFun(boolean allowCoverRegFun) {
		this.allowCoverRegFun = allowCoverRegFun;
	}
	

	@Override
	public String toString() {
		// Writes each entry as feature marker, name and empty parameter marks, such as
		// "$$GetMan()FunExecutor Is " plus the class name. The null key prints as "null", and the
		// order follows HashMap iteration rather than registration order.
		Set<Map.Entry<String, FunExecutable>> entrySet = funExcutorMap.entrySet();
		StringBuffer str = new StringBuffer();
		for (Map.Entry<String, FunExecutable> entry : entrySet) {
			str.append(featureStr+entry.getKey()
					+preParamStr+afterParamStr);
			str.append("FunExecutor Is "+entry.getValue().getClass().getName()+"\n");
		}
		return str.toString();
	}
	
	
	
}
