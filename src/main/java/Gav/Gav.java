package Gav;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

public class Gav extends Applet
{
	/**
	 * Language codes. Language holds one of these and starts as LANGFR.
	 */
	static final int LANGFR = 0;
	static final int LANGEN = 1;
	int Language = LANGFR ;
	boolean isStandalone = false;

	GridLayout gridLayout1 = new GridLayout();
  	Button button1 = new Button();
	/**
	 * Field initialisers run before the constructor body, so CGavApp receives Language as it is at
	 * this point, which is LANGFR. init() hands a later value on to GavApp.
	 */
	CGavApp GavApp = new CGavApp( this, Language ) ;


	public static void main(String[] args)
	{
		new Gav();
	}

	public Gav()
	{
		// Fenetre a 75% de l'ecran, puis affichage et demarrage de GavApp
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// The int casts truncate. A 1920x1080 screen gives a 1440x810 window.
		GavApp.setSize(  (int)(dim.width * 0.75), (int)(dim.height * 0.75 ) ) ;
		GavApp.setLocation(20, 20);
		GavApp.show();
		GavApp.start();
	}
  	//Initialize the Gav
  	public void init()
  	{
		try
		{
			Language = Integer.parseInt(getParameter("Language", ""));
			GavApp.Language = Language ;
		}
    	catch(Exception e)
    	{
			e.printStackTrace();
    	}

		// Interface Utilisateur
    	try
    	{
    		jbInit();
    	}
    	catch(Exception e)
    	{
			e.printStackTrace();
    	}
  	}
  	//Component initialization
  	private void jbInit() throws Exception
  	{
		button1.setLabel( GetName() ) ;
		button1.addActionListener( e -> button1_actionPerformed( e ) ) ;
		this.setLayout(gridLayout1);
		this.add(button1, null);
  	}
  	//Get Applet information
  	public String getAppletInfo()
  	{
    	return "Information applet";
  	}
  	//Get parameter info
  	public String getParameter(String key, String def)
  	{
		return isStandalone ? System.getProperty(key, def) :
			(getParameter(key) != null ? getParameter(key) : def);
  	}
  	//Get Parameter Info
  	public String[][] getParameterInfo()
  	{
		return null;
  	}
	public String GetVersionNum()
	{
		return( "1.1-21/05/2000" ) ;
	}
	public String GetName()
	{
		return( "Genetic Algorithm Viewer" ) ;
	}
	public String GetAuthor()
	{
		return( "Xyz." ) ;
	}
	public String GetInfos()
	{
		return( "\nGenetic Algorithm Applet\nCopyright(c) Xyz. 04/2000\n\nwww.alife-site.example/alife\ncontact@alife-site.example" ) ;
	}


	void button1_actionPerformed(ActionEvent e)
	{
		Dimension dim = getToolkit().getScreenSize();
		GavApp.setSize(  (int)(dim.width * 0.75), (int)(dim.height * 0.75 ) ) ;
		GavApp.show();
		GavApp.start();
	}

  	/**
  	 * Ends GavApp when the applet is torn down.
  	 */
  	public void destroy()
  	{
		if( GavApp != null )
		{
			GavApp.End() ;
		}
  	}
}
