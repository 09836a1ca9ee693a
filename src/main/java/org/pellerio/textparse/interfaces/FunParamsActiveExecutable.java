/*
 * Lets a function receive its parameters as unresolved FunParseable pieces and resolve them
 * itself, producing the Object array it will be called with.
 */
package org.pellerio.textparse.interfaces;

import java.util.List;

import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunParseException;

/**
 * fun parser容器解析时会将参数内容直接解析成Object对象.<br/>
 * 期望fun自己解析参数.则实现此接口.<br/>
 * 此功能对于some参数只是作为参数而并不想解析执行时使用.<br/>
 *
 */
public interface FunParamsActiveExecutable {

    public abstract Object[] parseParams(List<FunParseable> funParseables, SmartTextContext context)
            throws FunParseException;
}
