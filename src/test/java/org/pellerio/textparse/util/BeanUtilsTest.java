/*
 * Exercises BeanUtils and StringUtil. The BeanUtils checks cover reading single properties and
 * dotted paths, the error for a path that crosses a null, saving values with type conversion,
 * copying by getters and setters, and a round trip through a file. The StringUtil checks cover
 * line numbers and indenting.
 */
package org.pellerio.textparse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BeanUtilsTest {

    /**
     * Its property is a primitive int, so the copy is also tested with primitive getter and setter
     * types.
     */
    public static class Counter {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * The rule supplies a new temporary folder to each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsPropertiesAndPaths() {
        Node node = new Node();
        node.setNext(new Node());
        node.getNext().setName("b");
        assertEquals("b", BeanUtils.getMultLevelProperty(node, "next.name"));
        // An unknown property name gives null rather than an exception.
        assertNull(BeanUtils.getProperty(node, "missing"));
    }

    @Test
    public void pathThroughNullStepFailsWithFullPath() {
        try {
            BeanUtils.getMultLevelProperty(new Node(), "next.name");
            fail("no failure for a null step");
        } catch (RuntimeException e) {
            // The message names the whole path and the root bean's class, not just the step that
            // hit null.
            assertEquals("getter next.name from " + Node.class.getName() + "'s instance failed!", e.getMessage());
        }
    }

    @Test
    public void savePropertyConvertsTextAndCopyUsesGetterSetter() {
        Person person = new Person();
        // The text "42" is converted to the Integer age, and the Integer 7 is stored in the String
        // name as "7".
        BeanUtils.saveProperty(person, "age", "42");
        BeanUtils.saveProperty(person, "name", 7);
        Person copy = new Person();
        BeanUtils.copyPropertiesByGetterSetter(person, copy);
        assertEquals("7", copy.getName());
        assertEquals(Integer.valueOf(42), copy.getAge());
        Counter counter = new Counter();
        counter.setCount(3);
        Counter counterCopy = new Counter();
        BeanUtils.copyPropertiesByGetterSetter(counter, counterCopy);
        assertEquals(3, counterCopy.getCount());
    }

    @Test
    public void beanFileRoundTripKeepsValueWithEqualsAndNull() throws IOException {
        File file = folder.newFile();
        // A name containing '=' must survive the save and the load intact.
        BeanUtils.saveBean2File(new Person("a=b", 5), file.getPath());
        Person loaded = new Person();
        BeanUtils.loadBeanFromFile(loaded, file.getPath());
        assertEquals("a=b", loaded.getName());
        assertEquals(Integer.valueOf(5), loaded.getAge());
        // Saving a bean with null fields and loading it again resets the earlier values on the
        // same instance to null.
        BeanUtils.saveBean2File(new Person(), file.getPath());
        BeanUtils.loadBeanFromFile(loaded, file.getPath());
        assertNull(loaded.getName());
        assertNull(loaded.getAge());
    }

    @Test
    public void findsLineNumbersAndIndentsLines() {
        assertEquals(1, StringUtil.findLineNumbers("a\nb", 1));
        assertEquals(2, StringUtil.findLineNumbers("a\nb", 2));
        // CRLF is split like LF and blank lines are dropped, so "x\r\ny\n\n" yields two indented
        // lines.
        assertEquals("  x\n  y\n", StringUtil.indent("x\r\ny\n\n", "  "));
    }
}
