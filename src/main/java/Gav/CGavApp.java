/*
 * Runs a genetic algorithm on 40 strings of 64 bits, scoring each by its count of set bits, and
 * draws every generation in its own window. start launches a thread whose loop breeds a whole new
 * population every 200 ms and repaints. Runner is shared between that thread and callers: End
 * clears it, which stops the loop after its current generation and lets a later start launch a
 * fresh thread.
 */
package Gav;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

// Fenetre de l'algorithme genetique : chaines de bits, fitness = nombre de 1
public class CGavApp extends Frame implements Runnable
{
	static final int POP = 40, BITS = 64 ;
	int Language, Generation, Best ;
	boolean[][] Pop = new boolean[POP][BITS] ;
	/**
	 * Volatile, so the worker sees the null written by End and leaves its loop.
	 */
	volatile Thread Runner ;
	Random Rnd = new Random() ;

	public CGavApp( Gav owner, int language )
	{
		super( owner.GetName() + " " + owner.GetVersionNum() ) ;
		Language = language ;
		for( boolean[] g : Pop )
		{
			for( int b = 0 ; b < BITS ; b++ )
			{
				g[b] = Rnd.nextBoolean() ;
			}
			Best = Math.max( Best, Fitness( g ) ) ;
		}
		addWindowListener( new WindowAdapter()
		{
			public void windowClosing( WindowEvent e )
			{
				End() ;
			}
		} ) ;
	}

	int Fitness( boolean[] g )
	{
		int n = 0 ;
		for( boolean b : g )
		{
			n += b ? 1 : 0 ;
		}
		return( n ) ;
	}

	boolean[] Tournament()
	{
		// Both picks may land on the same string, and on a tie a wins.
		boolean[] a = Pop[Rnd.nextInt( POP )], b = Pop[Rnd.nextInt( POP )] ;
		return( Fitness( a ) >= Fitness( b ) ? a : b ) ;
	}

	public void start()
	{
		if( Runner == null )
		{
			Runner = new Thread( this ) ;
			Runner.start() ;
		}
	}

	public void run()
	{
		while( Runner == Thread.currentThread() )
		{
			// Selection par tournoi, croisement en un point, mutation
			boolean[][] next = new boolean[POP][BITS] ;
			int best = 0 ;
			for( boolean[] g : next )
			{
				boolean[] a = Tournament(), b = Tournament() ;
				// A cut of 0 takes every bit from b.
				int cut = Rnd.nextInt( BITS ) ;
				for( int k = 0 ; k < BITS ; k++ )
				{
					// Each bit flips with chance 1/64, whenever nextInt returns 0.
					g[k] = ( k < cut ? a[k] : b[k] ) ^ ( Rnd.nextInt( BITS ) == 0 ) ;
				}
				best = Math.max( best, Fitness( g ) ) ;
			}
			// Pop is replaced only by a fully built generation, never filled in place.
			Pop = next ;
			Best = best ;
			Generation++ ;
			repaint() ;
			try
			{
				Thread.sleep( 200 ) ;
			}
			catch( InterruptedException e )
			{
			}
		}
	}

	public void End()
	{
		Runner = null ;
		dispose() ;
	}

	// Image hors ecran : la fenetre n'affiche que des images completes
	public void update( Graphics g )
	{
		Image img = createImage( getWidth(), getHeight() ) ;
		paint( img.getGraphics() ) ;
		g.drawImage( img, 0, 0, null ) ;
	}

	public void paint( Graphics g )
	{
		// Pop is read once, so a swap during painting cannot mix two generations.
		boolean[][] p = Pop ;
		Insets in = getInsets() ;
		// Cells split the inner area evenly, with 20 pixels kept for the status line. An inner
		// width of 1280 gives 20-pixel cells.
		int w = ( getWidth() - in.left - in.right ) / BITS, h = ( getHeight() - in.top - in.bottom - 20 ) / POP ;
		for( int i = 0 ; i < POP ; i++ )
		{
			for( int k = 0 ; k < BITS ; k++ )
			{
				g.setColor( p[i][k] ? Color.orange : Color.darkGray ) ;
				g.fillRect( in.left + k * w, in.top + i * h, w - 1, h - 1 ) ;
			}
		}
		g.setColor( Color.black ) ;
		g.drawString( "Generation " + Generation + ( Language == Gav.LANGEN ? ", best fitness " : ", meilleure fitness " ) + Best + " / " + BITS, in.left + 4, getHeight() - in.bottom - 5 ) ;
	}
}
