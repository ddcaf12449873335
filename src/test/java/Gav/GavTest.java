/*
 * Checks the applet end to end in a live AWT window. The running thread must raise Best over
 * several generations, and destroy must dispose the viewer. The button must reopen the viewer in
 * the language taken from the page parameter.
 */
package Gav;

import static org.junit.Assert.*;

import java.applet.AppletStub;
import java.awt.event.ActionEvent;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;
import org.junit.Test;

public class GavTest
{
	static void Await( BooleanSupplier c ) throws Exception
	{
		// Polls up to 100 times at 100 ms, about ten seconds, before asserting.
		for( int i = 0 ; i < 100 && !c.getAsBoolean() ; i++ )
		{
			Thread.sleep( 100 ) ;
		}
		assertTrue( c.getAsBoolean() ) ;
	}

	static Gav Applet( String language )
	{
		Gav gav = new Gav() ;
		// The proxy stub answers every call with the given string, so getParameter("Language")
		// hands it to init.
		gav.setStub( (AppletStub)Proxy.newProxyInstance( null, new Class[] { AppletStub.class }, ( p, m, a ) -> language ) ) ;
		gav.init() ;
		return( gav ) ;
	}

	@Test
	public void StartEvolvesAndDestroyEnds() throws Exception
	{
		Gav gav = new Gav() ;
		CGavApp app = gav.GavApp ;
		int best = app.Best ;
		assertTrue( app.isShowing() ) ;
		Await( () -> app.Generation > 5 && app.Best > best ) ;
		gav.destroy() ;
		assertFalse( app.isDisplayable() ) ;
	}

	@Test
	public void ButtonReopensViewerInPageLanguage() throws Exception
	{
		Gav gav = Applet( "1" ) ;
		CGavApp app = gav.GavApp ;
		assertEquals( Gav.LANGEN, app.Language ) ;
		assertSame( gav, gav.button1.getParent() ) ;
		app.End() ;
		int generation = app.Generation ;
		gav.button1.dispatchEvent( new ActionEvent( gav, ActionEvent.ACTION_PERFORMED, "" ) ) ;
		assertTrue( app.isShowing() ) ;
		Await( () -> app.Generation > generation + 1 ) ;
		gav.destroy() ;
		assertFalse( app.isDisplayable() ) ;
		// "x" fails parseInt in init, so Language stays LANGFR.
		gav = Applet( "x" ) ;
		assertEquals( Gav.LANGFR, gav.GavApp.Language ) ;
		gav.destroy() ;
	}
}
