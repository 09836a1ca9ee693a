/*
 * Holds the per-run state for SmartText: a map of arbitrary keys and values, plus the function
 * config that sets the markers and registered functions. Variables are stored under TextParseVar
 * keys. putVar and getVar build a new wrapper on each call, so lookups depend on TextParseVar
 * matching by its key.
 */
package org.pellerio.textparse.context;

import java.util.HashMap;
import java.util.Map;

import org.pellerio.textparse.info.SmartTextFunConfig;
import org.pellerio.textparse.info.TextParseVar;

public class SmartTextContext {

	private Map<Object,Object> context=new HashMap<Object,Object>();
	
	private SmartTextFunConfig funConfig=new SmartTextFunConfig();
	
	public Object put(Object key, Object value) {
		return context.put(key, value);
	}

	public Object get(Object key) {
		return context.get(key);
	}

	public boolean containsKey(Object key){
		return context.containsKey(key);
	}
	
	public Object putVar(String key, Object value) {
		return put(new TextParseVar(key),value);
	}

	public Object getVar(String key) {
		return get(new TextParseVar(key));
	}
	
	public SmartTextFunConfig getFunConfig() {
		return funConfig;
	}

	public void setFunConfig(SmartTextFunConfig funConfig) {
		this.funConfig = funConfig;
	}
	
}
