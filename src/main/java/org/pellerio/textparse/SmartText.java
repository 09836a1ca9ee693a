/*
 * Splits a template text into plain-text pieces and nested function calls, then evaluates them
 * against a SmartTextContext. builderAnalyticSnippets scans the text once, using the marker
 * strings from the context's function config, and keeps a stack of open calls. Each nested call or
 * plain argument is attached to the call on top of the stack, and a call joins the result list
 * only when it closes with the stack empty. parse runs the top-level pieces in order and rethrows
 * a FunParseException as a SmartTextException with the line of the failing call.
 */
package org.pellerio.textparse;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunParseException;
import org.pellerio.textparse.exceptions.SmartTextException;
import org.pellerio.textparse.funparsers.GeneralFunParser;
import org.pellerio.textparse.funparsers.StringFunParser;
import org.pellerio.textparse.info.FunExecuteInfo;
import org.pellerio.textparse.info.SmartTextFunConfig;
import org.pellerio.textparse.interfaces.FunParseable;
import org.pellerio.textparse.util.StringUtil;

public class SmartText {
	
	/**
	 * Shared by parsing and evaluation: it supplies the marker strings and the registered
	 * functions, and it is passed to each piece when that piece runs.
	 */
	SmartTextContext context;
	
	public SmartText(SmartTextContext context){
		this.context=context;
	}
	
	/**
	 * With exactly one piece, the raw object it returns is kept, so a text that is a single call
	 * can yield a non-string value. With zero or several pieces, the results are joined into a
	 * String, so empty text gives "".
	 */
	public Object parse(String text){


		
		List<FunParseable> funParsers = builderAnalyticSnippets(text);
		
		Object result=null;
		try {
			if(funParsers.size()==1){
				result=funParsers.get(0).funPase(context);
			}else{
				StringBuffer strResult=new StringBuffer();
				for(int i=0;i<funParsers.size();i++){
					strResult.append(funParsers.get(i).funPase(context));
				}
				result=strResult.toString();
			}
		} catch (FunParseException e) {
			// The index is the char offset of the call that failed and is turned into a line
			// number for the error; it is 0 unless the exception set one.
			Integer curFunIndex = e.getCurFunIndex();
			int line = StringUtil.findLineNumbers(text,curFunIndex);
			String errorMsg="Exception Happened !";
			throw new SmartTextException(errorMsg, e, "", line, curFunIndex,text);
		}
		

		
		
		return result;
	}

	/**
	 * 分析器
	 * 
	 * eg : #$a(#$b('',''),'haha',..) #$a()。。。
	 * 
	 */

