/*
 * Manual demo that binds variable coy to "ok", registers GetMan, and prints what SmartText
 * produces for a string containing nested and adjacent $$GetMan calls.
 */
package org.pellerio.textparse.test;

import org.pellerio.textparse.SmartText;
import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.funexecutors.GetMan;

public class TextparseTest {

    public static void main(String[] args) {
        SmartTextContext context = new SmartTextContext();
        context.putVar("coy", "ok");
        context.getFunConfig().registerFun(new GetMan());
        SmartText stext = new SmartText(context);
        System.out.println(stext.parse("(1,$$GetMan(coy,12$$GetMan()3)$$GetMan()!"));
    }

}
