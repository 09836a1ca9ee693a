/*
 * Runs the parser end to end over plain text, nested calls, variables, custom marks and executors
 * that take their params unparsed. A new SmartTextContext with GetMan and Count registered is
 * built for each test, and parse renders text against it. The registration tests also check the
 * naming rules: executors are named by simple class name, repeats are refused unless covering is
 * enabled, and anonymous executors are refused.
 */
package org.pellerio.textparse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.pellerio.textparse.context.SmartTextContext;
import org.pellerio.textparse.exceptions.FunExecuteException;
import org.pellerio.textparse.funexecutors.AbstractFunParamActiveExeutor;
import org.pellerio.textparse.funexecutors.GetMan;
import org.pellerio.textparse.funexecutors.VarFunExecutor;
import org.pellerio.textparse.info.SmartTextFunConfig;
import org.pellerio.textparse.interfaces.FunExecutable;
import org.pellerio.textparse.interfaces.FunParseable;

public class SmartTextTest {

	/**
	 * Returns how many params reach it, which shows how many survive parsing. For example, an
	 * empty param between commas is not counted.
	 */
	public static class Count implements FunExecutable {
		public Object exec(SmartTextContext context, Object... params) {
			return params.length;
		}
	}

	/**
	 * Overrides parseParams to hand over the raw FunParseable items, so exec sees the unrendered
	 * param pieces rather than their values.
	 */
	public static class Quote extends AbstractFunParamActiveExeutor {
		@Override
		public Object[] parseParams(List<FunParseable> params, SmartTextContext context) {
			return params.toArray();
		}

		public Object exec(SmartTextContext context, Object... params) {
			return Arrays.toString(params);
		}
	}

	/**
	 * JUnit makes a new instance for each test, so variables and registrations never carry over
	 * between tests.
	 */
	private SmartTextContext context = new SmartTextContext();

	private Object parse(String text) {
		return new SmartText(context).parse(text);
	}

	@Before
	public void register() {
		context.getFunConfig().registerFun(new GetMan());
		context.getFunConfig().registerFun(new Count());
	}

	@Test
	public void rendersPlainTextAndNestedCalls() {
		assertEquals("x ab y", parse("x $$GetMan(a,b) y"));
		// The inner call renders to "b", which joins the literal pieces "a" and "c" into the one
		// param "abc".
		assertEquals("abc", parse("$$GetMan(a$$GetMan(b)c)"));
		assertEquals("", parse(""));
	}

	@Test
	public void loneCallKeepsItsObjectAndEmptyParamIsDropped() {
		// A call that makes up the whole text returns its object as is, here Integer 2 rather than
		// "2". In "a,,b" the empty middle param is dropped, giving 2 and not 3.
		assertEquals(Integer.valueOf(2), parse("$$Count(a,,b)"));
		assertEquals("n=2", parse("n=$$Count(a,,b)"));
	}

	@Test
	public void variablesAreReadThroughVarCall() {
		context.putVar("name", "Bob");
		assertEquals("Hello Bob!", parse("Hello $$(name)!"));
		assertNull(parse("$$(unknown)"));
		// Values stored by putVar are not readable through context.get.
		assertNull(context.get("name"));
	}

	@Test(expected = FunExecuteException.class)
	public void varCallRefusesSecondParam() throws FunExecuteException {
		new VarFunExecutor().exec(context, "a", "b");
	}

	@Test
	public void registrationUsesSimpleNameAndRefusesRepeats() {
		SmartTextFunConfig config = context.getFunConfig();
		try {
			// @Before has already registered Count under the name "Count", so this second
			// registration must throw.
			config.registerFun(new Count());
			fail("second registration accepted");
		} catch (RuntimeException expected) {
		}
		// With covering allowed, "Count" is rebound to GetMan, and the config's toString lists
		// each name with its executor's class.
		config.setAllowCoverRegFun(true);
		config.registerFun("Count", new GetMan());
		assertEquals("ab", parse("$$Count(a,b)"));
		assertTrue(config.toString(), config.toString().contains("$$Count()FunExecutor Is " + GetMan.class.getName() + "\n"));
	}

	@Test(expected = RuntimeException.class)
	public void anonymousExecutorIsRefused() {
		// An anonymous class has no simple name to register under, so registerFun without a name
		// rejects it.
		context.getFunConfig().registerFun(new FunExecutable() {
			public Object exec(SmartTextContext context, Object... params) {
				return null;
			}
		});
	}

	@Test
	public void ownMarksReplaceDefaults() {
		SmartTextFunConfig config = new SmartTextFunConfig();
		config.setFeatureStr("#");
		config.setPreParamStr("[");
		config.setAfterParamStr("]");
		config.setParamSeparater(";");
		config.registerFun(new GetMan());
		context.setFunConfig(config);
		context.putVar("v", "V");
		// With the marks replaced, "#GetMan[a;#[v]]" becomes "aV", while the default
		// "$$GetMan(a,b)" stays literal text.
		assertEquals("aV $$GetMan(a,b)", parse("#GetMan[a;#[v]] $$GetMan(a,b)"));
	}

	@Test
	public void paramActiveExecutorGetsParamsUnparsed() {
		context.getFunConfig().registerFun(new Quote());
		// The inner "$$(name)" reaches Quote as an unparsed item whose string form is "(name)", so
		// the variable is never read.
		assertEquals("[a, (name)]", parse("$$Quote(a,$$(name))"));
	}
}
