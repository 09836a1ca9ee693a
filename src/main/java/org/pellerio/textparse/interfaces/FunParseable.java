package org.pellerio.textparse.interfaces;

import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunParseException;

/**
 * fun的参数形式是可解析的String.<br/>
 * 可能是 嵌套形式  如：$$$$fun(1,$$fun2(),3)的方式.<br/>
 * $$$$fun(1,$$fun2(),3).可以看成是第2个String,其中$$fun2()则是第2个FunParseable存在.<br/>
 * 当fun1 执行需要这些参数值时,需要将fun2()执行.<br/>
 * 那么必然需要一个树形结构来管理此嵌套函数层级. 而$$fun2()也需要片段分离出来,而fun1本身则是顶层的root节点.<br/>
 * 而此root 节点则对应是一个StringFunParseable对象. 组成$$fun2()则是一个或n个StringFunParseable,或FunParseable<br/>
 * 即 $$fun2($$fun3(),4,$$fun6())  则 $$fun2对应是一个 组合StringFunParseable.$$fun3 对应是一个FunParseable<br/>
 * $$fun6()对应是一个FunParseable.<br/>
 *
 *
 */
public interface FunParseable {

    /**
     * For nested calls such as $$fun2($$fun3(),4), the outer parser evaluates the inner parsers
     * before the outer call can use their values.
     */
    public abstract Object funPase(SmartTextContext context) throws FunParseException;
}