	private List<FunParseable> builderAnalyticSnippets(String text) {

		List<FunParseable> textParserItemList = new ArrayList<FunParseable>();

		SmartTextFunConfig funConfig = context.getFunConfig();
		
		String funFeatureStr = funConfig.getFeatureStr();// 方法是否合格特征串
		String preParamStr = funConfig.getPreParamStr();// 方法参数开始
		String afterParamStr = funConfig.getAfterParamStr();// 方法参数结束

		String paramSeparater = funConfig.getParamSeparater();// 参数之间分隔符


		// Calls whose closing marker has not been reached yet; the top is the innermost call,
		// which receives arguments.
		Stack<GeneralFunParser> stack = new Stack<GeneralFunParser>();

		int curIndex = 0;
		int featureIndex = 0;
		int afterParamStrIndex = 0;
		int paramSeparaterIndex = 0;
		while (curIndex < text.length()) {
			FunExecuteInfo funInfo;
			// All three positions are looked up from curIndex once per pass, and each branch below
			// runs only when its own index is the nearest one found. Example with markers "#$",
			// "(", ")", "," on "ab#$f(x,y)cd": "ab" becomes text, f is pushed at 2 and curIndex
			// goes to 6, "x" is added at the comma at 7, and "y" is added at the close at 9, where
			// f is popped into the list. Then "cd" is added as text.
			featureIndex = text.indexOf(funFeatureStr, curIndex);
			afterParamStrIndex = text.indexOf(afterParamStr, curIndex);
			paramSeparaterIndex = text.indexOf(paramSeparater, curIndex);


			// Outside any call, the text up to the next marker is plain. When the marker sits
			// right at curIndex, the code falls through and opens the call.
			if (stack.isEmpty()) {
				//如果featureIndex > curIndex 说明中间有普通字符串片段
				if (featureIndex>curIndex) {
					textParserItemList.add(new StringFunParser(text.substring(curIndex, featureIndex)));
					curIndex=featureIndex;
					continue;
				}else if(featureIndex < 0){
					// 否则featureIndex<0 说明curIndex往后都没有方法特征串才对，直接把curIndex往后，全部加到文本中去
					textParserItemList.add(new StringFunParser(text.substring(curIndex)));
					break;
				}
			}

			//第一次进入调用的方法
			if (isFirstMin(featureIndex, afterParamStrIndex, paramSeparaterIndex)) {

				funInfo = readFunInfo(text, funFeatureStr, preParamStr, featureIndex);
				if (funInfo == null) {
					throw new RuntimeException("Error At [" + text.substring(featureIndex) + "]");
				} else {

					// Text before a nested call that holds no bracket or separator marker is added
					// as a plain argument of the enclosing call.
					if (curIndex < featureIndex) {
						String funspstr = text.substring(curIndex, featureIndex);
						//不是方法上一个方法的解析器，而是在中间的字符串
						if (funspstr.indexOf(preParamStr) < 0 && funspstr.indexOf(afterParamStr) < 0 && funspstr.indexOf(paramSeparater)<0) {
							if (!stack.isEmpty()) {
								GeneralFunParser peek = stack.peek();
								peek.getFunInfo().addParam(new StringFunParser(funspstr));
							}
						}
					}

					String funName = funInfo.getFunName();
					// A name with no registered function still gets a parser, just without an
					// executor.
					if (funConfig.isExistsFun(funName)) {
						funInfo.setFunExecutor(funConfig.getFun(funName));
					}
					funInfo.setCurFunIndex(featureIndex);
					GeneralFunParser textFunParser = new GeneralFunParser(funInfo);

					stack.push(textFunParser);
					// Skips the marker, the name and the opening marker. readFunInfo takes the
					// name as everything up to the opening marker, so this lands right after it.
					curIndex = featureIndex + funInfo.getFunName().length() + funFeatureStr.length() + preParamStr.length();
				}
			}
			//找到方法参数结束符
			if (isFirstMin(afterParamStrIndex, featureIndex, paramSeparaterIndex)) {
				if (!stack.isEmpty()) {
					GeneralFunParser textFunParser = stack.pop();
					// An empty stack after the pop means this was a top-level call.
					if (stack.isEmpty()) {
						textParserItemList.add(textFunParser);
					}
					String param = text.substring(curIndex, afterParamStrIndex);
					// The text before the close is the last argument. It is dropped when empty
					// (for example, right after a nested call's close) or when it still holds a
					// function marker.
					if (param.length() > 0 && param.indexOf(funFeatureStr) < 0) {
						textFunParser.getFunInfo().addParam(new StringFunParser(param));
					}
					textFunParser.getFunInfo().setLastCombfunparserCompleted();
					if (!stack.isEmpty()) {
						stack.peek().getFunInfo().addParam(textFunParser);
					}
					curIndex = afterParamStrIndex + afterParamStr.length();
				} else {
					if (featureIndex > 0) {
						curIndex = featureIndex;
					} else {
						break;
					}
				}
			}
			
			//找到参数分隔符
			if (isFirstMin(paramSeparaterIndex, featureIndex, afterParamStrIndex)) {

				// Same argument rule as for the close, but the call stays open.
				GeneralFunParser textFunParser = stack.peek();
				String param = text.substring(curIndex, paramSeparaterIndex);
				if (param.length() > 0 && param.indexOf(funFeatureStr) < 0) {
					textFunParser.getFunInfo().addParam(new StringFunParser(param));
				}
				textFunParser.getFunInfo().setLastCombfunparserCompleted();

				curIndex = paramSeparaterIndex + paramSeparater.length();
				
			} 
			
			//没有参数结束符号报异常
			if(afterParamStrIndex==-1 && !stack.isEmpty()){
				FunExecuteInfo openFunInfo = stack.peek().getFunInfo();
				int line = StringUtil.findLineNumbers(text, openFunInfo.getCurFunIndex());
				String errorMsg=" Not exists "+afterParamStr+" for :"+openFunInfo.getFunName()+"\n we need:"+openFunInfo;
				throw new SmartTextException(errorMsg,null, "",line, openFunInfo.getCurFunIndex(),text);
			}
		}

		return textParserItemList;
	}

	/**
	 * Reads the call name between the function marker at featureIndex and the next opening marker.
	 * A missing opening marker throws SmartTextException. If another function marker comes first,
	 * null is returned and the caller fails. nextFeatureIndex <= 0 means there is no later marker,
	 * since the search starts past index 0.
	 */
	private FunExecuteInfo readFunInfo(String text, String funFeatureStr, String preParamStr, int featureIndex) {

		FunExecuteInfo funInfo = null;

		int nextFeatureIndex = -1;
		int preParamStrIndex = 0;

		if (text.length() > featureIndex + 1) {
			nextFeatureIndex = text.indexOf(funFeatureStr, featureIndex + 1);
		}

		preParamStrIndex = text.indexOf(preParamStr, featureIndex);

		if (preParamStrIndex < 0) {
			int line = StringUtil.findLineNumbers(text,featureIndex);
			throw new SmartTextException("Not exists "+preParamStr+" for "+funFeatureStr+" to get FunName :",null,"",line,featureIndex,text);
		} else {
			if (nextFeatureIndex <= 0 || preParamStrIndex < nextFeatureIndex) {
				String funName = text.substring(featureIndex + funFeatureStr.length(), preParamStrIndex);
				funInfo = new FunExecuteInfo();
				funInfo.setFunName(funName);
			}
		}

		return funInfo;
	}

	/**
	 * True when the first value was found (not -1) and no other non-negative value is smaller; -1
	 * entries among the rest are ignored. Example: (7, -1, 9) is true, (9, -1, 7) is false, (-1,
	 * 3, 4) is false.
	 */
	private boolean isFirstMin( int... numbers) {
		boolean isFirstMin=true;
		for(int i=0;i<numbers.length;i++){
			if( numbers[0] > numbers[i] && numbers[i]>=0 || numbers[0]==-1 ){
				isFirstMin=false;
				break;
			}
		}
		return isFirstMin;
	}
	
}
