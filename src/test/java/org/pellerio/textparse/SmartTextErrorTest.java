/*
 * Checks what a failed parse reports: the SmartTextException's line number, its error index, the
 * text windows printed before and after the failing call, and the cause it wraps. Each test goes
 * through parseFailure, which builds a context with GetMan and an "upper" function, parses the
 * given text, and returns the exception it catches. The error index is the offset of the "$$" mark
 * in the whole text. In "l1\n$$upper()" the mark sits at offset 3, because "l1\n" is three
 * characters.
 */
package org.pellerio.textparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.junit.Test;
import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunExecuteException;
import org.pellerio.textparse.exceptions.FunParseException;
import org.pellerio.textparse.exceptions.SmartTextException;
import org.pellerio.textparse.funexecutors.GetMan;
import org.pellerio.textparse.interfaces.FunExecutable;

public class SmartTextErrorTest {

	/**
	 * Registers GetMan under its own class name and the anonymous executor under the explicit name
	 * "upper". It returns the SmartTextException that parse throws, and fails the test when parse
	 * completes normally.
	 */
	private static SmartTextException parseFailure(String text) {
		SmartTextContext context = new SmartTextContext();
		context.getFunConfig().registerFun(new GetMan());
		context.getFunConfig().registerFun("upper", new FunExecutable() {
			public Object exec(SmartTextContext context, Object... params) throws FunExecuteException {
				// Only an empty call such as "$$upper()" reaches this throw. It carries code E1
				// and the params p and q, which the stack trace later lists.
				if (params.length == 0)
					throw new FunExecuteException("no param", "E1", new Object[] { "p", "q" });
				return params[0].toString().toUpperCase();
			}
		});
		try {
			new SmartText(context).parse(text);
		} catch (SmartTextException e) {
			return e;
		}
		fail("no SmartTextException for " + text);
		// fail throws an AssertionError, so this return only satisfies the compiler.
		return null;
	}

	@Test
	public void throwingFunctionReportsLineWindowsAndCause() {
		SmartTextException e = parseFailure("l1\n$$upper()");
		assertEquals(Integer.valueOf(2), e.getLineNumber());
		assertEquals(Integer.valueOf(3), e.getErrorIndex());
		String report = e.toString();
		assertTrue(report, report.contains("at line:2 \n"));
		// The "near end of" window holds the text before the failing call, and "near begin of"
		// holds the text from the call onward.
		assertTrue(report, report.contains("near end of:\n \n l1\n\n"));
		assertTrue(report, report.contains("near begin of:\n \n $$upper()\n"));
		StringWriter trace = new StringWriter();
		e.printStackTrace(new PrintWriter(trace));
		// The cause's message runs straight into "ErrorCode:E1;", followed by its params dumped in
		// the object-array format with N-0 and N-1 entries.
		assertTrue(trace.toString(), trace.toString().contains("no paramErrorCode:E1;\nParams is:\nobject arrays\nN-0:p\nN-1:q\n"));
	}

	@Test
	public void missingOpeningMarkNamesTheCallMark() {
		SmartTextException e = parseFailure("line1\nline2 $$GetMan");
		assertEquals(Integer.valueOf(2), e.getLineNumber());
		// "line1\n" is 6 characters and "line2 " is 6 more, so the mark sits at offset 12 while
		// its line is 2.
		assertEquals(Integer.valueOf(12), e.getErrorIndex());
		assertTrue(e.getMessage(), e.getMessage().startsWith("Not exists ( for $$ to get FunName"));
		assertTrue(e.toString(), e.toString().contains("near end of:\n \n line1\nline2 \n"));
	}

	@Test
	public void unclosedCallReportsItsStartLine() {
		SmartTextException e = parseFailure("l1\n$$GetMan(a\nl3");
		assertEquals(Integer.valueOf(2), e.getLineNumber());
		assertEquals(Integer.valueOf(3), e.getErrorIndex());
		assertTrue(e.getMessage(), e.getMessage().contains("Not exists ) for :GetMan"));
		assertTrue(e.toString(), e.toString().contains("near end of:\n \n l1\n$$GetMan(a\n\n"));
	}

	@Test
	public void unknownFunctionIsReportedAtItsCall() {
		SmartTextException e = parseFailure("a $$nofun(x)");
		assertEquals(Integer.valueOf(1), e.getLineNumber());
		assertEquals(Integer.valueOf(2), e.getErrorIndex());
		// An unregistered function fails at execution, so the detail sits in the cause rather than
		// in the wrapper's own message.
		assertTrue(e.getCause().getMessage(), e.getCause().getMessage().contains("nofun(x) can not execute"));
	}

	@Test
	public void parseExceptionPrintsItsErrorCode() {
		assertTrue(new FunParseException("m", null, 0, "P1").toString().endsWith("m" + "ErrorCode:P1;"));
	}
}
