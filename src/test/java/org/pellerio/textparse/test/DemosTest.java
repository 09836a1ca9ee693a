/*
 * Runs the two demo programs' main methods and checks what they print. output swaps System.out for
 * a buffer while a demo runs and returns the captured text.
 */
package org.pellerio.textparse.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DemosTest {

    private static String output(Runnable demo) {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // The autoflush PrintStream pushes each println into the buffer as it is written.
        System.setOut(new PrintStream(buffer, true));
        try {
            demo.run();
        } finally {
            // Restoring inside finally keeps the real System.out even when a demo throws, so later
            // tests still print normally.
            System.setOut(out);
        }
        // Removing "\r" lets the expected strings use "\n" even where println writes CRLF.
        return buffer.toString().replace("\r", "");
    }

    @Test
    public void textparseDemoPrintsParsedText() {
        assertEquals("(1,coy123!\n", output(() -> TextparseTest.main(null)));
    }

    @Test
    public void toStringDemoPrintsContextTree() {
        String dump = output(() -> ToStringTest.main(null));
        // The dump begins with the object-array header, followed by the context's class name and a
        // dash.
        assertTrue(dump, dump.startsWith("object arrays\nN-0:org.pellerio.textparse.context.SmartTextContext-"));
        assertTrue(dump, dump.contains("\n    N-0N-1 funConfig:org.pellerio.textparse.info.SmartTextFunConfig\n"));
        assertTrue(dump, dump.contains("\n        N-1N-4 featureStr:$$\n"));
        assertTrue(dump, dump.contains("\nN-1:org.pellerio.textparse.tostring.ToStringContext-"));
    }
}
