/*
 * Holds the formatting state for one level of a dump. Each nested member gets a new context linked
 * to its parent's, with a deeper indent, a position prefix and the dumper handling it.
 * isExistsDuplicateCallerHandleObj walks that chain of parent links to detect an object already
 * being dumped higher up, which stops cyclic object graphs from recursing forever.
 */
package org.pellerio.textparse.tostring;

import java.util.HashSet;
import java.util.Set;

public class ToStringContext {

    /**
     * 缩进.
     */
    private String                indent;

    /**
     * bean时有效.
     */
    private String                prefix;

    // 当前的调用对象(存在值，也可以为null，仅有引用)
    private ToStringCaller        toStringCaller;

    // 上一个tostring上下文
    private ToStringContext       preToStringContext;

    /**
     * Child context with no caller yet; indent and prefix start empty and the creating dumper sets
     * them.
     */
    public ToStringContext(ToStringContext preToStringContext) {
        super();
        this.indent = "";
        this.prefix = "";
        this.preToStringContext = preToStringContext;
    }

    public ToStringContext(ToStringCaller toStringCaller, ToStringContext preToStringContext) {
        super();
        this.indent = "";
        this.prefix = "";
        this.toStringCaller = toStringCaller;
        this.preToStringContext = preToStringContext;
    }

    /**
     * Root context with no parent and no caller.
     */
    public ToStringContext() {
        super();
        this.indent = "";
        this.prefix = "";
    }

    /**
     * Walks from this context up through its parents and collects each non-null handle object in a
     * set, returning true on the first repeat. Example: the root handles x, the child handles o,
     * and the grandchild handles x again; the walk from the grandchild sees x, then o, then x,
     * which is already in the set, so it returns true. Contexts with no caller or a null handle
     * are skipped, but they still count toward the step limit.
     */
    public boolean isExistsDuplicateCallerHandleObj() {
        Set<Object> callerSet = new HashSet<Object>();
        ToStringContext ctx = this;
        // 为了防止ctx存在死循环.
        int i = 0;
        // The 500-step cap ends the walk even if the parent links ever form a loop; once it is
        // reached the method returns false.
        while (i < 500) {
            if (ctx == null) {
                break;
            }

            ToStringCaller toStringCaller = ctx.getToStringCaller();
            if (toStringCaller == null || toStringCaller.getHandleObject() == null) {
                ctx = ctx.getPreToStringContext();
                i++;
                continue;
            }

            // Set membership uses the objects' equals and hashCode, so two distinct but equal
            // beans also count as a repeat.
            if (callerSet.contains(toStringCaller.getHandleObject())) {
                return true;
            }

            callerSet.add(toStringCaller.getHandleObject());
            ctx = ctx.getPreToStringContext();
            i++;
        }

        return false;
    }

    /**
     * @return the indent
     */
    public String getIndent() {
        return indent;
    }

    /**
     * @param indent the indent to set
     */
    public void setIndent(String indent) {
        this.indent = indent;
    }

    /**
     * @return the preToStringContext
     */
    public ToStringContext getPreToStringContext() {
        return preToStringContext;
    }

    /**
     * @return the prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     * @param prefix the prefix to set
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * @return the toStringCaller
     */
    public ToStringCaller getToStringCaller() {
        return toStringCaller;
    }

    /**
     * @param toStringCaller the toStringCaller to set
     */
    public void setToStringCaller(ToStringCaller toStringCaller) {
        this.toStringCaller = toStringCaller;
    }

}
