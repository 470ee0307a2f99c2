package users.ntnu.fkh.sinwavesound_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

//-------------------------------------------------------
//Simulation for the application
//-------------------------------------------------------

class sinwavesoundSimulation extends Simulation {

	public sinwavesoundSimulation(sinwavesound _model, String _view, Frame _frame, URL _url, boolean _replaceComponent) {
		super();
		// utility tools for translation and video
		translatorUtil = new TranslatorUtil();
		videoUtil = new VideoUtil();
		try {
			// Only the exact string "true" enables EJS mode here. If the property cannot be read,
			// the mode falls back to false.
			setUnderEjs("true".equals( System.getProperty("osp_ejs")) );
		} catch (Exception e) {
			setUnderEjs( false );
		}
		setCodebase(_url);

		// links this simulation to the model class that contains the global scope.
		setModel(_model);
		// _simulation is set before the view is built, so the model already points at this
		// simulation while its view is created.
		_model._simulation = this;

		// links this simulation to the views
		setView(_model._view = new sinwavesoundView(this, _view, _frame));

		// The applet captures the window named "drawingFrame", the same name getMainWindow
		// returns.
		if (_model._isApplet()) _model._getApplet().captureWindow(_model, "drawingFrame");

		// With one step per display, 20 frames per second gives 20 steps per second.
		setFPS(20);
		setStepsPerDisplay(_model._getStepsPerDisplay());
		// The two branches differ only in whether autoplay is cleared before or after reset.
		if(_replaceComponent){ 
			setAutoplay(false);
			reset();
		} else { 
			reset();
			setAutoplay(false);
		}
	}

	/** Used to build the list of windows for the simulation */
	public ArrayList getWindowsList(){
		ArrayList list = new ArrayList();
		list.add("drawingFrame");
		return list;
	}

	/** Returns the ID of the main window of this simulation. */
	public String getMainWindow() {return "drawingFrame";}

	/** Sets the locale to the view elements */
	protected void setViewLocale() {
// The size is given as width,height, here 606 by 468.
getView().getElement("drawingFrame")
 .setProperty("title", "Frame")
 .setProperty("size", "606,468");
getView().getElement("buttonsPanel");
// The slider formats show frequency as a whole number of Hz and amplitude with one decimal.
getView().getElement("sliderf")
 .setProperty("format", "f=0 Hz");
getView().getElement("slidera")
 .setProperty("format", "A=0.0");
getView().getElement("playPauseButton")
 .setProperty("imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")
 .setProperty("imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif");
getView().getElement("plottingPanel")
 .setProperty("title", "Sound wave");
getView().getElement("analyticCurve");
		super.setViewLocale();
	}
}
