/*
 * Checks the object tree dumps that the tostring package produces. Arrays are listed entry by
 * entry with "N-i" prefixes, beans field by field, and each nested level is indented four spaces
 * with its parent's prefix. Other checks cover a self-referencing bean, a bean whose toString
 * dumps itself, the default factory's choice of dumper, and a custom factory passed down to
 * children.
 */
package org.pellerio.textparse.tostring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.pellerio.textparse.tostring.factory.DefaultObjetctToStringFactory;
import org.pellerio.textparse.tostring.tostringers.BeanToString;
import org.pellerio.textparse.tostring.tostringers.ObjectArrayToString;
import org.pellerio.textparse.tostring.tostringers.SimpleObjectToString;
import org.pellerio.textparse.util.Node;
import org.pellerio.textparse.util.Person;
import org.pellerio.textparse.util.StringUtil;

public class ObjectTreeDumpTest {

    /**
     * Adds a handleCreateToString overload for Integer. The last test shows it is used for an
     * Integer field inside a nested bean, where it prints "#1" instead of the default
     * "java.lang.Integer-1".
     */
    public static class IntegerFactory extends DefaultObjetctToStringFactory {
        public ToString handleCreateToString(ToStringContext context, Integer object) {
            return new SimpleObjectToString("#" + object);
        }
    }

    /**
     * Its toString dumps the object itself, so the dumper must not call that toString again while
     * dumping the bean.
     */
    public static class SelfDumping {
        private String name = "x";

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return StringUtil.toString(this);
        }
    }

    @Test
    public void arrayDumpsStringAsItselfBeanFieldByFieldAndNull() {
        String dump = new ObjectArrayToString(new Object[] { "p", new Person("Cy", 1), null }).parse();
        assertTrue(dump, dump.startsWith("object arrays\nN-0:p\nN-1:" + Person.class.getName() + "-"));
        // The nested Person's fields are prefixed with the parent's "N-1" and indented four
        // spaces. The Integer age prints as its class name, a dash and the value.
        assertTrue(dump, dump.contains("\n    N-1N-0 name:Cy\n    N-1N-1 age:java.lang.Integer-1\n"));
        assertTrue(dump, dump.endsWith("\nN-2:null\n"));
    }

    @Test
    public void beanDumpIndentsNestedBeanAndArrayAndCutsCycle() {
        Node node = new Node();
        node.setName("root");
        node.setPerson(new Person("Ann", 7));
        node.setItems(new Object[] { "s" });
        // next points back to the node itself, so the dump cuts the cycle and leaves that entry
        // empty.
        node.setNext(node);
        String dump = new BeanToString(node).parse();
        assertTrue(dump, dump.contains("\nN-0 name:root\nN-1 person:" + Person.class.getName() + "-"));
        assertTrue(dump, dump.contains("\n    N-1N-0 name:Ann\n"));
        assertTrue(dump, dump.contains("\nN-2 items:object arrays\n    N-2N-0:s\n"));
        assertTrue(dump, dump.endsWith("\nN-3 next:\n"));
    }

    /**
     * The timeout ends the test if dumping the self-dumping bean recurses without end.
     */
    @Test(timeout = 10000)
    public void beansOwnToStringIsNotCalledAgainFromInside() {
        String dump = StringUtil.toString(new SelfDumping());
        // split with limit -1 counts the occurrences of the field line, which must appear exactly
        // twice.
        assertEquals(dump, 2, dump.split("N-0 name:x", -1).length - 1);
    }

    @Test
    public void defaultFactoryChoosesDumperByType() {
        Object[] array = { "p", "q" };
        assertEquals(new ObjectArrayToString(array).parse(), StringUtil.toString(array));
        assertEquals("abc", StringUtil.toString("abc"));
        // A String[] is dumped the same way as an Object[], not by its default toString.
        assertEquals("object arrays\nN-0:x\n", StringUtil.toString(new String[] { "x" }));
        assertTrue(StringUtil.toString(new Person("Cy", 1)).contains("\nN-0 name:Cy\n"));
    }

    @Test
    public void factoryIsHandedDownToChildren() {
        Object[] array = { new Person("Cy", 1) };
        // The factory passed to the array dumper reaches the fields of the Person nested inside
        // it.
        String dump = new ObjectArrayToString(new IntegerFactory(), null, array).parse();
        assertTrue(dump, dump.contains("\n    N-0N-1 age:#1\n"));
    }
}
