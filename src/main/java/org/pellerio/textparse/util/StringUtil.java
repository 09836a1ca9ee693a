/*
 * Text helpers that find the line of a character index, dump an object through the default
 * to-string factory, and indent text line by line.
 */
package org.pellerio.textparse.util;

import org.pellerio.textparse.tostring.ToStringContext;
import org.pellerio.textparse.tostring.factory.DefaultObjetctToStringFactory;

public class StringUtil {

    /**
     * Returns the 1-based line of index endindex by counting only newlines before it; for
     * "a\nb\nc" and endindex 3, the newline at 1 counts and the one at 3 does not, giving 2.
     */
    public static int findLineNumbers(String text, int endindex) {
        int curIndex = 0;
        int lineCounts = 1;
        while (curIndex >= 0 && curIndex <= endindex) {

            curIndex = text.indexOf("\n", curIndex);
            if (curIndex < endindex && curIndex >= 0) {
                lineCounts++;
            }
            if(curIndex < 0) break;
            curIndex++;
        }
        return lineCounts;
    }

    /**
     * Dumps the object through the default factory, as ObjectArrayToString or BeanToString do.
     */
    public static String toString(Object o) {
        return new DefaultObjetctToStringFactory().createToString(o, new ToStringContext()).parse();
    }

    public static String indent(String text, String indentStr) {
        // Carriage returns are dropped first so CRLF text splits on \n alone; split discards
        // trailing empty lines, and every kept line gets a closing newline.
        text = text.replaceAll("\\r", "");
        String splits[] = (text.split("\\n"));
        StringBuffer str = new StringBuffer();
        for (int i=0; i < splits.length; i++) {
            str.append(indentStr);
            str.append(splits[i]);
            str.append("\n");
        }
        return str.toString();
    }
}
