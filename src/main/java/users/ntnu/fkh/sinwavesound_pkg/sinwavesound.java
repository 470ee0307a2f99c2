package users.ntnu.fkh.sinwavesound_pkg;

import fkh.SoundGenerator;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model for the sine wave generator with sound 
 */

public class sinwavesound extends AbstractModel {

	/** Used to keep reference to the current instance of the simulation */
	public sinwavesoundSimulation _simulation = null;

	/** Used to keep a reference to the current instance of the view */
	public sinwavesoundView _view = null;

	/** Used to keep a reference to the current instance of the model */
	public sinwavesound _model = this;

	/** How many steps between two display refreshes */
	public int _getStepsPerDisplay() {
		return 1;
	}

	/** Returns the name of the file where this model is saved */
	public static String _getEjsModel() {
		return "users/ntnu/fkh/sinwavesound.xml";
	}

	/** Returns the directory where this model is saved */
	public static String _getModelDirectory() {
		return "users/ntnu/fkh/";
	}

	/** Returns an array with the files needed for this model */
	public static Set<String> _getEjsResources() {
		Set<String> list = new HashSet<String>();
		list.add("users/ntnu/fkh/_jar/sound.jar");
		return list;
	}

	public static void main(String[] args) {
		String laf = null;
		boolean deco = true;
		if(args != null) {
			for(int i=0;i<args.length;i++) {
				// The look-and-feel name is taken from the following argument, so the index also
				// skips past that value.
				if(args[i].equals("-_lookAndFeel") && i+1<args.length) { laf = args[i+1]; i=i+1;
				} else if(args[i].equals("-_decorateWindows"))   { deco = true;
				} else if(args[i].equals("-_doNotDecorateWindows")) { deco = false;
				} 
			}
		}

		// Look and feel is applied only when named; the decoration flags on their own change
		// nothing here.
		if(laf!=null) OSPRuntime.setLookAndFeel(deco, laf);
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		boolean ejsAnywhere = false;
		try {
			// Any non-null osp_ejs value counts as running under EJS for this check.
			ejsAnywhere = (System.getProperty("osp_ejs") != null);
			if(ejsAnywhere) {
				Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
			}
		} catch(Exception e) {
			ejsAnywhere = false;
		}
		try {
			// A missing or non-numeric "screen" property throws here and is ignored, keeping the
			// default screen.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch(Exception e) { }
		// The library path is set on both branches, including when the property check threw.
		if (!ejsAnywhere) Simulation.setPathToLibrary("D:/EJS_4.1/bin/config/");
		new sinwavesound(args);
	}

	/** Constructs the EJS model. */
	public sinwavesound() {
		this(null, null, null, null, null, false);
	}

	/** Constructs the EJS model with the given arguments. */
	public sinwavesound(String[] args) {
		this(null, null, null, null, args, true);
	}

	/**
	 * Constructs the EJS model.
	 * @param viewName String
	 * @param dad Frame
	 * @param codebase URL
	 * @param applet LauncherApplet
	 * @param args String[] the arguments
	 * @param isMainApp boolean true if it has been launched from this class
	 */
	public sinwavesound(String viewName, Frame dad, URL codebase, LauncherApplet applet, String[] args, boolean isMainApp) {
		__theArguments = args;
		__theApplet = applet;
		NumberFormat format = NumberFormat.getInstance();
		if (format instanceof DecimalFormat){
			DecimalFormat formatter = (DecimalFormat) format;
			DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
			symbols.setDecimalSeparator('.');
			formatter.setDecimalFormatSymbols(symbols);
		}
		// EJS modified code
		_simulation = new sinwavesoundSimulation(this, viewName, dad, codebase, isMainApp);
		// The simulation constructor has already stored the view in _view; this reads it back as
		// the concrete type.
		_view = (sinwavesoundView) _simulation.getView();
		// EJS end modified code
		_simulation.processArguments(args);
	}

	/** Returns the view (needed in an Applet) */
	public View getView() {
		return _view;
	}

	/** Returns the simulation (needed in an Applet) */
	public Simulation getSimulation() {
		return _simulation;
	}

	/** Used for reseting the basic solvers. */
	public void _resetSolvers() {
		_external.resetIC();
	}

	/**
	 * Returns the basic instruction to initialize any solver.
	 * Called from Simulation
	 * @param name String
	 * @return String
	 */
	public String _externalInitCommand(String name) {
		// No solver in this model needs an initialization command.
		return "";
	}

	/**
	 * Used to set external variables.
	 * @param externals boolean  true to set imported variables, false to set exported ones
	 * @param externalTool ExternalApp the external tool
	 */
	public synchronized void _externalSetValues(boolean externals,ExternalApp externalTool) {  }

	/**
	 * Used to get external variables.
	 * @param externals boolean	
	 * @param externalTool ExternalApp
	 */
	public synchronized void _externalGetValues(boolean externals,ExternalApp externalTool) {  }

	//---------------------------------------------------------
	// Generated fields and methods ...
	//---------------------------------------------------------


	// Global variable declarations 
	public SoundGenerator sound = null;
	public boolean splay = true;
	public int frequence = 600;
	public int amplitude = 10;
	public int npt = 500;
	public double pi = Math.PI;
	public double ymax = 20.0;
	public double t = 0.0;
	/**
	 * At 20 frames per second with one step per display, t advances about 20 × 0.0005 = 0.01 per
	 * second of real time.
	 */
	public double dt = 0.0005;




// Method definitions


	public void _initialization1() {

    // reset() sets sound to null, so this must run before any slider or button handler uses sound.
    // The sliders later change this generator in place.
    sound = new SoundGenerator(frequence,amplitude);
  }






	public void _evolution1() {
  t += dt;
  }



	public void _method_for_sliderf_dragaction() {
// The loop is held off while the generator is stopped and retuned, so no step runs during the
// change.
_simulation.disableLoop();sound.stop();
sound.setBaseFrequency(frequence);
// The tone restarts only if _isPlaying() is true, so dragging while paused stays silent.
if(_isPlaying()) sound.play();
_simulation.enableLoop();
  }



	public void _method_for_slidera_dragaction() {
_simulation.disableLoop();
// Unlike frequency, amplitude is changed without stopping playback.
sound.setAmplitude(amplitude);
_simulation.enableLoop();
  }



	public void _method_for_playPauseButton_actionOn() {
_simulation.disableLoop();
sound.play();
_play();
_simulation.enableLoop();
  }



	public void _method_for_playPauseButton_actionOff() {
_simulation.disableLoop();
sound.stop();
_pause();
_simulation.enableLoop();
  }



public double _method_for_plottingPanel_minimumY() {
// The lower plot bound mirrors ymax, so a ymax of 20 gives -20.
return -ymax;
  }

  public synchronized void reset() {
    // The generator is stopped and dropped here, and rebuilt by initialize().
    if (sound != null) sound.stop();
    sound = null;
    splay = true;
    frequence = 600;
    amplitude = 10;
    npt = 500;
    pi = Math.PI;
    ymax = 20 ;
    t = 0;
    dt = 0.0005;
  }


  /** Initializes the model to its default settings */
  public synchronized void initialize() {
_initialization1();
    _resetSolvers();
  }

  /** Updates the model after every step */
  public synchronized void update() {
  }

  /** Performs a evolution step of the simulation */
  public synchronized void step() {
_evolution1();
  }


  /** De-constructs the model. Used to manually free memory */
  public void _freeMemory() {
    // This only requests a collection.
    System.gc();
  }

}
