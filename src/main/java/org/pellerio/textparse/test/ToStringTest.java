/*
 * Manual demo of the dumper: it puts a SmartTextContext and a ToStringContext into an Object array
 * and prints the multi-line text produced by an ObjectArrayToString that uses the default factory.
 */
package org.pellerio.textparse.test;

import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.funexecutors.GetMan;
import org.pellerio.textparse.funexecutors.VarFunExecutor;
import org.pellerio.textparse.tostring.ToStringContext;
import org.pellerio.textparse.tostring.tostringers.ObjectArrayToString;

public class ToStringTest {

    public static void main(String[] args) {
        SmartTextContext ctx = new SmartTextContext();
        SmartTextContext context = new SmartTextContext();
        context.getFunConfig().registerFun("getMan", new GetMan());
        context.getFunConfig().registerFun(new VarFunExecutor());
        ToStringContext ct = new ToStringContext();
        // Each element is handed to the default factory in turn, so this exercises the factory's
        // type dispatch and the nested member formatting.
        Object[] o = { ctx, ct };
        ObjectArrayToString tostringer = new ObjectArrayToString(o);
        System.out.println(tostringer.parse());
    }
}
