/*
 * Dumps any object as its class name, optionally followed by its own toString, then one line for
 * each non-null declared field, with each field value dumped recursively through the factory.
 * Several guards stop runaway recursion: a cap on call-stack depth, a duplicate-caller check over
 * the context chain, and stack inspections that skip the bean's toString or a field getter when
 * either is already running higher up.
 */
package org.pellerio.textparse.tostring.tostringers;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.pellerio.textparse.tostring.AbstractToString;
import org.pellerio.textparse.tostring.ToString;
import org.pellerio.textparse.tostring.ToStringCaller;
import org.pellerio.textparse.tostring.ToStringContext;
import org.pellerio.textparse.tostring.factory.interfaces.ObjectToStringFactory;
import org.pellerio.textparse.util.BeanUtils;
import org.pellerio.textparse.util.StringUtil;

public class BeanToString extends AbstractToString implements ToStringCaller {

    private Object bean;

    public BeanToString(ObjectToStringFactory toStringFactory, ToStringContext context, Object bean) {
        super(toStringFactory, context);
        this.bean = bean;
    }

    public BeanToString(ToStringContext context, Object bean) {
        super(context);
        this.bean = bean;
    }

    public BeanToString(Object bean) {
        super(null, null);
        this.bean = bean;
    }

    @Override
    public String parse() {
        {
            // The Throwable is never thrown; it only captures a snapshot of the current call stack
            // for the checks below.
            Throwable ex = new Throwable();
            StackTraceElement[] stackTraces = ex.getStackTrace();
            // 最多500层，执行500层一般就是格式化不了了.有死循环，debug空间屏.
            if (stackTraces.length >= 500) {
                // At 500 or more frames the bean yields an empty string instead of recursing
                // further toward a StackOverflowError.
                return "";
            }

            StringBuffer str = new StringBuffer();
            // 未指定上下文时创建.
            if (context == null) {
                context = new ToStringContext();
            }

            // 设置调用者,以防止死循环的递归.
            context.setToStringCaller(this);
            // 发现重复的调用对象.
            if (context.isExistsDuplicateCallerHandleObj()) {
                // This bean is already being dumped higher up the context chain, so it contributes
                // nothing here and its parent's line ends with just the label.
                return "";
            }

            // Every dump starts with the fully qualified class name.
            str.append(bean.getClass().getName());

            // 不期望再次调用自身的toString.
            if (checkCanCallBeansToString(stackTraces)) {
                // 不存在换行的toString
                if (bean.toString().indexOf('\n') == -1) {
                    // A single-line toString is appended inline after a dash, for example
                    // pkg.Foo-Foo[a=1].
                    str.append("-");
                    str.append(bean.toString());
                } else {
                    // 存在换行的toSTring
                    str.append("\n");
                    // A multi-line toString goes on its own lines, passed through
                    // StringUtil.indent with the current context's indent.
                    String indent = StringUtil.indent(bean.toString(), context.getIndent());
                    str.append(indent);
                }
            }

            str.append("\n");
            // 处理bean的成员.
            Field[] fields = bean.getClass().getDeclaredFields();
            // getDeclaredFields covers only fields declared on the bean's own class, not inherited
            // ones, and the order is whatever reflection returns.
            for (int i = 0; i < fields.length; i++) {
                String fieldName = fields[i].getName();
                // The getter name derived for the field is used to skip the field when that getter
                // is already on the stack, for example when the getter itself triggered this dump.
                String getterMethodName = BeanUtils.getterMethodName(fieldName);
                // 不期望再次调用属性的getter方法.
                if (!checkCanCallGetter(stackTraces, getterMethodName)) {
                    continue;
                }

                // Null values are skipped entirely, so the index sequence has gaps: with fields a,
                // b and c, where b is null, only the N-0 and N-2 lines appear.
                Object property = BeanUtils.getProperty(bean, fieldName);
                if (property == null) {
                    continue;
                }
                // The child context points back to this dumper as its caller and to the current
                // context as its parent, which lets the duplicate check see this bean from below;
                // the indent grows by four spaces per level.
                ToStringContext membersContext = new ToStringContext(this, context);
                membersContext.setIndent(context.getIndent() + "    ");
                membersContext.setPrefix("N-" + i);
                // A line is indent, then the parent's prefix, then N-index and the field name. For
                // a bean at array slot 0, field 2 named age prints as four spaces, N-0N-2 age:
                // with no separator between the prefix and the index.
                str.append(context.getIndent());
                str.append(context.getPrefix());
                str.append("N-" + i + " " + fieldName + ":");
                // The factory builds the child dumper under the child context, and the child then
                // gets this dumper's factory so a custom factory reaches every level.
                ToString toStringer = toStringFactory.createToString(property, membersContext);
                if (toStringer instanceof AbstractToString) {
                    ((AbstractToString) toStringer).setToStringFactory(toStringFactory);
                }
                str.append(toStringer.parse());
                str.append("\n");
            }
            return str.toString();
        }
    }

    /**
     * The handle is the bean itself, so the duplicate check compares beans rather than dumpers.
     */
    public Object getHandleObject() {
        return this.bean;
    }

    // 检查当前正在执行的函数,是否本身的toString函数调用.
    private boolean checkCanCallBeansToString(StackTraceElement[] stackTraces) {

        // Collects the bean's class and its superclasses, excluding Object, because an inherited
        // toString appears on the stack under the name of the class that declares it.
        Class<?> beanClass = bean.getClass();
        Set<String> superClassSet = new HashSet<String>();
        while (true) {
            if ((beanClass == null) || beanClass.getName().equals(Object.class.getName())) {
                break;
            }

            superClassSet.add(beanClass.getName());
            beanClass = beanClass.getSuperclass();
        }

        // Returns false when any toString frame belongs to one of those classes, meaning the dump
        // was started from inside the bean's toString; calling it again would recurse.
        for (StackTraceElement stackTraceElement : stackTraces) {
            if ("toString".equals(stackTraceElement.getMethodName())) {
                String className = stackTraceElement.getClassName();
                if (superClassSet.contains(className)) {
                    return false;
                }
            }
        }

        return true;
    }

    // 检查当前调用栈中是否正在执行该属性的getter方法.
    private boolean checkCanCallGetter(StackTraceElement[] stackTraces, String getterMethodName) {
        // Only frames of the bean's exact class match, so a getter inherited from a superclass
        // shows under that superclass's name and is not caught here.
        String beanClassName = bean.getClass().getName();

        for (StackTraceElement stackTraceElement : stackTraces) {
            if (beanClassName.equals(stackTraceElement.getClassName())) {
                if (getterMethodName.equals(stackTraceElement.getMethodName())) {
                    return false;
                }
            }
        }

        return true;
    }
}
